/*
 * A LinearLayout that routes a released back key to an optional onBackListener, whose return value
 * decides whether the event counts as handled; every other key event passes through normally.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class BackLinearLayout extends LinearLayout{
	
	public interface onBackListener{
		public boolean onBack();
	}
	
	private onBackListener backListener;
	
	public BackLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BackLinearLayout(Context context) {
		super(context);
	}
	
	public void setonBackListener(onBackListener backListener){
		this.backListener = backListener;
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (KeyEvent.ACTION_UP == event.getAction()){
		    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//当手机设置中的返回按键被触发
	            // Only the ACTION_UP of back is intercepted; the matching ACTION_DOWN still goes
	            // through super, and so does the release when no listener is set.
	            return backListener!=null?backListener.onBack():super.dispatchKeyEvent(event);
	        }
		}		
		return super.dispatchKeyEvent(event);
	}
	
}
