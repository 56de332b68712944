package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Stand-in backend, the video SDK's side: the page the SDK stand-in's player (stub.video.VideoPlayer)
 * fetches for a video it opens, GET /video/info?vid=.. answering JSON from the data file's "videos"
 * entry: {"vid", "title", "duration" (s), "definitions": [{"defn", "name", "id"}]}; 404 for a vid the
 * data file doesn't hold.
 */
final class PlayerArea {

    static void register(final Backend backend) {
        backend.page("/video/info", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String vid = Backend.query(exchange, "vid");
                JSONObject video = backend.find("videos", "vid", vid);
                byte[] body = null;
                if (video != null) {
                    try {
                        body = new JSONObject().put("vid", vid).put("title", video.optString("title"))
                                .put("duration", video.optLong("duration"))
                                .put("definitions", video.optJSONArray("definitions")).toString().getBytes("UTF-8");
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
                Backend.reply(exchange, "application/json; charset=utf-8", body);
            }
        });
    }
}
