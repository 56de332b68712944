package com.tencent.tauth;

/**
 * Stand-in: the QQ SDK's answer listener (sign-in and share).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
