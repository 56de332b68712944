/*
 * When the exit button is clicked, it opens the exit confirmation dialog through
 * MyInfoFragment.showExitDialog.
 */
package com.tencent.tgaapp.main.myinfo;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MyInfoFragment fragment;

    ExitClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showExitDialog();
    }
}
