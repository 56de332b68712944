/*
 * Reacts to clicks inside the media player's ad view: the return button closes the activity, and
 * the full-screen buttons switch between landscape full screen and portrait while resizing
 * videoLayout. Entering full screen saves the layout's height in activity.lastPosition and its
 * width in activity.pageIndex, and leaving puts them back, so an exit only restores the right size
 * after a matching entry. The remaining callbacks do nothing.
 */
package com.tencent.tgaapp.video;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class AdClickListener  implements TVK_IMediaPlayer.OnAdClickedListener {
    final VideoPlayerActivity activity;
    AdClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLandingViewClosed(TVK_IMediaPlayer mp){

    }
    @Override
    public void onAdWarnerTipClick(TVK_IMediaPlayer mp){}

    @Override
    public void onAdSkipClick(TVK_IMediaPlayer mp,boolean is_player_controller_show){

    }
    @Override
    public void onAdReturnClick(TVK_IMediaPlayer mp){
        activity.finish();
    }
    @Override
    public void onAdFullScreenClick(TVK_IMediaPlayer mp){
        activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams lp = activity.videoLayout.getLayoutParams();
        // The portrait size must be saved before MATCH_PARENT overwrites lp; for example a 1080 by
        // 608 layout stores 608 here and 1080 in pageIndex.
        activity.lastPosition = lp.height;
        activity.pageIndex = lp.width;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.videoLayout.setLayoutParams(lp);
    }

    @Override
    public void onAdExitFullScreenClick(TVK_IMediaPlayer mp){
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // Clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS brings the status bar back before the
        // saved size is put back.
        attrs.flags &=   ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        attrs.flags &=   ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ViewGroup.LayoutParams lp = activity.videoLayout.getLayoutParams();
        lp.height = activity.lastPosition;
        lp.width = activity.pageIndex ;
        activity.videoLayout.setLayoutParams(lp);
    }
}
