/*
 * Keeps the sharing configuration for the app in one instance and builds Share objects for each
 * platform. getInstance creates that instance lazily through a synchronized method and holds the
 * application context. init must then run: it loads the app name, QQ and WeChat ids and a platform
 * bit mask from the manifest meta-data. It returns true only when the app name, QQ id and WeChat
 * app id are all set. isPlatformEnabled tests bits of that mask. getShare tries the optional
 * custom creator first and falls back to the built-in factories.
 */
package com.tencent.oneshare;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.share.OnCreateShareObject;
import com.tencent.share.Share;

/**
 * <div class="zh-cn">
 * OneShare提供分享功能 <br/>
 * 提供多平台分享支持（QQ、QQ空间、微信、微信朋友圈等） <br/>
 * <br/>
 * </div>
 */

public class OneShare {
    /**
     * 单例
     */
    private static volatile OneShare instance;

    /**
     * Set to true only by a successful init.
     */
    private boolean initialized = false;

    /**
     * Callback that supplies a Bitmap through getDefectBitmap.
     */
    public interface OnDefectListener {
        public Bitmap getDefectBitmap();
    }

    /**
     * 自定义Share对象的创建器
     */
    private static OnCreateShareObject shareObjectCreator;

    private Context context;
    private String appName, qqAppId, weixinAppId, weixinAppKey;
    /**
     * 默认启用全部平台：QQ(1) | QQZone(2) | WX(4) | WXTimeline(8) | ZM(16)
     */
    private int platformFlags = 31;

    /**
     * 设置分享页面的布局
     */
    public static void setContentViewId(int id) {
        ShareActivity.setmContentViewID(id);
    }

    /**
     * <div class="zh-cn">
     * 构造函数，保存ApplicationContext。 <br/>
     * initialized默认是false，platformFlags默认包含5个平台。 <br/>
     * <br/>
     * </div>
     */
    private OneShare(Context context) {
        super();
        // The application context is stored so the singleton does not keep a shorter-lived
        // Activity context alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The null check is repeated inside the lock, so two racing callers still create only one
     * instance; the volatile field makes it visible to other threads.
     */
    private static synchronized void createInstance(Context context) {
        if (instance == null)
            instance = new OneShare(context);
    }

    /**
     * <div class="zh-cn">
     * 这是一个单例函数 <br/>
     * <br/>
     * </div>
     */
    public static OneShare getInstance(Context context) {
        if (instance == null)
            createInstance(context);
        return instance;
    }

    /**
     * 初始化函数，从meta-data中读取应用名、各种APPID和启用的平台
     */
    public boolean init() {
        // The share page layout is set on every init call, even when init later returns false.
        OneShare.setContentViewId(R.layout.oneshare_image);

        ApplicationInfo appInfo = null;
        // use applicationinfo to get appName;
        try {
            String pkgName = this.context.getPackageName();
            appInfo = this.context.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_META_DATA);
            // The application label is the default name; the OneShare_appName meta-data value
            // overrides it below.
            instance.appName = appInfo.loadLabel(this.context.getPackageManager()).toString();

        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, appInfo stays null and all meta-data reading is
            // skipped.
            Log.d("OneShare", "OneShare.init.NameNotFoundException");
        }

        if (appInfo != null && appInfo.metaData != null) {
            String appName = appInfo.metaData.getString("OneShare_appName");
            if (appName != null)
                instance.appName = appName;
            String qq = appInfo.metaData.getString("OneShare_QQ_APP_ID");

            // The first two characters are dropped; a value of two characters or fewer leaves
            // qqAppId unchanged.
            if (qq != null && qq.length() > 2)
                instance.qqAppId = qq.substring(2, qq.length());

            instance.weixinAppId = appInfo.metaData.getString("OneShare_WEIXIN_APP_ID");

            instance.weixinAppKey = appInfo.metaData.getString("OneShare_WEIXIN_APP_KEY");

            String platforms = appInfo.metaData.getString("OneShare_Platform");
            if (platforms != null) {
                // Names are split on "|": "QQ|WX" gives 1 | 4 = 5. Unknown names are ignored, and
                // if none is recognized the flags stay 0, so the default 31 is kept.
                String[] spls = platforms.split("\\|");
                int flags = 0;
                for (String string : spls) {
                    if (string.equals("QQ"))
                        flags |= 1;
                    else if (string.equals("QQZone"))
                        flags |= 2;
                    else if (string.equals("WX"))
                        flags |= 4;
                    else if (string.equals("WXTimeline"))
                        flags |= 8;
                    else if (string.equals("ZM"))
                        flags |= 0x10;
                }
                if (flags != 0)
                    instance.platformFlags = flags;
            }

        }

        // Assigns initialized and returns true in one step.
        if (instance.appName != null && instance.qqAppId != null && instance.weixinAppId != null) {
            return instance.initialized = true;
        } else {
            return false;
        }
    }

    /**
     * @return the qqAppId
     */
    public String getQqAppId() {
        return qqAppId;
    }

    /**
     * @return the weixinAppId
     */
    public String getWeixinAppId() {
        return weixinAppId;
    }

    /**
     * @return the appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * <div class="zh-cn">
     * 判断平台是否启用 <br/>
     * <br/>
     * </div>
     */
    public boolean isPlatformEnabled(int channel) {
        // channel can hold several bits and the result is true if any of them is enabled: with
        // flags 5, channel 2 gives 5 & 2 = 0, which is false.
        return (platformFlags & channel) > 0;

    }

    /**
     * <div class="zh-cn">
     * 构建一个share对象
     * 
     * 如果你需要自定义一个share对象，可以在这里添加
     * 
     * <br/>
     * </div>
     */
    public Share getShare(int platform, Context ctx) {
        // The creator is static and shared by all callers; a null from it falls through to the
        // built-in factories.
        if (shareObjectCreator != null) {
            Share s = shareObjectCreator.createShare(platform);
            if (s != null)
                return s;
        }

        Share s = null;
        // Only platforms 1, 2, 4 and 8 map to a factory; 16 and any other value return null.
        if (1 == platform)
            s = Share.Factory.getQShare(ctx);
        else if (2 == platform)
            s = Share.Factory.getQZoneShare(ctx);
        else if (4 == platform)
            s = Share.Factory.getWXShare(ctx);
        else if (8 == platform)
            s = Share.Factory.getWXTimelineShare(ctx);

        return s;
    }

}
