package com.tencent.tgaapp.netproxy;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.squareup.wire.Wire;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.LoginReq;
import com.tencent.protocol.tga.conn.LoginRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.base.uitl.NetworkDomainUtil;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.netWorkUitl.HelloHelperImpl;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netWorkUitl.VerifyHelperImpl;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SPUtils;

import java.io.IOException;

/**
 * Opens the long connection (once; an open channel is reused) and logs in on it, as a guest or as the
 * saved QQ user. The listener hears the result later, on the main thread, so it may be set after
 * connect().
 */
public class NetConnectControl {
    private static final String TAG = "NetConnectControl";
    private static final HelloHelperImpl helloHelper = new HelloHelperImpl();
    private static final VerifyHelperImpl verifyHelper = new VerifyHelperImpl();

    private NetConnectListener connectListener;

    public void setConnectListener(NetConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void connect(final boolean isQQLogin) {
        NetworkEngine engine = NetworkEngine.shareEngine();
        engine.setHelloHelper(helloHelper);
        engine.setVerifyHelper(verifyHelper);
        engine.setServer(NetworkDomainUtil.getPrimaryHost(), NetworkDomainUtil.getTcpPort());
        engine.connect(new NetworkEngine.onChannelConnectedListener() {
            @Override
            public void onChannelConnected(int type) {
                login(isQQLogin);
            }

            @Override
            public void onChannelDisConnected(int type) {
                onError("connect failed");
            }
        });
    }

    private void login(final boolean isQQLogin) {
        Context context = TGAApplication.getInstance();
        LoginReq.Builder builder = new LoginReq.Builder();
        builder.login_type(isQQLogin ? 1 : 0);
        builder.user_id(PBDataUtils.toByteString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        if (isQQLogin) {
            builder.openid(PBDataUtils.toByteString(SPUtils.getString2(context, SPUtils.uin)));
            builder.access_token(PBDataUtils.toByteString(SPUtils.getString2(context, SPUtils.accessToken)));
            builder.nick(PBDataUtils.toByteString(SPUtils.getString2(context, SPUtils.nick)));
            builder.face_url(PBDataUtils.toByteString(SPUtils.getString2(context, SPUtils.faceUrl)));
        }
        NetworkEngine.shareEngine().sendRequest(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_LOGIN.getValue(),
                builder.build().toByteArray(), new MessageHandler() {
                    @Override
                    public boolean match(int cmd, int subcmd, int seq) {
                        return false;
                    }

                    @Override
                    public void onMessage(Request request, Message message) {
                        try {
                            LoginRsp rsp = WireHelper.wire().parseFrom(message.payload, LoginRsp.class);
                            if (rsp.result != 0) {
                                onError(Wire.get(rsp.errmsg, LoginRsp.DEFAULT_ERRMSG));
                            } else {
                                loggedIn(isQQLogin, rsp);
                            }
                        } catch (IOException e) {
                            onError(e.toString());
                        }
                    }

                    @Override
                    public void onTimeout(Request request) {
                        onError("login timed out");
                    }
                });
    }

    private void loggedIn(boolean isQQLogin, LoginRsp rsp) {
        Sessions session = Sessions.getInstance();
        session.encryptKey = Wire.get(rsp.user_id, LoginRsp.DEFAULT_USER_ID).toByteArray();
        session.ticket = Wire.get(rsp.ticket, LoginRsp.DEFAULT_TICKET).toByteArray();
        session.sessionKey = Wire.get(rsp.session_key, LoginRsp.DEFAULT_SESSION_KEY).toByteArray();
        session.connected = true;
        session.authorized = true;
        session.needHello = true;
        session.lastTick = System.currentTimeMillis();
        QQUserInfo user = QQUserInfo.getInstance();
        user.uin = PBDataUtils.toUtf8String(rsp.user_id);
        user.nickName = PBDataUtils.toUtf8String(rsp.nick);
        user.faceUrl = PBDataUtils.toUtf8String(rsp.face_url);
        user.loginState = isQQLogin ? 1 : 0;
        SPUtils.putBoolean(TGAApplication.getInstance(), "isQQLogin", isQQLogin);
        SPUtils.putInt(TGAApplication.getInstance(), "connectstate", 1);
        Log.d(TAG, "logged in as " + user.uin + (isQQLogin ? " (QQ)" : " (guest)"));
        NotificationCenter.getInstance().post(new NetEvent.NetConnect());
        if (connectListener != null) {
            connectListener.onConnectResult(isQQLogin);
        }
    }

    private void onError(String message) {
        Log.e(TAG, "connect error: " + message);
        if (connectListener != null) {
            connectListener.onConnectError(message);
        }
    }

    public interface NetConnectListener {
        void onConnectResult(boolean isQQLogin);

        void onConnectError(String message);
    }
}
