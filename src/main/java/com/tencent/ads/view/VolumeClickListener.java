/*
 * Toggles mute: the button's selected state flips, then a positive current volume is set to 0, and
 * a volume of 0 or less is restored to savedVolume.
 */
package com.tencent.ads.view;

import android.view.View;

import com.tencent.ads.utility.SLog;

class VolumeClickListener implements View.OnClickListener {

    final AdView adView;

    VolumeClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View v) {
        SLog.d("onClick : " + adView.currentVolume);
        // 点击静音
        adView.muteButton.setSelected(!adView.muteButton.isSelected());
        if (adView.currentVolume > 0) {
            // mute
            adView.setAdVolume(0);
        } else {
            // unmute
            adView.setAdVolume(adView.savedVolume);
        }
    }
}
