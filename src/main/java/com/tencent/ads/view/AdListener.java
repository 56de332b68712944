package com.tencent.ads.view;

import com.tencent.ads.data.AdVideoItem;

/**
 * 广告事件监听器
 */
public interface AdListener
{
	/**
	 * 接收到广告
	 */
	public void onReceiveAd(AdVideoItem[] videoItem, int size);
	
	/**
	 * 接收或加载广告失败
	 */
	public void onFailed(ErrorCode errorCode);
	
	/**
	 * 返回当前播放位置
	 * */
	public int reportPlayPosition();
	
	/**
	 * 获取设备类型
	 * **/
	public int getDevice();
	
	/**
	 * 准备呈现落地页
	 */
	public void onLandingViewWillPresent();
	
	/**
	 * 落地页已经打开
	 */
	public void onLandingViewPresented();
	
	/**
	 * 关闭落地页
	 */
	public void onLandingViewClosed();
	
	/**
	 * 广告区域（包括半屏幕、全屏幕）的返回按钮被点击
	 */
	public void onReturnClicked();
	
	/**
	 * 全屏按钮被点击
	 */
	public void onFullScreenClicked();
	
	/**
	 * 跳过广告被点击
	 */
	public void onSkipAdClicked();
	
	/**
	 * 强制跳过广告
	 */
	public void onForceSkipAd();
	
	/**
	 * 广告提示区域被点击
	 */
	public void onWarnerTipClick();
}
