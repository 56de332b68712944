/*
 * Requests the list of article columns for a user and stores the parsed reply on the caller's
 * parameter object. encode puts only the user id into the request, the command and subcommand
 * select the column call, and handleResponse fills Param.response.
 */
package com.tencent.tgaapp.main.infomation.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.article.CMD;
import com.tencent.protocol.article.GetArticleColumnReq;
import com.tencent.protocol.article.GetArticleColumnRsp;
import com.tencent.protocol.article.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class InfoTabProxy extends BaseProxy<InfoTabProxy.Param>
{

    public static class Param
    {
        public ByteString userId;

        public GetArticleColumnRsp response;
    }

    @Override
    protected int getCommand()
    {
        return CMD.CMD_ARTICLE.getValue();
    }

    @Override
    protected int getSubCommand()
    {
        return SUBCMD.SUBCMD_GET_ARTICLE_COLUMN.getValue();
    }

    @Override
    protected byte[] encode(Param param)
    {
        GetArticleColumnReq.Builder builder = new GetArticleColumnReq.Builder();
        builder.userid(param.userId);
        return builder.build().toByteArray();
    }

    @Override
    protected int handleResponse(byte[] data, Param request)
    {
        try
        {
            // A parse failure sets response to null instead of throwing, and the method returns 0
            // in both cases, so callers tell failure apart only by a null response.
            request.response = WireHelper.wire().parseFrom(data,
                    GetArticleColumnRsp.class);
            Log.e("InfoTabProxy", "GetArticleColumnRsp rspbody result = "
                    + request.response.result + " param.articleListRsp.article_list "
                    + request.response.column_list.size());
        }
        catch (Exception e)
        {
            request.response = null;
            e.printStackTrace();
        }
        return 0;
    }

}
