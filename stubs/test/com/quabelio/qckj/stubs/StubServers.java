/*
 * Stand-ins for the outside servers the app calls, on one local HTTP server: the red-pack API, WeChat's
 * user-info API and the install service. start() points the app's fixed hosts at it through the
 * "hosts.<host>" system properties; each answer is worked out from the request it gets.
 */
package com.quabelio.qckj.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServers {
    private static HttpServer server;
    /**
     * Maps each issued access token to its openid; nothing removes entries, so a token stays valid
     * for the life of the JVM, whatever expires_in says.
     */
    private static final Map<String, String> wxTokens = new ConcurrentHashMap<>();

    /**
     * The null check under the lock makes repeated calls reuse one server, while the host
     * properties are set again on every call.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and a backlog of 0 means the system
            // default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Contexts match by path prefix, so a path such as /api/redpack/x also reaches
            // redPack.
            server.createContext("/api/redpack", StubServers::redPack);
            server.createContext("/sns/oauth2/access_token", StubServers::wxAccessToken);
            server.createContext("/sns/userinfo", StubServers::wxUserInfo);
            server.createContext("/service/2/device_register/", StubServers::deviceRegister);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String host : new String[]{"redpack-api.example", "api.weixin.qq.com", "install-service.example"}) {
            System.setProperty("hosts." + host, base);
        }
    }

    /** Lists ten envelopes of the group that company-code and app-id name, for game-type 2 only. */
    private static void redPack(HttpExchange exchange) throws IOException {
        String company = exchange.getRequestHeaders().getFirst("company-code");
        String appId = exchange.getRequestHeaders().getFirst("app-id");
        // A request that is not a POST, or that lacks either header, gets status 400 with an empty
        // list.
        if (!"POST".equals(exchange.getRequestMethod()) || company == null || appId == null) {
            send(exchange, 400, "[]");
            return;
        }
        JSONArray list = new JSONArray();
        if ("2".equals(exchange.getRequestHeaders().getFirst("game-type"))) {
            for (int i = 1; i <= 10; i++) {
                // floorMod keeps the value in 0..899 even when hashCode is negative, so coins fall
                // in 100..999. For example, appId "a" and i=1 hash "a1" to 3056, which gives 356
                // and then 456 coins.
                list.put(new JSONObject(Map.of("nickname", company + "-" + i, "coins", Math.floorMod((appId + i).hashCode(), 900) + 100)));
            }
        }
        send(exchange, 200, list.toString());
    }

    /** Exchanges a login code for a token and the openid that belongs to the code. */
    private static void wxAccessToken(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String code = query.get("code");
        // Errors go in the body with status 200, so a caller must check errcode rather than the
        // status.
        if (code == null || code.isEmpty()) {
            send(exchange, 200, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
            return;
        }
        // The token is random on each call, but the openid depends only on appid and code, so the
        // same pair always gives the same 33-character openid. A missing appid is concatenated as
        // "null".
        String token = UUID.randomUUID().toString();
        String openid = "o" + UUID.nameUUIDFromBytes((query.get("appid") + code).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        wxTokens.put(token, openid);
        send(exchange, 200, new JSONObject(Map.of("access_token", token, "openid", openid, "expires_in", 7200)).toString());
    }

    /** Gives the user of a token, when the openid is the token's own. */
    private static void wxUserInfo(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        // String.valueOf turns a missing token into "null", since ConcurrentHashMap.get throws on
        // a null key.
        String openid = wxTokens.get(String.valueOf(query.get("access_token")));
        if (openid == null || !openid.equals(query.get("openid"))) {
            send(exchange, 200, "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
            return;
        }
        // Openids here only come from wxAccessToken, which makes them 33 characters long, so
        // characters 1 to 6 exist.
        send(exchange, 200, new JSONObject(Map.of("openid", openid, "nickname", "user-" + openid.substring(1, 7))).toString());
    }

    /** Registers a device: the same client udid and app id always get the same ids. */
    private static void deviceRegister(HttpExchange exchange) throws IOException {
        // The \A delimiter makes next() return the whole body. An empty body, bad JSON or a
        // missing header object throws and ends in the 400 below.
        try (Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8")) {
            JSONObject header = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONObject("header");
            // optString gives an empty string for a missing field, so the seed is at least "/".
            String seed = header.optString("clientudid") + "/" + header.optString("aid");
            // The device id is a name-based UUID's high bits reduced to 0..999,999,999,999. The
            // install id below also mixes in the package and stays under 1,000,000,000.
            long did = Math.floorMod(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits(), 1_000_000_000_000L);
            long iid = Math.floorMod((seed + header.optString("package")).hashCode(), 1_000_000_000L);
            // The device_token repeats per seed, the ssid is random each time, and new_user is
            // always 1.
            JSONObject response = new JSONObject()
                    .put("bd_did", String.valueOf(did))
                    .put("install_id_str", String.valueOf(iid))
                    .put("device_token", UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("ssid", UUID.randomUUID().toString())
                    .put("new_user", 1);
            send(exchange, 200, response.toString());
        } catch (Exception e) {
            send(exchange, 400, "{}");
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            // Pairs without "=" or with an empty name are skipped. Only values are decoded, so "+"
            // becomes a space, and a repeated key keeps its last value.
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length passed is the byte count, not the character count. Every body sent here is
        // non-empty, since a length of 0 would switch to chunked encoding.
        exchange.sendResponseHeaders(code, bytes.length);
        // Closing the response body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
