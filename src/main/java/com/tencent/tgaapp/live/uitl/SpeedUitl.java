/*
 * Formats a byte-per-second count as a one-decimal speed string, in KB/S up to 1024*1024 and in
 * M/S above that.
 */
package com.tencent.tgaapp.live.uitl;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class SpeedUitl {



    /**
     * 返回网速字符串
     */
    public static String formatSpeed(int nsize)
    {
        String strSpeed = "";
        // Zero and negative counts return a fixed zero string without any formatting.
        if (nsize <= 0)
        {
            strSpeed="0.0KB/S";
        }
        else if (nsize <= 1024 * 1024)
        {
            // 1536 gives 1.5KB/S. The boundary 1048576 still lands here and gives 1024.0KB/S,
            // shown with a grouping separator in locales that use one.
            strSpeed =formatNumber((nsize) / (1024.0)) +"KB/S";
        }
        else if (nsize > 1024 * 1024)
        {
            strSpeed =formatNumber((nsize) / (1024.0) / (1024.0)) + "M/S";
        }
        return strSpeed;
    }

    public static String formatNumber(double value){
        // Separators follow the device locale. HALF_UP rounds 0.25 to 0.3.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(1);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(value);
    }


}
