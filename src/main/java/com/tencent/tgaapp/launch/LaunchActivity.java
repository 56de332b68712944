/*
 * Splash screen that shows a channel-specific background, initialises the DNS resolver, starts
 * domain refresh and opens a network connection using the stored login type. After one second
 * LaunchTimerTask opens MainActivity and finishes this activity. LaunchNetListener receives the
 * connection result.
 */
package com.tencent.tgaapp.launch;

import android.os.Bundle;

import com.tencent.common.log.TLog;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.base.uitl.DataUitl;
import com.tencent.tgaapp.base.uitl.DomainUitl;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.uitl.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends TGAActivity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        TLog.logError("MainActivity", "LaunchActivity onCreate");
        timer = new Timer();
        TimerTask task = new LaunchTimerTask(this);
        // The task runs once on the timer's thread after 1000 ms; onDestroy cancels it if the
        // activity goes away first.
        timer.schedule(task, 1000);
        MSDKDnsResolver.getInstance().init(this);
        DomainUitl.startRefresh();
        connectNetwork();
        // The channel is trimmed so surrounding whitespace does not break the match; an unlisted
        // channel keeps the layout's default background.
        String channel = DataUitl.getChannel(this).trim();
        if ("81039".equals(channel)) {
            findViewById(R.id.front_bg).setBackgroundResource(
                    R.drawable.frontpage_81039);
        } else if ("2002".equals(channel)) {
            findViewById(R.id.front_bg).setBackgroundResource(
                    R.drawable.frontpage_2002);
        } else if ("74213".equals(channel)) {
            findViewById(R.id.front_bg).setBackgroundResource(
                    R.drawable.frontpage_74213);
        } else if ("77241".equals(channel)) {
            findViewById(R.id.front_bg).setBackgroundResource(
                    R.drawable.frontpage_77241);

        }
    }

    private void connectNetwork() {
        NetConnectControl control = new NetConnectControl();
        // The "isQQLogin" preference chooses between a QQ and a guest connection;
        // LaunchNetListener then gets the result.
        control.connect(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
        control.setConnectListener(new LaunchNetListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops a still-pending task, so MainActivity is not launched after the splash
        // screen is destroyed.
        if (timer != null)
            timer.cancel();
    }
}
