/*
 * Reacts to clicks on the media player's own controller: back closes the activity, and the
 * full-screen and back-from-full-screen buttons switch between landscape full screen and portrait.
 * It uses the same activity.lastPosition and activity.pageIndex fields as AdClickListener to hold
 * the portrait height and width, so full screen entered through either listener can be left
 * through the other. Cache, attention, reopen and feedback clicks are ignored.
 */
package com.tencent.tgaapp.video;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

class ControllerClickListener    implements TVK_IMediaPlayer.OnControllerClickListener {
    final VideoPlayerActivity activity;

    ControllerClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheClick(TVK_PlayerVideoInfo playerVideoInfo) {

    }

    @Override
    public void onBackClick(TVK_PlayerVideoInfo playerVideoInfo) {
        activity.finish();
    }

    @Override
    public void onAttationClick(TVK_PlayerVideoInfo playerVideoInfo) {

    }

    @Override
    public void onBackOnFullScreenClick(TVK_PlayerVideoInfo playerVideoInfo) {
        // The attributes are fetched first and edited in place, so FLAG_FULLSCREEN is removed from
        // the same object that setAttributes then applies.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ViewGroup.LayoutParams lp = activity.videoLayout.getLayoutParams();
        lp.height = activity.lastPosition;
        lp.width = activity.pageIndex;
        activity.videoLayout.setLayoutParams(lp);

    }

    @Override
    public void onReopenClick(TVK_NetVideoInfo.RecommadInfo recommadInfo) {

    }

    @Override
    public void onFullScreenClick(TVK_PlayerVideoInfo playerVideoInfo) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams lp = activity.videoLayout.getLayoutParams();
        // Saving height and width before they become MATCH_PARENT is what lets the
        // back-from-full-screen handler restore the portrait size.
        activity.lastPosition = lp.height;
        activity.pageIndex = lp.width;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.videoLayout.setLayoutParams(lp);


    }

    @Override
    public void onFeedbackClick(TVK_PlayerVideoInfo playerVideoInfo) {

    }
}
