/*
 * Login screen. It builds a QQLoginControl and wires the cancel and login buttons plus a
 * QQLoginResultListener. QQ login results return through onActivityResult into QQLoginControl, and
 * a success broadcasts LOGIN_SUCC_STATE and returns LOGIN_RSP_CODE. The "flag" extra selects an
 * automatic mode.
 */
package com.tencent.tgaapp.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.component.TGASmartProgress;

public class LoginActivity extends TGAActivity {

    /**
     * Action of the broadcast sent by broadcastLoginSuccess; it carries the boolean extra
     * "isLoginSucc" set to true.
     */
    public static String LOGIN_SUCC_STATE = "com.tencent.tgaapp.launch.LoginActivity.succ";

    /**
     * 请求码
     */
    public static int LOGIN_REQ_CODE = 100;

    /**
     * 结果码
     */
    public static int LOGIN_RSP_CODE = 1;
    QQLoginControl loginControl;
    TGASmartProgress progress;

    Button loginButton;

    Button cancelButton;
    LinearLayout bottomLayout;
    static String TAG = "LoginActivity";

    /**
     * Read from the "flag" extra. With 1, the screen shows progress and hides the buttons if
     * already logged in, and otherwise finishes at once. With 0, the normal screen is shown.
     */
    private int loginFlag = 0;

    /**
     * Starts without asking for a result. The Activity overload below uses startActivityForResult
     * with LOGIN_REQ_CODE, and Java picks it whenever the argument's static type is Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("flag", 0);
        context.startActivity(intent);
    }

    public static void launch(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("flag", 0);
        context.startActivityForResult(intent, LOGIN_REQ_CODE);
    }

    /**
     * Passes the given flag but, unlike the one-argument Activity overload, asks for no result.
     */
    public static void launch(Activity context, int flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginFlag = getIntent().getIntExtra("flag", 0);
        loginControl = new QQLoginControl(this);
        progress = new TGASmartProgress(this);
        bottomLayout = (LinearLayout) findViewById(R.id.mLlyBottom);
        if (loginFlag == 1) {
            if (loginControl.isLoggedIn()) {
                progress.show("登录中");
                bottomLayout.setVisibility(View.GONE);
            } else {
                // finish does not return from onCreate, so the button wiring below still runs.
                this.finish();
            }
        }
        loginButton = (Button) findViewById(R.id.mBtnLogin);

        cancelButton = (Button) findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        loginControl.setListener(new QQLoginResultListener(this));
    }

    /**
     * qq登录触发回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and data are forwarded; QQLoginControl branches on requestCode alone.
        loginControl.handleActivityResult(requestCode, data);
    }

    final void broadcastLoginSuccess() {
        Intent intent = new Intent();
        intent.setAction(LOGIN_SUCC_STATE);
        intent.putExtra("isLoginSucc", true);
        sendBroadcast(intent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the progress indicator created in onCreate.
        if (progress != null)
            progress.hide();
    }
}
