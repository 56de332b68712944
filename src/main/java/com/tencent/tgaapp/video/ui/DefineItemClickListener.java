/*
 * Handles a tap on a row of the definition popup. If the tapped entry's id differs from the
 * current definition's id, the entry goes to the checked listener and the popup closes.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;

class DefineItemClickListener implements AdapterView.OnItemClickListener {

    final VideoDefineView defineView;
    final TVK_NetVideoInfo.DefnInfo defnInfo;
    final com.tencent.tgaapp.video.ui.VideoDefineView.DefineChecked checkedListener;

    DefineItemClickListener(VideoDefineView videodefineview, TVK_NetVideoInfo.DefnInfo definfo, com.tencent.tgaapp.video.ui.VideoDefineView.DefineChecked definechecked) {
        defineView = videodefineview;
        defnInfo = definfo;
        checkedListener = definechecked;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position i indexes the popup's definitions list. Tapping the definition already in use
        // does nothing, and the popup stays open.
        if (defnInfo.getmDefnId() != defineView.definitions.get(i).getmDefnId())
        {   
        	TVK_NetVideoInfo.DefnInfo videoDefn = defineView.definitions.get(i);
            if (videoDefn != null)
                checkedListener.onDefineChecked(videoDefn);
            defineView.dismiss();
        }
    }
}
