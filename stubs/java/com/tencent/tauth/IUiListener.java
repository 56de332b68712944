// Stand-in: QQ open SDK listener (no QQ SDK for these names on Maven Central); only the members the app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
