package com.tencent.tgaapp.live.ui;

import android.view.View;

/**
 * The follow button: toggles the subscription and tells the host that the header was used.
 */
class FellowClickListener implements View.OnClickListener {
    final AuthorInfo authorInfo;

    FellowClickListener(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    @Override
    public void onClick(View v) {
        authorInfo.onFellowClick();
        if (authorInfo.listener != null) {
            authorInfo.listener.invoke();
        }
    }
}
