package com.bm.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's REST server, which the app (net_utils/ApiService.java) talks to and
 * which cannot be had here. A small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1
 * that answers every path of ApiService with the JSON shapes the app's model classes parse
 * ({"result":1,"message":"...","data":...}), and a path it does not know with HTTP 404.
 * It keeps real state in memory: members who register (mobile number + SMS code) and log in
 * (username, password and the captcha of validcode.do) and are known afterwards by the session
 * cookie, carts, orders made from the cart, addresses, favourites, comments, coupons, points,
 * wallet, bank cards, distribution figures, asking-buy posts, group-booking teams, stock.
 * Seed data: seed.json beside this file (members "demo" and "friend", password 123456; "demo"
 * invited "friend"). A call that needs a member answers a session without one as the app's
 * logged-out state: {"result":0,"message":"未登录，请先登录"}.
 * No payment service is rebuilt: an order is paid only through {@link #payOrder(String)}, which a
 * test calls; the other public methods below are the shop's back office and a test's look-ups.
 *
 * Run on its own (from the project root, needs Gson and zxing core for the QR codes):
 *   javac -d target/shopserver -cp GSON_JAR:ZXING_JAR $(find stubs/shopserver/java -name '*.java')
 *   java -cp target/shopserver:GSON_JAR:ZXING_JAR com.bm.shopserver.ShopServer 8080
 */
public class ShopServer {

    /** system property naming the seed file; by default seed.json beside this class */
    public static final String SEED_PROPERTY = "shopserver.seed";
    static final String COOKIE = "JSESSIONID";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** a reply that is not JSON: bytes and their content type */
    static final class Raw {
        final byte[] data;
        final String type;

        Raw(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = Req.normalize(path).split("/");
            this.handler = handler;
        }

        /** the path variables when the path matches, otherwise null */
        Map<String, String> match(String[] p) {
            if (p.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < p.length; i++) {
                String t = parts[i];
                int open = t.indexOf('{');
                if (open < 0) {
                    if (!t.equals(p[i])) {
                        return null;
                    }
                    continue;
                }
                int close = t.indexOf('}');
                String prefix = t.substring(0, open);
                String suffix = t.substring(close + 1);
                if (!p[i].startsWith(prefix) || !p[i].endsWith(suffix)
                        || p[i].length() <= prefix.length() + suffix.length()) {
                    return null;
                }
                String value = p[i].substring(prefix.length(), p[i].length() - suffix.length());
                try {
                    value = java.net.URLDecoder.decode(value, "UTF-8");
                } catch (Exception ignored) {
                    // keep it raw
                }
                vars.put(t.substring(open + 1, close), value);
            }
            return vars;
        }

        boolean literal() {
            for (String t : parts) {
                if (t.contains("{")) {
                    return false;
                }
            }
            return true;
        }
    }

    private final State st = new State();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public ShopServer() {
        new MemberApi(st).install(this);
        new GoodsApi(st).install(this);
        new TradeApi(st).install(this);
        new MoreApi(st).install(this);
    }

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    // ---------------------------------------------------------------- life cycle

    /** starts the server on 127.0.0.1 and that port (0: any free port); returns the port */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return port();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        synchronized (st) {
            st.base = "http://127.0.0.1:" + server.getAddress().getPort();
            if (st.seed == null) {
                try {
                    Seed.load(st, readSeed());
                } catch (IOException | RuntimeException e) {
                    server.stop(0);
                    executor.shutdownNow();
                    server = null;
                    throw e;
                }
            }
        }
        server.start();
        return port();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the base URL the app is pointed at */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer s = new ShopServer();
        s.st.log = true;
        s.start(port);
        System.out.println("shop server stand-in on " + s.baseUrl() + " (SMS and captcha codes are printed here)");
    }

    private String readSeed() throws IOException {
        String named = System.getProperty(SEED_PROPERTY);
        File f = named != null ? new File(named)
                : new File("stubs/shopserver/java/com/bm/shopserver/seed.json");
        if (!f.isFile()) {
            try {
                // target/test-classes -> the project root
                URL own = ShopServer.class.getProtectionDomain().getCodeSource().getLocation();
                File root = new File(own.toURI()).getParentFile().getParentFile();
                f = new File(root, "stubs/shopserver/java/com/bm/shopserver/seed.json");
            } catch (Exception e) {
                // no code source: the class path copy below
            }
        }
        if (f.isFile()) {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found; set -D" + SEED_PROPERTY + "=path");
        }
        try {
            return new String(Req.readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- for tests

    /** the SMS code last "sent" to that mobile number, or null */
    public String lastSmsCode(String mobile) {
        synchronized (st) {
            return st.smsCodes.get(mobile);
        }
    }

    /** the captcha code last drawn for that session (its JSESSIONID), or null */
    public String captchaFor(String sessionId) {
        synchronized (st) {
            State.Session s = st.sessions.get(sessionId);
            return s == null ? null : s.lastCaptcha;
        }
    }

    /** the captcha code last drawn for that vtype ("memberlogin", "REGISTERMOBILE"+mobile, "FINDPASSWORD"+mobile, "memberreg") */
    public String lastCaptcha(String vtype) {
        synchronized (st) {
            return st.lastCaptcha.get(vtype);
        }
    }

    /** pays an unpaid order (the only way an order gets paid); false when it cannot be paid */
    public boolean payOrder(String sn) {
        synchronized (st) {
            return TradeApi.pay(st, sn);
        }
    }

    /** ships a paid order, as the shop's back office would */
    public boolean shipOrder(String sn) {
        synchronized (st) {
            M o = st.order(sn);
            boolean cod = "cod".equals(o == null ? null : o.s("payment_type"));
            if (o == null || !("PAID_OFF".equals(o.s("order_status")) || (cod && "CONFIRM".equals(o.s("order_status"))))) {
                return false;
            }
            TradeApi.setStatus(st, o, "SHIPPED");
            return true;
        }
    }

    /** the shop's decision on a return/refund request (its sn from the refund list); a passed one pays the money back to the member's wallet */
    public boolean decideRefund(String refundSn, boolean pass) {
        synchronized (st) {
            return TradeApi.decideRefund(st, refundSn, pass);
        }
    }

    /** the refund request numbers of a member, oldest first */
    public List<String> refundSns(String username) {
        synchronized (st) {
            List<String> out = new ArrayList<>();
            for (M f : st.mine(st.refunds, st.memberByName(username))) {
                out.add(f.s("sn"));
            }
            return out;
        }
    }

    /** the shop's decision on a wallet withdrawal */
    public boolean decideWithdraw(int withdrawId, boolean pass, String remark) {
        synchronized (st) {
            return MoreApi.decideWithdraw(st, withdrawId, pass, remark);
        }
    }

    /** the shop's review of an asking-buy post: passed posts are "buying" (2), others rejected (0) */
    public boolean reviewAsking(int purchaseId, boolean pass) {
        synchronized (st) {
            return MoreApi.reviewAsking(st, purchaseId, pass);
        }
    }

    /** the status of an order ("NEW", "PAID_OFF", "SHIPPED", "ROG", "COMPLETE", "CANCELLED", ...) */
    public String orderStatus(String sn) {
        synchronized (st) {
            M o = st.order(sn);
            return o == null ? null : o.s("order_status");
        }
    }

    /** the order numbers of a member, oldest first */
    public List<String> orderSns(String username) {
        synchronized (st) {
            List<String> out = new ArrayList<>();
            M m = st.memberByName(username);
            for (M o : st.mine(st.orders, m)) {
                out.add(o.s("sn"));
            }
            return out;
        }
    }

    /** sets the app version record the server offers ("get-app-info.do"); a null URL keeps the stand-in's own download path */
    public void setLatestVersion(int versionCode, String versionName, String downloadUrl, boolean forced) {
        synchronized (st) {
            st.version.with("version_code", String.valueOf(versionCode), "version_name", versionName,
                    "file_path", downloadUrl != null ? downloadUrl : st.base + "/download/app-" + versionCode + ".apk",
                    "is_force_update", forced ? 1 : 0, "update_describe", "新版本 " + versionName);
        }
    }

    /** the hour of day (0-23) the stand-in takes as now for the seckill time slots; -1 for the clock's */
    public void setHour(int hour) {
        synchronized (st) {
            st.hour = hour;
        }
    }

    /** adds a member directly (password in plain text) and returns its id */
    public int addMember(String username, String password, String mobile) {
        synchronized (st) {
            return MemberApi.create(st, username, Seed.md5(password), mobile, null, 0).i("member_id");
        }
    }

    /** the stock left of a goods (its products together) */
    public int stockOf(int goodsId) {
        synchronized (st) {
            M g = st.goods(goodsId);
            return g == null ? -1 : GoodsApi.stock(g);
        }
    }

    /** makes one member the inviter (distribution parent) of another; false when either is unknown */
    public boolean setInviter(String username, String inviterUsername) {
        synchronized (st) {
            M m = st.memberByName(username);
            M parent = st.memberByName(inviterUsername);
            if (m == null || parent == null || m == parent) {
                return false;
            }
            m.put("parent_id", parent.i("member_id"));
            return true;
        }
    }

    /** a member's field as the server holds it (e.g. "point", "advance", "mobile") */
    public Object memberValue(String username, String key) {
        synchronized (st) {
            M m = st.memberByName(username);
            return m == null ? null : m.get(key);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Object reply;
            synchronized (st) {
                r.session = session(ex);
                reply = dispatch(r);
            }
            if (reply == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Integer) {
                send(ex, (Integer) reply, "text/plain; charset=utf-8", ("HTTP " + reply).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Raw) {
                send(ex, 200, ((Raw) reply).type, ((Raw) reply).data);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** the reply of the route for the request; null for an unknown path, 405 for a known path with another method */
    private Object dispatch(Req r) throws Exception {
        String[] p = r.path.split("/");
        boolean pathKnown = false;
        // literal routes first, so that ".../payment/list.do" is not taken for ".../payment/{plugin}.do"
        for (int pass = 0; pass < 2; pass++) {
            for (Route route : routes) {
                if (route.literal() != (pass == 0)) {
                    continue;
                }
                Map<String, String> vars = route.match(p);
                if (vars == null) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(r.method)) {
                    continue;
                }
                r.vars.putAll(vars);
                return route.handler.handle(r);
            }
            if (pathKnown) {
                return 405;
            }
        }
        return null;
    }

    private State.Session session(HttpExchange ex) {
        String id = null;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String t = c.trim();
                    if (t.startsWith(COOKIE + "=")) {
                        id = t.substring(COOKIE.length() + 1);
                    }
                }
            }
        }
        State.Session s = id == null ? null : st.sessions.get(id);
        if (s == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            s = new State.Session(id);
            st.sessions.put(id, s);
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/; HttpOnly");
        }
        return s;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
