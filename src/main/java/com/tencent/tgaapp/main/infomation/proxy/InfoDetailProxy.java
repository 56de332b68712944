/*
 * Describes the article-detail call for BaseProxy: the CMD_ARTICLE command with the
 * SUBCMD_GET_ARTICLE_DETAIL subcommand, a GetArticleDetailsReq carrying Param.articleId, and a
 * reply parsed with Wire into Param.response. Param holds both input and output, so a caller reads
 * the reply from the same Param it sent.
 */
package com.tencent.tgaapp.main.infomation.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.article.CMD;
import com.tencent.protocol.article.GetArticleDetailsReq;
import com.tencent.protocol.article.GetArticleDetailsRsp;
import com.tencent.protocol.article.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class InfoDetailProxy extends BaseProxy<InfoDetailProxy.Param> {
    public static class Param {
        public ByteString articleId;
        public GetArticleDetailsRsp response;
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int getCommand() {
        return CMD.CMD_ARTICLE.getValue();
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_ARTICLE_DETAIL.getValue();
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected byte[] encode(Param param) {
        GetArticleDetailsReq.Builder builder = new GetArticleDetailsReq.Builder();
        builder.article_id(param.articleId);
        return builder.build().toByteArray();
    }

    @Override // com.tencent.tgaapp.httpuitl.BaseProxy
    protected int handleResponse(byte[] bytes, Param param) {
        // Returns 0 on both paths. If parseFrom throws, param.response keeps its previous value;
        // if only the log line throws, for example on a null article_details, the new response
        // stays set.
        try {
            param.response = WireHelper.wire().parseFrom(bytes, GetArticleDetailsRsp.class);
            Log.e("InfoDetailProxy", "articleDetailsRsp rspbody result = " + param.response.result + " param.articleDetailsRsp " + param.response.article_details.title);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
