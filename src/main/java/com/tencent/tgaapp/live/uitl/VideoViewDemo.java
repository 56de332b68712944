/*
 * An Activity subclass that adds nothing to the Activity base.
 */
package com.tencent.tgaapp.live.uitl;

import android.app.Activity;

public class VideoViewDemo extends Activity {
}
