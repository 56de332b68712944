// Stand-in: the video SDK's video view type. The app only casts it to View and adds it to its layout;
// the stand-in's view is stub.video.VideoView.
package com.tencent.qqlive.mediaplayer.view;

public interface IVideoViewBase {
}
