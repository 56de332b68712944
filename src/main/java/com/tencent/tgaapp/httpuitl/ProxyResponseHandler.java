/*
 * Parses a framed reply and decodes its CSHead, then hands the body bytes to the proxy's
 * handleResponse and reports the outcome to the callback. Within onSuccess the callback is called
 * at most once. -1 means a non-200 status, a malformed packet or an exception, and -2 means the
 * client's failure path.
 */
package com.tencent.tgaapp.httpuitl;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.cshead.CSHead;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.ByteUitl;
import com.tencent.tgaapp.uitl.Hex;

import cz.msebera.android.httpclient.Header;

class ProxyResponseHandler extends AsyncHttpResponseHandler {
    final BaseProxy proxy;
    final BaseProxy.Callback callback;
    final Object param;

    ProxyResponseHandler(BaseProxy proxy, BaseProxy.Callback callback, Object param) {
        this.proxy = proxy;
        this.callback = callback;
        this.param = param;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // Set just before the callback is called, so that an exception thrown by the callback
        // itself does not trigger a second onFailure in the catch block.
        boolean answered = false;
        try {
            if (i != 200) {
                // Reported with type "1" and the shared sequence counter's value at the time the
                // reply arrives.
                ReportHelp.reportNetError("1", proxy.getCommand() + "", proxy.getSubCommand() + "", BaseProxy.requestSeq + "");
                answered = true;
                callback.onFailure(-1);
            } else {
                Log.d("BaseProxy", "请求成功" + Hex.bytesToHex(bytes));
                Log.d("BaseProxy", "请求成功 len = " + ByteUitl.bytesToInt(bytes));
                // 包结构: 4字节总长 + 0e + 2字节包头长 + 包头 + 2字节包体长 + 包体 + 0f
                if (bytes == null || bytes.length < 9) {
                    Log.d("BaseProxy", "响应长度异常");
                    answered = true;
                    callback.onFailure(-1);
                    return;
                }
                // Offsets: bytes 0-3 hold the total length, byte 4 the head marker, and bytes 5-6
                // the head length. The 9-byte minimum is those 7 bytes plus the 2-byte body
                // length, with an empty head and body.
                int headLen = ByteUitl.bytesToShort(new byte[]{(bytes[5]), (bytes[6])});
                // Ensures the header and the body-length field both fit. For example, headLen 20
                // needs at least 29 bytes.
                if (headLen < 0 || bytes.length < 9 + headLen) {
                    Log.d("BaseProxy", "响应包头长度异常 headLen = " + headLen);
                    answered = true;
                    callback.onFailure(-1);
                    return;
                }
                Log.d("BaseProxy", "请求成功 headLen = " + headLen + " headLen hex " + Hex.bytesToHex(new byte[]{(bytes[5]), (bytes[6])}));
                byte[] headbyte = new byte[headLen];
                for (int s = 0; s < headLen && bytes.length >= 7 + s; s++) {
                    headbyte[s] = bytes[s + 7];
                }
                CSHead rsp_head = WireHelper.wire().parseFrom(headbyte, CSHead.class);
                Log.d("BaseProxy", "请求成功CSHead command = " + rsp_head.command + " +rsp.subcmd " + rsp_head.subcmd);
                // The body length follows the header directly. With headLen 20 it is read from
                // bytes 27 and 28, and the body starts at 29.
                int bodyLen = ByteUitl.bytesToShort(new byte[]{(bytes[7 + headLen]), (bytes[8 + headLen])});
                // Rejects a body that claims more bytes than remain; the trailing 0x0f is neither
                // checked nor needed.
                if (bodyLen < 0 || bytes.length - 9 - headLen < bodyLen) {
                    Log.d("BaseProxy", "响应包体长度异常 bodyLen = " + bodyLen);
                    answered = true;
                    callback.onFailure(-1);
                    return;
                }
                Log.d("BaseProxy", "请求成功 bodyLen = " + bodyLen + " bodyLen hex " + Hex.bytesToHex(new byte[]{(bytes[7 + headLen]), (bytes[8 + headLen])}));
                byte[] bodybyte = new byte[bodyLen];
                for (int s = 0; s < bodyLen; s++) {
                    bodybyte[s] = bytes[s + 9 + headLen];
                }
                Log.d("BaseProxy", "请求成功 body = " + Hex.bytesToHex(bodybyte));
                // The proxy's int result becomes onSuccess's argument. If handleResponse throws,
                // answered is still false and the catch sends onFailure(-1).
                int result = proxy.handleResponse(bodybyte, param);
                answered = true;
                callback.onSuccess(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!answered) {
                callback.onFailure(-1);
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // The async client's failure path maps to -2, so callers can tell it apart from the -1
        // used for bad or unparsable replies.
        callback.onFailure(-2);
        Log.d("BaseProxy", "请求失败" + throwable.getMessage());
    }
}
