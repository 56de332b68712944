package com.tencent.tgaapp.netproxy.broadcast;

/**
 * Hears a kick-off or re-login push; content is the push's ExpressMsg content.
 */
public interface NetBroadListener {
    void onNetEvent(byte[] content);
}
