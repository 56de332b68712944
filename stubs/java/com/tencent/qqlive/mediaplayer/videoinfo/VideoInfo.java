// Stand-in: the video SDK's video details, as far as p2pproxy.GetvinfoResult names them (its logo
// and its formats); no field is read.
package com.tencent.qqlive.mediaplayer.videoinfo;

public class VideoInfo {

    public static class LogoInfo {
    }

    public static class FormatInfo {
    }
}
