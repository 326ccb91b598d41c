// Stand-in for the game's server, which cannot be had here: answers SplashModel's calls on a local
// port, each answer computed from the request.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {

    private static final String[] PATHS = {"create_order", "get_code", "get_token_and_ts",
            "android_huantv_callback", "get_goods_report", "android_google_callback"};

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** order id -> the code it was made for */
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final AtomicInteger lastOrder = new AtomicInteger();

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        read(exchange.getRequestURI().getRawQuery(), params);
        read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), params);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void read(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.putIfAbsent(URLDecoder.decode(kv[0], "UTF-8"),
                    kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static boolean has(Map<String, String> params, String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private JSONObject answer(String path, Map<String, String> p) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject failed = new JSONObject().put("status", 0);
        switch (path) {
            case "config":
                for (String name : PATHS) {
                    data.put(name, url(name));
                }
                return data;
            case "get_code":
                if (!has(p, "uid", "time", "channel_id", "game_id", "source", "plat_name", "paltform", "sign")) {
                    return failed;
                }
                data.put("code", Integer.toHexString((p.get("uid") + "@" + p.get("time")).hashCode()));
                break;
            case "get_token_and_ts":
                if (!has(p, "channel_id", "game_id", "time", "sign")) {
                    return failed;
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                data.put("token", token).put("ts", String.valueOf(System.currentTimeMillis() / 1000));
                break;
            case "create_order":
                if (!has(p, "ts", "token", "code", "game_id", "goods_id", "goods_num", "channel_id",
                        "channel_type", "ip_addr", "sign") || !tokens.contains(p.get("token"))) {
                    return failed;
                }
                String order = "CG" + lastOrder.incrementAndGet();
                orders.put(order, p.get("code"));
                data.put("order", order)
                        .put("price", String.valueOf(Integer.parseInt(p.get("goods_num")) * 100))
                        .put("goods_name", "goods " + p.get("goods_id"));
                break;
            case "get_goods_report":
                if (!has(p, "uid", "plat_id", "goods_id", "gindex", "sign")) {
                    return failed;
                }
                int count = Collections.frequency(orders.values(), p.get("uid"));
                return new JSONObject().put("status", 1).put("data", new JSONArray().put(count));
            case "android_huantv_callback":
            case "android_google_callback":
                if (!has(p, "token", "ts", "gindex", "cg_order_id", "plat_id", "code", "sign", "total_fee")
                        || !orders.containsKey(p.get("cg_order_id"))) {
                    return failed;
                }
                data.put("order", p.get("cg_order_id"));
                break;
            default:
                return null;
        }
        return new JSONObject().put("status", 1).put("data", data);
    }
}
