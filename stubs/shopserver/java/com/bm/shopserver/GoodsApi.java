package com.bm.shopserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Catalogue routes of the shop-server stand-in: categories, goods lists, detail, specs, gallery,
 * barcode, home floors and header, ads, hot keywords, seckill, group buy, point mall, health
 * store, stores, promotions, comments, the app version record and the generated images.
 */
final class GoodsApi extends Api {

    GoodsApi(State st) {
        super(st);
    }

    @Override
    void install(ShopServer s) {
        s.on("GET", "/img/{name}", r -> new ShopServer.Raw(Pics.named(r.s("name")), "image/png"));
        s.on("GET", "/upload/{name}", r -> {
            byte[] data = st.uploads.get(r.s("name"));
            return data == null ? null : new ShopServer.Raw(data, r.s("name").endsWith(".png") ? "image/png" : "image/jpeg");
        });
        s.on("GET", "/download/{name}", r -> new ShopServer.Raw(new byte[0], "application/vnd.android.package-archive"));

        s.on("GET", "api/mobile/goodscat/list.do", r -> {
            if (r.has("cat_id")) {
                M cat = category(r.i("cat_id", 0), st.seedList("categories"));
                return cat == null ? fail("分类不存在") : ok(categoryJson(cat).list("children"));
            }
            List<M> out = new ArrayList<>();
            for (M c : st.seedList("categories")) {
                out.add(categoryJson(c));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/goods/list.do", r -> ok(page(goodsJson(search(r)), r)));
        s.on("GET", "api/mobile/goods/filter.do", r -> ok(filters(r)));
        s.on("GET", "api/mobile/goods/detail.do", this::detail);
        s.on("GET", "api/mobile/goods/spec.do", this::spec);
        s.on("GET", "api/mobile/goods/gallery.do", r -> {
            M g = st.goods(r.i("goodsid", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            List<M> out = new ArrayList<>();
            int i = 0;
            for (Object img : g.vals("gallery")) {
                out.add(M.of("img_id", ++i, "goods_id", g.i("goods_id"), "big", img, "small", img,
                        "thumbnail", img, "original", img, "tiny", img, "isdefault", i == 1 ? 1 : 0));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/goods/barCode.do", r -> {
            for (M g : st.seedList("goods")) {
                if (g.s("barcode").equals(r.s("barCode"))) {
                    return ok(M.of("goods_id", g.i("goods_id"))).with("goods_id", g.i("goods_id"));
                }
            }
            return fail("未找到该条形码对应的商品");
        });
        s.on("GET", "api/mobile/goods/listbytag.do", r -> ok(page(goodsJson(tagged("hot")), r)));
        s.on("GET", "api/mobile/goods/recommend.do", r -> {
            List<M> out = new ArrayList<>();
            M cat = category(r.i("category_id", 0), st.seedList("categories"));
            for (M g : st.seedList("goods")) {
                if (g.i("goods_id") != r.i("goods_id", 0) && (cat == null || within(g.i("cat_id"), cat))) {
                    out.add(goodsJson(g));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/goods/shopRecommend.do", r -> {
            List<M> out = new ArrayList<>();
            for (M g : st.seedList("goods")) {
                if (g.i("store_id") == r.i("shop_id", 0) && g.i("goods_id") != r.i("goods_id", 0)) {
                    out.add(goodsJson(g));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/system/hot-keyword.do", r -> ok(st.seed.vals("hot_keywords")));
        s.on("GET", "api/mobile/adv/detail.do", r -> {
            M ad = st.byId("ads", "advid", r.i("advid", 0));
            return ad == null ? fail("广告不存在") : ok(ad.pick().with("aid", ad.i("advid")));
        });
        s.on("GET", "/api/mobile/index/header.do", r -> header());
        s.on("GET", "/api/mobile/index/floor/list.do", r -> floors());
        s.on("GET", "/api/mobile/index/floor/goodsOrBrandList.do", r -> {
            for (M f : st.seed.m("home").list("floors")) {
                if (f.s("id").equals(r.s("id"))) {
                    M fj = floorJson(f);
                    return ok(M.of("floor", M.of("id", f.i("id"), "name", f.s("title"), "title", f.s("title")),
                            "goods_list", fj.get("goods_list"), "brand_list", fj.get("brand_list")));
                }
            }
            return fail("楼层不存在");
        });
        s.on("GET", "api/shop/app/get-app-index-category.do", r -> {
            List<M> out = new ArrayList<>();
            for (M c : st.seed.m("home").list("index_categories")) {
                out.add(M.of("category_id", c.i("category_id"), "name", c.s("name"), "tag", c.s("name")));
            }
            return ok(out);
        });
        s.on("GET", "api/shop/app/get-app-index-goods.do", r -> {
            for (M c : st.seed.m("home").list("index_categories")) {
                if (c.i("category_id") == r.i("category_id", 0)) {
                    return ok(pageResult(goodsJson(goodsByIds(c.vals("goods"))), r.i("pageNo", 1), 10));
                }
            }
            return fail("分类不存在");
        });
        s.on("GET", "api/shop/app/get-app-info.do", r -> {
            M v = st.version.pick();
            v.with("is_update", 1, "app_id", r.i("appId", 1));
            return ok(v);
        });

        // seckill
        s.on("GET", "api/mobile/seckill/read-time-line.do", r -> ok(timeLine()));
        s.on("GET", "api/mobile/seckill/goods-list.do", r -> {
            List<M> out = new ArrayList<>();
            int active = activeSlot();
            for (M sk : st.seed.m("seckill").list("goods")) {
                if (sk.i("range_time") == r.i("range_time", -1)) {
                    M g = st.goods(sk.i("goods_id"));
                    M j = goodsJson(g);
                    int left = sk.i("num") - sk.i("sold");
                    j.with("seckill_price", String.valueOf(sk.d("seckill_price")), "original_price", g.d("price"),
                            "sold_num", sk.i("sold"), "sold_quantity", sk.i("num"), "num", sk.i("num"),
                            "remain_quantity", left, "sales_enable", left > 0 && sk.i("range_time") == active);
                    out.add(j);
                }
            }
            return ok(State.page(out, r.i("page", 1), r.i("num", 20)));
        });

        // group buy
        s.on("GET", "api/mobile/groupbuy-goods/category.do", r -> ok(st.seed.m("groupbuy").list("categories")));
        s.on("GET", "api/mobile/groupbuy-goods/list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M gb : st.seed.m("groupbuy").list("goods")) {
                if (r.i("catid", 0) <= 0 || gb.i("catid") == r.i("catid", 0)) {
                    M g = st.goods(gb.i("goods_id"));
                    out.add(goodsJson(g).with("gb_id", gb.i("gb_id"), "gb_name", gb.s("gb_name"),
                            "price", gb.d("price"), "original_price", g.d("price"), "goods_num", gb.i("goods_num"),
                            "buy_num", gb.i("buy_num") + gb.i("visual_num"), "limit_num", gb.i("limit_num"),
                            "catid", gb.i("catid")));
                }
            }
            return ok(pageResult(out, r.i("page", 1), 10));
        });

        // point mall
        s.on("GET", "api/mobile/exchange-goods/category.do", r -> {
            List<M> out = new ArrayList<>();
            for (M c : st.seed.m("exchange").list("categories")) {
                out.add(M.of("category_id", c.i("cat_id"), "cat_id", c.i("cat_id"), "name", c.s("name")));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/exchange-goods/list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M ex : st.seed.m("exchange").list("goods")) {
                if (r.i("catid", 0) <= 0 || ex.i("cat_id") == r.i("catid", 0)) {
                    out.add(goodsJson(st.goods(ex.i("goods_id"))).with("exchange_point", ex.i("exchange_point"),
                            "exchange_money", ex.d("exchange_money")));
                }
            }
            return ok(pageResult(out, r.i("page", 1), 10));
        });

        // health store
        s.on("GET", "api/mobile/myh/bannerList.do", r -> {
            List<M> out = new ArrayList<>();
            for (Object id : st.seed.m("health").vals("banners")) {
                M ad = st.byId("ads", "advid", ((Number) id).intValue());
                // type 0: a page of the banner carousel; a goods link is written "i?<goods_id>"
                out.add(M.of("type", 0, "image", ad.s("atturl"), "menu_image", ad.s("atturl"), "url", ad.s("url").replace("goods:", "i?"),
                        "name", ad.s("aname")));
            }
            for (M m : st.seed.m("health").list("menus")) {
                out.add(M.of("type", 2, "image", m.s("image"), "menu_image", m.s("image"), "url", "", "name", m.s("menu_name")));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/myh/menuList.do", r -> {
            List<M> out = new ArrayList<>();
            for (M m : st.seed.m("health").list("menus")) {
                out.add(M.of("name", m.s("menu_name"), "menu_name", m.s("menu_name"), "big", m.s("image"),
                        "image", m.s("image"), "thumbnail", m.s("image")));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/myh/indexGoodsList.do", r -> {
            List<M> out = new ArrayList<>();
            for (M m : st.seed.m("health").list("menus")) {
                List<M> goods = new ArrayList<>();
                for (M g : healthGoods(m.s("menu_name"))) {
                    goods.add(goodsJson(g));
                }
                out.add(M.of("name", m.s("menu_name"), "thumbnail", m.s("image"), "big", m.s("image"),
                        "myhGoodsList", goods));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/myh/menuCatList.do", r -> {
            for (M m : st.seed.m("health").list("menus")) {
                if (m.s("menu_name").equals(r.s("menu_name"))) {
                    List<M> out = new ArrayList<>();
                    for (M c : m.list("cats")) {
                        out.add(M.of("store_cat_id", c.i("cat_id"), "store_cat_name", c.s("name"), "cat_id", c.i("cat_id"),
                                "name", c.s("name")));
                    }
                    return ok(out);
                }
            }
            return fail("菜单不存在");
        });
        s.on("GET", "api/mobile/myh/menuGoodsList.do", r -> {
            List<M> goods = new ArrayList<>();
            String menu = r.s("menu_name", "");
            for (M g : st.seedList("goods")) {
                if (g.has("health_menu") && (menu.equals(g.s("health_menu")) || catName(g.i("cat_id")).equals(menu))) {
                    goods.add(goodsJson(g));
                }
            }
            return ok(pageResult(goods, r.i("page_no", 1), 10));
        });

        // stores
        s.on("GET", "api/mobile/store/detail/{storeid}.do", r -> {
            M store = st.store(r.i("storeid", 0));
            return store == null ? fail("店铺不存在") : ok(storeJson(store, r.member()));
        });
        s.on("GET", "api/mobile/store/index-goods/{storeid}.do", r -> {
            M store = st.store(r.i("storeid", 0));
            if (store == null) {
                return fail("店铺不存在");
            }
            return ok(M.of("hot", goodsJson(storeTagged(store, "hot")), "new", goodsJson(storeTagged(store, "new")),
                    "recommend", goodsJson(storeTagged(store, "recommend"))));
        });
        s.on("GET", "api/mobile/store/tag-goods.do", r -> {
            M store = st.store(r.i("storeid", 0));
            if (store == null) {
                return fail("店铺不存在");
            }
            return ok(State.page(goodsJson(storeTagged(store, r.s("tag", "hot"))), r.i("page", 1), 10));
        });
        s.on("POST", "api/mobile/store/category/{storeid}.do", r -> {
            M store = st.store(r.i("storeid", 0));
            if (store == null) {
                return fail("店铺不存在");
            }
            List<M> out = new ArrayList<>();
            for (M c : store.list("categories")) {
                out.add(M.of("store_cat_id", c.i("category_id"), "store_cat_name", c.s("category_name"),
                        "store_cat_pid", 0, "store_id", store.i("store_id"), "children", new ArrayList<M>()));
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/store/goods-list.do", r -> {
            List<M> goods = new ArrayList<>();
            String kw = r.s("keyword", "");
            for (M g : st.seedList("goods")) {
                if (g.i("store_id") == r.i("storeid", 0)
                        && (r.i("cat_id", -1) <= 0 || g.i("store_cat_id") == r.i("cat_id", -1))
                        && (kw.isEmpty() || g.s("name").contains(kw))
                        && (!r.has("start_price") || g.d("price") >= r.d("start_price", 0))
                        && (!r.has("end_price") || g.d("price") <= r.d("end_price", 0))) {
                    goods.add(g);
                }
            }
            // key: the store screens' sort tabs in order (默认, 新品, 价格, 销量, 好评, 人气)
            sort(goods, new String[]{"goods_id", "goods_id", "price", "buy_count", "grade", "view_count"}[
                    Math.max(0, Math.min(5, r.i("key", 0)))], r.s("order", "desc"));
            return ok(State.page(goodsJson(goods), r.i("page", 1), 10));
        });
        s.on("GET", "api/mobile/store/search.do", r -> {
            List<M> out = new ArrayList<>();
            String kw = r.s("keyword", "");
            for (M store : st.seedList("stores")) {
                if (kw.isEmpty() || store.s("store_name").contains(kw) || store.s("description").contains(kw)) {
                    out.add(storeJson(store, r.member()));
                }
            }
            return ok(State.page(out, r.i("page", 1), 10));
        });
        s.on("GET", "api/mobile/store/bonus-list/{storeid}.do", r -> {
            M store = st.store(r.i("storeid", 0));
            if (store == null) {
                return fail("店铺不存在");
            }
            List<M> out = new ArrayList<>();
            for (M b : store.list("bonus_types")) {
                out.add(TradeApi.bonusType(st, store, b));
            }
            return ok(out);
        });

        // promotions
        s.on("GET", "api/mobile/promotion/get.do", r -> {
            for (M p : st.seedList("promotions")) {
                if ((!r.has("activity_id") || p.i("activity_id") == r.i("activity_id", 0))
                        && (!r.has("shop_id") || p.i("store_id") == r.i("shop_id", 0))) {
                    return ok(M.of("activity", activity(p), "bonus", M.of("min_goods_amount", 0, "type_money", 0),
                            "gift", M.of("gift_name", "")));
                }
            }
            return fail("活动不存在");
        });
        s.on("GET", "api/mobile/promotion/get/{goods_id}.do", r -> {
            M g = st.goods(r.i("goods_id", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            return ok(promotionOf(g));
        });

        // comments
        s.on("GET", "api/mobile/comment/list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M c : comments(r.i("goodsid", 0))) {
                boolean image = !c.vals("images").isEmpty();
                if ((!r.has("grade") || c.i("grade") == r.i("grade", 0)) && (r.i("onlyimage", 0) == 0 || image)) {
                    out.add(commentJson(c));
                }
            }
            return ok(State.page(out, r.i("page", 1), 10));
        });
        s.on("GET", "api/mobile/comment/hot.do", r -> {
            List<M> out = new ArrayList<>();
            for (M c : comments(r.i("goodsid", 0))) {
                if (c.i("grade") == 3 && out.size() < 3) {
                    out.add(commentJson(c));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/mobile/comment/count.do", r -> {
            int all = 0, good = 0, general = 0, poor = 0, image = 0;
            for (M c : comments(r.i("goodsid", 0))) {
                all++;
                good += c.i("grade") == 3 ? 1 : 0;
                general += c.i("grade") == 2 ? 1 : 0;
                poor += c.i("grade") == 1 ? 1 : 0;
                image += c.vals("images").isEmpty() ? 0 : 1;
            }
            return ok(M.of("all", all, "good", good, "general", general, "poor", poor, "image", image));
        });
    }

    // ---------------------------------------------------------------- goods

    static int stock(M g) {
        int n = 0;
        for (M p : g.list("products")) {
            n += p.i("stock");
        }
        return n;
    }

    private M category(int id, List<M> cats) {
        for (M c : cats) {
            if (c.i("cat_id") == id) {
                return c;
            }
            M found = category(id, c.list("children"));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String catName(int id) {
        M c = category(id, st.seedList("categories"));
        return c == null ? "" : c.s("name");
    }

    /** whether the category id is the category or one below it */
    private boolean within(int catId, M cat) {
        if (cat.i("cat_id") == catId) {
            return true;
        }
        for (M c : cat.list("children")) {
            if (within(catId, c)) {
                return true;
            }
        }
        return false;
    }

    private M categoryJson(M c) {
        List<M> children = new ArrayList<>();
        for (M ch : c.list("children")) {
            children.add(categoryJson(ch));
        }
        return M.of("cat_id", c.i("cat_id"), "name", c.s("name"), "image", c.s("image"), "children", children);
    }

    /** goods matching the list/search parameters (cat, keyword, brand, store, tag, price), sorted */
    private List<M> search(Req r) {
        int catId = r.i("cat", r.i("cat_id", r.i("cid", 0)));
        M cat = catId > 0 ? category(catId, st.seedList("categories")) : null;
        String kw = r.s("keyword", "");
        int brand = r.i("brand", r.i("brand_id", 0));
        int store = r.i("store_id", r.i("seller_id", 0));
        String tag = r.s("tag", "");
        // the filter drawer's price range "min-max" (either end may be empty)
        String[] range = (r.s("price", "") + " - ").split("-");
        double minPrice = range[0].trim().isEmpty() ? 0 : Double.parseDouble(range[0].trim());
        double maxPrice = range[1].trim().isEmpty() ? Double.MAX_VALUE : Double.parseDouble(range[1].trim());
        List<M> out = new ArrayList<>();
        for (M g : st.seedList("goods")) {
            if ((catId <= 0 || (cat != null && within(g.i("cat_id"), cat)))
                    && g.d("price") >= minPrice && g.d("price") <= maxPrice
                    && (kw.isEmpty() || g.s("name").contains(kw) || brandName(g).contains(kw) || catName(g.i("cat_id")).contains(kw))
                    && (brand <= 0 || g.i("brand_id") == brand)
                    && (store <= 0 || g.i("store_id") == store)
                    && (tag.isEmpty() || g.vals("tags").contains(tag))
                    && (!r.has("min_price") || g.d("price") >= r.d("min_price", 0))
                    && (!r.has("max_price") || g.d("price") <= r.d("max_price", 0))) {
                out.add(g);
            }
        }
        String sortBy = r.s("sort", r.s("order", "default"));
        if (sortBy.startsWith("price")) {
            sort(out, "price", sortBy.endsWith("asc") ? "asc" : "desc");
        } else if (sortBy.startsWith("buynum") || sortBy.startsWith("sales") || sortBy.startsWith("buy_count")) {
            sort(out, "buy_count", "desc");
        } else if (sortBy.startsWith("grade")) {
            sort(out, "grade", "desc");
        } else if (sortBy.startsWith("new")) {
            sort(out, "goods_id", "desc");
        }
        return out;
    }

    private static void sort(List<M> goods, final String key, String order) {
        final int dir = "asc".equalsIgnoreCase(order) ? 1 : -1;
        Collections.sort(goods, new Comparator<M>() {
            @Override
            public int compare(M a, M b) {
                return dir * Double.compare(a.d(key), b.d(key));
            }
        });
    }

    private static List<M> page(List<M> all, Req r) {
        return State.page(all, r.i("page", r.i("page_no", r.i("pageNo", 1))),
                r.i("pageSize", r.i("page_size", 20)));
    }

    /** {"result":[...], "totalCount":n, "pageNo":p, "pageSize":s} — the paged shape of several models */
    static M pageResult(List<M> all, int page, int size) {
        return M.of("result", State.page(all, page, size), "totalCount", all.size(), "pageNo", Math.max(1, page),
                "pageSize", size, "totalPageCount", (all.size() + size - 1) / size);
    }

    private List<M> filters(Req r) {
        List<M> goods = search(r);
        List<M> brands = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (M g : goods) {
            if (!seen.contains(g.i("brand_id"))) {
                seen.add(g.i("brand_id"));
                brands.add(M.of("name", brandName(g), "value", String.valueOf(g.i("brand_id"))));
            }
        }
        List<M> cats = new ArrayList<>();
        for (M c : st.seedList("categories")) {
            cats.add(M.of("name", c.s("name"), "value", String.valueOf(c.i("cat_id"))));
        }
        List<M> out = new ArrayList<>();
        out.add(M.of("name", "品牌", "type", "brand", "values", brands));
        out.add(M.of("name", "分类", "type", "cat", "values", cats));
        out.add(M.of("name", "价格", "type", "price", "values", java.util.Arrays.asList(
                M.of("name", "0-100元", "value", "0-100"), M.of("name", "100-200元", "value", "100-200"),
                M.of("name", "200元以上", "value", "200-"))));
        return out;
    }

    private List<M> tagged(String tag) {
        List<M> out = new ArrayList<>();
        for (M g : st.seedList("goods")) {
            if (g.vals("tags").contains(tag)) {
                out.add(g);
            }
        }
        return out;
    }

    private List<M> storeTagged(M store, String tag) {
        List<M> out = new ArrayList<>();
        for (M g : tagged(tag)) {
            if (g.i("store_id") == store.i("store_id")) {
                out.add(g);
            }
        }
        return out;
    }

    private List<M> healthGoods(String menu) {
        List<M> out = new ArrayList<>();
        for (Object id : st.seed.m("health").vals("index_goods")) {
            M g = st.goods(((Number) id).intValue());
            if (g != null && menu.equals(g.s("health_menu"))) {
                out.add(g);
            }
        }
        return out;
    }

    private Object detail(Req r) {
        M g = st.goods(r.i("goodsid", r.i("goods_id", 0)));
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        g.put("view_count", g.i("view_count") + 1);
        M j = goodsJson(g);
        boolean fav = false;
        for (M f : st.mine(st.favorites, r.member())) {
            fav |= f.i("goods_id") == g.i("goods_id");
        }
        M first = g.list("products").get(0);
        j.with("favorited", fav, "buy_count", String.valueOf(g.i("buy_count")), "have_spec", g.list("specs").isEmpty() ? 0 : 1,
                "product_id", first.i("product_id"), "sku_id", first.i("product_id"),
                "promotion", promotionOf(g));
        return ok(j);
    }

    private Object spec(Req r) {
        M g = st.goods(r.i("goodsid", 0));
        if (g == null) {
            return fail("商品不存在");
        }
        List<M> specs = new ArrayList<>();
        for (M sp : g.list("specs")) {
            List<M> values = new ArrayList<>();
            for (M v : sp.list("values")) {
                values.add(M.of("spec_value_id", v.i("spec_value_id"), "spec_value", v.s("spec_value"),
                        "spec_id", sp.i("spec_id"), "spec_name", sp.s("spec_name")));
            }
            specs.add(M.of("specParentId", sp.i("spec_id"), "specName", sp.s("spec_name"), "spec_id", sp.i("spec_id"),
                    "spec_name", sp.s("spec_name"), "values", values));
        }
        List<M> products = new ArrayList<>();
        for (M p : g.list("products")) {
            products.add(productJson(g, p));
        }
        return ok(M.of("have_spec", specs.isEmpty() ? 0 : 1, "goods_id", g.i("goods_id"), "specList", specs,
                "productList", products));
    }

    /** one product (spec combination) of a goods */
    M productJson(M g, M p) {
        List<M> specList = new ArrayList<>();
        for (Object vid : p.vals("spec_value_ids")) {
            for (M sp : g.list("specs")) {
                for (M v : sp.list("values")) {
                    if (v.i("spec_value_id") == ((Number) vid).intValue()) {
                        specList.add(M.of("spec_value_id", v.i("spec_value_id"), "spec_value", v.s("spec_value"),
                                "spec_id", sp.i("spec_id"), "spec_name", sp.s("spec_name")));
                    }
                }
            }
        }
        return M.of("product_id", p.i("product_id"), "sku_id", p.i("product_id"), "goods_id", g.i("goods_id"),
                "sn", g.s("sn") + "-" + p.i("product_id"), "price", p.d("price"), "price_hkd", hkd(p.d("price")),
                "weight", kg(g), "quantity", p.i("stock"), "enable_quantity", p.i("stock"), "store", p.i("stock"),
                "buyCount", g.i("buy_count"), "specList", specList, "specs", specString(specList));
    }

    static String specString(List<M> specList) {
        StringBuilder b = new StringBuilder();
        for (M s : specList) {
            b.append(b.length() == 0 ? "" : " ").append(s.s("spec_value"));
        }
        return b.toString();
    }

    private M header() {
        M home = st.seed.m("home");
        List<M> focus = new ArrayList<>();
        for (Object id : home.vals("banners")) {
            M ad = st.byId("ads", "advid", ((Number) id).intValue());
            focus.add(adJson(ad));
        }
        List<M> menus = new ArrayList<>();
        for (M n : home.list("navs")) {
            menus.add(M.of("name", n.s("name"), "image_path", n.s("image"), "url", n.s("url")));
        }
        List<M> adv = new ArrayList<>();
        for (M ad : st.seedList("ads")) {
            if (!home.vals("banners").contains((long) ad.i("advid")) && ad.i("advid") != 1) {
                adv.add(adJson(ad));
            }
        }
        return ok(M.of("menuList", menus, "focusList", focus, "advList", adv));
    }

    /** an ad's url "goods:3" / "cat:11" / "http..." as the home page's operation type and parameter */
    private static M adJson(M ad) {
        String url = ad.s("url");
        String type = "none";
        String param = "";
        if (url.startsWith("goods:")) {
            type = "goods-sn";
            param = url.substring(6);
        } else if (url.startsWith("cat:")) {
            type = "goods-cat";
            param = url.substring(4);
        } else if (url.startsWith("http")) {
            type = "link";
            param = url;
        }
        return M.of("pic_url", ad.s("atturl"), "operation_type", type, "operation_param", param, "name", ad.s("aname"));
    }

    private M floors() {
        List<M> out = new ArrayList<>();
        for (M f : st.seed.m("home").list("floors")) {
            out.add(floorJson(f));
        }
        return ok(out);
    }

    private M floorJson(M f) {
        List<M> goods = new ArrayList<>();
        for (M g : goodsByIds(f.vals("goods"))) {
            M j = goodsJson(g);
            j.put("goods_id", String.valueOf(g.i("goods_id")));
            goods.add(j);
        }
        List<M> brands = new ArrayList<>();
        for (Object id : f.vals("brands")) {
            M b = brand(((Number) id).intValue());
            brands.add(M.of("brand_id", String.valueOf(b.i("brand_id")), "name", b.s("name"), "name_en", "",
                    "logo", b.s("logo")));
        }
        M store = f.has("store_id") ? st.store(f.i("store_id")) : null;
        return M.of("id", f.i("id"), "type", f.i("type"), "title", f.s("title"), "backgound", f.s("image"),
                "ad_type", f.s("ad_type") == null ? "none" : f.s("ad_type"), "ad_param", f.s("ad_param") == null ? "" : f.s("ad_param"),
                "store_name", store == null ? "" : store.s("store_name"), "store_logo", store == null ? "" : store.s("store_logo"),
                "goods_list", goods, "brand_list", brands);
    }

    M storeJson(M store, M member) {
        int goods = 0;
        int hot = 0;
        int fresh = 0;
        int rec = 0;
        for (M g : st.seedList("goods")) {
            if (g.i("store_id") == store.i("store_id")) {
                goods++;
                hot += g.vals("tags").contains("hot") ? 1 : 0;
                fresh += g.vals("tags").contains("new") ? 1 : 0;
                rec += g.vals("tags").contains("recommend") ? 1 : 0;
            }
        }
        int collect = 0;
        boolean fav = false;
        for (M f : st.storeFavorites) {
            if (f.i("store_id") == store.i("store_id")) {
                collect++;
                fav |= member != null && f.i("member_id") == member.i("member_id");
            }
        }
        List<M> list = new ArrayList<>();
        for (M g : st.seedList("goods")) {
            if (g.i("store_id") == store.i("store_id")) {
                list.add(goodsJson(g));
            }
        }
        return M.of("store_id", store.i("store_id"), "store_name", store.s("store_name"), "store_logo", store.s("store_logo"),
                "store_banner", store.s("store_banner"), "description", store.s("description"),
                "shop_source", store.s("shop_source"), "store_address", store.s("store_address"), "tel", store.s("tel"),
                "store_credit", store.i("store_credit"), "praise_rate", store.d("praise_rate"),
                "store_desccredit", store.d("store_desccredit"), "store_servicecredit", store.d("store_servicecredit"),
                "store_deliverycredit", store.d("store_deliverycredit"), "store_level", 1, "store_recommend", 1,
                "goods_num", goods, "hot_num", hot, "new_num", fresh, "recommend_num", rec,
                "store_collect", collect, "favorited", fav ? 1 : 0, "goodsList", list);
    }

    // ---------------------------------------------------------------- seckill and promotions

    /** the seckill slot (hour) running now, or -1 before the first one */
    int activeSlot() {
        int hour = st.hour >= 0 ? st.hour : Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int active = -1;
        for (Object t : st.seed.m("seckill").vals("times")) {
            if (((Number) t).intValue() <= hour) {
                active = ((Number) t).intValue();
            }
        }
        return active;
    }

    private List<M> timeLine() {
        Calendar now = Calendar.getInstance();
        if (st.hour >= 0) {
            now.set(Calendar.HOUR_OF_DAY, st.hour);
        }
        int active = activeSlot();
        List<M> out = new ArrayList<>();
        for (Object t : st.seed.m("seckill").vals("times")) {
            int h = ((Number) t).intValue();
            if (h < active) {
                continue;
            }
            Calendar start = (Calendar) now.clone();
            start.set(Calendar.HOUR_OF_DAY, h);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            int distance = h == active ? 0 : (int) ((start.getTimeInMillis() - now.getTimeInMillis()) / 1000);
            out.add(M.of("time_text", String.valueOf(h), "distance", Math.max(0, distance)));
        }
        return out;
    }

    /** the running seckill entry of a product, or null */
    M seckillOf(int productId) {
        int active = activeSlot();
        for (M sk : st.seed.m("seckill").list("goods")) {
            if (sk.i("product_id") == productId && sk.i("range_time") == active && sk.i("sold") < sk.i("num")) {
                return sk;
            }
        }
        return null;
    }

    /** the point-mall entry of a goods (its exchange money and points), or null */
    M exchangeOf(int goodsId) {
        for (M ex : st.seed.m("exchange").list("goods")) {
            if (ex.i("goods_id") == goodsId) {
                return ex;
            }
        }
        return null;
    }

    /** the group-buy entry of a product with stock left, or null */
    M groupBuyOf(int productId) {
        for (M gb : st.seed.m("groupbuy").list("goods")) {
            if (gb.i("product_id") == productId && gb.i("buy_num") < gb.i("goods_num")) {
                return gb;
            }
        }
        return null;
    }

    private M activity(M p) {
        return M.of("activity_id", p.i("activity_id"), "title", p.s("title"), "is_full_minus", p.i("is_full_minus"),
                "full_money", p.d("full_money"), "minus_value", p.d("minus_value"), "is_discount", p.i("is_discount"),
                "discount_value", p.d("discount_value"), "is_free_ship", 0, "is_send_bonus", 0, "is_send_point", 0,
                "point_value", 0, "is_send_gift", 0, "start_time_str", "2017-01-01", "end_time_str", "2099-12-31");
    }

    /** the promotions a goods takes part in (seckill, group buy, exchange, full discount) */
    M promotionOf(M g) {
        M out = new M();
        M first = g.list("products").get(0);
        M sk = seckillOf(first.i("product_id"));
        if (sk != null) {
            Calendar end = Calendar.getInstance();
            int next = 24;
            for (Object t : st.seed.m("seckill").vals("times")) {
                if (((Number) t).intValue() > sk.i("range_time")) {
                    next = Math.min(next, ((Number) t).intValue());
                }
            }
            Calendar now = Calendar.getInstance();
            if (st.hour >= 0) {
                now.set(Calendar.HOUR_OF_DAY, st.hour);
            }
            end.set(Calendar.HOUR_OF_DAY, 0);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            end.add(Calendar.HOUR_OF_DAY, next);
            out.put("seckillGoodsVo", M.of("is_start", 1, "seckill_price", sk.d("seckill_price"),
                    "original_price", g.d("price"), "remain_quantity", sk.i("num") - sk.i("sold"),
                    "distance_end_time", (end.getTimeInMillis() - now.getTimeInMillis()) / 1000,
                    "seckill_start_time", sk.i("range_time")));
        }
        M gb = groupBuyOf(first.i("product_id"));
        if (gb != null) {
            out.put("groupBuy", M.of("price", gb.d("price"), "original_price", g.d("price"), "end_time", 4102415999L,
                    "goods_num", gb.i("goods_num"), "buy_num", gb.i("buy_num")));
        }
        M ex = exchangeOf(g.i("goods_id"));
        if (ex != null) {
            out.put("exchange", M.of("exchange_money", ex.d("exchange_money"), "exchange_point", ex.i("exchange_point")));
        }
        for (M p : st.seedList("promotions")) {
            if (p.vals("goods").contains((long) g.i("goods_id"))) {
                out.put("fullDiscount", activity(p));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- comments

    private List<M> comments(int goodsId) {
        List<M> out = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            if (st.comments.get(i).i("goods_id") == goodsId) {
                out.add(st.comments.get(i));
            }
        }
        return out;
    }

    private M commentJson(M c) {
        M m = st.member(c.i("member_id"));
        List<M> gallery = new ArrayList<>();
        for (Object img : c.vals("images")) {
            gallery.add(M.of("original", img, "thumbnail", img));
        }
        return M.of("comment_id", c.i("comment_id"), "goods_id", c.i("goods_id"), "member_id", c.i("member_id"),
                "member_name", m == null ? "" : m.s("username"), "member_face", m == null ? "" : m.s("face"),
                "content", c.s("content"), "grade", c.i("grade"), "dateline", c.l("dateline"), "reply", c.s("reply"),
                "images", c.vals("images"), "gallery", gallery);
    }
}
