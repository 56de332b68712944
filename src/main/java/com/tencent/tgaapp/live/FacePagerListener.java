/*
 * Keeps the dot indicator under the emoticon pager in step with the page. Each screen change
 * selects the dot at the new index, and oldScreen is ignored.
 */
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
        // The dot of the page now showing is marked.
        this.activity.dotView.setSelectedDot(screen);
    }
}
