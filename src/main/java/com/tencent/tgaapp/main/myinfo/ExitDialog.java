/*
 * Builds a confirmation dialog with a title and up to two buttons from a custom layout. Callers
 * fill a Builder with a title, button texts and DialogInterface listeners, then call create.
 * create inflates the layout, hides each view whose text was left null, and wires the buttons
 * through ExitDialogPositiveListener and ExitDialogNegativeListener. Those wrappers pass the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the builder's listener fields, which is why
 * those two fields are package-visible.
 */
package com.tencent.tgaapp.main.myinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.tgaapp.R;

/**
 * 自定义的退出模块的Dialog
 */
public class ExitDialog extends Dialog {

    /**
     * Builder.create passes R.style.Dialog as the theme.
     */
    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 此类的作用是对Dialog进行参数的配置
     */
    public static class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * The button wrappers read this field when a click happens. Replacing it after create
         * therefore changes what an already wired right button does.
         */
        OnClickListener positiveListener;
        OnClickListener negativeListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置右按钮文字和点击事件
         */
        public Builder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置左按钮的文字和点击事件
         */
        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 创建一个自定义dialog
         */
        public ExitDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ExitDialog dialog = new ExitDialog(context, R.style.Dialog);
            // Touching outside the dialog does not close it, so the dialog is closed through its
            // button listeners.
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.dialog_exit_layout, null);
            // The inflated layout fills the width and wraps its height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.mBtnRight))
                        .setText(positiveText);
                // A text with no listener still shows the button, but tapping it does nothing.
                if (positiveListener != null) {

                    ((Button) layout.findViewById(R.id.mBtnRight))
                            .setOnClickListener(new ExitDialogPositiveListener(this, dialog));

                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.mBtnRight).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.mBtnLeft))
                        .setText(negativeText);
                // Same rule as the right button: the left button is clickable only when both its
                // text and its listener were set.
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.mBtnLeft))
                            .setOnClickListener(new ExitDialogNegativeListener(this, dialog));
                }
            } else {
                // A null negative text removes the left button from the layout entirely.
                layout.findViewById(R.id.mBtnLeft).setVisibility(
                        View.GONE);
            }
            // set the title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.mTvTitle)).setText(title);
            } else {
                ((TextView) layout.findViewById(R.id.mTvTitle)).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
