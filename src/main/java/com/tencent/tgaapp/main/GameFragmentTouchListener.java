/*
 * Forwards the multi-tap callback from the game tab title to GameFragment.scrollToTop.
 */
package com.tencent.tgaapp.main;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.tgaapp.component.MultiTouchListener;
import com.tencent.tgaapp.main.game.GameFragment;

/**
 * 监听多点触摸事件
 */
class GameFragmentTouchListener extends MultiTouchListener {
    final MainActivity activity;
    final GameFragment fragment;

    GameFragmentTouchListener(MainActivity activity, GameFragment fragment) {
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
