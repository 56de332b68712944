/*
 * Static helpers for sharing: detecting an installed QQ client, compressing and scaling bitmaps,
 * saving a bitmap as a temporary PNG on external storage, logging with an on-screen toast, parsing
 * URLs and decoding a thumbnail of bounded size from an image file. Failures are mostly logged and
 * reported by returning null or false instead of throwing. When a recycle flag is set the input
 * bitmap may be recycled, so callers must not use it afterwards.
 */
package com.tencent.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import junit.framework.Assert;

public class OneShareUtils {
	static Toast toast = null;

	public static boolean isQqInstalled(Context context) {
		return 	isPackageInstalled(context, "com.tencent.mobileqq") ||
				isPackageInstalled(context, "com.tencent.mqq") ||
				isPackageInstalled(context, "com.tencent.qq");
	}

	public static boolean isPackageInstalled(Context context, String pkgName) {
		if (pkgName == null || "".equals(pkgName)) {
			return false;
		}

		try {
			// The flag lets the lookup also find apps that were removed but kept their data, so
			// those count as installed; only NameNotFoundException means absent.
			context.getPackageManager().getApplicationInfo(pkgName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    // 按照质量factor逐步压缩图片，直到不超过maxSize
    public static byte[] compressToMaxSize(Bitmap bitmap,
            boolean recycleOriginal, long maxSize) {
        byte[] data = null;
        int factor = 0;
        int delta = 5;
        // Quality drops by 10 per round (factor grows by 2, delta is 5): 100, 90, 80 and on down
        // to 0. With maxSize 100000, an image that gives 300000 bytes at 100, 150000 at 90 and
        // 90000 at 80 returns the quality-80 bytes.
        while (true) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int quality = 100 - factor * delta;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                data = bos.toByteArray();
                bos.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // The loop stops when the data fits, when quality has reached 0, or when no data was
            // ever produced; at quality 0 the data is returned even if still too large, and a
            // failed compress leaves the previous attempt in data.
            if (data != null && data.length > maxSize && factor * delta < 100) {
                factor += 2;
            } else {
                break;
            }
        }
        
        if (recycleOriginal) {
            bitmap.recycle();
        }
        return data;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int maxWidth, boolean recycleOriginal) {
        if (bitmap == null) {
            return null;
        }

        Bitmap scaledBitmap = null;
        int originHeight = bitmap.getHeight();
        int originWidth = bitmap.getWidth();

        if (originWidth > maxWidth) {
            int scaledWidth = maxWidth;
            // The height keeps the aspect ratio with integer division: 1080x1920 with maxWidth 540
            // becomes 540x960.
            int scaledHeight = scaledWidth * originHeight / originWidth;
            if (!bitmap.isRecycled()) {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                        scaledHeight, false);
            } else {
                scaledBitmap = bitmap;
            }
            if (recycleOriginal) {
                bitmap.recycle();
            }
        } else {
            // don't upscale;
            scaledBitmap = bitmap;
        }

        // When no scaling happens the input itself is returned and recycleOriginal is ignored, so
        // the result is not always a new bitmap.
        return scaledBitmap;
    }

    public final static void logToast(Activity activity, String msg, String level) {
        if ("w".equals(level)) {
            Log.w("OneShare", msg);
        } else if ("e".equals(level)){
            Log.e("OneShare", msg);
        } else {
            Log.d("OneShare", msg);
        }

        // The toast task is posted to the activity's UI thread, so callers may be on a background
        // thread; "w" and "e" pick warning and error logs, any other level logs at debug.
        activity.runOnUiThread(new ToastShowTask(activity, msg));
    }
    
    public static String saveBitmapToTemp(Bitmap bitmap, String filePrefix) {
        String filePath = null;
        OutputStream os = null;
        if (filePrefix == null || bitmap == null) {
            return filePath;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "/tencent/Qtl/temp/");
        // 目录创建失败
        if (!dir.exists() && !dir.mkdirs()) {
            return filePath;
        }
        // Every entry already in the temp directory is deleted before writing, so only the newest
        // saved image remains; a failed delete is only logged.
        File[] oldFiles = dir.listFiles();
        if(oldFiles != null && oldFiles.length > 0){
            for(File oldFile:oldFiles) {
                if (!oldFile.delete()) {
                    Log.w("makeTempFile", "删除文件失败："+oldFile.getPath());
                }
            }
        }

        File file = new File(Environment.getExternalStorageDirectory()
                + "/tencent/Qtl/temp/" + filePrefix + String.valueOf(System.currentTimeMillis()) + ".png");

        try {
            os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            filePath = file.getAbsolutePath();
        } catch (Exception e) {
            Log.w("OneShare", e.toString());
        } finally {
            closeQuietly(os);
        }

        return filePath;
    }
    
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static URL parseUrl(String url) {
        URL u = null;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    private static final int MAX_IMAGE_PIXELS = 2764800;
    
    /**
     * Decodes an image file to a thumbnail round high and minLe wide; crop fills that box and cuts
     * out the centre, otherwise the aspect ratio is kept and the image fits inside it. Bad
     * arguments fail the JUnit assertion, and a failed decode or an OutOfMemoryError returns null.
     */
    public static Bitmap decodeThumbnail(String imagePath, int round, int minLe, boolean crop) {
        // 输入参数检查
        Assert.assertTrue(imagePath != null && !imagePath.equals("") && round > 0 && minLe > 0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        double beX = 0.0;
        double beY = 0.0;
        double beS = 0.0;

        Bitmap bm = null;
        try {
            // 读取图片的宽高到options，不把图片读到内存中
            options.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // returned bitmap is normally null.
            bm = BitmapFactory.decodeFile(imagePath, options);
            if (null != bm) {
                bm.recycle();
            }
            Log.d("OneShare.OneShareUtils", "extractThumbNail: round=" + minLe + "x"
                    + round + ", crop=" + crop);

            beX = options.outHeight * 1.0 / round;
            beY = options.outWidth * 1.0 / minLe;
            Log.d("OneShare.OneShareUtils", "extractThumbNail: extract beX = " + beY
                    + ", beY = " + beX);

            // Crop takes the smaller ratio so both sides still cover the box, and fit takes the
            // larger so both sides end inside it. For a 3000x4000 image with minLe 300 and round
            // 200, beX is 20 and beY is 10, so crop samples by 10 and fit by 20.
            if (crop) {
                beS = beX > beY ? beY : beX;
            } else {
                beS = beX < beY ? beY : beX;
            }
            options.inSampleSize = (int) beS;
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // 保证处理图片大小不能大于MAX_IMAGE_PIXELS
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_IMAGE_PIXELS) {
                // The pixel product is divided by the sample once, not squared: an 8000x6000 image
                // has 48000000 pixels, so a smaller sample climbs to 18, the first value that
                // gives no more than the cap.
                options.inSampleSize++;
            }

            // One side is then recomputed from the source ratio. In the 3000x4000 example, crop
            // gives desiredHeight 300*4000/3000 = 400, so 300x400, while fit gives desiredWidth
            // 200*3000/4000 = 150, so 150x200.
            int desiredWidth = minLe;
            int desiredHeight = round;
            // 计算缩放后图片的宽高
            if (crop) {
                if (beX > beY) {
                    desiredHeight = (int) (minLe * 1.0 * options.outHeight / options.outWidth);
                } else {
                    desiredWidth = (int) (round * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (beX < beY) {
                    desiredHeight = (int) (minLe * 1.0 * options.outHeight / options.outWidth);
                } else {
                    desiredWidth = (int) (round * 1.0 * options.outWidth / options.outHeight);
                }
            }

            // 真正要decode图片
            options.inJustDecodeBounds = false;

            Log.i("OneShare.OneShareUtils", "bitmap required size=" + desiredWidth + "x" + desiredHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight
                    + ", sample=" + options.inSampleSize);

            // BitmapFactory may round the sample down to a power of two, so the decoded bitmap can
            // be larger than the target until the scaling below.
            bm = BitmapFactory.decodeFile(imagePath, options);
            if (bm == null) {
                Log.e("OneShare.OneShareUtils", "bitmap decode failed");
                return null;
            }

            Log.i("OneShare.OneShareUtils", "bitmap decoded size=" + bm.getWidth()
                    + "x" + bm.getHeight());

            Bitmap praiseTrack = Bitmap.createScaledBitmap(bm, desiredWidth,
                    desiredHeight, true);
            if (praiseTrack != null) {
                bm.recycle();
                bm = praiseTrack;
            }
            // 等比缩放, 裁剪出中间部分
            if (crop) {
                // 从中间裁剪出minLe,round的尺寸
                praiseTrack = Bitmap.createBitmap(bm, (bm.getWidth() - minLe) >> 1,
                        (bm.getHeight() - round) >> 1, minLe, round);
                // The offsets split the excess evenly: in the crop example the 300x400 bitmap is
                // cut at x 0, y 100, giving 300x200.
                if (praiseTrack != null) {
                    bm.recycle();
                    bm = praiseTrack;
                    Log.i("OneShare.OneShareUtils", "bitmap croped size=" + bm.getWidth()
                            + "x" + bm.getHeight());
                }
            }
        } catch (OutOfMemoryError e) {
            bm = null;
            Log.e("OneShare.OneShareUtils", "decode bitmap failed: " + e.getMessage());
        }

        return bm;
    }
}
