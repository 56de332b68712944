// Stand-in: one video ad of the video SDK's ad list (PreAd.PreAdListener hands lists of them on);
// no ad service exists here, so no field is read.
package com.tencent.qqlive.mediaplayer.videoad;

public class VideoAdItem {
}
