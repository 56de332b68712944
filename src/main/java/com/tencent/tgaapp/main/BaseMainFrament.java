/*
 * Base for home tabs; every subclass must implement scrollToTop.
 */
package com.tencent.tgaapp.main;

import android.support.v4.app.Fragment;

/**
 * 主页Tab子类继承
 */

public abstract class BaseMainFrament extends Fragment {
    public abstract void scrollToTop();
}
