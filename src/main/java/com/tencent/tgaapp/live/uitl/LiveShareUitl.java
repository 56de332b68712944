/*
 * Reads and writes whether the danmu overlay is shown, kept as the boolean "live_danmu_show" in
 * the private preferences file "live_file". Both methods lock on the EditShareUitl class object,
 * so each runs exclusively against the other.
 */
package com.tencent.tgaapp.live.uitl;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tgaapp.component.editinput.EditShareUitl;

public class LiveShareUitl {

    /**
     *是否显示弹幕
     */
    public static boolean isDanmuShown(Context context){
        synchronized (EditShareUitl.class) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("live_file", Context.MODE_PRIVATE);
            // Defaults to true, so before any value is stored the overlay counts as shown.
            return sharedPreferences.getBoolean("live_danmu_show",true);
        }
    }

    public static void setDanmuShown(Context context,boolean open){
        synchronized (EditShareUitl.class){
            SharedPreferences sharedPreferences = context.getSharedPreferences("live_file", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("live_danmu_show",open);
            // commit writes synchronously, so the value is on disk when the method returns.
            editor.commit();
        }
    }
}
