/*
 * Contract for the pre-roll ad played ahead of the main video. The player can preload it early or
 * load it directly with video info, a string and user info, then show, pause, resume, skip, stop
 * and finally destroy it. setAdEnabled and setMute adjust its behaviour, and onKeyEvent gives it
 * key presses and returns a boolean. The nested PreAdListener works both ways: besides event
 * callbacks it answers isAdReady, and it receives the VideoAdItem list when loaded and again when
 * updated. getPreAdPosition declares IllegalAccessException.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.List;

public abstract interface PreAd
{
    public abstract void clearAd();

    public abstract void close();

    public abstract long getDuration();

    /**
     * Together with getDuration and getRemainTime, this exposes the ad's timing to the player.
     */
    public abstract long getPosition();

    public abstract String getAdId();

    public abstract int getPreAdPosition(int paramInt1, int paramInt2)
            throws IllegalAccessException;

    public abstract long getRemainTime();

    public abstract void hide();

    public abstract boolean isFinished();

    public abstract boolean isFullScreen();

    public abstract boolean isLoaded();

    public abstract boolean isMiniWindow();

    public abstract boolean isPlaying();

    public abstract boolean isShowing();

    public abstract boolean isSkippable();

    public abstract void load(TVK_PlayerVideoInfo videoInfo,
                              String paramString, TVK_UserInfo userInfo);

    public abstract boolean onKeyEvent(KeyEvent event);

    public abstract void pause();

    /**
     * Takes the same arguments as load, so the same video and user info can be passed to both.
     */
    public abstract void preload(TVK_PlayerVideoInfo videoInfo,
                                 String paramString, TVK_UserInfo userInfo);

    public abstract void reset();

    public abstract void resume();

    public abstract boolean setAdEnabled(boolean enabled);

    public abstract void setListener(PreAdListener listener);

    public abstract void setMute(boolean mute);

    public abstract void setUserInfo(TVK_UserInfo userInfo);

    public abstract void setVideoView(IVideoViewBase videoView);

    public abstract void show();

    public abstract void skip();

    public abstract void stop();

    public abstract void destroy();

    public static abstract interface PreAdListener
    {
        /**
         * The only listener method that returns a value, so an implementation can query the player
         * through it rather than only notify it.
         */
        public abstract boolean isAdReady();

        public abstract void onAdClosed();

        public abstract void onAdErrorCode(int errorCode, int position);

        public abstract void onAdFinished();

        /**
         * onAdListLoaded and onAdListUpdated both hand over a List of VideoAdItem; the player must
         * accept a second list after the first.
         */
        public abstract void onAdListLoaded(List<VideoAdItem> adItems);

        public abstract void onAdListUpdated(List<VideoAdItem> adItems);

        public abstract void onAdLoaded();

        public abstract void onAdPaused();

        public abstract void onAdResumed();

        public abstract void onAdShown();

        public abstract void onAdSizeChanged(int eventType, int value);

        public abstract void onAdSkipped(int position);

        public abstract void onAdStopped();

        public abstract void onCaptureSucceed(int captureId, long position,
                                              int width, int height, Bitmap bitmap,
                                              int times);

        public abstract void onCountdown(int position);

        public abstract void onFullScreenChanged(int paramInt1,
                                                 boolean paramBoolean1, boolean paramBoolean2);

        public abstract void onPlayStateChanged(int errorCode,
                                                boolean isVip);

        public abstract void onProgressUpdate(long time);

        public abstract void onRealtimeProgress(int captureId, int errCode);

        public abstract void onSeek(long paramLong);
    }
}
