/*
 * Listens for connectivity-change broadcasts and, when a network is active, schedules one
 * reconnect two seconds later. The static enabled flag makes the receiver ignore further changes
 * until ReconnectTask sets it back.
 */
package com.tencent.tgaapp.netWorkUitl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class NetStateReceiver extends BroadcastReceiver
{
    /**
     * Static, so it is shared by all receiver instances. It is cleared when a reconnect is
     * scheduled and set again by ReconnectTask.run.
     */
    public static boolean enabled = true;
    /**
     * Codes returned by getNetworkType. onReceive compares against the literal 3, which matches
     * noneType's initial value.
     */
    public int mobileType = 1;
    public int wifiType = 2;
    public int noneType = 3;
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
        {
            if (NetStateReceiver.enabled) {
                if (this.getNetworkType(context) != 3) {
                    Log.d("NetStateReceiver", "NetStateReceiver---" + this.getNetworkType(context));
                    NetStateReceiver.enabled = false;
                    // A fresh Timer is created per reconnect. The cancel in finally ends its
                    // thread after the single run, even if the task throws.
                    final Timer timer = new Timer();
                    final ReconnectTask task = new ReconnectTask(this);
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The ReconnectTask is run directly inside the anonymous task
                                // rather than being scheduled itself.
                                task.run();
                            }
                            finally {
                                timer.cancel();
                            }
                        }
                    }, 2000L);
                }
            }
        }
    }
    
    public int getNetworkType(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        connectivityManager.getNetworkInfo(0);
        connectivityManager.getNetworkInfo(1);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        int n;
        // For example, an active mobile network (type 0) gives 1 and Wi-Fi (type 1) gives 2. No
        // active network, or any other type, gives 3.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == 0) {
                n = this.mobileType;
            }
            else if (activeNetworkInfo.getType() == 1) {
                n = this.wifiType;
            }
            else {
                n = this.noneType;
            }
        }
        else {
            n = this.noneType;
        }
        return n;
    }
}
