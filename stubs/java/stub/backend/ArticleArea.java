package stub.backend;

import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.article.CMD;
import com.tencent.protocol.article.GetArticleColumnRsp;
import com.tencent.protocol.article.GetArticleDetailsReq;
import com.tencent.protocol.article.GetArticleDetailsRsp;
import com.tencent.protocol.article.GetArticleListReq;
import com.tencent.protocol.article.GetArticleListRsp;
import com.tencent.protocol.article.SUBCMD;
import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, articles: the data file's "articles" a page at a time (index is the offset of the page
 * as text, the reply's index the next page's), only those of the column (an article's "gameid") when the
 * request names one; one article's details by id (result 2 without details for an
 * id it doesn't know); the column tabs (data file "article_columns"); the article pages the app's web view
 * loads (GET /news/detail.html?news_id=..); the data file's "images" (GET /img/name, base64 PNG), which a
 * cover starting with "/" names (Backend.bytes).
 */
final class ArticleArea {

    static ArticleItem article(JSONObject article) {
        return new ArticleItem.Builder().id(Backend.bytes(article, "id")).cid(Backend.bytes(article, "cid"))
                .title(Backend.bytes(article, "title")).description(Backend.bytes(article, "description"))
                .cover_image(Backend.bytes(article, "cover_image"))
                .create_time(article.optInt("create_time")).build();
    }

    static void register(final Backend backend) {
        backend.register(CMD.CMD_ARTICLE.getValue(), SUBCMD.SUBCMD_GET_ARTICLE_LIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetArticleListReq req = WireHelper.wire().parseFrom(body, GetArticleListReq.class);
                int from = HomeArea.offset(req.index);
                int count = req.count == null ? GameArea.PAGE : req.count;
                JSONArray all = backend.data.optJSONArray("articles");
                List<JSONObject> articles = new ArrayList<JSONObject>();
                for (int i = 0; i < all.length(); i++) {
                    if (req.column_id == null || req.column_id.utf8().equals(all.optJSONObject(i).optString("gameid"))) {
                        articles.add(all.optJSONObject(i));
                    }
                }
                List<ArticleItem> page = new ArrayList<ArticleItem>();
                for (int i = from; i < articles.size() && i < from + count; i++) {
                    page.add(article(articles.get(i)));
                }
                int next = from + page.size();
                return new GetArticleListRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= articles.size() ? 1 : 0).article_list(page).build();
            }
        });
        backend.register(CMD.CMD_ARTICLE.getValue(), SUBCMD.SUBCMD_GET_ARTICLE_DETAIL.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetArticleDetailsReq req = WireHelper.wire().parseFrom(body, GetArticleDetailsReq.class);
                JSONObject article = backend.find("articles", "id", PBDataUtils.toUtf8String(req.article_id));
                return article == null ? new GetArticleDetailsRsp.Builder().result(2).build()
                        : new GetArticleDetailsRsp.Builder().result(0).article_details(article(article)).build();
            }
        });
        backend.register(CMD.CMD_ARTICLE.getValue(), SUBCMD.SUBCMD_GET_ARTICLE_COLUMN.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) {
                JSONArray columns = backend.data.optJSONArray("article_columns");
                List<GetArticleColumnRsp.Column> list = new ArrayList<GetArticleColumnRsp.Column>();
                for (int i = 0; i < columns.length(); i++) {
                    list.add(new GetArticleColumnRsp.Column(Backend.bytes(columns.optJSONObject(i), "gameid"), Backend.bytes(columns.optJSONObject(i), "column_name")));
                }
                return new GetArticleColumnRsp.Builder().result(0).column_list(list).build();
            }
        });
        backend.page("/news/detail.html", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONObject article = backend.find("articles", "id", Backend.query(exchange, "news_id"));
                Backend.reply(exchange, "text/html; charset=utf-8", article == null ? null
                        : ("<html><head><meta charset=\"utf-8\"><title>" + article.optString("title") + "</title></head><body>"
                        + article.optString("content") + "</body></html>").getBytes("UTF-8"));
            }
        });
        backend.page("/img/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String image = backend.data.optJSONObject("images").optString(exchange.getRequestURI().getPath().substring(5), null);
                Backend.reply(exchange, "image/png", image == null ? null : Base64.getDecoder().decode(image));
            }
        });
    }
}
