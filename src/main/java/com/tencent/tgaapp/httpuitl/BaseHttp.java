/*
 * Wraps a protobuf-encoded request body in the app's binary packet format and posts it over HTTP
 * through the async client. sendRequest first chooses the user id: the session encrypt key if
 * there is one, otherwise ANDROID_ID. buildPacket then joins a 4-byte total length, the head frame
 * from buildHeadFrame and the body frame from buildBodyFrame. The user id is kept in a field
 * because buildHead reads it, so sendRequest must set it before building the packet.
 */
package com.tencent.tgaapp.httpuitl;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.squareup.wire.Message;
import com.tencent.protocol.cshead.CSHead;
import com.tencent.tgaapp.base.uitl.DomainUitl;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.ByteUitl;
import com.tencent.tgaapp.uitl.Hex;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.VersionUtil;

import cz.msebera.android.httpclient.entity.ByteArrayEntity;

public class BaseHttp extends AsyncHttpClient {
    private String userId;

    /**
     * The user id starts empty and is overwritten on every sendRequest; requests get up to 2
     * retries with a 10000 ms timeout.
     */
    public BaseHttp() {
        userId = "";
        setMaxRetriesAndTimeout(2, 10000);
    }

    public RequestHandle sendRequest(Context context, byte[] contentByte, ResponseHandlerInterface responseHandler, int command, int sub_cmd, int ttl) {
        ByteArrayEntity byteArrayEntity;
        String url = "http://";
        // The session key is preferred whenever it is present; ANDROID_ID is used only before a
        // key exists.
        if (Sessions.getInstance().encryptKey != null) {
            userId = new String(Sessions.getInstance().encryptKey);
        } else {
            userId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        Log.d("BaseHttp", "commond = " + command + " sub_com = " + sub_cmd + " userId = " + userId + " seq = " + ttl);
        byte[] bytes = buildPacket(contentByte, command, sub_cmd, ttl, VersionUtil.getVersionCode(context));
        byteArrayEntity = new ByteArrayEntity(bytes);
        String contentype = "application/octet-stream;charset=utf-8";

        byteArrayEntity.setContentType(contentype);
        // The host is read from DomainUitl on each call, so a refreshed domain applies to the next
        // request.
        url += DomainUitl.getConnectHost();
        Log.d("BaseHttp", "url = == " + url);
        return super.post(context, url, byteArrayEntity, contentype, responseHandler);
    }



    /**
     * Builds the CSHead protobuf. The ttl argument is written into seq, so callers pass the
     * request sequence number here; head_flag is fixed at 0 and client_type at 1.
     */
    private Message buildHead(int command, int sub_cmd, int ttl, int client_ver) {
        CSHead.Builder builder = new CSHead.Builder();
        builder.command(command);
        builder.subcmd(sub_cmd);
        builder.head_flag(0);
        builder.seq = ttl;
        builder.user_id(PBDataUtils.toByteString(userId));
        builder.client_type(1);
        builder.client_ver(client_ver);
        return builder.build();
    }

    /**
     * A head frame is the 0x0e marker, a 2-byte header length from ByteUitl.shortToBytes, then the
     * header bytes. For example, a 20-byte header gives a 23-byte frame.
     */
    private byte[] buildHeadFrame(int command, int sub_cmd, int ttl, int client_ver) {
        byte[] bytes = Hex.hexToBytes("0e");
        byte[] header = buildHead(command, sub_cmd, ttl, client_ver).toByteArray();

        Log.d("BaseHttp", "Hex.bytesToHexes(head)  =  " + Hex.bytesToHex(header));
        bytes = ByteUitl.concat(bytes, ByteUitl.shortToBytes(header.length));
        bytes = ByteUitl.concat(bytes, header);
        return bytes;
    }

    /**
     * A body frame is a 2-byte length, the body, then 0x0f. The concat argument order puts the
     * marker last, unlike the head frame. For example, a 10-byte body gives 13 bytes.
     */
    private byte[] buildBodyFrame(byte[] content) {
        byte[] bytes = Hex.hexToBytes("0f");
        byte[] byteslen = ByteUitl.shortToBytes(content.length);
        Log.d("BaseHttp", " body len =  " + Hex.bytesToHex(byteslen));
        byte[] lenWithBody = ByteUitl.concat(byteslen, content);
        Log.d("BaseHttp", "body lenWithBody =  " + Hex.bytesToHex(lenWithBody));
        bytes = ByteUitl.concat(lenWithBody, bytes);
        return bytes;
    }

    /**
     * The total length counts its own 4-byte prefix. With a 23-byte head frame and a 13-byte body
     * frame it is 23 + 13 + 4 = 36, written by intToBytes. ProxyResponseHandler parses replies
     * using the same layout.
     */
    private byte[] buildPacket(byte[] content, int command, int sub_cmd, int ttl, int client_ver) {
        byte[] headFramebytes = buildHeadFrame(command, sub_cmd, ttl, client_ver);
        byte[] bodyFrawebytes = buildBodyFrame(content);
        byte[] len = ByteUitl.intToBytes(headFramebytes.length + bodyFrawebytes.length + 4);
        Log.d("BaseHttp", "len.length = " + len.length);
        byte[] data = ByteUitl.concat(len, headFramebytes);
        Log.d("BaseHttp", "getContentByte len = " + ByteUitl.concat(data, bodyFrawebytes).length);
        byte[] bytes = ByteUitl.concat(data, bodyFrawebytes);
        Log.d("BaseHttp", "Hex.bytesToHexes(bytes)  =  " + Hex.bytesToHex(bytes));
        return bytes;
    }
}
