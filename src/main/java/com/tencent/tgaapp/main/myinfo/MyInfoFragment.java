/*
 * Personal-center screen that shows the image cache size, the app version, and the login state
 * through login and exit buttons. A receiver registered in onCreate forwards login success to a
 * Handler that refreshes the profile views. The exit button opens a confirmation dialog whose
 * confirm action disconnects through NetConnectControl; a false connect result then resets the
 * views to the logged-out state. Cache clearing runs in an AsyncTask that shows the new size when
 * it finishes. The package's listener classes use the package-visible fields directly, and the
 * view fields stay null until initViews runs.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.uitl.FileUtil;
import com.tencent.tgaapp.uitl.SPUtils;
import com.tencent.tgaapp.uitl.VersionUtil;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.io.File;

/**
 * 我的个人中心页面
 */
public class MyInfoFragment extends Fragment {

    static String TAG = "MyInfoFragment";
    private TextView cacheSizeText, versionText;
    private RelativeLayout clearCacheLayout;
    AsyncRoundedImageView userHeader;
    TextView userName;
    Button loginButton, exitButton;
    NetConnectControl netConnectControl;
    /**
     * The handler exists from construction, before any view, so messages it handles must cope with
     * null views.
     */
    Handler handler = new LoginStateHandler(this);//用于对登录状态的管理
    /**
     * Registered in onCreate and unregistered in onDestroy. The field is never reassigned, so it
     * is never null.
     */
    private BroadcastReceiver loginStateReceiver = new LoginSuccReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, TAG + "  onCreate");
        // Registration goes through getActivity, so the fragment must already be attached to an
        // activity when onCreate runs.
        registerLoginReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_myinfo, container, false);
        Log.d(TAG, TAG + "  onCreateView");
        initViews(rootView);

        return rootView;
    }

    private void initViews(View rootView) {
        //缓存图片的文件夹
        File cacheFile = new File(Environment.getExternalStorageDirectory() + "/com.tencent.tgaapp");

        cacheSizeText = (TextView) rootView.findViewById(R.id.mTvCacheSize);
        cacheSizeText.setText(FileUtil.formatFileSize(FileUtil.getFolderSize(cacheFile)));

        versionText = (TextView) rootView.findViewById(R.id.mTvVersion);
        versionText.setText("当前版本号：V" + VersionUtil.getVersionName(getActivity()));

        userHeader = (AsyncRoundedImageView) rootView.findViewById(R.id.mRIvUserHeader);
        userName = (TextView) rootView.findViewById(R.id.mTvUserName);

        clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.mRlyClearCache);
        clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));

        loginButton = (Button) rootView.findViewById(R.id.mBtnLogin);
        loginButton.setOnClickListener(new LoginClickListener(this));

        exitButton = (Button) rootView.findViewById(R.id.mBtnExit);
        // When loginState is 1, the nickname and avatar URL come from saved preferences.
        // LoginStateHandler instead reads them from QQUserInfo.
        if (QQUserInfo.getInstance().loginState == 1) {
            //如果已经登录过
            exitButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            userName.setText(SPUtils.getString2(getActivity(), "nick"));
            ImageLoader.getInstance().displayImage(SPUtils.getString2(getActivity(), "face_url"), userHeader, TGAApplication.option);
        } else {
            exitButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        // A new connection control is created every time the view is built. ExitConfirmListener
        // calls connect(false) on it, and NetConnectStateListener resets the views when the result
        // is false.
        netConnectControl = new NetConnectControl();
        exitButton.setOnClickListener(new ExitClickListener(this));


        netConnectControl.setConnectListener(new NetConnectStateListener(this));

    }

    /**
     * 退出 按钮点击事件处理
     */
    public void showExitDialog() {
        ExitDialog.Builder builder = new ExitDialog.Builder(getActivity());
        builder.setTitle("是否退出当前帐号？");
        builder.setMessage("提示");
        // Confirm disconnects and briefly locks the exit button; cancel only closes the dialog.
        builder.setPositiveButton("确定", new ExitConfirmListener(this));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        ExitDialog exitDialog = builder.create();
        exitDialog.show();
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LoginActivity.LOGIN_SUCC_STATE);
        getActivity().registerReceiver(loginStateReceiver, filter);
    }

    private void unregisterLoginReceiver() {
        if (loginStateReceiver != null) {
            getActivity().unregisterReceiver(loginStateReceiver);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Android's unregisterReceiver throws when the receiver is not registered. That exception
        // is logged and otherwise ignored, so onDestroy still completes.
        try {
            unregisterLoginReceiver();
        } catch (Exception e) {
            Log.e(TAG, "unRegisterLoginReceiver error： Receiver not registered ");
        }
    }


    /**
     * 异步清除imageloader缓存中的内容
     */
    public class ExitAsyncTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // Both the memory cache and the disk cache are cleared here in doInBackground, off the
            // main thread.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // onPostExecute runs on the main thread, so the toast and the size label can be
            // updated here. The folder is measured again to show what remains.
            Toast.makeText(getActivity(), "清理完毕", Toast.LENGTH_SHORT).show();
            // This is the same folder as in initViews, with the path built using File.separator.
            File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.tencent.tgaapp");
            cacheSizeText.setText(FileUtil.formatFileSize(FileUtil.getFolderSize(cacheFile)));
        }
    }
}
