package com.tencent.g.xplayer.sdk;

/**
 * Callbacks from LiveSDKPlayer. OnInfoListener.onInfo can be called from a Timer thread.
 * OnErrorListener.error gets 0 both when opening the URL fails and when stream parameters cannot
 * be parsed.
 */
public interface LiveSDKListener {
	/**
	 * 动作监听器
	 */
	public interface OnActionListener {
		/**
		 * 播放开始
		 * @param id
		 */
		public void onPlayerStart(int id);
		
		/**
		 * 播放结束
		 * @param id
		 */
		public void onPlayerStop(int id);
	}
	
	/**
	 * 信息监听器
	 */
	public interface OnInfoListener {
		/**
		 * 信息回调
		 * 
		 * @param what
		 *            信息类型
		 * @param extra
		 *            extra信息内容
		 */
		public void onInfo(int what, Object extra);
	}
	
	/**
	 * 视频监听器
	 */
	public interface OnVideoListener {
		/**
		 * 视频信息回调
		 * 
		 * @param mIsLand
		 * 			<br>true:横屏,<br>false:竖屏
		 */
		public void onInfo(boolean mIsLand);
	}
	
	/**
	 * 错误监听器
	 */
	public interface OnErrorListener {
		/**
		 * 错误处理
		 * 
		 * @param errorCode
		 */
		public void error(int errorCode);
	}
	
	/**
	 * 速度监听器
	 */
	public interface OnSpeeDListener {
		/**
		 * 速度处理
		 * 
		 * @param speed
		 */
		public void onSpeed(int speed);
	}
}
