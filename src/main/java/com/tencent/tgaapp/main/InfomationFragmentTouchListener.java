/*
 * Forwards the multi-tap callback from the information tab title to
 * InfomationFragment.scrollToTop.
 */
package com.tencent.tgaapp.main;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.tgaapp.component.MultiTouchListener;
import com.tencent.tgaapp.main.infomation.InfomationFragment;

/**
 * 监听多点触摸事件
 */
class InfomationFragmentTouchListener extends MultiTouchListener {
    final MainActivity activity;
    final InfomationFragment fragment;

    InfomationFragmentTouchListener(MainActivity activity, InfomationFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public boolean onMultiTap(View v, MotionEvent event, int count) {
        // The tap count is ignored, so any multi-tap scrolls the fragment to the top.
        fragment.scrollToTop();
        return false;
    }
}
