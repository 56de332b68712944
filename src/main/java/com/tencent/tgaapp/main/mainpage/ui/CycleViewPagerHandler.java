/*
 * A Handler bound to the creating thread's Looper that keeps a Context for its subclasses.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
	Context context;
	public CycleViewPagerHandler(Context context) {
		this.context=context;
	}
}
