package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in backend, live streams: GET /live/stream/&lt;roomid&gt; (or a room's data-file "hls_url",
 * e.g. /live/r1001.m3u8: the last path part without its extension names the room) answers a room of
 * the data file's "rooms" that is on air (status 1) with an endless body, CHUNK bytes every
 * CHUNK_MS, until the player goes away; any other room gets 404. The bytes are no video: the
 * player stand-in (stubs/native/playercorejni.c) only reads them.
 */
final class StreamArea {
    static final int CHUNK = 512;
    static final int CHUNK_MS = 40;

    static void register(final Backend backend) {
        backend.page("/live/", new HttpHandler() {
            @Override
            public void handle(final HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath();
                name = name.substring(name.lastIndexOf('/') + 1);
                name = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
                JSONObject room = backend.find("rooms", "roomid", name);
                if (room == null || room.optInt("status") != 1) {
                    Backend.reply(exchange, "video/x-flv", null);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "video/x-flv");
                exchange.sendResponseHeaders(200, 0);
                // the server's one handler thread must stay free for the other requests
                Thread writer = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        byte[] chunk = new byte[CHUNK];
                        try (OutputStream out = exchange.getResponseBody()) {
                            while (true) {
                                out.write(chunk);
                                out.flush();
                                Thread.sleep(CHUNK_MS);
                            }
                        } catch (IOException | InterruptedException e) {
                            // the player went away or the server stopped
                        }
                        exchange.close();
                    }
                }, "backend-stream");
                writer.setDaemon(true);
                writer.start();
            }
        });
    }
}
