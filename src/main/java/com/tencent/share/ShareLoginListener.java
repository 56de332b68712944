package com.tencent.share;

/**
 * Receives the outcome of a share or login: the SDK's own answers (complete, error, cancel) and
 * ShareActivity's progress codes through onResult.
 */
public interface ShareLoginListener {
    void onComplete(Object response);

    void onError(int code, String message, String detail);

    void onCancel();

    void onResult(int code, String message, Object extra);
}
