package com.tencent.tgaapp.video.ui;

/**
 * 界面控制器监听器
 */
public interface PopWinListener
{
	/**
	 * 弹出框弹出
	 */
	public void onPopupShow();
	
    /**
     * Called with the value chosen in a popup.
     */
    public void onSelected(String value);
    
    /**
     * 分享弹出框显示或隐藏
     */
    public void onShareVisibilityChanged(boolean visible);
}
