/*
 * Moves MainActivity's pager to a TabJump's tabIndex without animation.
 */
package com.tencent.tgaapp.main;

import com.tencent.tgaapp.common.notification.Subscriber;

class TabJumpSubscriber implements Subscriber<MainEvent.TabJump> {
    final MainActivity activity;

    TabJumpSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MainEvent.TabJump data) {
        // Reads viewPager directly, which works because onCreate subscribes only after initViews
        // has set it.
        activity.viewPager.setCurrentItem(data.tabIndex, false);
    }
}
