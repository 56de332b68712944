/*
 * Finishes hiding a PlayerController: when the slide-out animation this listener is attached to
 * ends, it sets the controller GONE, and start and repeat events are ignored.
 */
package com.tencent.tgaapp.live.ui;

import android.view.View;
import android.view.animation.Animation;

class ControllerHideListener implements Animation.AnimationListener
{
	final PlayerController controller;

	ControllerHideListener(PlayerController controller)
	{
		this.controller = controller;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{

	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		controller.setVisibility(View.GONE);

	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

}
