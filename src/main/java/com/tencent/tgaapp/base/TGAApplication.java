/*
 * Starts the app's shared services when the process starts. It also keeps two statics that other
 * screens read: the default image options and the screen width. onCreate runs its steps in order:
 * logging first, then the lifecycle tracer, the width, the default options, the image loader built
 * on those options, and last the share module. getOption builds a per-call variant of the stored
 * options, so it relies on onCreate having run.
 */
package com.tencent.tgaapp.base;

import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.common.base.BaseApp;
import com.tencent.common.debug.LifecycleTracer;
import com.tencent.common.log.TLog;
import com.tencent.common.util.DeviceUtils;
import com.tencent.oneshare.OneShare;
import com.tencent.tgaapp.R;

import java.io.File;

/**
 * The application: image loading options shared by every list, and the screen width.
 */
public class TGAApplication extends BaseApp {

    public static DisplayImageOptions option;

    public static int width;

    public static TGAApplication getInstance() {
        return (TGAApplication) BaseApp.getInstance();
    }

    /**
     * Copies every setting of the shared options, caching included, and replaces only the three
     * placeholder pictures with the one given.
     */
    public static DisplayImageOptions getOption(int defaultDrawable) {
        return new DisplayImageOptions.Builder().cloneFrom(option)
                .showImageOnLoading(defaultDrawable)
                .showImageForEmptyUri(defaultDrawable)
                .showImageOnFail(defaultDrawable)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TLog.initLogger();
        registerActivityLifecycleCallbacks(new LifecycleTracer());
        width = DeviceUtils.getScreenWidth(this);
        // Built before the loader below because the loader takes it as the default for every
        // display call that brings no options of its own.
        option = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_icon)
                .showImageForEmptyUri(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // UnlimitedDiskCache puts no size bound on this folder.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(option)
                // the folder the me tab measures and clears as the image cache
                .diskCache(new UnlimitedDiskCache(new File(Environment.getExternalStorageDirectory(), "com.tencent.tgaapp")))
                .build());
        OneShare.getInstance(this).init();
    }
}
