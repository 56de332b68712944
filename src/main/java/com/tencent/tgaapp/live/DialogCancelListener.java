/*
 * Negative-button handler for NetworkWarningRunnable's dialog. It only dismisses the dialog; the
 * stored runnable is not used.
 */
package com.tencent.tgaapp.live;

import android.content.DialogInterface;

class  DialogCancelListener implements DialogInterface.OnClickListener
{
    final NetworkWarningRunnable listener;

    DialogCancelListener(NetworkWarningRunnable listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
