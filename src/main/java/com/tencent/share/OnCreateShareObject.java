package com.tencent.share;

/**
 * Custom Share factory consulted by OneShare.getShare before the built-in ones; null falls back.
 */
public interface OnCreateShareObject {
    Share createShare(int platform);
}
