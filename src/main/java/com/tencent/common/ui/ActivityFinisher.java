package com.tencent.common.ui;

import android.app.Activity;

/**
 * Runnable that calls finish on its activity field, which must be set first.
 */
final class ActivityFinisher implements Runnable {
    Activity activity;

    @Override
    public void run() {
        activity.finish();
    }
}
