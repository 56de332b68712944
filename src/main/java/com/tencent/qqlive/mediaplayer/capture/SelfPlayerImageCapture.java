/*
 * Captures a still frame for the player, either through the shared native player or by reading a
 * display view. When the API level is below 14, the view is not a TextureVideoView, or the 2 flag
 * of the configured captureMode is clear, the native player first issues a capture id and then
 * runs the capture under a lock on the player. Otherwise the request is handed to
 * ViewImageCapture. The last native id is kept so that stopCaptureImage can cancel it and reset it
 * to -1.
 */
package com.tencent.qqlive.mediaplayer.capture;

import android.content.Context;
import android.view.View;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.display.TextureVideoView;
import com.tencent.qqlive.mediaplayer.logging.Logger;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;

public class SelfPlayerImageCapture implements ImageCapture {

	/**
	 * Shared instance created lazily by getInstance; the Context from the first call is the one
	 * used.
	 */
	private static SelfPlayerImageCapture instance = null;
    private Context appContext = null;
    
	private PlayerNative player = null;
	/**
	 * Id of the latest native capture, or -1 when none is pending.
	 */
	private int captureId = -1;
    
	private SelfPlayerImageCapture(Context context) {
		appContext = context.getApplicationContext();
		player = PlayerNative.GetPlayerInstance(context);
		captureId = -1;
	}
	
	public static SelfPlayerImageCapture getInstance(Context context) {
		if (instance == null) {
			instance = new SelfPlayerImageCapture(context);
		}
		return instance;
	}
	
	@Override
	public int captureImageWithPosition(CaptureCallback callback, View mediaView,
			String tag, int type, long millisecond, int width, int height, int flag) {
        // Example: captureMode 3 with a TextureVideoView on API 21 gives 3&2=2, so the view path
        // runs; captureMode 1 gives 0 and stays native.
        if( android.os.Build.VERSION.SDK_INT < 14 ||
            !(mediaView instanceof TextureVideoView) ||
            (MediaPlayerConfig.PlayerConfig.captureMode & 2) <= 0 ) {
            // Retries getting the native player in case the constructor got null; -100 means it is
            // still unavailable.
            if (player == null) {
                player = PlayerNative.GetPlayerInstance(appContext);
                if (player == null) {
                    Logger.log("SelfPlayerImageCapture.java", 0, 40,
                            LOGTAG, "CaptureImageWithPosition, get player instance failed");
                    return -100;
                }
            }

            Logger.log("SelfPlayerImageCapture.java", 0, 40, LOGTAG, "CaptureImageWithPosition, position: " + millisecond + ", width: " + width + ", height: " + height);
            int id;
            // Holding the player lock keeps the id from InitImageCapture paired with its own
            // captureImage call.
            synchronized (player) {
                id = player.InitImageCapture(callback, tag, type);
                if (id < 0) {
                    Logger.log("SelfPlayerImageCapture.java", 0, 40, LOGTAG, "CaptureImageWithPosition, apply id failed");
                    return -200;
                }
                captureId = id;
                // A negative native result is returned unchanged, and captureId keeps the id that
                // was just issued.
                int ret = player.captureImage(captureId, millisecond, width, height, "", flag);
                if (ret < 0) {
                    Logger.log("SelfPlayerImageCapture.java", 0, 40, LOGTAG, "CaptureImageWithPosition, captureImage failed, id: " + captureId);
                    return ret;
                }
            }
            return id;
        }
        else {
            Logger.log("SelfPlayerImageCapture.java", 0, 10, LOGTAG, "CaptureImageWithPosition, get textureview bitmap ");
            // Returns ViewImageCapture's request counter instead of a native id, and leaves
            // captureId untouched.
            return ViewImageCapture.getInstance(appContext).captureImageWithPosition(callback, mediaView, tag, type, millisecond, width, height, flag);
        }
	}

	@Override
	public int stopCaptureImage() {
        int ret = -1;
        if (player != null) {
            if (captureId < 0) {
                return ret;
            }

            int id = captureId;
            ret = player.stopCaptureImageByID(id);
            // Cleared before the result is checked, so a failed stop is not retried by the next
            // call.
            captureId = -1;
            if (ret < 0) {
                Logger.log("SelfPlayerImageCapture.java", 0, 40, LOGTAG, "stopCaptureImage, stopCaptureImage failed, id: " + id);
                return -1;
            }
        }
        // Also -1 when there is no player.
        return ret;
	}
	
	private static final String LOGTAG = "MediaPlayerMgr";
}
