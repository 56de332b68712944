/*
 * Handles clicks in TGAShareActivity. Each of four share view ids calls ShareUtils.share with a
 * channel code from 1 to 4, plus the activity's title, content, url and thumbUrl fields.
 */
package com.tencent.tgaapp.component;

import android.view.View;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.ShareUtils;

class ShareActivityClickListener implements View.OnClickListener {
	private final TGAShareActivity activity;
	
	ShareActivityClickListener( TGAShareActivity activity ){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mLlyShareWechat:
			ShareUtils.share(activity, 1, activity.title, activity.content, activity.url, activity.thumbUrl);
			break;
		case R.id.mLlyShareWeLine:
			ShareUtils.share(activity, 2, activity.title, activity.content, activity.url, activity.thumbUrl);
			break;
		case R.id.mLlyShareQQ:
			ShareUtils.share(activity, 3, activity.title, activity.content, activity.url, activity.thumbUrl);
			break;
		case R.id.mLlyShareQZone:
			ShareUtils.share(activity, 4, activity.title, activity.content, activity.url, activity.thumbUrl);
			break;
		default:
			break;
		}
		// Runs after every case, unmatched ids included, so any click closes the share screen.
		activity.finish();
	}

}
