/*
 * Runnable that reports app visibility changes read from its observable, emitting only when the
 * visible state differs from the one seen on the last run.
 */
package com.tencent.common.base;

import com.tencent.common.log.TLog;

class AppVisibleChecker implements Runnable {
    private boolean lastVisible;
    final AppVisibleObservable observable;

    AppVisibleChecker(final AppVisibleObservable observable) {
        this.observable = observable;
    }

    @Override
    public void run() {
        boolean visible = observable.isVisible();
        // lastVisible starts false, so a first run while the app is invisible emits nothing.
        if (visible == lastVisible) {
            return;
        }
        lastVisible = visible;
        observable.markPending();
        TLog.logWarn("AppInfo", "onAppVisibleChange visible ? " + visible);
        observable.emit(visible);
    }
}
