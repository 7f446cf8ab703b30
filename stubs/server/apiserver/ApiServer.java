// Stand-in for the app's API server (HttpUrls.URL_ROOT): routing, envelope, form parsing, pages.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers every call of network/*DataObtainer.java: a form POST to "result/&lt;path&gt;" gets the
 * envelope {code, msg, time, data}, code 1 on success and 0 with a message when a rule refuses.
 * GET serves uploaded and seed pictures (the official-site slides among them), news and H5 pages
 * (build/index.html) and the agreement pages (xieyi/*.html). Listens on 127.0.0.1 only.
 */
public class ApiServer {

    /** One API call: returns the data of a successful answer, or throws Refused. */
    interface Route {
        Object call(Req req);
    }

    /** A rule refused the call; the message goes to the client with code 0. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    static Refused refuse(String msg) {
        return new Refused(msg);
    }

    /** The form parameters of one call and the root URL the client used. */
    static class Req {
        final Map<String, String> params;
        final String root;
        final Store store;
        /** Message of a successful answer. */
        String msg = "请求成功";

        Req(Map<String, String> params, String root, Store store) {
            this.params = params;
            this.root = root;
            this.store = store;
        }

        /** The value, "" when missing; the client sends a null value as "null". */
        String str(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v;
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        /** The value, or a refusal with msg when it is blank. */
        String need(String key, String msg) {
            String v = str(key);
            if (v.trim().isEmpty()) {
                throw refuse(msg);
            }
            return v;
        }

        long lng(String key, long def) {
            try {
                return Long.parseLong(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int integer(String key, int def) {
            return (int) lng(key, def);
        }

        int page() {
            return Math.max(1, integer("page", 1));
        }

        int pageSize() {
            return Math.max(1, integer("pageSize", 10));
        }

        /** The user of the token, or a refusal. */
        Store.User user() {
            Store.User u = store.userByToken(str("token"));
            if (u == null) {
                throw refuse("用户未登录，请先登录");
            }
            return u;
        }

        /** The user of the token, or null when there is none. */
        Store.User optUser() {
            return store.userByToken(str("token"));
        }

        /** A stored path as a full URL; "" stays "". */
        String url(String path) {
            return path.isEmpty() || path.startsWith("http") ? path : root + path;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store = Store.load();
    private final Map<String, Route> routes = new HashMap<>();
    private final ShopApi shop = new ShopApi(store);
    private final B2bApi b2b = new B2bApi(store);
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private ApiServer(int port) throws IOException {
        new AccountApi(store).register(routes);
        new InfoApi(store).register(routes);
        shop.register(routes);
        b2b.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Runs until killed; args[0] is the port (default 18080). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API server on http://127.0.0.1:" + server.getPort() + "/");
    }

    // ---------------- hooks for in-process tests ----------------

    /** The SMS code last sent to phone, for any event; null when none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** Reviews the pre-registration in review of the account with this phone. */
    public void approveCompany(String phone, boolean pass, String remarks) {
        synchronized (store) {
            b2b.review(phone, pass, remarks);
        }
    }

    /** Marks an unpaid order paid (what the payment provider's notice would do). */
    public void payOrder(long orderId) {
        synchronized (store) {
            shop.pay(orderId);
        }
    }

    /** Ships a paid order with the logistics company and number. */
    public void shipOrder(long orderId, String company, String number) {
        synchronized (store) {
            shop.ship(orderId, company, number);
        }
    }

    /** Settles a waiting refund: agreed refunds close the order, refused ones keep the reason. */
    public void settleRefund(long orderId, boolean agree, String reason) {
        synchronized (store) {
            shop.settleRefund(orderId, agree, reason);
        }
    }

    /** Adds an exhibitor with no goods, tags or cloud hall, as the back office would; returns its id. */
    public long addExhibitor(String title) {
        synchronized (store) {
            Store.Exhibitor e = new Store.Exhibitor();
            e.id = store.newId();
            e.admin_id = store.newId();
            e.title = title;
            e.title_jc = title;
            store.exhibitors.add(e);
            return e.id;
        }
    }

    /** Adds a product of no exhibitor, not recommended, as the back office would; returns its id. */
    public long addProduct(String title) {
        synchronized (store) {
            Store.Product p = new Store.Product();
            p.id = store.newId();
            p.title = title;
            p.createtime = Store.now();
            store.products.add(p);
            return p.id;
        }
    }

    /** Whether a message with these fields was left for exhibitors. */
    public boolean hasContact(String userName, String phone, String content) {
        synchronized (store) {
            return store.contacts.stream().anyMatch(c -> c.user_name.equals(userName) && c.phone.equals(phone)
                    && c.content.equals(content));
        }
    }

    /** Answers the next call of this API (a full address, e.g. an HttpUrls constant) with HTTP 500. */
    public void failNext(String url) {
        failing.add(url.substring(url.indexOf("result/")));
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        if (path.startsWith("result/") && method.equals("POST")) {
            Route route = routes.get(path.substring("result/".length()));
            if (failing.remove(path)) {
                exchange.getRequestBody().readAllBytes();
                send(exchange, 500, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
                return;
            } else if (route != null) {
                api(exchange, path, route);
                return;
            }
        } else if (method.equals("GET")) {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String html = null;
            byte[] bytes;
            synchronized (store) {
                if (path.equals("build/index.html")) {
                    html = h5Page(query.getOrDefault("type", ""), query.getOrDefault("id", ""));
                } else if (path.startsWith("xieyi/") && path.endsWith(".html")) {
                    Store.Page page = store.agreements.get(path.substring(6, path.length() - 5));
                    html = page == null ? null : html(page.title, page.content);
                }
                bytes = html != null ? null : path.startsWith("qrcode/") ? b2b.qrCode(path) : store.picture(path);
            }
            if (html != null) {
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (bytes != null) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
                return;
            }
        }
        send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private void api(HttpExchange exchange, String path, Route route) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(body));
        String host = exchange.getRequestHeaders().getFirst("Host");
        Req req = new Req(params, "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/", store);
        JsonObject envelope = new JsonObject();
        Object data;
        int code;
        synchronized (store) {
            try {
                data = route.call(req);
                code = 1;
            } catch (Refused e) {
                data = null;
                code = 0;
                req.msg = e.getMessage();
            }
        }
        envelope.addProperty("code", code);
        envelope.addProperty("msg", req.msg);
        envelope.addProperty("time", Store.now());
        envelope.add("data", GSON.toJsonTree(data));
        System.out.println("POST /" + path + " -> " + code + " " + req.msg);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** type 0: news id; type 1: H5 page id. Null when there is no such page. */
    private String h5Page(String type, String id) {
        if (type.equals("0")) {
            for (Store.News n : store.news) {
                if (String.valueOf(n.id).equals(id)) {
                    return html(n.title, "<p>" + escape(n.release_time) + "</p>" + n.content);
                }
            }
        } else if (type.equals("1")) {
            for (Store.Page p : store.pages) {
                if (String.valueOf(p.id).equals(id)) {
                    return html(p.title, p.content);
                }
            }
        }
        return null;
    }

    private static String html(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + content + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** URL-encoded UTF-8 "a=1&b=2" text to a map; null gives an empty map. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
