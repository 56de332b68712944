/*
 * Application base that stores itself as the static instance in onCreate, holds a session, and
 * hands out a LeakCanary RefWatcher. During attachBaseContext it runs two opt-in steps chosen by
 * overridable hooks that return false by default: enlarging Dalvik's linear alloc, only below API
 * 14, and installing MultiDex with its elapsed time logged.
 */
package com.tencent.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.common.log.TLog;
import com.tencent.dalvik.DalvikReplacer;

public class BaseApp extends Application {

    private static BaseApp instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }
    public ISession getSession() {
        return session;
    }
    public String getAppCacheDir() {
        // Subclasses must override this; the base version always throws.
        throw new RuntimeException("subclass must implementaion this method");
    }
    public static RefWatcher getRefWatcher(Context context) {
        // Requires the application class to extend BaseApp, otherwise the cast throws; returns
        // null if called before onCreate.
        BaseApp application = (BaseApp) context.getApplicationContext();
        return application.refWatcher;
    }

    private ISession session;
    private RefWatcher refWatcher;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Uses LeakCanary's empty watcher, so watch calls from FragmentEx do no leak tracking.
        refWatcher = LeakCanary.emptyRefWatcher();
    }
    public void setSession(ISession session) {
        this.session = session;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (shouldEnlargeLinearAlloc() && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            enlargeLinearAlloc();
        }
        if (shouldInstallMultiDex()) {
            long start = System.currentTimeMillis();
            MultiDex.install(this);
            Log.d("AppContext", "install multidex takes:" + (System.currentTimeMillis() - start));
        }
    }

    protected boolean shouldEnlargeLinearAlloc() {
        return false;
    }

    protected boolean shouldInstallMultiDex() {
        return false;
    }

    private long enlargeLinearAlloc() {
        try {
            long start = System.currentTimeMillis();
            // Asks for 8 * 1024 * 1024 = 8 MiB; returns the replacer's result, or -1 when
            // replacement is not possible or throws.
            if (DalvikReplacer.canReplace(8 * 1024 * 1024)) {
                long result = DalvikReplacer.replaceLinearAlloc(getApplicationContext(), 8 * 1024 * 1024);
                TLog.logWarn("AppContext", "replace linearalloc mem result:" + result + ", takes:" + (System.currentTimeMillis() - start) + " ms");
                return result;
            }
        } catch (Exception e) {
            TLog.logWithThrowable("AppContext", "enlarge failed", e);
        }
        return -1L;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
