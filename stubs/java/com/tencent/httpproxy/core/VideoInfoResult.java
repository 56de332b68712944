// Stand-in: the video SDK's download proxy's answer about one video (what p2pproxy.GetvinfoResult,
// its native form, implements). There is no download proxy here.
package com.tencent.httpproxy.core;

public interface VideoInfoResult {

    String getXml();

    int getDownloadType();

    String getPlayClipXml();

    String getPlayClipXmlOnline();

    String getCDNID();

    String getPlayURL();

    int getPaych();

    int getVideoFormat();

    long getFileSize();

    int getDuration();

    int getProgType();

    Object getVideoInfo();
}
