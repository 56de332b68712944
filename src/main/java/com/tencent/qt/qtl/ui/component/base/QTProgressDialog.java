/*
 * Shows a modal progress dialog with an optional message and a frame animation taken from its own
 * layout. The create factory applies a fixed theme, stores the message and cancel settings, and
 * can raise the window to the system alert type. The message and the animation resource are only
 * stored until onCreate inflates the layout and applies them, so a later setMessage does not
 * change the view. Both dismiss and cancel stop the animation and remove the pending timeout
 * runnable from the handler shared by the class.
 */
package com.tencent.qt.qtl.ui.component.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.uicomponent.R;

public final class QTProgressDialog extends ProgressDialog {
     private TextView messageView;
     private CharSequence message;
     private ImageView animView;
     private AnimationDrawable animation;
     private int animResId;
     TimeoutListener timeoutListener;
     private Context context;
     /**
      * One handler is shared by every instance; the no-argument constructor binds it to the looper
      * of the thread that first loads this class.
      */
     private static Handler handler = new Handler();
     private Runnable timeoutRunnable = new ProgressDialogDismisser(this);


    public static QTProgressDialog create(Context context, CharSequence message,
                                          boolean cancelable, DialogInterface.OnCancelListener onCancelListener, boolean isSystemAlert) {
        QTProgressDialog template = new QTProgressDialog(context, R.style.mmalertdialog);
        template.setMessage(message);
        template.setCancelable(cancelable);
        template.setOnCancelListener(onCancelListener);
        // This must come after setCancelable, whose override sets touch-outside cancelling to the
        // same flag; this line turns it off again whatever cancelable was.
        template.setCanceledOnTouchOutside(false);
        if(isSystemAlert){
            template.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        return template;
    }

    private QTProgressDialog(Context context, int theme){
        super(context, theme);
        this.context = context;
        this.setCanceledOnTouchOutside(true);

    }


    public void setAnimationRes(int res) {
        this.animResId = res;
        // Before onCreate animView is null, so only the id is kept and onCreate applies it later;
        // an id of 0 keeps the drawable from the layout. The resource must be an AnimationDrawable
        // or the cast throws.
        if (animView != null && res != 0) {
            animation = (AnimationDrawable) context.getResources()
                    .getDrawable(res);
            animView.setImageDrawable(animation);
        }
    }

    @Override
    public final void dismiss() {
        // Any exception from super.dismiss is logged instead of thrown, and the animation stop and
        // callback removal after it are then skipped.
        try {
            super.dismiss();
            if (animation != null) {
                this.animation.stop();
            }
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception ex) {
            TLog.logException(ex);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress);
        messageView = (TextView) findViewById(R.id.tv_progress_msg);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
        animView = (ImageView) findViewById(R.id.progress_anim);
        animation = (AnimationDrawable) animView.getDrawable();
        // The layout's own drawable is read first so it serves as the default; a non-zero stored
        // id then replaces it.
        setAnimationRes(animResId);
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // On the first show, onCreate has already started the animation; this call restarts it
            // on later shows, after dismiss stopped it.
            if (animation != null) {
                animation.start();
            }
        } catch (Exception ex) {
            TLog.logException(ex);
        }
    }


    @Override
    public void cancel() {
        super.cancel();
        if (animation != null) {
            animation.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void setMessage(CharSequence message) {
        // The superclass is not called, so ProgressDialog's own message view stays unused; the
        // text is read only in onCreate, where null or empty hides the message view.
        this.message = message;
    }

    public interface TimeoutListener {
        void onTimeout(Dialog dialog);
    }
}
