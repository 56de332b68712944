// Stand-in: the video SDK's player interface, as the app drives it (stub.video.VideoPlayer implements it).
// The ad and controller listeners carry two generations of callbacks: the video screen implements the
// newer ones, live.player.Player the older ones; each callback is a default method so either compiles.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface TVK_IMediaPlayer {

    int CONTROLLER_ACTION_BACKOFF = 1;
    int CONTROLLER_ACTION_FORWARD = 2;
    byte CONTROLLER_RESULT_SUCCESS = 0;
    byte CONTROLLER_RESULT_FAILED = 1;

    /** A clicked ad: its landing address, and what the player is told to do with the click. */
    class AdInfo {
        public static final byte CLICK_NOURL_TOJUMP = 0;
        public static final byte CLICK_URL_TOJUMP = 1;
        public String mAdClickUrl;
    }

    interface OnNetVideoInfoListener {
        void onNetVideoInfo(TVK_IMediaPlayer player, TVK_NetVideoInfo netVideoInfo);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(TVK_IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(TVK_IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int extra, String info, Object extraInfo);
    }

    /** what: 21 buffering starts, 22 buffering ends. */
    interface OnInfoListener {
        boolean onInfo(TVK_IMediaPlayer player, int what, Object info);
    }

    interface OnPreAdListener {
        default void onPreAdPreparing(TVK_IMediaPlayer player) {
        }

        default void onPreAdPrepared(TVK_IMediaPlayer player, long adDuration) {
        }

        default void onPlayVideoAD(String vid, int duration, String tvid) {
        }

        default void onPlayVideoAD(String vid, int duration, String jumpType, String linkContent, int linkId) {
        }

        default void onCountTime(String vid, int countTime, int duration) {
        }

        default boolean beginGetUrlList(String vid) {
            return false;
        }
    }

    interface OnAdClickedListener {
        default void onLandingViewClosed(TVK_IMediaPlayer player) {
        }

        default void onAdWarnerTipClick(TVK_IMediaPlayer player) {
        }

        default void onAdSkipClick(TVK_IMediaPlayer player, boolean controllerShown) {
        }

        default void onAdReturnClick(TVK_IMediaPlayer player) {
        }

        default void onAdFullScreenClick(TVK_IMediaPlayer player) {
        }

        default void onAdExitFullScreenClick(TVK_IMediaPlayer player) {
        }

        /**
         * A listener that does not override this answers CLICK_NOURL_TOJUMP, so the click never
         * jumps to a URL. This fallback exists only in this stub; the SDK's own interface leaves
         * every callback for the implementer to write.
         */
        default byte onAdClicked(String vid, AdInfo adInfo) {
            return AdInfo.CLICK_NOURL_TOJUMP;
        }
    }

    interface OnControllerClickListener {
        default void onCacheClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onBackClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onAttationClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onBackOnFullScreenClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onFullScreenClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onFeedbackClick(TVK_PlayerVideoInfo videoInfo) {
        }

        default void onReopenClick(TVK_NetVideoInfo.RecommadInfo recommadInfo) {
        }

        /**
         * A listener that does not override this answers CONTROLLER_RESULT_FAILED for every
         * action. The SDK's interface has no such default.
         */
        default byte onControllerClicked(int action) {
            return CONTROLLER_RESULT_FAILED;
        }
    }

    /** Opens a video (positions in ms) in a definition; the listeners report what follows. */
    void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo, String definition,
            long startPosition, long skipEndPosition);

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    /** In ms. */
    long getDuration();

    /** In ms. */
    long getCurrentPostion();

    void seekTo(int position);

    void switchDefinition(String definition);

    boolean onTouchEvent(View view, MotionEvent event);

    void setOnNetVideoInfoListener(OnNetVideoInfoListener listener);

    void setOnAdClickedListener(OnAdClickedListener listener);

    void setOnControllerClickListener(OnControllerClickListener listener);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreAdListener(OnPreAdListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);
}
