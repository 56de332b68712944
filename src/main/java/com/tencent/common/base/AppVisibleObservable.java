/*
 * Single-instance observable of Boolean app visibility, derived from a count of activities and
 * paired with a checker bound to itself.
 */
package com.tencent.common.base;

import com.tencent.common.model.observer.EasyObservable;

public class AppVisibleObservable extends EasyObservable<Boolean>{
    private int activityCount = 0;
    private Runnable visibilityChecker = new AppVisibleChecker(this);
    private static final AppVisibleObservable instance = new AppVisibleObservable();

    private AppVisibleObservable(){

    }

    public boolean isVisible() {
        return activityCount > 0;
    }
}
