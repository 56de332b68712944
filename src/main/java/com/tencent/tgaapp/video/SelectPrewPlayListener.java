/*
 * Forwards the svid chosen in a SelectPrewWindow to activity.playVideo with true, reaching the
 * activity through the owning SelectPrewClickListener.
 */
package com.tencent.tgaapp.video;

import com.tencent.tgaapp.video.ui.OnPlayListener;

class SelectPrewPlayListener implements OnPlayListener {
    final SelectPrewClickListener parent;

    SelectPrewPlayListener(SelectPrewClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPlay(String svid) {
        parent.activity.playVideo(svid, true);
    }

}
