/*
 * Holds path, length and an enabled flag; only the flag is settable, defaulting to false.
 */
package com.tencent.common.uploadLog;

public class UploadLogFile {

    private String path = "";
    private long length = 0;
    private boolean enabled = false;

    public UploadLogFile() {
        this(false);
    }

    public UploadLogFile(boolean bEnabled) {
        enabled = bEnabled;
    }
}
