/*
 * Packages a definition change for the player controller as a Runnable that relabels the
 * definition button and records the definition.
 */
package com.tencent.tgaapp.video.ui;

import android.util.Log;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;

class SetDefinitionRunnable implements Runnable {

    final PlayerController controller;
    final TVK_NetVideoInfo.DefnInfo info;

    SetDefinitionRunnable(PlayerController playercontroller, TVK_NetVideoInfo.DefnInfo definfo) {
        controller = playercontroller;
        info = definfo;
    }

    @Override
    public void run() {
    	// show the short definition name on the button and remember the definition
        Log.d("PlayerController", info.getmDefn() + "1defnInfos setCurDefine = " + info.getmDefnName());
        // Takes the first two characters of the trimmed name. A trimmed name shorter than two
        // characters throws StringIndexOutOfBoundsException before selectedDefinition is updated.
        controller.defineButton.setText(info.getmDefnName().trim().substring(0,2));
        controller.selectedDefinition = info;        
    }
}
