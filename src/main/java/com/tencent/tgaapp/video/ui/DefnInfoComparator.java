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

    // descending order of the definition names without their first two characters, by their digits when both have any
    public int compareDefnInfo(TVK_NetVideoInfo.DefnInfo defnInfo, TVK_NetVideoInfo.DefnInfo defnInfo1)
    {
        // Names shorter than two characters throw. The digits are compared as numbers, so "1080P" sorts
        // ahead of "720P"; otherwise the comparison is plain text.
        String s = defnInfo.getmDefnName().substring(2, defnInfo.getmDefnName().length());
        String s1 = defnInfo1.getmDefnName().substring(2, defnInfo1.getmDefnName().length());
        String d = s.replaceAll("\\D", "");
        String d1 = s1.replaceAll("\\D", "");
        if (!d.isEmpty() && !d1.isEmpty() && !d.equals(d1)) {
            return d.length() != d1.length() ? d1.length() - d.length() : d1.compareTo(d);
        }
        return s1.compareToIgnoreCase(s);
    }
}
