/*
 * Drives an AdPage's web view: it decides how each URL is loaded, tracks redirects and errors, and
 * keeps the title, back button, loading indicator and reload view in step. Three flags link the
 * callbacks. onPageStarted clears hasFinished and hasError. shouldOverrideUrlLoading marks a
 * redirect when a URL arrives before the page finished, and onPageFinished clears that mark.
 * onReceivedError sets hasError, so the next finish keeps the error view instead of showing the
 * page.
 */
package com.tencent.ads.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.Utils;

class PageWebViewClient extends WebViewClient
{
	final AdPage page;

	private boolean hasFinished;
	private boolean redirecting;
	private boolean hasError;

	PageWebViewClient(AdPage page)
	{
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		SLog.debug("shouldOverrideUrlLoading: " + url);
		WebView.HitTestResult hitTestResult = view.getHitTestResult();
		// A hit test result that is not UNKNOWN_TYPE is taken as a user tap, which shows the back
		// button and cancels the pending load timer.
		if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) // 用户点击
		{
			SLog.debug("shouldOverrideUrlLoading CLICK ");
			// 显示回退键
			page.backButton.setVisibility(View.VISIBLE);
			
			if (page.loadTimer != null)
			{// 会回调这里,上次的加载回调就取消
				page.loadTimer.cancel();
			}
		}

		if (!hasFinished)
		{
			redirecting = true;// 表示第一次未正常回调就重定向
		}

		// Invalid URLs set pageState 2, the value PageHandler checks before showing loading
		// instead of reloading.
		if (Utils.isInvalidUrl(url))
		{
			page.pageState = 2;// 网页不显示
			page.showReloadView();
		}
		else if (Utils.isWebUrl(url))
		{
			// Clicks are reported only for URLs outside a redirect chain.
			if (!redirecting && page.isClickUrl(url))
			{
				// 上报点击
				page.reportClick();
			}
			
			// 有错误时进行切换，失败的loading view还存在，网页不显示
			if (hasError)
			{
				if (page.reloadView != null)
				{
					page.reloadView.setVisibility(View.GONE);
				}
				page.webView.setVisibility(View.VISIBLE);
			}
			
			page.titleView.setText("正在载入...");
			
			hasError = false;

			// Web URLs are loaded by this client itself; returning true below stops the WebView
			// from loading them a second time.
			view.loadUrl(url);

		}
		else
		{
			// 处理Intent请求协议，如wtai协议等
			try
			{
				// Other schemes go to the system through ACTION_VIEW; a missing handler or a bad
				// URI is silently ignored.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				page.context.startActivity(intent);
			}
			catch (Throwable throwable)
			{
			}
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);

		// 页面需要重定向时取消加载回调
		SLog.debug("onPageFinished:"+url);
		
		if (!redirecting)
		{
			hasFinished = true;
			if (page.loadTimer != null)
			{
				page.loadTimer.cancel();
			}
		}
		
		redirecting = false;

		// On API 19, going back can land on about:blank, which also hides the back button.
		if (!view.canGoBack()
				|| (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && "about:blank"
						.equals(url)))
		{
			page.backButton.setVisibility(View.INVISIBLE);
		}

		// 只在当前url加载成功的时候改标题（Android 4.4系统上回退时，URL为"about:blank"，标题不需要改，否则会变为"about:blank"），
		// 刷新时url为最新的页面url
		if (!hasError)
		{
			if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT
					|| !"about:blank".equals(url))
			{
				page.title = view.getTitle();
				page.titleView.setText(page.title);
			}

			// 隐藏重新加载view
			if (page.reloadView != null && page.reloadView.getVisibility() == View.VISIBLE)
			{
				page.reloadView.setVisibility(View.GONE);
			}

			// 显示网页view
			if (page.webView != null && page.webView.getVisibility() != View.VISIBLE)
			{
				page.webView.setVisibility(View.VISIBLE);
			}
		}

		// 结束加载状态
		page.hideLoading();

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);

		// 初始化重定向状态
		hasFinished = false;
		hasError = false;

		SLog.debug("onPageStarted:" + url);

		page.loadingView.setVisibility(View.VISIBLE);
		page.titleView.setText("正在载入...");

		// 加载状态，超时机制，防止一直加载中
		page.showLoading();
		// Message 1003 is posted with a 3000 ms delay; PageHandler maps 1003 to hideLoading, so
		// loading ends even when no finish callback arrives.
		page.handler.sendEmptyMessageDelayed(
				1003, 3000);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);

		// 超时回调取消
		if (page.loadTimer != null)
		{
			page.loadTimer.cancel();
		}

		hasError = true;
		SLog.debugWithTag(AdPage.class.getSimpleName(), "onReceivedError: "+failingUrl);
		page.titleView.setText(null);
		// 设置重新加载状态
		page.pageState = 1;
		page.showReloadView();
		// 隐藏网页
		page.webView.setVisibility(View.INVISIBLE);

	}
}
