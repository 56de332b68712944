/*
 * Implements VerifyHelper with fixed answers: getSTRequest returns null for either flag, and
 * onSTReponse returns 0 for every message.
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.qt.base.net.VerifyHelper;

public class VerifyHelperImpl implements VerifyHelper
{
    @Override
    public Request getSTRequest(final boolean b) {
        return null;
    }
    
    @Override
    public int onSTReponse(final Message message) {
        return 0;
    }
}
