/*
 * Shows either an article or a plain URL in a WebView, with full-screen video support and a share
 * button. launch and launchUrl pass an article id or a URL through the intent extras, and initData
 * reads them back. onDataReady configures the WebView, then either requests the article through
 * InfoDetailProxy, with InfoContentCallback handling the reply, or loads the URL directly and
 * hides the title and share icon. xWebChromeClient swaps the page for a landscape full-screen view
 * and back, and onConfigurationChanged hides the title bar in landscape. ShareClickListener reads
 * the share fields when the icon is tapped.
 */
package com.tencent.tgaapp.main.infomation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.uitl.NetworkDomainUtil;
import com.tencent.tgaapp.component.CommonTitleBaseActivity;
import com.tencent.tgaapp.main.infomation.proxy.InfoDetailProxy;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

import okio.ByteString;

public class InfoContentActivity extends CommonTitleBaseActivity {
    //定义webview对象
    WebView webView;
    private String url;
    /**
     * These are package-visible so that ShareClickListener, which holds this activity, can read
     * the share values at click time. articleId is filled from the intent in initData.
     */
    String shareImage,shareSummary,shareTitle,shareUrl,articleId;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a page video is shown full screen; inCustomView and both
     * xWebChromeClient callbacks test it.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private xWebChromeClient chromeClient;
    private Boolean fullScreenFlag = true;

    /**
     * One proxy and one parameter object are reused for every article request, and loadArticle
     * overwrites param.articleId before each call.
     */
    DetailRequestHolder detailRequests = new DetailRequestHolder();

    static class DetailRequestHolder {
        InfoDetailProxy proxy = new InfoDetailProxy();
        InfoDetailProxy.Param param = new InfoDetailProxy.Param();
    }

    /**
     * Puts the article id under the key mArticleId, which initData reads back; when it is set,
     * onDataReady fetches the article instead of loading a URL.
     */
    public static void launch(Context context, String articleId) {
        Intent intent = new Intent(context, InfoContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mArticleId", articleId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchUrl(Context context, String url) {
        Intent intent = new Intent(context, InfoContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_content;
    }

    @Override
    protected void initData() {
        // With no extras, url and articleId stay null and the title and share icon are not made
        // visible here.
        Bundle bundleObject = this.getIntent().getExtras();
        if(bundleObject!=null) {
            url = bundleObject.getString("url");
            articleId = bundleObject.getString("mArticleId");
            centerTitle.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setBackgroundResource(R.drawable.sel_share);
        }
    }

    @Override
    protected void onViewsReady() {
        // These lookups must run before onDataReady, which uses webView without a null check.
        webView =(WebView)this.findViewById(R.id.mWvInfoContent);
        customViewContainer = (FrameLayout) findViewById(R.id.mFlyCustomView);

    }

    @Override
    protected void onDataReady() {
        // Fits the page to the screen width (wide viewport, overview mode, narrow-column layout)
        // and allows zooming. It enables JavaScript, plugins, DOM storage and geolocation, and
        // saves form data but not passwords.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        ReportHelp.reportUserAction("100104", "6", "", "2", "200");

        // An article id takes priority: if both extras are present, the URL is ignored. Only in
        // URL mode are the title and share icon hidden before the page loads.
        if(!TextUtils.isEmpty(articleId)) {
            loadArticle(PBDataUtils.toByteString(articleId));
        } else {
            centerTitle.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            webView.loadUrl(url);
        }

        chromeClient = new xWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        //覆盖WebView默认通过第三方或者是系统浏览器打开网页的行为
        webView.setWebViewClient(new xWebViewClientent());

        // removeJavascriptInterface exists from API 11, hence the version check; these calls drop
        // any interfaces registered under these three names.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

    }

    @Override
    protected void onFinishInit() {
       rightImage.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing every view from the decor view detaches the WebView from the window before it
        // is destroyed. webView is then set to null, so onPause and onResume skip it.
        ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
        parentView.removeAllViews();
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public boolean inCustomView() {
        return (customView != null);
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    /**
     * 由于点击返回直接退出程序，此处重写返回按钮，实现网页的后退操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("InfoContentActivity", "mWvInfoContent--" + webView.getOriginalUrl());
        Log.d("InfoContentActivity", "url--" + url);
        // Back walks the WebView's history first. xWebViewClientent builds that history by keeping
        // link navigation inside this WebView, and only when no history is left does the default
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据屏幕的方向显示或隐藏标题栏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        // The title bar follows orientation when this callback is delivered: it is hidden in
        // landscape, as forced by onShowCustomView, and shown in portrait. Any other orientation
        // value leaves it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            titleLayout.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
              titleLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 该类的作用：
     * 当有网页跳转的时候，我们仍旧希望将目标网页的内容显示在本WebView中，如果是点击链接的方式，
     * 则使用重写WebViewClient的方式比较好。
     */
    public class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            return false; //返回true为拦截处理
        }
    }

    /**
     * Stores the id on the shared param and sends the request; the reply goes to an
     * InfoContentCallback that holds this activity.
     */
    private void loadArticle(ByteString articleId) {
        detailRequests.param.articleId = articleId;
        detailRequests.proxy.request(this, new InfoContentCallback(this), detailRequests.param);
    }

    /**
     * 生成文章URL
     */
    final String buildArticleUrl(String newsId, String categoryId, String info) {
        // Values are appended as given, with no URL encoding. For example ("12", "3", "x") yields
        // the backend's page followed by ?news_id=12&c_id=3&recommend=x.
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(NetworkDomainUtil.getHost()).append(':').append(NetworkDomainUtil.getHttpPort());
        sb.append("/news/detail.html?news_id=").append(newsId);
        sb.append("&c_id=").append(categoryId);
        sb.append("&recommend=").append(info);
        return sb.toString();
    }

    /**
     * Handles full-screen video and page titles. The custom-view state lives in the activity's
     * customView, customViewCallback and customViewContainer fields, so showing and hiding are
     * paired through this client.
     */
    public class xWebChromeClient extends WebChromeClient {
        private Bitmap defaultVideoPoster;
        private View loadingView;

        //以下这两个方法是为了实现网页中视频的全屏播放功能
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d("xWebChromeClient", "351234215");
            if (fullScreenFlag !=false){
            }
            InfoContentActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 横屏
            // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 竖屏
            // 隐藏网页部分
            webView.setVisibility(View.GONE);

            // If a custom view is already shown, the new one is declined at once through its own
            // callback, and the existing view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customViewContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            customViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if(customView == null)
                return;
            // Undoes onShowCustomView: it returns to portrait, removes and forgets the view, hides
            // the container, tells the page through the saved callback, then shows the WebView
            // again.
            InfoContentActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 横屏
            // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 竖屏
            customView.setVisibility(View.GONE);

            customViewContainer.removeView(customView);
            customView = null;

            customViewContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            // 显示网页部分
            webView.setVisibility(View.VISIBLE);
        }

        // 视频加载添加默认图标
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded on the first request and reused afterwards.
            if(defaultVideoPoster == null) {
                defaultVideoPoster = BitmapFactory.decodeResource(
                        getResources(), R.drawable.ic_launcher);
            }
            return defaultVideoPoster;
        }

        // 视频加载时进程loading
        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once; later calls return the same instance.
            if (loadingView != null) {
                return loadingView;
            }
            LayoutInflater inflater = LayoutInflater.from(InfoContentActivity.this);
            loadingView = inflater.inflate(R.layout.dialog_layout, null);
            return loadingView;
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            InfoContentActivity.this.setTitle(title);
        }
    }
}
