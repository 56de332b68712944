package stub.backend;

import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.protocol.cshead.CSHead;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.protocol.tga.expressmsg.ExpressMsg;
import com.tencent.protocol.tga.expressmsg.PushNotify;
import com.tencent.qt.base.net.Frame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

/**
 * Stand-in for the app's backend, which can't be had: a small server on loopback that speaks the
 * app's frame (int32 len | 0x0E | uint16 headLen | CSHead | uint16 bodyLen | body | 0x0F) over TCP
 * (the long connection) and over HTTP POST (the BaseProxy requests). One dispatch by cmd/subcmd;
 * each area registers its handlers (see ConnArea); replies come from the data file
 * (stubs/data/backend.json) and the server's own state: room members, chat relayed to the
 * members of a room as pushes.
 *
 * Start: mvn -q -o compile exec:java -Dexec.mainClass=stub.backend.Backend -Dexec.classpathScope=compile
 * It listens where the app connects: -Dtga.server=host:httpPort:tcpPort, else src/main/assets/server.ini.
 */
public final class Backend {

    /** Answers one request (HTTP requests get a Client of their own); a null reply sends nothing back. */
    public interface Handler {
        Message handle(Client client, byte[] body) throws IOException;
    }

    /** One connection (TCP) or one HTTP request, with the room its user is in. */
    public static final class Client {
        final Socket socket;
        public String roomId;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(byte[] frame) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }

    public final JSONObject data;
    private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
    private final Map<String, HttpHandler> pages = new HashMap<String, HttpHandler>();
    final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private final AtomicInteger pushSeq = new AtomicInteger();
    private ServerSocket tcp;
    private HttpServer http;

    public Backend(JSONObject data) {
        this.data = data;
        ConnArea.register(this);
        LiveArea.register(this);
        GameArea.register(this);
        ArticleArea.register(this);
        HomeArea.register(this);
        PlayerArea.register(this);
        StreamArea.register(this);
        VideoArea.register(this);
        RoomArea.register(this);
        FollowArea.register(this);
        CardArea.register(this);
    }

    public static JSONObject load(String path) throws IOException {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(path + ": " + e.getMessage());
        }
    }

    /** Adds (or replaces) the handler of a command pair. */
    public void register(int cmd, int subcmd, Handler handler) {
        handlers.put((cmd << 16) | subcmd, handler);
    }

    /** Serves plain GETs under a path (web pages, images) beside the framed requests on "/". */
    public void page(String path, HttpHandler handler) {
        pages.put(path, handler);
    }

    /** Where the HTTP side listens, as the base of the links and image addresses it hands out. */
    public String address() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + httpPort();
    }

    /** Listens on loopback; a port of 0 takes a free one. */
    public void start(int httpPort, int tcpPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tcp = new ServerSocket(tcpPort, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        base = address();
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, "application/octet-stream", dispatch(new Client(null), exchange.getRequestBody().readAllBytes()));
            }
        });
        for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
            http.createContext(page.getKey(), page.getValue());
        }
        http.start();
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        close(tcp);
        for (Client client : clients) {
            close(client.socket);
        }
    }

    private void accept() {
        while (!tcp.isClosed()) {
            final Socket socket;
            try {
                socket = tcp.accept();
            } catch (IOException e) {
                return;
            }
            final Client client = new Client(socket);
            clients.add(client);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(client);
                }
            }, "backend-client");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void serve(Client client) {
        try {
            InputStream in = client.socket.getInputStream();
            byte[] frame;
            while ((frame = Frame.read(in)) != null) {
                byte[] reply = dispatch(client, frame);
                if (reply != null) {
                    client.send(reply);
                }
            }
        } catch (IOException e) {
            // the client went away
        }
        clients.remove(client);
        close(client.socket);
    }

    /** Decodes a request frame, runs its handler and returns the reply frame, or null. */
    byte[] dispatch(Client client, byte[] frame) {
        try {
            Frame request = Frame.decode(frame);
            CSHead head = request.head;
            Handler handler = handlers.get((head.command << 16) | head.subcmd);
            if (handler == null) {
                System.out.println("backend: no handler for " + head.command + "/" + head.subcmd);
                return null;
            }
            Message reply = handler.handle(client, request.body);
            return reply == null ? null : Frame.encode(new CSHead(head.command, head.subcmd, head.seq, 0, null, 0, 0, 0), reply.toByteArray());
        } catch (IOException e) {
            System.out.println("backend: bad request " + e);
            return null;
        }
    }

    /** Sends an ExpressMsg push of a business type (BusinessType) to every member of a room. */
    public void push(String roomId, int businessType, ByteString content) {
        ExpressMsg msg = new ExpressMsg.Builder().business_type(businessType).content(content)
                .msg_seq(pushSeq.incrementAndGet()).roomid(ByteString.encodeUtf8(roomId)).build();
        PushNotify notify = new PushNotify.Builder().body(Collections.singletonList(ByteString.of(msg.toByteArray()))).build();
        byte[] frame = Frame.encode(new CSHead(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_PUSH.getValue(), 0, 0, null, 0, 0, 0), notify.toByteArray());
        for (Client client : clients) {
            if (roomId.equals(client.roomId)) {
                try {
                    client.send(frame);
                } catch (IOException e) {
                    close(client.socket);
                }
            }
        }
    }

    /** The users in a room now. */
    public int members(String roomId) {
        int count = 0;
        for (Client client : clients) {
            if (roomId.equals(client.roomId)) {
                count++;
            }
        }
        return count;
    }

    /** The entry of a data-file list whose key has the value, or null. */
    public JSONObject find(String list, String key, String value) {
        JSONArray items = data.optJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (value.equals(item.optString(key))) {
                return item;
            }
        }
        return null;
    }

    /** The running server's address, before which a data-file link ("/img/cover.png") is put. */
    private static String base = "";

    /** A data-file text as protocol bytes; a link starting with "/" points at this server. */
    public static ByteString bytes(JSONObject item, String key) {
        String text = item.optString(key);
        return ByteString.encodeUtf8(text.startsWith("/") ? base + text : text);
    }

    /** A GET's query parameter, decoded, or "". */
    static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    /** Answers an HTTP request with a body of the type, or 404 when the body is null. */
    static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public static void main(String[] args) throws IOException {
        String address = System.getProperty("tga.server");
        if (address == null) {
            Properties ini = new Properties();
            InputStream in = new FileInputStream("src/main/assets/server.ini");
            ini.load(in);
            in.close();
            address = ini.getProperty("host") + ":" + ini.getProperty("http_port") + ":" + ini.getProperty("tcp_port");
        }
        String[] parts = address.split(":");
        Backend backend = new Backend(load(System.getProperty("tga.backend.data", "stubs/data/backend.json")));
        backend.start(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        System.out.println("backend stand-in on loopback: HTTP " + backend.httpPort() + ", TCP " + backend.tcpPort());
    }
}
