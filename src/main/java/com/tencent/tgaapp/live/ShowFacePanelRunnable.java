/*
 * Delayed step of FaceButtonClickListener that shows the face panel 250 ms after the keyboard was
 * asked for.
 */
package com.tencent.tgaapp.live;

class  ShowFacePanelRunnable implements Runnable
{
    final FaceButtonClickListener listener;

    ShowFacePanelRunnable(FaceButtonClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.showFacePanel();
    }
}
