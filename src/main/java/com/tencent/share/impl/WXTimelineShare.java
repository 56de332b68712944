/*
 * WeChat sharer that posts to the timeline scene. It keeps its own lazily created singleton field,
 * separate from WXShare's instance.
 */
package com.tencent.share.impl;

import android.content.Context;

public class WXTimelineShare extends WXShare {

		private static volatile WXTimelineShare instance = null;

		protected WXTimelineShare(Context context) {
			super(context);
			setTimelineScene();
		}

		private synchronized static void createInstance2(Context context) {
			if (instance == null) {
				instance = new WXTimelineShare(context);
			}
		}

		public static WXShare createInstance(Context context) {
			if(instance==null){
				createInstance2(context);
			}
			return instance;
		}

		// timeline sharing needs a supported API level of at least 0x21020001
		@Override
		public boolean isAvailable() {
			// Returns false when the api is missing or reports a support level below the
			// threshold; the base WXShare returns true unconditionally.
			if (api != null
					&& api.getWXAppSupportAPI() >= 553779201) {
				return true;
			}
			return false;
		}
}
