/*
 * Shows a share panel and sends a web page, image or music item to the chosen target through the
 * Share objects that OneShare supplies. Callers first set the layout id and listeners through the
 * static setters. They then launch through launchShareActivity, or start an Intent made by
 * buildIntent; both put the text in extras and copy the bitmap into a static field. onCreate
 * builds the panel for the current mode, starts ScaleImageTask when a bitmap is cached and tags
 * each enabled target button. A tap reaches ShareClickListener, which calls shareTo, and shareTo
 * finishes the activity on every path. onDestroy clears both static bitmaps and all three
 * listeners, so that state lasts for one panel only.
 */
package com.tencent.oneshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.common.thread.ThreadManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.share.OnSelectListener;
import com.tencent.share.Share;
import com.tencent.share.ShareLoginListener;

public class ShareActivity extends Activity {

    /**
     * Same object as this; used for Toasts and for OneShare lookups.
     */
    private Context context = this;

    /**
     * Bitmap being shared. It is kept static so the launching side can hand it over without
     * putting it in the Intent, and it is volatile because ScaleImageTask reads it on a worker
     * thread.
     */
    static volatile Bitmap shareImage;

    /**
     * Scaled copy written by ScaleImageTask; shareTo uses it for image shares when it is present
     * and not equal to shareImage.
     */
    static volatile Bitmap shareImageScale;

    /**
     * Read in onCreate and shareTo; launchShareActivity and buildIntent both set it to 0.
     */
    private static volatile int shareType; // 0: 网页, 1: 图片, 2: 音乐

    /**
     * Layout given to setContentView, which must be set through setmContentViewID before the
     * activity starts; it must contain oneshare_content or onCreate stops early.
     */
    private static volatile int contentViewId;

    /**
     * Receives the start or interrupt result and the install prompts from shareTo; when it is
     * null, shareTo shows a Toast instead.
     */
    private static volatile ShareLoginListener loginListener;

    /**
     * When set, shareTo asks it for a bitmap that replaces shareImage just before sharing.
     */
    private static volatile OneShare.OnDefectListener defectListener;
    
    /**
     * Given the tag of a tapped target before shareTo runs.
     */
    private static volatile OnSelectListener selectListener;

    private String title;

    private String summary;

    private String targetUrl;

    /**
     * Either an http/https URL or a local file path, taken from the extras; image mode sets it to
     * null once the preview has been loaded.
     */
    private String imagePath;

    private String audioUrl;

    private Share.AutoType audioType;

    private ShareClickListener clickListener = new ShareClickListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(contentViewId);

        View content = findViewById(R.id.oneshare_content);
        // Without this view nothing is wired up: no cancel listener and no share buttons.
        if (content == null) {
            return;
        }
        // Opaque black in image mode, half-transparent black (alpha 0x80) in the other modes.
        content.setBackgroundColor(shareType == 1 ? 0xff000000 : 0x80000000);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        imagePath = intent.getStringExtra("imagePath");

        View topbar = findViewById(R.id.oneshare_action_bar);
        if (topbar != null) {
            // The title bar is shown only outside web page mode, and only when the title is
            // non-empty.
            topbar.setVisibility((shareType == 0 || TextUtils.isEmpty(title)) ? View.GONE
                    : View.VISIBLE);
        }

        View view = findViewById(R.id.oneshare_cancel_bottom);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }

        // Non-image modes hide the image preview and close when the dimmed area is tapped.
        if (shareType != 1) {
            view = findViewById(R.id.oneshare_ScrollView);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            content.setOnClickListener(new FinishClickListener(this));

            summary = intent.getStringExtra("summary");
            targetUrl = intent.getStringExtra("targetUrl");
            audioUrl = intent.getStringExtra("audioUrl");
            // Null when the extra is absent; it is only used for music shares.
            audioType = (Share.AutoType)intent.getSerializableExtra("audioType");
        } else {
            View titleView = findViewById(R.id.oneshare_title);
            if (titleView != null) {
                ((TextView)titleView).setText(title);
            }

            View cancelTopView = findViewById(R.id.oneshare_cancel);
            if (cancelTopView != null) {
                cancelTopView.setOnClickListener(clickListener);
            }

            ImageView imageView = (ImageView)findViewById(R.id.oneshare_shareimg);
            // The preview source is chosen in order: the cached bitmap first, then an http/https
            // URL through ImageLoader, then a local file decode.
            if (shareImage != null) {
                imageView.setImageBitmap(shareImage);
            } else if (imagePath != null) {
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    ImageLoader.getInstance().displayImage(imagePath, imageView);
                } else {
                    Bitmap bm = BitmapFactory.decodeFile(imagePath);
                    if (bm != null) {
                        imageView.setImageBitmap(bm);
                        // The decoded file becomes shareImage, so shareTo sends it and the scaling
                        // step below processes it.
                        setmShareImage(bm);
                    }
                }

                // After this, shareTo never sees imagePath in image mode. When the image came from
                // a URL, shareImage stays null, so unless the defect listener supplies a bitmap,
                // shareTo shares the launcher icon.
                imagePath = null;
            }
        }

        // Runs after the file decode above, so a decoded local image is scaled too. The scaling is
        // asynchronous, so until it finishes, shareTo sends shareImage itself.
        if (shareImage != null) {
            ThreadManager.execute(new ScaleImageTask(this));
        }
        setupShareButtons();
    }

    public static Bitmap getmShareImage() {
        return shareImage;
    }

    public static void setmShareImage(Bitmap mShareImage) {
        ShareActivity.shareImage = mShareImage;
    }

    /**
     * 图片分享时，压缩过后的图片
     */
    public static Bitmap getmShareImage_scale() {
        return shareImageScale;
    }

    public static void setmShareImage_scale(Bitmap mShareImage_scale) {
        ShareActivity.shareImageScale = mShareImage_scale;
    }

    /**
     * Must be called before the activity is created, because onCreate uses the value at once.
     */
    public static void setmContentViewID(int mContentViewID) {
        ShareActivity.contentViewId = mContentViewID;
    }

    protected static void setDefectListener(OneShare.OnDefectListener defectListener) {
        ShareActivity.defectListener = defectListener;
    }
    
    protected static void setLoginListener(ShareLoginListener loginListener) {
        ShareActivity.loginListener = loginListener;
    }
    
    protected static void setSelectListener(OnSelectListener selectListener) {
        ShareActivity.selectListener = selectListener;
    }

    protected static void launchForResult(Activity activity, Intent intent) {
        // The launching activity receives request code 1561 in its onActivityResult.
        activity.startActivityForResult(intent, 1561);
    }

    public static void launchWebPageActivity(Activity activity,
            String title, String summary, Bitmap image, String webpageUrl) {
        // Passes a null imageUrl, so outside target 16 the share uses the bitmap, or the launcher
        // icon when there is no bitmap.
        launchShareActivity(activity, title, summary, image, null, webpageUrl);
    }

    protected static void launchShareActivity(Activity activity,
            String title, String summary, Bitmap image, String imageUrl, String webpageUrl) {

        shareType = 0;

        cacheShareImage(image);
        // buildIntent sets the mode and caches the bitmap again; that way it also works on its
        // own, for callers that start the Intent themselves.
        Intent intent = buildIntent(activity, title, summary, image, imageUrl, webpageUrl);
        intent.setClass(activity, ShareActivity.class);

        launchForResult(activity, intent);
    }

    /**
     * Sets web page mode and caches the bitmap as side effects. Only the text and URLs travel in
     * the Intent; the bitmap stays in the static field.
     */
    static Intent buildIntent(Context context, String title, String summary,
            Bitmap image, String imageUrl, String webpageUrl) {

        shareType = 0;
        cacheShareImage(image);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        // imageUrl travels under the imagePath key, which onCreate and shareTo treat as either a
        // URL or a file path.
        intent.putExtra("imagePath", imageUrl);
        intent.putExtra("targetUrl", webpageUrl);

        return intent;
    }
    
    /**
     * A null image leaves any earlier shareImage in place. The copy is immutable (false), so later
     * changes to the caller's bitmap do not reach the share. If copying throws, the error is
     * logged and the caller's own bitmap is stored.
     */
    private static void cacheShareImage(Bitmap image) {
        if (image != null) {
            try {
                shareImage = image.copy(image.getConfig(), false);
            } catch (Exception e) {
                Log.e("OneShare", e.getMessage());
                shareImage = image;
            }
        }
    }

    /**
     * Looks up the Share for the target, shares according to mode and source, reports the outcome
     * and then finishes.
     */
    private void shareTo(int target) {
        Share share = OneShare.getInstance(this).getShare(target, context);
        // Continues only when the Share exists, its app is installed and it reports itself
        // available; otherwise an install prompt is given.
        if (null != share && share.isAppInstalled(this) && share.isAvailable()) {
        	share.setLoginListener(loginListener);
            // A defect bitmap, when supplied, replaces shareImage as an immutable copy for this
            // share.
            if (null != defectListener) {
                Bitmap bitmap = defectListener.getDefectBitmap();
                if (null != bitmap) {
                    shareImage = bitmap.copy(bitmap.getConfig(), false);
                }
            }
            
            boolean ret = false;
            // Web page mode: target 16 always gets the image-URL variant, even with a null
            // imagePath. Other targets prefer the bitmap, then the URL, then the launcher icon.
            if (shareType == 0) {
                if (target == 16) {
                    ret = share.shareWebpageWithImageUrl(this, title, summary, imagePath, targetUrl);
                } else if (shareImage != null) {
                    ret = share.shareWebpage(this, title, summary, shareImage, targetUrl);
                } else if (imagePath != null) {
                    ret = share.shareWebpageWithImageUrl(this, title, summary, imagePath, targetUrl);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    ret = share.shareWebpage(this, title, summary, bmp, targetUrl);
                }
            } else if (shareType == 1) {
                if (shareImage != null) {
                    // Prefers the scaled bitmap. Bitmap does not override equals, so this falls
                    // back to shareImage only when no scaled copy exists or the scaler returned
                    // the same object.
                    if (shareImageScale != null && !shareImage.equals(shareImageScale)) {
                        ret = share.shareImage(this, shareImageScale);
                    } else {
                        ret = share.shareImage(this, shareImage);
                    }
                } else if (imagePath != null) {
                    ret = share.shareImageFile(this, imagePath);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    ret = share.shareImage(this, bmp);
                }
            } else if (shareType == 2) {
                // Music mode uses the same source order as web page mode, but with no special case
                // for any target.
                if (shareImage != null) {
                    ret = share.shareMusic(this, title, summary, shareImage, targetUrl, audioUrl, audioType);
                } else if (imagePath != null) {
                    ret = share.shareMusicWithImageUrl(this, title, summary, imagePath, targetUrl, audioUrl, audioType);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                    ret = share.shareMusic(this, title, summary, bmp, targetUrl, audioUrl, audioType);
                }
            }
            Log.w("OneShare", ret ? "开始分享成功" : "开始分享失败");
            if (null != loginListener) {
                if (ret) {
                    // The event code is 399617 plus the target; for example, target 4 reports
                    // 399621, with one message when the share call returned true and another when
                    // it returned false.
                    loginListener.onResult(399617 + target, "开始", null);
                } else {
                    loginListener.onResult(399617 + target, "中断", null);
                }
            }
        } else {
            // Targets 1 and 2 get one install prompt and every other target gets the other. With a
            // loginListener, the prompt goes to it under code 399616 instead of a Toast.
            if (1 != target && 2 != target) {
                if (null == loginListener) {
                    Toast.makeText(context, "请安装最新版本微信！", Toast.LENGTH_SHORT).show();
                } else {
                    loginListener.onResult(399616, "请安装最新版本微信！", null);
                }
            } else {
                if (null == loginListener) {
                    Toast.makeText(context, "请安装最新版本手机QQ！", Toast.LENGTH_SHORT).show();
                } else {
                    loginListener.onResult(399616, "请安装最新版本手机QQ！", null);
                }
            }
        }

        // Runs on every path, so one tap always ends the panel.
        finish();
    }

    /**
     * Routes taps: the two cancel views close the panel, and any other view with a tag is treated
     * as a share target that setupShareButtons tagged with an Integer.
     */
    private class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if ((v.getId() == R.id.oneshare_cancel || v.getId() == R.id.oneshare_cancel_bottom)) {
                finish();
            } else {
                // Views without a tag are ignored; selectListener hears the target before sharing
                // starts.
                if (null != v.getTag()) {
                    if (null != selectListener) {
                        selectListener.onSelect((Integer) v.getTag());
                    }
                    shareTo(((Integer) v.getTag()));
                }
            }
        }
    }

    /**
     * For each enabled platform id (8, 4, 1, 2, 16), shows its button and stores the id as the tag
     * that ShareClickListener passes to shareTo. Buttons for disabled ids keep their layout
     * visibility.
     */
    private void setupShareButtons() {
        if (OneShare.getInstance(null).isPlatformEnabled(8)) {
            View view = findViewById(R.id.oneshare_wxtimeline);
            view.setVisibility(View.VISIBLE);
            view.setTag(8);
            view.setOnClickListener(clickListener);
        }

        if (OneShare.getInstance(null).isPlatformEnabled(4)) {
            View view = findViewById(R.id.oneshare_wx);
            view.setVisibility(View.VISIBLE);
            view.setTag(4);
            view.setOnClickListener(clickListener);
        }

        if (OneShare.getInstance(null).isPlatformEnabled(1)) {
            View view = findViewById(R.id.oneshare_qq);
            view.setVisibility(View.VISIBLE);
            view.setTag(1);
            view.setOnClickListener(clickListener);
        }

        if (OneShare.getInstance(null).isPlatformEnabled(2)) {
            View view = findViewById(R.id.oneshare_qqzone);
            view.setVisibility(View.VISIBLE);
            view.setTag(2);
            view.setOnClickListener(clickListener);
        }
        
        if (OneShare.getInstance(null).isPlatformEnabled(16)) {
            View view = findViewById(R.id.oneshare_zm_friends);
            view.setVisibility(View.VISIBLE);
            view.setTag(16);
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static hand-off state so the next launch starts without old bitmaps or
        // listeners; contentViewId and shareType are kept.
        shareImage = null;
        shareImageScale = null;
        setLoginListener(null);
        setDefectListener(null);
        setSelectListener(null);
    }

}
