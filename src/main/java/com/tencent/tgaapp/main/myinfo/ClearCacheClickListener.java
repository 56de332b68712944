/*
 * On click, starts the fragment's ExitAsyncTask, which clears the image caches in the background
 * and then refreshes the displayed cache size.
 */
package com.tencent.tgaapp.main.myinfo;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final MyInfoFragment fragment;

    ClearCacheClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.new ExitAsyncTask().execute();
    }
}
