/*
 * Java view of a video-info result whose data lives in native code: nearly every getter is a
 * native method, getXml decodes the native byte array as UTF-8, and the logo, format-list and
 * video-info getters return null.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.core.VideoInfoResult;
import com.tencent.qqlive.mediaplayer.videoinfo.VideoInfo;

import java.util.ArrayList;

public class GetvinfoResult implements VideoInfoResult {
    /**
     * Starts at zero and is read only through the synchronized getNativePtr; no Java code here
     * assigns it.
     */
    private long mNativePtr = 0;

    GetvinfoResult() {
    }

    private synchronized long getNativePtr() {
        return this.mNativePtr;
    }

    @Override
    public String getXml() {
        // Stays empty if decoding throws, which includes a null array from getXmlEx, since the
        // catch takes any Throwable.
        String str = "";
        byte[] b = getXmlEx();
        try {
            str = new String(b, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return str;
    }

    public static native GetvinfoResult fromRefObject(Object obj);

    private native byte[] getXmlEx();

    public native boolean isSuccess();

    public native int getErrorCode();

    public native String getToken();

    public native int getBitRate();

    public native int getFragmentCount();

    public native String getClipMp4Xml();

    public native int getDrm();

    @Override
    public native int getDownloadType();

    @Override
    public native String getPlayClipXml();

    @Override
    public native String getPlayClipXmlOnline();

    @Override
    public native String getCDNID();

    @Override
    public native String getPlayURL();

    @Override
    public native int getPaych();

    @Override
    public native int getVideoFormat();

    @Override
    public native long getFileSize();

    @Override
    public native int getDuration();

    @Override
    public native int getProgType();

    /**
     * Always null, as are getFormatList and getVideoInfo, so callers must check the result before
     * use.
     */
    public VideoInfo.LogoInfo getLogoInfo() {
        return null;
    }

    public ArrayList<VideoInfo.FormatInfo> getFormatList() {
        return null;
    }

    @Override
    public Object getVideoInfo() {
        return null;
    }
}
