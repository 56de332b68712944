package com.tencent.tgaapp.video.ui;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;

import java.util.Comparator;

class DefnInfoComparator implements Comparator {

    final VideoDefineView defineView;

    DefnInfoComparator(VideoDefineView videodefineview) {
        defineView = videodefineview;
    }

    @Override
    public int compare(Object videoDefn1, Object videoDefn2) {
        // Both arguments must be DefnInfo, or the casts throw.
        return compareDefnInfo((TVK_NetVideoInfo.DefnInfo)videoDefn1, (TVK_NetVideoInfo.DefnInfo)videoDefn2);
    }

    // descending order of the definition names without their first two characters
    public int compareDefnInfo(TVK_NetVideoInfo.DefnInfo defnInfo, TVK_NetVideoInfo.DefnInfo defnInfo1)
    {
        // Names shorter than two characters throw. The comparison is plain text, so "720P" sorts
        // ahead of "1080P" because '7' comes after '1'.
        String s = defnInfo.getmDefnName().substring(2, defnInfo.getmDefnName().length());
        String s1 = defnInfo1.getmDefnName().substring(2, defnInfo1.getmDefnName().length());
        return s1.compareToIgnoreCase(s);
    }
}
