// Stand-in: the video SDK's entry point. Its factory makes the stand-in's plain view and player
// (stub.video.VideoView, stub.video.VideoPlayer); no init is needed first.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import stub.video.VideoPlayer;
import stub.video.VideoView;

public class TVK_SDKMgr {

    private static final TVK_IProxyFactory FACTORY = new TVK_IProxyFactory() {
        @Override
        public IVideoViewBase createVideoView(Context context) {
            return new VideoView(context);
        }

        @Override
        public TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView) {
            return new VideoPlayer();
        }
    };

    public static TVK_IProxyFactory getProxyFactory() {
        return FACTORY;
    }
}
