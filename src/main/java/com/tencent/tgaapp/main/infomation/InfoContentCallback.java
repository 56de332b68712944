/*
 * Applies the article-detail reply held in the activity's detailRequests to InfoContentActivity.
 * onSuccess tells three cases apart: result 1, a response with article_details, and anything else,
 * which closes the activity. onFailure places an AbnormalView inside the WebView. In the details
 * case the share fields, the title bar and shareUrl are filled, and then that URL is loaded.
 */
package com.tencent.tgaapp.main.infomation;

import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class InfoContentCallback implements BaseProxy.Callback {
    final InfoContentActivity activity;

    InfoContentCallback(InfoContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int result) {
        Log.e("InfoContentActivity", "InfoDetailProxy rspbody result = " + result);
        // Result is checked before the details, so a result of 1 only shows the info toast even
        // when article_details is also present.
        if (activity.detailRequests.param.response != null && activity.detailRequests.param.response.result == 1) {
            ToastUtil.showInfoToast(activity);
        } else if (activity.detailRequests.param.response != null && activity.detailRequests.param.response.article_details != null) {
            activity.shareTitle = PBDataUtils.toUtf8String(activity.detailRequests.param.response.article_details.title);
            activity.shareImage = PBDataUtils.toUtf8String(activity.detailRequests.param.response.article_details.cover_image);
            activity.shareSummary = PBDataUtils.toUtf8String(activity.detailRequests.param.response.article_details.description);
            String cid = PBDataUtils.toUtf8String(activity.detailRequests.param.response.article_details.cid);
            activity.centerTitle.setText(activity.shareTitle);
            // The URL joins the article id with the response's cid, and the same string is both
            // loaded below and kept for sharing.
            activity.shareUrl = activity.buildArticleUrl(activity.articleId, cid, "0");
            Log.d("InfoContentActivity", "mName---" + activity.shareTitle);
            Log.d("InfoContentActivity", "mDescription---" + activity.shareSummary);
            Log.d("InfoContentActivity", "mShareUrl---" + activity.shareUrl);

            // TextUtils.isEmpty covers both null and empty, so such a URL loads nothing.
            if (!TextUtils.isEmpty(activity.shareUrl)) {
                activity.webView.loadUrl(activity.shareUrl);
                // ContentWebViewClient then keeps links followed from this page inside the same
                // WebView.
                activity.webView.setWebViewClient(new ContentWebViewClient(this));
                Log.e("InfoContentActivity", "InfoDetailProxy result--" + activity.shareTitle + "--" + activity.shareSummary + "--" + activity.shareImage + "--" + activity.shareUrl);
            }
        } else {
            // Reached for a null response or one without article_details: the activity is closed
            // and a toast is shown.
            activity.finish();
            ToastUtil.showText(activity, "咨询详情数据异常");
        }
    }

    @Override
    public void onFailure(int errorCode) {
        Log.e("InfoContentActivity", "请求失败--" + errorCode);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        AbnormalView abnormalView = new AbnormalView(activity, 1);
        abnormalView.setLayoutParams(layoutParams);
        activity.webView.addView(abnormalView);
    }
}
