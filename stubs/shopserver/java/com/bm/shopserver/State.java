/*
 * Holds all data in plain lists and maps, searched linearly by member_id, sn or product_id and
 * changed only under the server's lock; ids come from one counter that starts after 1000, and
 * page() cuts 1-based pages, giving an empty list past the end.
 */
package com.bm.shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the shop-server stand-in holds in memory: the seed records (categories, goods,
 * stores, ...) and what the callers changed (members, sessions, carts, orders, ...). All access
 * happens under the server's single lock.
 */
final class State {

    /** a caller known by its session cookie */
    static final class Session {
        final String id;
        M member;
        /** captcha codes by vtype ("memberlogin", "REGISTERMOBILE138...") */
        final Map<String, String> captcha = new HashMap<>();
        String lastCaptcha;
        /** the shop source ("HK" / "CHN" / "checked") chosen for the next checkout */
        String shopSource = "checked";
        /** for guests: the cart lines before login */
        final List<M> guestCart = new ArrayList<>();

        Session(String id) {
            this.id = id;
        }
    }

    final Random random = new Random();
    String base = "";
    M seed;

    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<M> members = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** the captcha code last drawn for each vtype, in whatever session */
    final Map<String, String> lastCaptcha = new HashMap<>();
    final Map<String, Long> smsVerified = new HashMap<>();
    final Map<Integer, List<M>> carts = new HashMap<>();
    final List<M> orders = new ArrayList<>();
    final List<M> addresses = new ArrayList<>();
    final List<M> favorites = new ArrayList<>();
    final List<M> storeFavorites = new ArrayList<>();
    final List<M> comments = new ArrayList<>();
    final List<M> coupons = new ArrayList<>();
    final List<M> pointLog = new ArrayList<>();
    final List<M> receipts = new ArrayList<>();
    final List<M> refunds = new ArrayList<>();
    final List<M> bankCards = new ArrayList<>();
    final List<M> withdrawals = new ArrayList<>();
    final List<M> dividends = new ArrayList<>();
    final List<M> fxApplies = new ArrayList<>();
    final List<M> askings = new ArrayList<>();
    final List<M> teams = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** the checkout choices of a member before the order is made: address, shipping, coupons, invoice */
    final Map<Integer, M> checkout = new HashMap<>();
    M version;
    /** the hour of day taken as now for the seckill slots; -1: the clock's */
    int hour = -1;
    /** print the SMS and captcha codes (when run on its own, where no test can read them) */
    boolean log;
    private int nextId = 1000;

    int id() {
        return ++nextId;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- seed look-ups ----

    List<M> seedList(String key) {
        return seed.list(key);
    }

    M byId(String key, String idKey, int id) {
        for (M m : seedList(key)) {
            if (m.i(idKey) == id) {
                return m;
            }
        }
        return null;
    }

    M goods(int goodsId) {
        return byId("goods", "goods_id", goodsId);
    }

    M store(int storeId) {
        return byId("stores", "store_id", storeId);
    }

    /** the product (one spec combination) with that id, and its goods under "goods" */
    M product(int productId) {
        for (M g : seedList("goods")) {
            for (M p : g.list("products")) {
                if (p.i("product_id") == productId) {
                    return p;
                }
            }
        }
        return null;
    }

    M goodsOfProduct(int productId) {
        for (M g : seedList("goods")) {
            for (M p : g.list("products")) {
                if (p.i("product_id") == productId) {
                    return g;
                }
            }
        }
        return null;
    }

    M member(int memberId) {
        for (M m : members) {
            if (m.i("member_id") == memberId) {
                return m;
            }
        }
        return null;
    }

    M memberByName(String name) {
        if (name == null) {
            return null;
        }
        for (M m : members) {
            if (name.equals(m.s("username")) || name.equals(m.s("mobile")) || name.equals(m.s("email"))) {
                return m;
            }
        }
        return null;
    }

    M memberByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (M m : members) {
            if (token.equals(m.s("token"))) {
                return m;
            }
        }
        return null;
    }

    M order(String sn) {
        for (M o : orders) {
            if (o.s("sn").equals(sn)) {
                return o;
            }
        }
        return null;
    }

    List<M> mine(List<M> all, M member) {
        List<M> out = new ArrayList<>();
        if (member != null) {
            for (M m : all) {
                if (m.i("member_id") == member.i("member_id")) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    List<M> cart(Session s) {
        if (s.member == null) {
            return s.guestCart;
        }
        List<M> c = carts.get(s.member.i("member_id"));
        if (c == null) {
            c = new ArrayList<>();
            carts.put(s.member.i("member_id"), c);
        }
        return c;
    }

    /** a page of a list: page numbers start at 1 */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
