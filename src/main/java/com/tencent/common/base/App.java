/*
 * Singleton holder created eagerly behind a private constructor, with a list of activity lifecycle
 * callbacks.
 */
package com.tencent.common.base;

import java.util.ArrayList;
import java.util.List;

public class App {
    private static final App instance = new App();
    private List<ActivityLifecycleCallback> lifecycleCallbacks = new ArrayList<>();

    private App() {
    }

    public interface ActivityLifecycleCallback {

    }
}
