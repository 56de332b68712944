/*
 * Holds nested static helper classes and interfaces with empty bodies, except
 * BitmapFactory.toPixel, which creates a new DensityHelper on each call and returns its toPixel
 * result for the given context and dp value.
 */
package com.tencent.tgaapp.component.editinput;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
public class BackwardSupportUtil {

	/** 动画Helper */
	public static class AnimationHelper {
		public interface IHelper {

		}
	}

	public static class SmoothScrollFactory {
		public interface IScroll {

		}
	}

	public static class ExifHelper {
		
	}

	public static class BitmapFactory {

		/** @param dp
		 * @return int pixel */
		public static int toPixel(Context context, float dp) {
			return new DensityHelper().toPixel(context, dp);
		}

		public interface Decode {

		}
	}
}
