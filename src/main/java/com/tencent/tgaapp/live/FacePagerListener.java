package com.tencent.tgaapp.live;

import com.tencent.tgaapp.component.editinput.MMFlipper;

class  FacePagerListener implements MMFlipper.OnScreenChangedListener
{
    final SendVideoDanmuActivity activity;

    FacePagerListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScreenChanged(int screen, int oldScreen)
    {
        // Only oldScreen is passed to the dot indicator.
        this.activity.dotView.setSelectedDot(oldScreen);
    }
}
