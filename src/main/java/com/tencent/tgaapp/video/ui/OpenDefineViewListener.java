/*
 * Opens a fresh definition popup anchored on the controller's definition button. The popup uses
 * the controller's current definitions list, selected definition and change listener.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

class OpenDefineViewListener implements View.OnClickListener {

    final PlayerController controller;
    final PopWinListener listener;

    OpenDefineViewListener(PlayerController playercontroller, PopWinListener poppwinlistener) {
        controller = playercontroller;
        listener = poppwinlistener;
    }

    @Override
    public void onClick(View view) {
    	// Any earlier popup is dismissed first and its reference replaced below, so a second click
    	// does not leave the old popup open.
    	if(controller.defineView != null)
    	{
    		controller.defineView.dismiss();
    	}
    	controller.defineView = new VideoDefineView(controller.defineButton, controller.definitions, controller.selectedDefinition, controller.changeDefnListener);
    	controller.defineView.setListener(listener);
        if (!controller.defineView.isShowing())
        	controller.defineView.showMenu();
    }
}
