/*
 * Declares uploader types: an empty Listener, an error-code enum and an empty Builder.
 */
package com.tencent.common.uploader;

public interface Uploader {

    interface Listener {
    }

    enum ErroCode {
        CANCEL, NETWORK_NOT_VAILABLE, FILE_NOT_FIND, NETWORK_ERROR, HTTP_ERROR
    }

    class Builder {
    }
}
