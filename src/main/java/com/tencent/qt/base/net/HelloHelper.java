package com.tencent.qt.base.net;

/**
 * Keeps the connection alive: the engine checks every getHelloInterval() ms and sends getHello()
 * when a hello is due; a hello that gets no reply closes the connection.
 */
public interface HelloHelper {
    Request getHello();

    int getHelloInterval();

    boolean isHelloOK(Message message);

    int getConnectType();

    boolean isNeedHello();

    long getHelloLastTick();
}
