/*
 * Plays gift animations over a root view using two overlaid slots. A request takes the first idle
 * slot, with the second placed 40 dp higher; if both are busy, it waits in a FIFO queue. Each
 * animation slides its view in from the left across the screen width, holds for two seconds and
 * slides back out. When one finishes, its slot either hides or at once plays the next queued
 * request, so the queue drains one item per finished animation. All calls must come from the main
 * thread.
 */
package com.tencent.tgaapp.live.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.tgaapp.live.bean.AnimInfo;
import com.tencent.tgaapp.live.ui.AnimView;
import com.tencent.common.util.DeviceUtils;

import java.util.ArrayDeque;
import java.util.Queue;

public class GiftAnimationUitl {

  private Context context;

  private AnimView firstView;

  private AnimView secondView;

  Queue<AnimInfo> pending = new ArrayDeque<AnimInfo>();

  public GiftAnimationUitl(Context context, ViewGroup rootView) {
    this.context = context;
    firstView = new AnimView(context);
    secondView = new AnimView(context);
    rootView.addView(firstView);
    rootView.addView(secondView);
    // Both slots start 200 px left of the parent's origin until their first animation positions
    // them.
    firstView.setX(-200);
    secondView.setX(-200);
  }

  public void play(AnimInfo info) {
    if (info == null) {
      return;
    }
    // The animating flags and the pending queue are touched only on the main thread, and this
    // check enforces that.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new AssertionError("不是主线程");
    }
    Log.d("GiftAnimationUitl", "playAnimation");

    // property animations need API 11
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      return;
    }

    // Stays null when both slots are busy, so nothing starts and the request remains queued.
    Animator animator = null;
    if (firstView.animating == false) {
      firstView.setY(info.y);
      firstView.setVisibility(View.VISIBLE);
      animator = createAnimator(info, firstView);
    } else if (secondView.animating == false) {
      // The second slot sits 40 dp above the requested y.
      secondView.setY(info.y - DeviceUtils.dip2px(context, 40));
      secondView.setVisibility(View.VISIBLE);
      animator = createAnimator(info, secondView);
    } else {
      TLog.logDebug("GiftAnimationUitl", "anim is not");
      pending.add(info);
    }
    if (animator != null) {
      animator.start();
    }

  }

  private Animator createAnimator(AnimInfo info, final AnimView animView) {
    TLog.logDebug("GiftAnimationUitl", "createAnimation animView.getWidth() = " + animView.getWidth());
    // 总移动距离
    int totalTranslation = DeviceUtils.getScreenWidth(context);

    animView.setData(info);

    ObjectAnimator enterAnimation = ObjectAnimator
      .ofFloat(animView, "translationX", -totalTranslation, 0);
    enterAnimation.setDuration(700);

    // Moving from 0 to 0.01 keeps the view in place for 2000 ms as the hold phase; the whole run
    // lasts 700 + 2000 + 700 = 3400 ms.
    ObjectAnimator showAnimation = ObjectAnimator.ofFloat(animView, "translationX", 0, 0.01f);
    showAnimation.setDuration(2000);

    ObjectAnimator exitAnimation = ObjectAnimator
      .ofFloat(animView, "translationX", 0.01f, -totalTranslation);
    exitAnimation.setDuration(700);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(enterAnimation, showAnimation, exitAnimation);

    animatorSet.addListener(new Animator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animation) {
        animView.animating = true;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The flag is cleared before polling, so play can pick this slot, or the other one if it
        // is idle, for the next queued request.
        animView.animating = false;
        if (pending.isEmpty()) {
          animView.setVisibility(View.GONE);
        } else {
          TLog.logDebug("GiftAnimationUitl", "onAnimationEnd  pending is not null");
          play(pending.poll());
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }
    });
    return animatorSet;
  }

  /**
   * This changes visibility only; running animations and queued requests carry on.
   */
  public void hide() {
    firstView.setVisibility(View.GONE);
    secondView.setVisibility(View.GONE);
  }

}
