/*
 * Builds slide-in and slide-out view animations for the top and bottom edges. Each factory
 * inflates an XML animation resource and replaces its interpolator with an accelerating one. It
 * then stamps the start time with getUptimeMillis, so the animation is timed from the moment it is
 * built. Only the top-out variant takes a listener, which gives the caller that animation's start
 * and end callbacks.
 */
package com.tencent.tgaapp.live.uitl;

import android.content.Context;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tencent.tgaapp.R;

/**
 * 动画操作
 */

public class AnimationUtil{

    private static final String logTag = AnimationUtil.class.getSimpleName();
    public static Animation topInAnimation(Context context)
    {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.video_top_in);
        // With no argument the factor is 1, so progress follows the square of elapsed time:
        // halfway through the duration the view has covered 25% of its travel.
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateInterpolator);
        // Animations are timed against the uptime clock, so the start time has to come from that
        // same clock.
        animation.setStartTime(getUptimeMillis());
        return animation;
    }

    public static Animation topOutAnimation(Context context, Animation.AnimationListener animationListener)
    {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.video_top_out);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateInterpolator);
        animation.setStartTime(getUptimeMillis());
        // Attached after the start time is set; this is the only factory that wires a listener.
        animation.setAnimationListener(animationListener);
        return animation;
    }

    public static Animation bottomInAnimation(Context context){
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.video_bottom_in);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateInterpolator);
        animation.setStartTime(getUptimeMillis());
        return animation;
    }

    public static Animation bottomOutAnimation(Context context){
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.video_bottom_out);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateInterpolator);
        animation.setStartTime(getUptimeMillis());
        return animation;
    }

    /**
     * Uptime excludes deep sleep, which makes it the clock that view animations use.
     */
    public static long getUptimeMillis(){
        return SystemClock.uptimeMillis();
    }

}
