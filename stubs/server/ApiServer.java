// Stand-in for the app's API server (none can be had): serves stubs/server/data.json on this machine.
package server;

import app.support.StringCipher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The app's API on 127.0.0.1; answers the app decrypts are encrypted with StringCipher. */
public final class ApiServer {
    private static final String JSON = "application/json; charset=utf-8";

    /** The served data; tests may change it under {@code synchronized (data)}. */
    public final JsonObject data;
    /** Each request as {@code path?query UA=User-Agent}. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(8765);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(path + (query == null ? "" : "?" + query)
                    + " UA=" + exchange.getRequestHeaders().getFirst("User-Agent"));
            Map<String, String> params = new HashMap<>();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort());
            switch (path.startsWith("/play/") ? "/play/" : path) {
                case "/play/" -> {
                    boolean broken;
                    synchronized (data) {
                        broken = data.getAsJsonArray("broken").contains(new JsonPrimitive(path.substring(6)));
                    }
                    if (broken) {
                        send(exchange, 404);
                    } else {
                        // Every stream name that is not listed under "broken" in data.json gets
                        // this same fixed playlist, with one ten-second segment, whatever name is
                        // asked for.
                        send(exchange, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n"
                                + "#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\nsegment0.ts\n");
                    }
                }
                case "/channels", "/matches", "/history", "/version" -> {
                    String time = params.get("time");
                    if (time == null || !StringCipher.createToken(time).equals(params.get("token"))) {
                        send(exchange, 403);
                        return;
                    }
                    String json = read(() -> switch (path) {
                        case "/channels" -> data.get("channels");
                        case "/matches" -> data.get("matches");
                        case "/version" -> data.get("version");
                        default -> orEmpty(data.getAsJsonObject("history"), params.get("channel"));
                    });
                    send(exchange, 200, JSON, StringCipher.encrypt(json.replace("$BASE", base)));
                }
                case "/schedule" -> {
                    String schedules = read(() -> orEmpty(data.getAsJsonObject("schedules"), params.get("channel")))
                            .replace("$BASE", base);
                    JsonObject inner = new JsonObject();
                    inner.addProperty("schedules", schedules);
                    send(exchange, 200, JSON, "{\"data\":" + inner + "}");
                }
                case "/download/monstertv.apk" -> {
                    // The package here is made up rather than a real app: 32768 bytes that begin
                    // with the zip signature "PK\3\4" and then carry filler bytes taken from i *
                    // 31.
                    byte[] apk = new byte[32768];
                    for (int i = 0; i < apk.length; i++) {
                        apk[i] = (byte) (i < 4 ? "PK\3\4".charAt(i) : i * 31);
                    }
                    if (params.containsKey("chunked")) { // no length given, as with chunked transfer
                        exchange.sendResponseHeaders(200, 0);
                        exchange.getResponseBody().write(apk);
                    } else {
                        send(exchange, 200, "application/vnd.android.package-archive", apk);
                    }
                }
                default -> send(exchange, 404);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500);
        } finally {
            exchange.close();
        }
    }

    /** The JSON text of what the reader picks, written out under the lock. */
    private String read(Supplier<JsonElement> reader) {
        synchronized (data) {
            return reader.get().toString();
        }
    }

    private static JsonElement orEmpty(JsonObject byChannel, String channel) {
        JsonElement list = byChannel == null || channel == null ? null : byChannel.get(channel);
        return list != null ? list : new JsonArray();
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /** An answer with no body. */
    private static void send(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
