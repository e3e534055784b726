/*
 * Registers the cart, checkout, order, payment and after-sale routes, which all work on State's
 * lists under the server lock. A cart line's price comes from unitPrice, which tries seckill, then
 * point exchange, then group buy, then list price. checkout() picks the checked lines of the
 * session's shop source, price() previews the totals, and createTrade turns those same lines into
 * one order per seller, taking stock and marking coupons used; restock undoes this when an order
 * is cancelled. setStatus moves an order's status and stamps times and tracking lines, and
 * decideRefund credits a passed refund to the member's advance balance.
 */
package com.bm.shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Trade routes of the shop-server stand-in: the cart, checkout (prices, coupons, shipping,
 * invoice), orders and their status changes, delivery, payment methods (no payment is made
 * here: orders are paid only through ShopServer.payOrder), returns and refunds.
 */
final class TradeApi extends Api {

    TradeApi(State st) {
        super(st);
    }

    @Override
    void install(ShopServer s) {
        // ---- cart (a guest's cart lives in the session and joins the member's cart at login)
        s.on("POST", "api/mobile/order-create/cart/product.do", this::addToCart);
        s.on("GET", "api/mobile/order-create/cart.do", r -> {
            String showtype = r.s("showtype", "all");
            if (!"all".equals(showtype)) {
                // the checkout screen asks for the lines it will buy: they are the next checkout's
                r.session.shopSource = showtype;
            }
            return ok(cartJson(r.session, showtype));
        });
        s.on("POST", "api/mobile/order-create/cart/product/{productId}.do", r -> {
            M line = line(st.cart(r.session), r.i("productId", 0));
            if (line == null) {
                return fail("购物车中没有该商品");
            }
            if (r.has("num")) {
                int num = r.i("num", 1);
                M p = st.product(line.i("product_id"));
                if (num < 1) {
                    return fail("数量不能小于1");
                }
                if (p == null || num > p.i("stock")) {
                    return fail("库存不足");
                }
                line.put("num", num);
            }
            if (r.has("checked")) {
                line.put("is_check", r.i("checked", 1) == 1 ? 1 : 0);
            }
            return countReply("修改成功", r.session);
        });
        s.on("DELETE", "api/mobile/order-create/cart/product/{productId}.do", r -> {
            List<String> ids = java.util.Arrays.asList(r.s("productId", "").split(","));
            Iterator<M> it = st.cart(r.session).iterator();
            int removed = 0;
            while (it.hasNext()) {
                if (ids.contains(String.valueOf(it.next().i("product_id")))) {
                    it.remove();
                    removed++;
                }
            }
            return removed == 0 ? fail("购物车中没有这些商品") : countReply("删除成功", r.session);
        });
        s.on("POST", "api/mobile/order-create/cart/seller/{sellerid}.do", r -> {
            for (M l : st.cart(r.session)) {
                if (l.i("seller_id") == r.i("sellerid", 0)) {
                    l.put("is_check", r.i("checked", 1) == 1 ? 1 : 0);
                }
            }
            return ok();
        });
        s.on("POST", "api/mobile/order-create/cart.do", r -> {
            for (M l : st.cart(r.session)) {
                l.put("is_check", r.i("checked", 1) == 1 ? 1 : 0);
            }
            return ok();
        });
        s.on("POST", "api/mobile/order-create/cart/promotion.do", r -> {
            M line = line(st.cart(r.session), r.i("skuid", 0));
            if (line == null) {
                return fail("购物车中没有该商品");
            }
            line.put("activity_id", r.i("activity_id", 0));
            line.put("promotion_type", r.s("promotion_type", ""));
            return countReply("修改成功", r.session);
        });
        s.on("GET", "api/mobile/order-create/cart/total.do", r -> {
            double total = 0;
            for (M l : st.cart(r.session)) {
                total += l.i("is_check") == 1 ? unitPrice(l) * l.i("num") : 0;
            }
            return ok(M.of("total_price", money(total), "total_price_hkd", hkd(total)));
        });
        s.on("GET", "api/mobile/order-create/count.do", r -> ok(count(r.session)));
        s.on("GET", "api/mobile/order-create/cart/shop_source.do", r -> {
            r.session.shopSource = r.s("shop_source", "checked");
            int n = checkout(r.session).size();
            return n == 0 ? fail("没有可结算的商品") : done("已选择" + n + "件商品结算");
        });

        // ---- checkout
        s.on("POST", "api/mobile/order-create/cart/{sellerid}/coupon/{couponid}.do", auth(r -> {
            M sel = choices(r.member());
            M coupons = sel.m("coupons");
            int couponId = r.i("couponid", 0);
            if (couponId <= 0) {
                coupons.remove(r.s("sellerid"));
                return ok();
            }
            M b = coupon(r.member(), couponId);
            if (b == null || b.i("used") == 1 || b.l("use_end_date") < st.now()) {
                return fail("优惠券不可用");
            }
            coupons.put(r.s("sellerid"), couponId);
            return ok();
        }));
        s.on("GET", "api/mobile/order/bonus.do", auth(r -> {
            List<M> out = new ArrayList<>();
            Map<Integer, Double> bySeller = sellerTotals(checkout(r.session));
            for (M b : st.mine(st.coupons, r.member())) {
                Double total = bySeller.get(b.i("store_id"));
                if (b.i("used") == 0 && b.l("use_end_date") >= st.now() && total != null
                        && total >= b.d("min_goods_amount")) {
                    out.add(couponJson(b));
                }
            }
            return M.of("result", 1, "message", "成功", "bounsList", out, "data", out);
        }));
        s.on("GET", "api/mobile/order-create/trade/price.do", auth(r -> ok(priceJson(price(r.session, 0)))));
        s.on("GET", "api/mobile/order-create/checkout-param.do", auth(r -> {
            M sel = choices(r.member());
            M addr = MemberApi.defaultAddress(st, r.member());
            return ok(M.of("address_id", addr == null ? 0 : addr.i("addr_id"), "payment_type", "online",
                    "receive_time", sel.s("receive_time") == null ? "任意时间" : sel.s("receive_time"),
                    "remark", sel.s("remark"), "coupons", sel.m("coupons"), "shop_source", r.session.shopSource));
        }));
        s.on("GET", "api/mobile/order/change-ship-bonus.do", auth(r -> {
            M sel = choices(r.member());
            if (r.has("store_ids") && r.has("bonus_ids")) {
                String[] stores = r.s("store_ids").split(",");
                String[] bonuses = r.s("bonus_ids").split(",");
                for (int i = 0; i < Math.min(stores.length, bonuses.length); i++) {
                    if (Integer.parseInt(bonuses[i].trim()) > 0) {
                        sel.m("coupons").put(stores[i].trim(), Integer.parseInt(bonuses[i].trim()));
                    } else {
                        sel.m("coupons").remove(stores[i].trim());
                    }
                }
            }
            M p = price(r.session, 0);
            return ok(M.of("goodsPrice", p.d("goods_price"), "shippingPrice", p.d("freight_price"),
                    "discountPrice", p.d("discount_price"), "actDiscount", p.d("act_discount"), "act_free_ship", 0,
                    "orderPrice", p.d("total_price"), "needPayMoney", p.d("total_price"), "weight", p.d("weight"),
                    "point", p.i("exchange_point"), "is_free_ship", p.d("freight_price") == 0 ? 1 : 0,
                    "bonus_id", r.i("bonus_ids", 0), "gift_id", 0));
        }));
        s.on("POST", "/api/mobile/order-create/trade/super-logistics.do", r -> {
            M l = logistics(r.s("shop_source", r.session.shopSource));
            return ok(M.of("logistics_name", l.s("name") + "（大包裹）", "first_price", l.d("price"),
                    "continue_price", money(l.d("price") / 2)));
        });
        s.on("POST", "/api/mobile/order-create/trade/tips.do", r -> {
            M l = logistics(r.s("shop_source", r.session.shopSource));
            List<M> goods = checkout(r.session);
            double total = 0;
            for (M line : goods) {
                total += unitPrice(line) * line.i("num");
            }
            String tip = goods.isEmpty() || total >= l.d("free_over") ? ""
                    : "再购买" + money(l.d("free_over") - total) + "元即可享受" + l.s("name") + "包邮";
            return M.of("result", 1, "message", tip, "data", tip);
        });
        s.on("POST", "api/mobile/order-create/trade-with-param.do", auth(this::createTrade));

        // ---- orders
        s.on("GET", "api/mobile/order/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            String tag = r.s("tag", r.s("status", "all"));
            String kw = r.s("keyword", "");
            List<M> mine = st.mine(st.orders, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                M o = mine.get(i);
                if (tagged(o, tag) && (kw.isEmpty() || o.s("sn").contains(kw) || itemNames(o).contains(kw))) {
                    out.add(orderJson(o));
                }
            }
            return ok(State.page(out, r.i("page_no", r.i("page", 1)), 10));
        }));
        s.on("GET", "api/mobile/order/detail.do", auth(r -> {
            M o = ownOrder(r);
            return o == null ? fail("订单不存在") : ok(orderJson(o));
        }));
        s.on("POST", "api/mobile/order/cancel.do", auth(r -> {
            M o = ownOrder(r);
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"PAY_NO".equals(o.s("pay_status")) || !(o.s("order_status").equals("NEW") || o.s("order_status").equals("CONFIRM"))) {
                return fail("该订单不能取消");
            }
            o.put("cancel_reason", r.s("reson", ""));
            setStatus(st, o, "CANCELLED");
            restock(o);
            return done("订单已取消");
        }));
        s.on("POST", "api/mobile/order/rog.do", auth(r -> {
            M o = ownOrder(r);
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"SHIPPED".equals(o.s("order_status"))) {
                return fail("订单尚未发货，不能确认收货");
            }
            if ("cod".equals(o.s("payment_type"))) {
                o.put("pay_status", "PAY_YES");
                setStatus(st, o, "ROG");
            } else {
                setStatus(st, o, "COMPLETE");
            }
            o.put("rog_time", st.now());
            MoreApi.orderReceived(st, o);
            return done("确认收货成功");
        }));
        s.on("GET", "api/mobile/order/delivery.do", auth(r -> {
            M o = ownOrder(r);
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"SHIP_YES".equals(o.s("ship_status"))) {
                return fail("订单尚未发货");
            }
            M d = M.of("delivery_id", o.i("order_id"), "order_id", o.i("order_id"), "sn", o.s("sn"),
                    "member_id", o.i("member_id"), "logi_id", o.i("logi_id"), "logi_name", o.s("logi_name"),
                    "logi_code", o.s("logi_code"), "logi_no", o.s("logi_no"), "create_time", o.l("ship_time"),
                    "ship_name", o.s("ship_name"), "ship_mobile", o.s("ship_mobile"), "ship_addr", o.s("ship_addr"),
                    "ship_zip", o.s("ship_zip"), "ship_type", o.s("logi_name"), "province", o.s("province"),
                    "province_id", o.i("province_id"), "city", o.s("city"), "city_id", o.i("city_id"),
                    "region", o.s("region"), "region_id", o.i("region_id"), "money", o.d("shipping_price"),
                    "type", 1, "is_protect", 0, "protect_price", 0);
            List<M> express = new ArrayList<>();
            for (M e : o.list("express")) {
                express.add(0, e);
            }
            return ok(M.of("delivery", d, "express", express));
        }));
        s.on("GET", "api/mobile/comment/wait-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M o : st.mine(st.orders, r.member())) {
                if (r.i("order_id", 0) > 0 && o.i("order_id") != r.i("order_id", 0)) {
                    continue;
                }
                if (!commentable(o)) {
                    continue;
                }
                List<M> products = new ArrayList<>();
                for (M it : o.list("items")) {
                    if (!Boolean.TRUE.equals(it.get("commented"))) {
                        products.add(itemJson(o, it));
                    }
                }
                if (!products.isEmpty()) {
                    out.add(M.of("order_id", o.i("order_id"), "sn", o.s("sn"), "order_sn", o.s("sn"),
                            "create_time", o.l("create_time"), "productList", products));
                }
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));

        // ---- payment: methods and signing; nothing here marks an order paid
        s.on("GET", "api/mobile/payment/list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M p : st.seedList("payments")) {
                out.add(M.of("method_id", p.i("id"), "method_name", p.s("name"), "plugin_id", p.s("pluginid"),
                        "client_type", "APP", "img_url", p.s("image"), "is_online", p.i("is_online")));
            }
            List<M> orders = ordersOf(r.s("ordersn", ""));
            double total = 0;
            for (M o : orders) {
                total += o.d("order_price");
            }
            return ok(M.of("payment", out, "order_price", money(total), "order_price_hkd", hkd(total)));
        });
        s.on("GET", "api/mobile/payment/pay-sign.do", auth(r -> {
            List<M> orders = ordersOf(r.s("sn", ""));
            M method = st.byId("payments", "id", r.i("payment_method_id", 0));
            if (orders.isEmpty()) {
                return fail("订单不存在");
            }
            if (method == null) {
                return fail("支付方式不存在");
            }
            double total = 0;
            for (M o : orders) {
                if (!"PAY_NO".equals(o.s("pay_status")) || "CANCELLED".equals(o.s("order_status"))) {
                    return fail("订单" + o.s("sn") + "无需支付");
                }
                total += o.d("order_price");
                o.put("payment_plugin_id", method.s("pluginid"));
                o.put("payment_name", method.s("name"));
            }
            if ("weixinAppPayPlugin".equals(method.s("pluginid"))) {
                // WeChat's app pay takes its parameters as JSON; no prepay order exists anywhere, so none is ever paid
                return ok(new com.google.gson.Gson().toJson(M.of("appid", "wx0000000000000000", "partnerid", "0000000000",
                        "prepayid", "standin" + r.s("sn"), "package", "Sign=WXPay", "noncestr", String.valueOf(st.id()),
                        "timestamp", String.valueOf(st.now()), "sign", "unsigned")));
            }
            // Every method except WeChat gets a query string built only from the request and the
            // method's plugin id, with no key or signature in it, so nothing a payment provider
            // issues is returned here.
            return ok("out_trade_no=" + r.s("sn") + "&total_fee=" + money(total) + "&plugin=" + method.s("pluginid")
                    + "&trade_type=" + r.s("trade_type", "order") + "&client_type=" + r.s("client_type", "APP"));
        }));
        s.on("GET", "api/mobile/payment/pay.do", auth(r -> {
            for (M o : st.mine(st.orders, r.member())) {
                if (o.i("order_id") == r.i("orderid", 0)) {
                    M method = st.byId("payments", "id", r.i("paymentid", 0));
                    return ok(M.of("order_id", o.i("order_id"), "sn", o.s("sn"), "order_price", o.d("order_price"),
                            "payment_name", method == null ? "" : method.s("name"), "pay_status", o.s("pay_status")));
                }
            }
            return fail("订单不存在");
        }));
        s.on("GET", "api/mobile/payment/{payment_plugin_id}.do", r -> {
            M method = null;
            for (M p : st.seedList("payments")) {
                if (p.s("pluginid").equals(r.s("payment_plugin_id"))) {
                    method = p;
                }
            }
            return method == null ? fail("支付方式不存在")
                    : ok(M.of("is_original", method.i("is_online"), "plugin_id", method.s("pluginid"), "name", method.s("name")));
        });
        // Never reads the request and always answers result 0, so a PayPal return leaves the order
        // unpaid in this stub.
        s.on("POST", "api/mobile/paypal/onReturn.do", auth(r -> fail("未收到PayPal的付款确认，订单仍未支付")));

        // ---- after sale
        s.on("POST", "api/mobile/aftersale/returned.do", auth(r -> afterSale(r, "return_goods")));
        s.on("POST", "api/mobile/aftersale/refund.do", auth(r -> afterSale(r, "return_money")));
        s.on("GET", "api/mobile/aftersale/{order_sn}/refund.do", auth(r -> {
            M o = st.order(r.s("order_sn"));
            if (o == null || o.i("member_id") != r.member().i("member_id")) {
                return fail("订单不存在");
            }
            M it = item(o, r.i("skuid", 0));
            double money = it == null ? o.d("order_price") : money(it.d("purchase_price") * it.i("num"));
            int num = it == null ? 0 : it.i("num");
            return ok(M.of("purchase_price", it == null ? null : it.d("purchase_price"), "buy_num", num,
                    "return_point", it == null ? 0 : it.i("point") * num, "return_money", money,
                    "original_way", "yes".equals(o.s("original_way")) || o.s("payment_plugin_id") != null ? "yes" : "no",
                    "order", orderJson(o)));
        }));
        s.on("GET", "api/mobile/aftersale/refund/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.refunds, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                out.add(refundJson(mine.get(i)));
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("GET", "api/mobile/aftersale/refund/detail.do", auth(r -> {
            for (M f : st.mine(st.refunds, r.member())) {
                if (f.s("sn").equals(r.s("sn"))) {
                    M o = st.order(f.s("order_sn"));
                    List<M> goods = new ArrayList<>();
                    for (M it : o.list("items")) {
                        if (f.i("sku_id") == 0 || it.i("product_id") == f.i("sku_id")) {
                            goods.add(M.of("goods_id", it.i("goods_id"), "goods_name", it.s("name"), "name", it.s("name"),
                                    "goods_image", it.s("goods_image"), "num", f.i("return_num") > 0 ? f.i("return_num") : it.i("num"),
                                    "price", it.d("purchase_price")));
                        }
                    }
                    return ok(M.of("refund", refundJson(f), "goodsList", goods));
                }
            }
            return fail("退款单不存在");
        }));
    }

    // ---------------------------------------------------------------- cart

    private Object addToCart(Req r) {
        int skuId = r.i("skuid", r.i("productid", r.i("product_id", 0)));
        int num = r.i("num", 1);
        M p = st.product(skuId);
        if (p == null) {
            return fail("商品不存在或已下架");
        }
        if (num < 1) {
            return fail("购买数量不能小于1");
        }
        List<M> cart = st.cart(r.session);
        M line = line(cart, skuId);
        int want = num + (line == null ? 0 : line.i("num"));
        if (want > p.i("stock")) {
            return fail("库存不足，仅剩" + p.i("stock") + "件");
        }
        if (line == null) {
            M g = st.goodsOfProduct(skuId);
            cart.add(M.of("product_id", skuId, "goods_id", g.i("goods_id"), "seller_id", g.i("store_id"),
                    "num", num, "is_check", 1, "activity_id", r.i("activity_id", 0), "add_time", st.now()));
        } else {
            line.put("num", want);
            line.put("is_check", 1);
        }
        return countReply("加入购物车成功", r.session);
    }

    private M countReply(String message, State.Session s) {
        return M.of("result", 1, "message", message, "count", count(s), "data", count(s));
    }

    private int count(State.Session s) {
        int n = 0;
        for (M l : st.cart(s)) {
            n += l.i("num");
        }
        return n;
    }

    private static M line(List<M> cart, int productId) {
        for (M l : cart) {
            if (l.i("product_id") == productId) {
                return l;
            }
        }
        return null;
    }

    /** moves a guest's cart lines into the member's cart (at login) */
    static void joinCart(State st, State.Session s) {
        if (s.member == null || s.guestCart.isEmpty()) {
            return;
        }
        List<M> cart = st.cart(s);
        for (M g : s.guestCart) {
            M l = line(cart, g.i("product_id"));
            if (l == null) {
                cart.add(g);
            } else {
                l.put("num", l.i("num") + g.i("num"));
            }
        }
        s.guestCart.clear();
    }

    /** the price of one unit of a cart line: a running seckill, else a points exchange, else a group buy, else the product's */
    double unitPrice(M line) {
        GoodsApi goods = new GoodsApi(st);
        M sk = goods.seckillOf(line.i("product_id"));
        if (sk != null) {
            return sk.d("seckill_price");
        }
        M ex = exchangeOf(line);
        if (ex != null) {
            return ex.d("exchange_money");
        }
        M gb = goods.groupBuyOf(line.i("product_id"));
        if (gb != null) {
            return gb.d("price");
        }
        M p = st.product(line.i("product_id"));
        return p == null ? 0 : p.d("price");
    }

    /** the point-mall entry of a cart line's goods (its exchange money and points) when no seckill runs for it, or null */
    private M exchangeOf(M line) {
        GoodsApi goods = new GoodsApi(st);
        return goods.seckillOf(line.i("product_id")) == null ? goods.exchangeOf(line.i("goods_id")) : null;
    }

    /** the cart lines of a show type: "all", "checked", or a shop source ("HK"/"CHN": its checked lines) */
    private List<M> lines(State.Session s, String showtype) {
        List<M> out = new ArrayList<>();
        for (M l : st.cart(s)) {
            M store = st.store(l.i("seller_id"));
            boolean keep = "all".equals(showtype)
                    || (l.i("is_check") == 1 && ("checked".equals(showtype) || showtype == null
                    || (store != null && showtype.equals(store.s("shop_source")))));
            if (keep) {
                out.add(l);
            }
        }
        return out;
    }

    /** the lines that the next checkout buys: checked, of the shop source chosen for the session */
    List<M> checkout(State.Session s) {
        String src = s.shopSource;
        return lines(s, "HK".equals(src) || "CHN".equals(src) ? src : "checked");
    }

    private List<M> cartJson(State.Session s, String showtype) {
        Map<Integer, List<M>> bySeller = new LinkedHashMap<>();
        for (M l : lines(s, showtype)) {
            List<M> ls = bySeller.get(l.i("seller_id"));
            if (ls == null) {
                ls = new ArrayList<>();
                bySeller.put(l.i("seller_id"), ls);
            }
            ls.add(l);
        }
        List<M> out = new ArrayList<>();
        for (Map.Entry<Integer, List<M>> e : bySeller.entrySet()) {
            M store = st.store(e.getKey());
            List<M> products = new ArrayList<>();
            double subtotal = 0;
            double checkedTotal = 0;
            for (M l : e.getValue()) {
                M j = lineJson(l);
                products.add(j);
                subtotal += j.d("subtotal");
                checkedTotal += l.i("is_check") == 1 ? j.d("subtotal") : 0;
            }
            M l0 = logistics(store.s("shop_source"));
            M promo = M.of("promotion_type", "no", "subtotal", money(subtotal), "spreadPrice", 0, "productList", products,
                    "activity_detail", M.of("fd_id", 0, "is_full_minus", 0, "minus_value", 0, "is_discount", 0,
                            "discount_value", 0, "is_free_ship", 0, "full_money", 0, "is_send_point", 0, "point_value", 0,
                            "is_send_bonus", 0, "bonus_id", 0, "is_send_gift", 0, "gift_id", 0));
            List<M> promos = new ArrayList<>();
            promos.add(promo);
            out.add(M.of("seller_id", e.getKey(), "seller_name", store.s("store_name"), "shop_source", store.s("shop_source"),
                    "price", M.of("goods_price", money(checkedTotal), "total_price", money(checkedTotal),
                            "is_free_freight", checkedTotal >= l0.d("free_over") ? 1 : 0),
                    "promotionList", promos, "productList", products, "giftList", M.list(), "giftCouponList", M.list()));
        }
        return out;
    }

    private M lineJson(M l) {
        M g = st.goodsOfProduct(l.i("product_id"));
        M p = st.product(l.i("product_id"));
        M pj = new GoodsApi(st).productJson(g, p);
        double unit = unitPrice(l);
        List<M> singles = new ArrayList<>();
        M sk = new GoodsApi(st).seckillOf(l.i("product_id"));
        if (sk != null) {
            singles.add(M.of("activity_id", sk.i("range_time"), "promotion_type", "seckill", "title", "限时秒杀",
                    "start_time", st.now(), "end_time", st.now() + 3600, "is_check", 1));
        }
        return M.of("goods_id", g.i("goods_id"), "product_id", l.i("product_id"), "sku_id", l.i("product_id"),
                "seller_id", g.i("store_id"), "seller_name", st.store(g.i("store_id")).s("store_name"),
                "name", g.s("name"), "goods_name", g.s("name"), "goods_image", g.s("thumbnail"), "thumbnail", g.s("thumbnail"),
                "specString", pj.s("specs"), "specList", pj.get("specList"), "num", l.i("num"),
                "price", unit, "purchase_price", unit, "original_price", p.d("price"), "subtotal", money(unit * l.i("num")),
                "goods_weight", kg(g), "is_check", l.i("is_check"),
                "point", g.i("point"), "enable_quantity", p.i("stock"), "single_list", singles,
                "activity_id", l.i("activity_id"));
    }

    // ---------------------------------------------------------------- checkout

    /** the member's checkout choices (coupon per seller ...) */
    private M choices(M member) {
        M sel = st.checkout.get(member.i("member_id"));
        if (sel == null) {
            sel = M.of("coupons", new M());
            st.checkout.put(member.i("member_id"), sel);
        }
        return sel;
    }

    private M coupon(M member, int bonusId) {
        for (M b : st.mine(st.coupons, member)) {
            if (b.i("bonus_id") == bonusId) {
                return b;
            }
        }
        return null;
    }

    private Map<Integer, Double> sellerTotals(List<M> lines) {
        Map<Integer, Double> out = new LinkedHashMap<>();
        for (M l : lines) {
            Double t = out.get(l.i("seller_id"));
            out.put(l.i("seller_id"), (t == null ? 0 : t) + unitPrice(l) * l.i("num"));
        }
        return out;
    }

    M logistics(String shopSource) {
        List<M> all = st.seedList("logistics");
        return "HK".equals(shopSource) && all.size() > 1 ? all.get(1) : all.get(0);
    }

    /** prices of the next checkout: goods, freight (normal or large-parcel), coupon discount, total */
    private M price(State.Session s, int logisticsType) {
        List<M> lines = checkout(s);
        M sel = s.member == null ? M.of("coupons", new M()) : choices(s.member);
        double goods = 0;
        double freight = 0;
        double discount = 0;
        double weight = 0;
        int points = 0;
        for (Map.Entry<Integer, Double> e : sellerTotals(lines).entrySet()) {
            M store = st.store(e.getKey());
            M l = logistics(store.s("shop_source"));
            double sellerWeight = 0;
            for (M line : lines) {
                if (line.i("seller_id") == e.getKey()) {
                    M g = st.goodsOfProduct(line.i("product_id"));
                    sellerWeight += g.d("weight") * line.i("num") / 1000.0;
                    points += g.i("point") * line.i("num");
                }
            }
            weight += sellerWeight;
            goods += e.getValue();
            if (logisticsType == 1) {
                freight += superFreight(l, sellerWeight);
            } else if (e.getValue() < l.d("free_over")) {
                freight += l.d("price");
            }
            Object couponId = sel.m("coupons").get(String.valueOf(e.getKey()));
            M b = couponId == null || s.member == null ? null : coupon(s.member, ((Number) couponId).intValue());
            if (b != null && b.i("used") == 0 && e.getValue() >= b.d("min_goods_amount")) {
                discount += Math.min(b.d("type_money"), e.getValue());
            }
        }
        double total = money(goods + freight - discount);
        return M.of("goods_price", money(goods), "freight_price", money(freight), "discount_price", money(discount),
                "act_discount", 0, "exchange_point", points, "total_price", total, "weight", money(weight));
    }

    private M priceJson(M p) {
        return M.of("goods_price", p.d("goods_price"), "freight_price", p.d("freight_price"),
                "discount_price", p.d("discount_price"), "exchange_point", p.i("exchange_point"),
                "total_price", p.d("total_price"), "total_price_hkd", hkd(p.d("total_price")));
    }

    /** large-parcel freight: per full 2 kg first+continue price, a rest over 1 kg the same, a smaller rest the first price */
    private static double superFreight(M l, double kg) {
        double first = l.d("price");
        double cont = money(first / 2);
        int units = (int) (kg / 2);
        double rest = Math.round((kg % 2) * 100) / 100.0;
        double f = (first + cont) * units;
        if (rest > 1) {
            f += first + cont;
        } else if (rest > 0) {
            f += first;
        }
        return money(f);
    }

    /** checkout: one order per seller from the checked cart lines, with address, shipping, coupons and invoice */
    private Object createTrade(Req r) {
        M member = r.member();
        String src = r.s("source");
        if (src != null && !src.isEmpty() && !"null".equals(src)) {
            r.session.shopSource = src;
        }
        List<M> lines = checkout(r.session);
        if (lines.isEmpty()) {
            return fail("购物车中没有选中的商品");
        }
        M addr = MemberApi.address(st, member, r.i("addressId", 0));
        if (addr == null) {
            return fail("请选择收货地址");
        }
        List<M> soldOut = new ArrayList<>();
        for (M l : lines) {
            M p = st.product(l.i("product_id"));
            M g = st.goodsOfProduct(l.i("product_id"));
            if (p == null || p.i("stock") < l.i("num")) {
                soldOut.add(M.of("name", g == null ? "" : g.s("name"), "image", g == null ? "" : g.s("thumbnail")));
            }
        }
        if (!soldOut.isEmpty()) {
            return M.of("result", 0, "message", "以下商品库存不足", "data", soldOut);
        }
        int points = 0;
        for (M l : lines) {
            M ex = exchangeOf(l);
            points += ex == null ? 0 : ex.i("exchange_point") * l.i("num");
        }
        if (points > member.i("mp")) {
            return fail("积分不足：兑换需要" + points + "积分，您现有" + member.i("mp") + "积分");
        }
        int logisticsType = r.i("type", 0);
        M sel = choices(member);
        String tradeSn = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.id();
        double tradeTotal = 0;
        Map<Integer, Double> totals = sellerTotals(lines);
        for (Map.Entry<Integer, Double> e : totals.entrySet()) {
            M store = st.store(e.getKey());
            M logi = logistics(store.s("shop_source"));
            List<M> items = new ArrayList<>();
            double weight = 0;
            for (M l : lines) {
                if (l.i("seller_id") != e.getKey()) {
                    continue;
                }
                M g = st.goodsOfProduct(l.i("product_id"));
                M p = st.product(l.i("product_id"));
                M pj = new GoodsApi(st).productJson(g, p);
                double unit = unitPrice(l);
                weight += g.d("weight") * l.i("num") / 1000.0;
                items.add(M.of("product_id", l.i("product_id"), "goods_id", g.i("goods_id"), "name", g.s("name"),
                        "goods_image", g.s("thumbnail"), "num", l.i("num"), "specString", pj.s("specs"),
                        "purchase_price", unit, "original_price", p.d("price"), "point", g.i("point"),
                        "goods_weight", kg(g), "service_status", "NOT_APPLY", "commented", false));
                items.get(items.size() - 1).put("promo", takeStock(l, unit));
            }
            double freight = logisticsType == 1 ? superFreight(logi, weight) : e.getValue() < logi.d("free_over") ? logi.d("price") : 0;
            double discount = 0;
            int bonusId = 0;
            Object couponId = sel.m("coupons").get(String.valueOf(e.getKey()));
            M b = couponId == null ? null : coupon(member, ((Number) couponId).intValue());
            if (b != null && b.i("used") == 0 && e.getValue() >= b.d("min_goods_amount")) {
                discount = Math.min(b.d("type_money"), e.getValue());
                bonusId = b.i("bonus_id");
            }
            int orderId = st.id();
            String sn = "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId;
            if (b != null && bonusId > 0) {
                b.with("used", 1, "used_time", st.now(), "order_id", orderId, "order_sn", sn);
            }
            double orderPrice = money(e.getValue() + freight - discount);
            tradeTotal += orderPrice;
            boolean cod = "cod".equals(r.s("paymentType"));
            boolean needReceipt = "yes".equals(r.s("receipt.need_receipt"));
            M o = M.of("order_id", orderId, "sn", sn, "trade_sn", tradeSn, "member_id", member.i("member_id"),
                    "seller_id", e.getKey(), "seller_name", store.s("store_name"), "shop_source", store.s("shop_source"),
                    "create_time", st.now(), "order_status", cod ? "CONFIRM" : "NEW", "pay_status", "PAY_NO",
                    "ship_status", "SHIP_NO", "service_status", "NOT_APPLY", "comment_status", "UNFINISHED",
                    "payment_type", cod ? "cod" : "online", "items", items,
                    "goods_price", money(e.getValue()), "shipping_price", money(freight), "discount_price", money(discount),
                    "order_price", orderPrice, "bonus_id", bonusId, "weight", money(weight),
                    "logi_id", logi.i("logi_id"), "logi_name", logisticsType == 1 ? logi.s("name") + "（大包裹）" : logi.s("name"),
                    "logi_code", logi.s("code"), "logistics_type", logisticsType,
                    "ship_name", addr.s("name"), "ship_mobile", addr.s("mobile"), "ship_tel", addr.s("tel"),
                    "ship_zip", addr.s("zip"), "ship_addr", addr.s("addr"), "province", addr.s("province"),
                    "province_id", addr.i("province_id"), "city", addr.s("city"), "city_id", addr.i("city_id"),
                    "region", addr.s("region"), "region_id", addr.i("region_id"), "town", addr.s("town"),
                    "receive_time", r.s("receive_time", "任意时间"), "remark", r.s("remark", ""),
                    "need_receipt", needReceipt ? "yes" : "no",
                    "receipt_type", needReceipt ? r.s("receipt.type", "PERSON") : "",
                    "receipt_title", needReceipt ? r.s("receipt.title", "个人") : "",
                    "receipt_content", needReceipt ? r.s("receipt.content", "") : "",
                    "duty_invoice", needReceipt ? r.s("receipt.duty_invoice", "") : "");
            o.put("express", M.list());
            st.orders.add(o);
            addExpress(o, "订单已提交，等待" + (cod ? "发货" : "付款"));
        }
        if (points > 0) {
            // an exchange spends the member's points: one line of its points history
            member.put("mp", member.i("mp") - points);
            st.pointLog.add(M.of("member_id", member.i("member_id"), "type", 0, "reason", "积分换购 " + tradeSn,
                    "time", st.now(), "point", 0, "mp", points));
        }
        // the bought lines leave the cart, the coupon choices are used up
        st.cart(r.session).removeAll(lines);
        sel.put("coupons", new M());
        return ok(M.of("member_id", member.i("member_id"), "trade_sn", tradeSn,
                "price_detail", M.of("total_price", money(tradeTotal), "total_price_hkd", hkd(tradeTotal))));
    }

    /** takes the bought units from stock (and from a running seckill or group buy); answers which promotion sold them */
    private String takeStock(M line, double unit) {
        M p = st.product(line.i("product_id"));
        p.put("stock", p.i("stock") - line.i("num"));
        M g = st.goodsOfProduct(line.i("product_id"));
        g.put("buy_count", g.i("buy_count") + line.i("num"));
        GoodsApi goods = new GoodsApi(st);
        M sk = goods.seckillOf(line.i("product_id"));
        if (sk != null && sk.d("seckill_price") == unit) {
            sk.put("sold", Math.min(sk.i("num"), sk.i("sold") + line.i("num")));
            return "seckill:" + sk.i("range_time");
        }
        M gb = goods.groupBuyOf(line.i("product_id"));
        if (gb != null && gb.d("price") == unit) {
            gb.put("buy_num", Math.min(gb.i("goods_num"), gb.i("buy_num") + line.i("num")));
            return "groupbuy:" + gb.i("gb_id");
        }
        return null;
    }

    private void restock(M o) {
        for (M it : o.list("items")) {
            M p = st.product(it.i("product_id"));
            if (p != null) {
                p.put("stock", p.i("stock") + it.i("num"));
            }
            String promo = it.s("promo");
            for (M sk : promo != null && promo.startsWith("seckill:") ? st.seed.m("seckill").list("goods") : M.list()) {
                if (sk.i("product_id") == it.i("product_id") && promo.equals("seckill:" + sk.i("range_time"))) {
                    sk.put("sold", Math.max(0, sk.i("sold") - it.i("num")));
                }
            }
            for (M gb : promo != null && promo.startsWith("groupbuy:") ? st.seed.m("groupbuy").list("goods") : M.list()) {
                if (promo.equals("groupbuy:" + gb.i("gb_id"))) {
                    gb.put("buy_num", Math.max(0, gb.i("buy_num") - it.i("num")));
                }
            }
        }
        if (o.i("bonus_id") > 0) {
            for (M b : st.coupons) {
                if (b.i("bonus_id") == o.i("bonus_id")) {
                    b.with("used", 0, "used_time", null, "order_id", null, "order_sn", null);
                }
            }
        }
    }

    // ---------------------------------------------------------------- orders

    static void setStatus(State st, M o, String status) {
        o.put("order_status", status);
        if ("PAID_OFF".equals(status)) {
            o.put("pay_status", "PAY_YES");
            o.put("payment_time", st.now());
            addExpress(o, "订单已付款，等待发货");
        } else if ("SHIPPED".equals(status)) {
            o.put("ship_status", "SHIP_YES");
            o.put("ship_time", st.now());
            o.put("logi_no", o.s("logi_code") + o.i("order_id") + "0001");
            addExpress(o, "【" + o.s("logi_name") + "】已揽收，运单号" + o.s("logi_no"));
        } else if ("ROG".equals(status) || "COMPLETE".equals(status)) {
            addExpress(o, "已签收，感谢使用" + o.s("logi_name"));
        } else if ("CANCELLED".equals(status)) {
            addExpress(o, "订单已取消");
        }
    }

    private static void addExpress(M o, String text) {
        o.list("express").add(M.of("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "context", text));
    }

    /** pays an order, or every order of a trade: the stand-in's own call that a test makes */
    static boolean pay(State st, String sn) {
        TradeApi t = new TradeApi(st);
        List<M> orders = t.ordersOf(sn);
        boolean paid = false;
        for (M o : orders) {
            if ("NEW".equals(o.s("order_status")) && "PAY_NO".equals(o.s("pay_status"))) {
                setStatus(st, o, "PAID_OFF");
                paid = true;
            }
        }
        return paid;
    }

    /** the orders of an order sn or of a trade sn */
    List<M> ordersOf(String sn) {
        List<M> out = new ArrayList<>();
        for (M o : st.orders) {
            if (o.s("sn").equals(sn) || sn.equals(o.s("trade_sn"))) {
                out.add(o);
            }
        }
        return out;
    }

    private M ownOrder(Req r) {
        M o = st.order(r.s("ordersn", r.s("sn", "")));
        return o == null || o.i("member_id") != r.member().i("member_id") ? null : o;
    }

    private static M item(M o, int productId) {
        for (M it : o.list("items")) {
            if (it.i("product_id") == productId) {
                return it;
            }
        }
        return null;
    }

    private static String itemNames(M o) {
        StringBuilder b = new StringBuilder();
        for (M it : o.list("items")) {
            b.append(it.s("name")).append(' ');
        }
        return b.toString();
    }

    static boolean commentable(M o) {
        return "ROG".equals(o.s("order_status")) || "COMPLETE".equals(o.s("order_status"));
    }

    private static boolean tagged(M o, String tag) {
        String s = o.s("order_status");
        switch (tag) {
            case "wait_pay":
                return "NEW".equals(s) && "PAY_NO".equals(o.s("pay_status"));
            case "wait_ship":
                return "PAID_OFF".equals(s) || "CONFIRM".equals(s);
            case "wait_rog":
                return "SHIPPED".equals(s);
            case "wait_comment":
                if (!commentable(o)) {
                    return false;
                }
                for (M it : o.list("items")) {
                    if (!Boolean.TRUE.equals(it.get("commented"))) {
                        return true;
                    }
                }
                return false;
            case "complete":
                return "COMPLETE".equals(s);
            case "cancelled":
                return "CANCELLED".equals(s);
            default:
                return true;
        }
    }

    static String statusText(String status) {
        switch (status) {
            case "NEW":
                return "待付款";
            case "CONFIRM":
                return "已确认";
            case "PAID_OFF":
                return "已付款";
            case "SHIPPED":
                return "已发货";
            case "ROG":
                return "已收货";
            case "COMPLETE":
                return "已完成";
            case "CANCELLED":
                return "已取消";
            case "AFTER_SERVICE":
                return "售后中";
            default:
                return status;
        }
    }

    private M itemJson(M o, M it) {
        return M.of("product_id", it.i("product_id"), "sku_id", it.i("product_id"), "goods_id", it.i("goods_id"),
                "name", it.s("name"), "goods_name", it.s("name"), "goods_image", it.s("goods_image"),
                "num", it.i("num"), "specString", it.s("specString"), "purchase_price", it.d("purchase_price"),
                "price", it.d("purchase_price"), "original_price", it.d("original_price"), "point", it.i("point"),
                "goods_weight", it.d("goods_weight"), "service_status", it.s("service_status"),
                "allowApplyService", "PAY_YES".equals(o.s("pay_status")) && "NOT_APPLY".equals(it.s("service_status"))
                        && !"CANCELLED".equals(o.s("order_status")),
                "commented", Boolean.TRUE.equals(it.get("commented")), "flag", false,
                "seller_name", o.s("seller_name"), "order_sn", o.s("sn"));
    }

    M orderJson(M o) {
        String s = o.s("order_status");
        boolean unpaid = "PAY_NO".equals(o.s("pay_status"));
        boolean waitComment = tagged(o, "wait_comment");
        M allow = M.of("allowPay", "NEW".equals(s) && unpaid && !"cod".equals(o.s("payment_type")),
                "allowCancel", (("NEW".equals(s) || "CONFIRM".equals(s)) && unpaid)
                        || ("PAID_OFF".equals(s) && "NOT_APPLY".equals(o.s("service_status"))),
                "allowRog", "SHIPPED".equals(s), "allowConfirm", false, "allowComment", waitComment,
                "allowComplete", false, "allowService", "PAY_YES".equals(o.s("pay_status")) && !"CANCELLED".equals(s));
        List<M> items = new ArrayList<>();
        for (M it : o.list("items")) {
            items.add(itemJson(o, it));
        }
        String region = o.s("province") + " " + o.s("city") + " " + o.s("region");
        M method = null;
        for (M p : st.seedList("payments")) {
            if (p.s("pluginid").equals(o.s("payment_plugin_id"))) {
                method = p;
            }
        }
        return M.of("order_id", o.i("order_id"), "sn", o.s("sn"), "trade_sn", o.s("trade_sn"),
                "create_time", o.l("create_time"), "order_status", s, "order_status_text", statusText(s),
                "pay_status", o.s("pay_status"), "pay_status_text", unpaid ? "未付款" : "已付款",
                "ship_status", o.s("ship_status"), "service_status", o.s("service_status"),
                "service_Status", o.s("service_status"), "comment_status", waitComment ? "UNFINISHED" : "FINISHED",
                "payment_type", o.s("payment_type"), "payment_type_text", "cod".equals(o.s("payment_type")) ? "货到付款" : "在线支付",
                "payment_plugin_id", o.has("payment_plugin_id") ? o.s("payment_plugin_id") : "", "payment_name", method == null ? "" : method.s("name"),
                "logi_name", o.s("logi_name"), "logi_no", o.s("logi_no"),
                "ship_time_str", o.has("ship_time") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.l("ship_time") * 1000)) : "",
                "ship_name", o.s("ship_name"), "ship_mobile", o.s("ship_mobile"), "ship_addr", o.s("ship_addr"),
                "ship_zip", o.s("ship_zip"), "shipRegionString", region, "receive_time", o.s("receive_time"),
                "remark", o.s("remark"), "cancel_reason", o.s("cancel_reason"),
                "goods_price", o.d("goods_price"), "shipping_price", o.d("shipping_price"), "discount_price", o.d("discount_price"),
                "order_price", o.d("order_price"), "order_price_hkd", hkd(o.d("order_price")),
                "order_amount", o.d("order_price"), "order_amount_hkd", hkd(o.d("order_price")),
                "need_pay_money", unpaid ? o.d("order_price") : 0,
                "need_receipt", o.s("need_receipt"), "receipt_title", o.s("receipt_title"), "receipt_content", o.s("receipt_content"),
                "receipt_type", "yes".equals(o.s("need_receipt")) ? o.s("receipt_type") : null, "duty_invoice", o.s("duty_invoice"),
                "seller_id", o.i("seller_id"), "seller_name", o.s("seller_name"), "store_name", o.s("seller_name"),
                "shop_source", o.s("shop_source"), "goods_num", items.size(),
                "operateAllowable", allow, "orderSkuList", items, "productList", items);
    }

    // ---------------------------------------------------------------- after sale

    /** a return (goods back) or refund (money only) request for an order or one of its products */
    private Object afterSale(Req r, String kind) {
        M b = r.body();
        String sn = b.s("order_sn") != null ? b.s("order_sn") : r.s("order_sn");
        if (sn == null) {
            return fail("请指定要退款的订单");
        }
        M o = st.order(sn);
        if (o == null || o.i("member_id") != r.member().i("member_id")) {
            return fail("订单不存在");
        }
        if (!"PAY_YES".equals(o.s("pay_status")) || "CANCELLED".equals(o.s("order_status"))) {
            return fail("该订单不能申请售后");
        }
        int sku = b.i("sku_id");
        M it = sku > 0 ? item(o, sku) : null;
        if (sku > 0 && it == null) {
            return fail("订单中没有该商品");
        }
        if (it != null ? !"NOT_APPLY".equals(it.s("service_status")) && !"REFUSE".equals(it.s("service_status"))
                : "APPLY".equals(o.s("service_status"))) {
            return fail("已申请过售后，请勿重复申请");
        }
        int num = b.i("return_num") > 0 ? Math.min(b.i("return_num"), it == null ? Integer.MAX_VALUE : it.i("num"))
                : it == null ? 0 : it.i("num");
        double money = it == null ? o.d("order_price") : money(it.d("purchase_price") * num);
        M f = M.of("id", st.id(), "sn", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.id(),
                "order_sn", sn, "member_id", o.i("member_id"), "sku_id", sku, "return_num", num,
                "refuse_type", kind, "refund_way", b.s("refund_way"), "account_type", b.s("account_type"),
                "return_account", b.s("return_account"), "refund_reason", b.s("refund_reason"),
                "customer_remark", b.s("customer_remark"), "bank_name", b.s("bank_name"),
                "bank_account_name", b.s("bank_account_name"), "bank_account_number", b.s("bank_account_number"),
                "refund_price", money, "refund_point", b.i("refund_point"), "refund_status", "APPLY",
                "create_time", st.now());
        st.refunds.add(f);
        if (it != null) {
            it.put("service_status", "APPLY");
        } else {
            for (M x : o.list("items")) {
                x.put("service_status", "APPLY");
            }
        }
        o.put("service_status", "APPLY");
        return done("申请已提交，等待审核");
    }

    /** the shop's decision on a return/refund request (a test's own call) */
    static boolean decideRefund(State st, String refundSn, boolean pass) {
        for (M f : st.refunds) {
            if (f.s("sn").equals(refundSn) && "APPLY".equals(f.s("refund_status"))) {
                String status = pass ? "PASS" : "REFUSE";
                f.put("refund_status", status);
                M o = st.order(f.s("order_sn"));
                for (M it : o.list("items")) {
                    if (f.i("sku_id") == 0 || it.i("product_id") == f.i("sku_id")) {
                        it.put("service_status", status);
                    }
                }
                o.put("service_status", status);
                if (pass) {
                    for (M d : st.dividends) {
                        if (d.s("order_sn").equals(o.s("sn")) && !Boolean.TRUE.equals(d.get("refunded"))) {
                            d.put("refunded", true);
                            M parent = st.member(d.i("member_id"));
                            parent.put("dividend", money(parent.d("dividend") - d.d("money")));
                        }
                    }
                    M m = st.member(o.i("member_id"));
                    m.put("advance", money(m.d("advance") + f.d("refund_price")));
                    if (f.i("sku_id") == 0) {
                        setStatus(st, o, "CANCELLED");
                    }
                }
                return true;
            }
        }
        return false;
    }

    private M refundJson(M f) {
        String status = f.s("refund_status");
        String text = "APPLY".equals(status) ? "待审核" : "PASS".equals(status) ? "审核通过" : "审核未通过";
        return M.of("id", f.i("id"), "sn", f.s("sn"), "order_sn", f.s("order_sn"), "create_time", f.l("create_time"),
                "refund_status", status, "refund_status_text", text, "refuse_type", f.s("refuse_type"),
                "refuse_type_text", "return_goods".equals(f.s("refuse_type")) ? "退货" : "退款",
                "account_type", f.s("account_type"), "account_type_text", accountText(f.s("account_type")),
                "return_account", f.s("return_account"), "refund_reason", f.s("refund_reason"),
                "customer_remark", f.s("customer_remark"), "refund_point", f.i("refund_point"),
                "refund_price", f.d("refund_price"), "return_num", f.i("return_num"));
    }

    private static String accountText(String type) {
        if (type == null) {
            return "原路退回";
        }
        switch (type) {
            case "ALIPAY":
            case "alipayDirectPlugin":
                return "支付宝";
            case "WEIXINPAY":
            case "WECHAT":
            case "weixinPayPlugin":
            case "weixinAppPayPlugin":
                return "微信";
            case "BANKTRANSFER":
            case "BANK":
                return "银行转账";
            case "paypalPaymentPlugin":
                return "PayPal";
            default:
                return type;
        }
    }

    // ---------------------------------------------------------------- coupons

    /** a store's coupon type (StoreBonus / Bonus shapes) */
    static M bonusType(State st, M store, M b) {
        int received = 0;
        for (M c : st.coupons) {
            received += c.i("type_id") == b.i("type_id") ? 1 : 0;
        }
        return M.of("type_id", b.i("type_id"), "type_name", b.s("type_name"), "type_money", b.d("type_money"),
                "min_goods_amount", b.d("min_goods_amount"), "use_start_date", b.l("use_start_date"),
                "use_end_date", b.l("use_end_date"), "send_start_date", b.l("use_start_date"),
                "send_end_date", b.l("use_end_date"), "create_num", b.i("create_num"), "received_num", received,
                "limit_num", b.i("limit_num"), "store_id", store.i("store_id"), "store_name", store.s("store_name"),
                "shop_id", store.i("store_id"), "shop_name", store.s("store_name"), "send_type", 0);
    }

    /** a member's coupon in the keys of Bonus and Bouns */
    M couponJson(M b) {
        M store = st.store(b.i("store_id"));
        M j = bonusType(st, store, b);
        return j.with("bonus_id", b.i("bonus_id"), "used", b.i("used"), "used_time", b.get("used_time"),
                "order_id", b.get("order_id"), "order_sn", b.get("order_sn"), "belong", 1, "is_given", 0,
                "use_num", b.i("used"), "max_amount", b.d("type_money"), "min_amount", b.d("min_goods_amount"));
    }
}
