/*
 * Shows a row of ten segments as a progress bar. When progress rises, setProgress fills the
 * segments below the index at once. When it falls or stays, it shrinks the segments from the new
 * index up to the last filled one and clears them when the shrink ends. currentPosition holds the
 * last filled segment index, which is one less than the latest index passed in.
 */
package com.tencent.tgaapp.live.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.tencent.tgaapp.R;

public class CardProgressBar extends FrameLayout {

	private Context context;
	public int currentPosition = 0;
	int count = 10;
	View[] mViews = new View[count];
	ScaleAnimation mAnimation;
	String mark = "@";
	String	fallbackMark = "@";
	/**
	 * This constructor does not inflate the segments; initViews must run before setProgress.
	 */
	public CardProgressBar(Context context) {
		super(context);
		this.context = context;
	}

	public CardProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}


	public void initViews() {
		LayoutInflater.from(context).inflate(R.layout.progressbar_item, this);
		mViews[0] = findViewById(R.id.mV0);
		mViews[1] = findViewById(R.id.mV1);
		mViews[2] = findViewById(R.id.mV2);
		mViews[3] = findViewById(R.id.mV3);
		mViews[4] = findViewById(R.id.mV4);
		mViews[5] = findViewById(R.id.mV5);
		mViews[6] = findViewById(R.id.mV6);
		mViews[7] = findViewById(R.id.mV7);
		mViews[8] = findViewById(R.id.mV8);
		mViews[9] = findViewById(R.id.mV9);

		// Scales the width from full to zero while the height stays at 1, over 500 ms.
		mAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f);
		//动画持续时间
		mAnimation.setDuration(500);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// By the time this runs, currentPosition is already index-1, so for index 3 the
				// segments 3 to 9 turn transparent.
				for (int i = Math.max(0, currentPosition + 1); i < count; i++){
					mViews[i].setBackgroundResource(R.color.transparent1);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

	}

	public void setProgress(int index){
		// Rising from currentPosition 2 to index 5 gives segments 0 to 4 the filled background and
		// 5 to 9 a transparent one; currentPosition then becomes 4.
		if (index > currentPosition){
			for(int i =0;i<count;i++){
				if (i<index){
					mViews[i].setBackgroundResource(R.drawable.progressbarsinglebg);
				}else{
					mViews[i].setBackgroundResource(R.color.transparent1);

				}
			}
		}else{
			// Falling from currentPosition 4 to index 2 animates segments 2 to 4; the end listener
			// then clears them.
			for (int i =index;i<=currentPosition && i >=0;i++){
				mViews[i].startAnimation(mAnimation);
			}
		}
		// Set before the shrink ends, which is what the end listener relies on.
		currentPosition = index-1;

	}

	public int getCurrentPosition(){
		return currentPosition;
	}

}
