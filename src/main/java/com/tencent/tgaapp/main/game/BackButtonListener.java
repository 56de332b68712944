/*
 * Closes the game detail screen when the attached view is tapped, by finishing the activity it
 * holds.
 */
package com.tencent.tgaapp.main.game;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final GameDetailActivity activity;

    BackButtonListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
