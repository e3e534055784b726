package com.bm.shopserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route groups of the shop-server stand-in: the reply envelope
 * ({"result":1,"message":"...","data":...}), the logged-out answer, and the JSON forms of goods
 * that many replies share.
 */
abstract class Api {

    /** the answer to a call that needs a member when the session has none */
    static final String NOT_LOGGED_IN = "未登录，请先登录";

    final State st;

    Api(State st) {
        this.st = st;
    }

    abstract void install(ShopServer s);

    static M ok(Object data) {
        return M.of("result", 1, "message", "成功", "data", data);
    }

    static M ok() {
        return M.of("result", 1, "message", "成功");
    }

    static M done(String message) {
        return M.of("result", 1, "message", message);
    }

    static M fail(String message) {
        return M.of("result", 0, "message", message);
    }

    /** a route that needs a member: answers as a logged-out session when there is none */
    static ShopServer.Handler auth(final ShopServer.Handler h) {
        return new ShopServer.Handler() {
            @Override
            public Object handle(Req r) throws Exception {
                if (r.member() == null) {
                    return fail(NOT_LOGGED_IN);
                }
                return h.handle(r);
            }
        };
    }

    /** a goods' weight in kilograms, as the app reads it (the seed holds grams) */
    static double kg(M goods) {
        return goods.d("weight") / 1000.0;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    double hkd(double price) {
        double rate = st.seed.d("hkd_rate");
        return money(price * (rate <= 0 ? 1 : rate));
    }

    M brand(int brandId) {
        return st.byId("brands", "brand_id", brandId);
    }

    String brandName(M g) {
        M b = brand(g.i("brand_id"));
        return b == null ? "" : b.s("name");
    }

    static String capacity(M g) {
        String name = g.s("name");
        int sp = name.lastIndexOf(' ');
        return sp > 0 ? name.substring(sp + 1) : "";
    }

    /** one goods in every key the app's goods models read */
    M goodsJson(M g) {
        M store = st.store(g.i("store_id"));
        String img = g.s("thumbnail");
        int stock = GoodsApi.stock(g);
        int comments = 0;
        int good = 0;
        for (M c : st.comments) {
            if (c.i("goods_id") == g.i("goods_id")) {
                comments++;
                if (c.i("grade") >= 4) {
                    good++;
                }
            }
        }
        M first = g.list("products").isEmpty() ? new M() : g.list("products").get(0);
        return M.of("goods_id", g.i("goods_id"), "name", g.s("name"), "goods_name", g.s("name"),
                "sn", g.s("sn"), "sku_id", first.i("product_id"), "product_id", first.i("product_id"),
                "thumbnail", img, "small", img, "big", img, "original", img, "goods_image", img, "img_url", img,
                "image", img, "goods_pic", img,
                "price", g.d("price"), "price_hkd", hkd(g.d("price")), "mktprice", g.d("mktprice"),
                "original_price", g.d("mktprice"),
                "buy_count", g.i("buy_count"), "view_count", g.i("view_count"), "store", stock,
                "quantity", stock, "enable_quantity", stock, "weight", kg(g), "goods_weight", kg(g),
                "brand_id", g.i("brand_id"), "brand_name", brandName(g), "cat_id", g.i("cat_id"),
                "category_id", g.i("cat_id"), "store_id", g.i("store_id"), "seller_id", g.i("store_id"),
                "shop_id", g.i("store_id"),
                "seller_name", store == null ? "" : store.s("store_name"),
                "store_name", store == null ? "" : store.s("store_name"),
                "shop_source", store == null ? "" : store.s("shop_source"),
                "capacity", capacity(g), "goods_capacity", capacity(g), "intro", g.s("intro"),
                "point", g.i("point"), "grade", g.i("grade"), "market_enable", 1, "disabled", 0,
                "goods_type", "normal", "type_id", 0, "params", "", "specs", "", "sord", g.i("goods_id"),
                "ordernum", g.i("buy_count"), "create_time", 1500000000 + g.i("goods_id"), "last_modify", 1500000000 + g.i("goods_id"),
                "commentCount", comments, "comment_count", comments,
                "commentPercent", comments == 0 ? "100%" : (good * 100 / comments) + "%",
                "comment_percent", comments == 0 ? "100%" : (good * 100 / comments) + "%");
    }

    List<M> goodsJson(List<M> goods) {
        List<M> out = new ArrayList<>();
        for (M g : goods) {
            out.add(goodsJson(g));
        }
        return out;
    }

    /** the seed goods with those ids (ids as the seed lists them) */
    List<M> goodsByIds(List<Object> ids) {
        List<M> out = new ArrayList<>();
        for (Object id : ids) {
            M g = st.goods(((Number) id).intValue());
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }
}
