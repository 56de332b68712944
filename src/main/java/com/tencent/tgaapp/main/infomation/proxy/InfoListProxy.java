package com.tencent.tgaapp.main.infomation.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.article.CMD;
import com.tencent.protocol.article.GetArticleListReq;
import com.tencent.protocol.article.GetArticleListRsp;
import com.tencent.protocol.article.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class InfoListProxy extends BaseProxy<InfoListProxy.Param> {
    public static class Param {
        /**
         * Number of articles asked for per request; defaults to 10.
         */
        public int count = 10;
        /**
         * Paging cursor sent with the request.
         */
        public ByteString index;
        /**
         * The column (its game id) whose articles are asked for; null asks for all articles.
         */
        public ByteString columnId;
        public GetArticleListRsp response;
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int getCommand() {
        return CMD.CMD_ARTICLE.getValue();
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_ARTICLE_LIST.getValue();
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected byte[] encode(Param param) {
        GetArticleListReq.Builder builder = new GetArticleListReq.Builder();
        builder.index(param.index);
        builder.count(param.count);
        builder.column_id(param.columnId);
        return builder.build().toByteArray();
    }

    /**
     * Returns -1 on a parse failure and clears param.response; a failure in the
     * log line after parsing keeps the new response and returns 0.
     */
    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int handleResponse(byte[] bytes, Param param) {
        param.response = null;
        try {
            param.response = WireHelper.wire().parseFrom(bytes, GetArticleListRsp.class);
            Log.e("InfoListProxy", " rspbody result = " + param.response.result + " param.articleListRsp.article_list " + param.response.article_list.size());
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return param.response == null ? -1 : 0;
        }
    }
}
