/*
 * Forwards the multi-tap callback from the first tab title to MainFragment.scrollToTop.
 */
package com.tencent.tgaapp.main;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.tgaapp.component.MultiTouchListener;
import com.tencent.tgaapp.main.mainpage.MainFragment;

/**
 *
 * 监听多点触摸事件
 */
class MainFragmentTouchListener extends MultiTouchListener {
    final MainActivity activity;
    final MainFragment fragment;

    MainFragmentTouchListener(MainActivity activity, MainFragment fragment) {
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
