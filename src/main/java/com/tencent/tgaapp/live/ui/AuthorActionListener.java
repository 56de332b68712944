package com.tencent.tgaapp.live.ui;

/**
 * The chat page's anchor header was used: it stays another 4 s.
 */
class AuthorActionListener implements AuthorInfo.ActionListener {
    final ChatFragment fragment;

    AuthorActionListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void invoke() {
        fragment.restartHideTimer();
    }
}
