package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.tencent.tgaapp.R;

import java.util.Arrays;
import java.util.List;

/**
 * The smiley table: each smiley's text code ("[微笑]", the form FaceUtil finds in a message) and its
 * picture, both by position. The pictures are placeholders, a coloured disc each.
 */
public class QQSmileyManager {

	public static List<String> getSmileyTexts(Context context) {
		return Arrays.asList(context.getResources().getStringArray(R.array.smiley_texts));
	}

	public static Drawable getSmileyDrawable(Context context, int position) {
		int count = getSmileyTexts(context).size();
		GradientDrawable disc = new GradientDrawable();
		disc.setShape(GradientDrawable.OVAL);
		disc.setColor(Color.HSVToColor(new float[] { position * 360f / count, 0.7f, 0.95f }));
		int size = (int) context.getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
		disc.setSize(size, size);
		return disc;
	}
}
