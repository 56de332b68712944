package com.tencent.tgaapp.netproxy.broadcast;

/**
 * Events NotificationCenter carries about the connection.
 */
public class NetEvent {

    /** Posted after each successful login on the long connection. */
    public static class NetConnect {
    }
}
