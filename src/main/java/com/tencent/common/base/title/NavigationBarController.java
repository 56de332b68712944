/*
 * Static helpers that look up navigation bar views by id under a given root and set title text,
 * title color, bar background or content. Each one does nothing when the id is absent from root.
 */
package com.tencent.common.base.title;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.R;

public class NavigationBarController {
    public static void setTitleRes(View root, int resId) {
        // The cast assumes nav_title is a TextView; another view type with that id makes the cast
        // throw.
        TextView title = (TextView) root.findViewById(R.id.nav_title);
        if (title != null) {
            title.setText(resId);
        }
    }

    public static void setTitleColor(View root, int color) {
        TextView title = (TextView) root.findViewById(R.id.nav_title);
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public static void setTitle(View root, String text) {
        TextView title = (TextView) root.findViewById(R.id.nav_title);
        if (title != null) {
            title.setText(text);
        }
    }

    public static void setBarBackgroundColor(View root, int color) {
        View title = root.findViewById(R.id.nav_bar);
        if (title != null) {
            title.setBackgroundColor(color);
        }
    }

    public static void setContent(View root, View content) {
        LinearLayout container = (LinearLayout) root.findViewById(R.id.nav_content_container);
        if (container != null) {
            // Clears old children first, so the container ends up holding only the new content
            // view.
            container.removeAllViews();
            container.addView(content);
        }
    }
}
