/*
 * Hides the player controller once its hide animation finishes.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;
import android.view.animation.Animation;

class HideControllerAnimationListener implements Animation.AnimationListener {

    final PlayerController controller;

    HideControllerAnimationListener(PlayerController playercontroller) {
        controller = playercontroller;
    }

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the controller also gives up its layout space once the
		// animation ends.
		controller.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
