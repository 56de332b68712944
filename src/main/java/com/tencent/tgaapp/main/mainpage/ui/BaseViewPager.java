/*
 * A ViewPager whose swiping can be switched off: while scrollable is false, it neither intercepts
 * nor consumes touches, so its children and parent views still receive them.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager{

	public BaseViewPager(Context context) {
		super(context);
	}
	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Starts true, so the pager behaves as a plain ViewPager until setScrollable(false) is called.
	 */
	private boolean scrollable =true;
	
	public void setScrollable(boolean scrollable){
		this.scrollable =scrollable;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(scrollable)
			return super.onInterceptTouchEvent(ev);
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(scrollable)
			return super.onTouchEvent(ev);
		return false;
	}
}
