/*
 * Maps each ShareActivity button to a channel number 1 to 4 and calls ShareUtils.share with the
 * activity's title, content, url and thumbnail url.
 */
package com.tencent.tgaapp.component;

import android.view.View;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.ShareUtils;

class ShareChannelClickListener implements View.OnClickListener {

    final ShareActivity activity;

    public ShareChannelClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlyShareWechat:
                ShareUtils.share(activity,1,activity.title,activity.content,activity.url,activity.thumbUrl);
                break;

            case R.id.mLlyShareWeLine:
                ShareUtils.share(activity,2,activity.title,activity.content,activity.url,activity.thumbUrl);
                break;

            case R.id.mLlyShareQQ:
                ShareUtils.share(activity,3,activity.title,activity.content,activity.url,activity.thumbUrl);
                break;

            case R.id.mLlyShareQZone:
                ShareUtils.share(activity,4,activity.title,activity.content,activity.url,activity.thumbUrl);
                break;
            default:
                break;
        }
        // Runs for every click, unmatched ids included, so the picker closes after any press once
        // share returns.
        activity.finish();
    }
}
