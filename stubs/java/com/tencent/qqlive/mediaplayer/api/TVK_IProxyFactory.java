// Stand-in: the video SDK's factory of video views and players (TVK_SDKMgr.getProxyFactory()).
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IProxyFactory {
    IVideoViewBase createVideoView(Context context);

    TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView);
}
