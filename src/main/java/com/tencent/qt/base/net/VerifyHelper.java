package com.tencent.qt.base.net;

/**
 * The verify step after the socket opens: a null getSTRequest means the channel is ready at once;
 * otherwise the reply goes to onSTReponse, and 0 means ready.
 */
public interface VerifyHelper {
    Request getSTRequest(boolean retry);

    int onSTReponse(Message message);
}
