// Backend replacement (stand-in for the app's server, which cannot be had): an HTTP server on
// 127.0.0.1 answering each path the app calls, in the shapes of the app's entities, computed from
// what it was sent and what it holds. Verification codes are printed on its console.
package com.pelleza.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    /** A refused request: the app shows msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("500", msg);
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        Store.User user;

        String get(String name) {
            String value = params.get(name);
            if (value == null && json.has(name) && !json.get(name).isJsonNull()) {
                value = json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString();
            }
            return value;
        }

        String need(String name, String message) {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(message);
            }
            return value.trim();
        }

        int integer(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        <T> T body(Class<T> type) {
            return gson.fromJson(json, type);
        }

        Store.User user() {
            if (user == null) {
                throw new Fail("1009", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    final Store store = new Store();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer server;
    private final String base;
    private final Platform platform = new Platform(this);
    /** The request lines received, as a server's access log keeps them. */
    private final List<String> accessLog = new ArrayList<>();
    private long daysPassed;

    private BackendServer(int port) throws IOException {
        // The server is bound to the loopback address only, so just this machine can reach it,
        // unlike the app's server on the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::serve);
        Seed.fill(store);
        new AccountApi(this).register();
        new HomeApi(this).register();
        new OrderApi(this).register();
        new WorkApi(this).register();
        new WalletApi(this).register();
        server.start();
    }

    /** Starts a server on the given port of 127.0.0.1 (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return base;
    }

    /** The decisions of the platform's staff and payment providers, for tests to make. */
    public Platform platform() {
        return platform;
    }

    /** Lets days pass on the server's calendar, as waiting that long would (for tests). */
    public synchronized void passDays(int days) {
        daysPassed += days;
    }

    /** The server's time: this machine's, moved on by the days let pass. */
    long now() {
        // This clock runs ahead of the machine's by the days given to passDays, so date-based
        // rules can be tried without the real wait.
        return System.currentTimeMillis() + daysPassed * 86_400_000L;
    }

    /** The last verification code sent to phone for codeType, as its console printed it. */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(accessLog);
    }

    public String lastCode(String phone, String codeType) {
        return store.codes.get(phone + "/" + codeType);
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The address of a stored file, as the app shows it. */
    String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        return base + "/files/" + name;
    }

    List<String> fileUrls(List<String> names) {
        List<String> urls = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                urls.add(fileUrl(name));
            }
        }
        return urls;
    }

    Map<String, Object> userJson(Store.User user) {
        return obj("id", user.id, "userName", user.phone, "nickName", user.nickName, "avatar", fileUrl(user.avatar),
                "causeFailure", user.causeFailure, "sex", 0, "phone", user.phone, "userSig", user.userSig, "userType", user.userType,
                "reputation", user.reputation, "grade", user.grade, "userStatus", 0, "authentication", user.authentication,
                "isContract", user.isContract, "modification", user.modification);
    }

    /** The name the user's orders are published under: the certified enterprise's, else the nickname. */
    String ownerName(Store.User user) {
        if (user.certificate != null && user.certificate.get("enterpriseName") != null) {
            return String.valueOf(user.certificate.get("enterpriseName"));
        }
        return user.nickName;
    }

    Store.Order order(String orderNumber) {
        Store.Order order = orderNumber == null ? null : store.orders.get(orderNumber);
        if (order == null) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static Map<String, Object> rows(List<?> rows) {
        return obj("rows", rows);
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> all, Request request) {
        int size = request.integer("pageSize", 10);
        int number = Math.max(1, request.integer("pageNum", 1));
        int from = Math.min(all.size(), (number - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        accessLog.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] answer;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/files/") && store.files.containsKey(path.substring(7))) {
                answer = store.files.get(path.substring(7));
                type = "image/" + (path.endsWith(".png") ? "png" : "jpeg");
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    status = 404;
                    answer = "{}".getBytes(StandardCharsets.UTF_8);
                } else {
                    answer = gson.toJson(answer(handler, parse(exchange), path)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Map<String, Object> answer(Handler handler, Request request, String path) {
        try {
            if (path.startsWith("/api") && !path.equals("/api/login") && !path.equals("/api/sign")) {
                request.user();
            }
            return obj("code", "200", "msg", "成功", "data", handler.handle(request));
        } catch (Fail fail) {
            return obj("code", fail.code, "msg", fail.getMessage(), "data", null);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.user = store.userByToken(exchange.getRequestHeaders().getFirst("Authorization_Api"));
        query(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = read(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/json")) {
            request.json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            query(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        }
        return request;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            into.put(key, at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
    }

    /** The file parts of a multipart body, by file name. */
    private static void multipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i <= body.length - delimiter.length; i++) {
            int j = 0;
            while (j < delimiter.length && body[i + j] == delimiter[j]) {
                j++;
            }
            if (j == delimiter.length) {
                marks.add(i);
            }
        }
        for (int k = 0; k + 1 < marks.size(); k++) {
            int start = marks.get(k) + delimiter.length + 2;
            int end = marks.get(k + 1) - 2;
            String part = new String(body, start, end - start, StandardCharsets.ISO_8859_1);
            int headerEnd = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, headerEnd);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                byte[] content = new byte[end - start - headerEnd - 4];
                System.arraycopy(body, start + headerEnd + 4, content, 0, content.length);
                request.files.put(fileName, content);
            }
        }
    }

    /** Runs the server until stopped: java ... com.pelleza.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] listening on " + server.url());
    }
}
