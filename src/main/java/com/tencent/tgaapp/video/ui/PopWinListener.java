/*
 * Callbacks that popups use to report interaction start, a chosen video and interaction end.
 */
package com.tencent.tgaapp.video.ui;

/**
 * 界面控制器监听器
 */
public interface PopWinListener
{
	/**
	 * 弹出框弹出
	 */
	public void onInteractionStart();
	
    public void onVideoSelected(String value);
    
    /**
     * 弹出框隐藏（false）或触摸结束（true，延时隐藏控制条）
     */
    public void onInteractionEnd(boolean delayed);
}
