/*
 * Closes the login screen when cancel is tapped, finishing LoginActivity without setting a result.
 */
package com.tencent.tgaapp.launch;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LoginActivity activity;

    CancelClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
