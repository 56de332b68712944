/*
 * Builds toasts from a styled TextView instead of the default toast layout. showToast puts an icon
 * above optional text; showText shows larger text near the bottom and schedules hideRunnable 1000
 * ms later on a shared Handler. Each call first removes any pending hideRunnable and replaces the
 * static toast field.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tgaapp.R;

public class ToastUtil {
    static Toast toast;
    /**
     * Created at class load, so it posts to the looper of the thread that first uses ToastUtil;
     * that thread needs a looper.
     */
    private static Handler handler = new Handler();
    private static Runnable hideRunnable = new ToastCancelTask();



  /**
   * Shows the text under an icon (1 info, 2 success), centred for alignType 0, else at the bottom.
   * The two wrappers below pass empty text.
   */
  public static void showToast(Context context, int iconType, int alignType, String text)
{
    TextView textView = new TextView(context);
    textView.setBackgroundResource(R.drawable.toast_remind_exit);
    // Only 2 picks the check-mark icon; 1 or any other value gets the info icon, placed above the
    // text.
    textView.setCompoundDrawablesWithIntrinsicBounds(0, iconType == 2
            ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_info, 0, 0);
    textView.setGravity(Gravity.CENTER);
    textView.setText(text);
    textView.setPadding(60, 30, 60, 30);
    textView.setTextColor(Color.parseColor("#ffffff"));
    toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    // Any alignType but 0 puts the toast at the bottom, 200 px up.
    toast.setGravity(alignType == 0 ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, alignType == 0 ? 0 : 200);
    // Drops a hideRunnable still pending from an earlier showText; this method schedules none of
    // its own.
    handler.removeCallbacks(hideRunnable);
    toast.setView(textView);
    toast.show();
}



    public static void showSuccessToast(Context context) {
        showToast(context, 2, 0, "");
    }

    public static void showInfoToast(Context context) {
        showToast(context, 1, 0, "");
    }

    public static void showText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.toast_remind_exit);
        textView.setText(text);
        // Text size is in scaled pixels; padding and offsets are raw pixels.
        textView.setTextSize(20);
        textView.setPadding(100, 30, 100, 30);
        textView.setTextColor(Color.parseColor("#ffffff"));
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0, 200);
        toast.setView(textView);
        // Removing first leaves one pending run, timed from the latest call.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 1000);
        toast.show();
    }
}
