/*
 * Fetches a subscription list over the network: buildRequest packs the index and user id from a
 * Param into a request encrypted with the session's key, and parseResponse decodes the reply
 * payload into that same Param, so one Param carries both the query and its result.
 */
package com.tencent.tgaapp.main.myinfo.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.subscribe.CMD;
import com.tencent.protocol.tga.subscribe.GetSubscribeListReq;
import com.tencent.protocol.tga.subscribe.GetSubscribeListRsp;
import com.tencent.protocol.tga.subscribe.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class MyFellowListProxy extends NetProxy<MyFellowListProxy.Param>
{
    @Override
    protected int getCmd()
    {
        return CMD.CMD_SUBSCRIBE.getValue();
    }

    @Override
    protected int getSubCmd()
    {
        return SUBCMD.SUBCMD_SUBSCRIBE_GET_LIST.getValue();
    }

    @Override
    protected Request buildRequest(Param param)
    {
        GetSubscribeListReq.Builder builder = new GetSubscribeListReq.Builder();
        builder.index(PBDataUtils.toByteString(param.index));
        builder.userid(PBDataUtils.toByteString(param.userId));
        byte[] body = builder.build().toByteArray();
        // The key is read from the shared session each time a request is built, so it reflects the
        // session's key at that moment.
        byte[] key = Sessions.getInstance().encryptKey;
        return Request.createEncryptRequest(getCmd(), getSubCmd(), body, null, null, key);
    }

    @Override
    protected int parseResponse(Message message, Param param)
    {
        // A decoding failure is only printed and 0 is still returned, so callers must check
        // response for null.
        try
        {
            param.response = WireHelper.wire().parseFrom(message.payload, GetSubscribeListRsp.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param
    {
      public String index = "";
      public String userId;
      /**
       * Set by parseResponse; stays null if decoding fails.
       */
      public GetSubscribeListRsp response;
    }
}
