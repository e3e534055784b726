package com.bm.shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Member routes of the shop-server stand-in: captcha pictures, SMS codes, registration, login
 * (password + captcha, third-party accounts), session and token, profile and passwords,
 * addresses and regions, favourites, followed stores, points, coupons, invoices, uploads.
 */
final class MemberApi extends Api {

    /** the key the app's DesUtils encodes third-party account ids with (DES/ECB/PKCS5Padding, Base64) */
    static final String DES_KEY = "hkstore8";

    MemberApi(State st) {
        super(st);
    }

    @Override
    void install(ShopServer s) {
        s.on("GET", "validcode.do", r -> {
            String code = captchaCode();
            String vtype = r.s("vtype", "memberlogin");
            r.session.captcha.put(vtype, code);
            r.session.lastCaptcha = code;
            st.lastCaptcha.put(vtype, code);
            if (st.log) {
                System.out.println("[captcha] " + vtype + " " + code);
            }
            return new ShopServer.Raw(Pics.captcha(code, st.random), "image/png");
        });

        // ---- SMS codes
        s.on("GET", "api/mobile/member/send-sms-code.do", r -> {
            String mobile = r.s("mobile", "");
            String key = r.s("key", "REGISTERMOBILE");
            if (!checkCaptcha(r.session, key + mobile, r.s("validcode"))) {
                return fail("图片验证码错误");
            }
            M reply = sendSms(mobile, key, r.i("isCheckRegister", 0) == 1);
            if (reply.i("result") == 1) {
                r.session.captcha.remove(key + mobile);
            }
            return reply;
        });
        s.on("GET", "api/mobile/member/send-sms-code-new.do",
                r -> sendSms(r.s("mobile", ""), r.s("key", "REGISTERMOBILE"), r.i("isCheckRegister", 0) == 1));
        s.on("GET", "api/mobile/member/send-find-code.do", r -> sendSms(r.s("mobile", ""), "FINDPASSWORD", true));
        s.on("POST", "api/mobile/member/valiRegist-code.do", r -> smsCheck(r.s("mobile", ""), r.s("code")));
        s.on("POST", "api/mobile/member/valid_mobile.do", r -> {
            if (st.memberByName(r.s("mobile", "")) == null) {
                return fail("该手机号未注册");
            }
            return smsCheck(r.s("mobile", ""), r.s("code"));
        });
        s.on("POST", "api/mobile/member/mobile-change-pass.do", r -> {
            String mobile = r.s("mobile", "");
            M m = st.memberByName(mobile);
            if (m == null || !mobile.equals(m.s("mobile"))) {
                return fail("该手机号未注册");
            }
            if (!smsMatches(mobile, r.s("mobilecode"))) {
                return fail("短信验证码错误");
            }
            if (!r.has("password")) {
                return fail("密码不能为空");
            }
            m.put("password", r.s("password"));
            st.smsCodes.remove(mobile);
            return done("密码修改成功");
        });

        // ---- registration and login
        s.on("POST", "api/mobile/member/mobile-regist-new.do", r -> {
            String mobile = r.s("mobile", "");
            if (!checkCaptcha(r.session, r.s("key", "REGISTERMOBILE") + mobile, r.s("validcode"))) {
                return fail("图片验证码错误");
            }
            Object reply = registerByMobile(r, mobile, r.s("code"), r.s("username", mobile));
            if (((M) reply).i("result") == 1) {
                r.session.captcha.remove(r.s("key", "REGISTERMOBILE") + mobile);
            }
            return reply;
        });
        s.on("POST", "api/mobile/member/mobile-regist.do",
                r -> registerByMobile(r, r.s("mobile", ""), r.s("validcode"), r.s("username", r.s("mobile", ""))));
        s.on("POST", "api/mobile/member/email-regist.do", r -> {
            if (!checkCaptcha(r.session, "memberreg", r.s("validcode"))) {
                return fail("验证码错误");
            }
            String username = r.s("username", "");
            if (username.isEmpty() || !r.has("password")) {
                return fail("用户名和密码不能为空");
            }
            if (st.memberByName(username) != null || st.memberByName(r.s("email")) != null) {
                return fail("该用户名或邮箱已被注册");
            }
            M m = create(st, username, r.s("password"), null, r.s("email"), r.i("memberId", 0));
            r.session.captcha.remove("memberreg");
            return loggedIn(r, m);
        });
        s.on("POST", "api/mobile/member/staticPwd-login.do", r -> {
            if (!checkCaptcha(r.session, "memberlogin", r.s("validcode"))) {
                return fail("验证码错误");
            }
            // every attempt uses the captcha up; the app draws a new one after a failure
            r.session.captcha.remove("memberlogin");
            M m = st.memberByName(r.s("username", ""));
            if (m == null || !m.s("password").equals(r.s("password"))) {
                return fail("账号密码错误");
            }
            return loggedIn(r, m);
        });
        s.on("POST", "connect/mlogin.do", r -> {
            String uid = des(r.s("openid"));
            M m = uid == null ? null : byConnect(r.s("connectType", ""), uid);
            return m == null ? fail("该账号尚未绑定") : loggedIn(r, m);
        });
        s.on("POST", "connect/mloginbind.do", r -> {
            String uid = des(r.s("openid"));
            if (uid == null) {
                return fail("第三方账号信息无效");
            }
            M m = st.memberByName(r.s("username", ""));
            if (m == null || !m.s("password").equals(r.s("password"))) {
                return fail("账号密码错误");
            }
            m.list("connects").add(M.of("type", r.s("connectType", ""), "uid", uid));
            return loggedIn(r, m);
        });
        s.on("POST", "connect/mregister.do", r -> {
            String uid = des(r.s("openid"));
            if (uid == null) {
                return fail("第三方账号信息无效");
            }
            String username = r.s("username", "");
            if (username.isEmpty() || !r.has("password")) {
                return fail("用户名和密码不能为空");
            }
            if (st.memberByName(username) != null) {
                return fail("该用户名已被注册");
            }
            M m = create(st, username, r.s("password"), null, null, r.i("memberId", 0));
            m.with("nick_name", r.s("nikename", username), "face", r.s("face", ""));
            m.list("connects").add(M.of("type", r.s("connectType", ""), "uid", uid));
            return loggedIn(r, m);
        });
        s.on("POST", "api/mobile/member/is-login2.do", r -> {
            M m = r.member();
            if (m == null) {
                m = st.memberByToken(r.s("token"));
                if (m != null) {
                    r.session.member = m;
                    TradeApi.joinCart(st, r.session);
                }
            }
            return m == null ? M.of("result", 0, "message", NOT_LOGGED_IN, "data", M.of("state", 0))
                    : ok(M.of("state", 1, "member_id", m.i("member_id")));
        });
        s.on("GET", "api/mobile/member/logout.do", r -> {
            r.session.member = null;
            return done("已退出登录");
        });
        s.on("GET", "api/mobile/member/info.do", auth(r -> ok(memberJson(r.member()))));
        s.on("POST", "api/mobile/member/save.do", auth(r -> {
            M m = r.member();
            for (String k : new String[]{"name", "province", "city", "region", "address", "mobile", "zip", "tel"}) {
                if (r.params.containsKey(k) && !"null".equals(r.s(k))) {
                    m.put(k, r.s(k));
                }
            }
            for (String k : new String[]{"sex", "province_id", "city_id", "region_id"}) {
                if (r.has(k)) {
                    m.put(k, r.i(k, 0));
                }
            }
            if (r.has("birthday")) {
                m.put("birthday", (long) r.d("birthday", 0));
            }
            for (Req.Part p : r.files) {
                if (isImage(p)) {
                    m.put("face", store(p));
                }
            }
            return done("修改成功");
        }));
        s.on("POST", "api/mobile/member/change-password.do", auth(r -> {
            M m = r.member();
            if (!m.s("password").equals(r.s("oldpass"))) {
                return fail("原密码错误");
            }
            if (!r.has("password") || !r.s("password").equals(r.s("repass"))) {
                return fail("两次输入的密码不一致");
            }
            m.put("password", r.s("password"));
            return done("密码修改成功");
        }));
        s.on("GET", "api/shop/member/createQrcode.do", auth(r -> ok(qr(r.member()))));
        s.on("POST", "api/mobile/file/upload.do", auth(r -> {
            for (Req.Part p : r.files) {
                if (isImage(p)) {
                    return ok(store(p));
                }
            }
            return fail("请上传图片文件");
        }));

        // ---- addresses and regions
        s.on("GET", "api/mobile/address/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M a : st.mine(st.addresses, r.member())) {
                out.add(addressJson(a));
            }
            return ok(out);
        }));
        s.on("GET", "api/mobile/address/default.do", auth(r -> {
            M a = defaultAddress(st, r.member());
            return a == null ? fail("您还没有收货地址") : ok(addressJson(a));
        }));
        s.on("POST", "api/mobile/address/add.do", auth(r -> {
            String error = checkAddress(r);
            if (error != null) {
                return fail(error);
            }
            M a = M.of("addr_id", st.id(), "member_id", r.member().i("member_id"), "def_addr", 0);
            fillAddress(a, r);
            st.addresses.add(a);
            if (a.i("def_addr") == 1 || defaultAddress(st, r.member()) == a) {
                makeDefault(r.member(), a);
            }
            return ok(addressJson(a)).with("message", "添加成功");
        }));
        s.on("POST", "api/mobile/address/edit.do", auth(r -> {
            M a = address(st, r.member(), r.i("addr_id", 0));
            if (a == null) {
                return fail("地址不存在");
            }
            String error = checkAddress(r);
            if (error != null) {
                return fail(error);
            }
            fillAddress(a, r);
            if (a.i("def_addr") == 1) {
                makeDefault(r.member(), a);
            }
            return done("修改成功");
        }));
        s.on("DELETE", "api/mobile/address/delete/{addr_id}.do", auth(r -> {
            M a = address(st, r.member(), r.i("addr_id", 0));
            if (a == null) {
                return fail("地址不存在");
            }
            st.addresses.remove(a);
            M next = defaultAddress(st, r.member());
            if (next != null) {
                makeDefault(r.member(), next);
            }
            return done("删除成功");
        }));
        s.on("GET", "api/mobile/address/region-list/{parentid}.do", r -> {
            List<M> out = new ArrayList<>();
            for (M reg : st.seedList("regions")) {
                if (reg.i("p_region_id") == r.i("parentid", 0)) {
                    int children = 0;
                    for (M c : st.seedList("regions")) {
                        children += c.i("p_region_id") == reg.i("region_id") ? 1 : 0;
                    }
                    out.add(reg.pick().with("childnum", children, "cod", "1"));
                }
            }
            return ok(out);
        });

        // ---- favourite goods and stores
        s.on("GET", "api/mobile/favorite/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.favorites, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                M f = mine.get(i);
                M g = st.goods(f.i("goods_id"));
                int count = 0;
                for (M x : st.favorites) {
                    count += x.i("goods_id") == f.i("goods_id") ? 1 : 0;
                }
                out.add(goodsJson(g).with("favorite_id", f.i("favorite_id"), "count", count - 1,
                        "favorite_time", f.l("create_time")));
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("DELETE", "api/mobile/favorite/delete.do", auth(r -> {
            for (M f : st.mine(st.favorites, r.member())) {
                if (f.i("favorite_id") == r.i("favoriteid", 0)) {
                    st.favorites.remove(f);
                    return done("删除成功");
                }
            }
            return fail("收藏不存在");
        }));
        s.on("POST", "api/mobile/favorite/add.do", auth(r -> {
            String error = favorite(r.member(), r.i("goodsid", 0));
            return error == null ? done("收藏成功") : fail(error);
        }));
        s.on("POST", "api/mobile/favorite/batch-add.do", auth(r -> {
            int added = 0;
            for (String id : r.s("goodsids", "").split(",")) {
                try {
                    added += favorite(r.member(), Integer.parseInt(id.trim())) == null ? 1 : 0;
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            return added > 0 || r.has("goodsids") ? done("已收藏" + added + "件商品") : fail("请选择商品");
        }));
        s.on("POST", "api/mobile/favorite/unfavorite.do", auth(r -> {
            Iterator<M> it = st.favorites.iterator();
            while (it.hasNext()) {
                M f = it.next();
                if (f.i("member_id") == r.member().i("member_id") && f.i("goods_id") == r.i("goodsid", 0)) {
                    it.remove();
                    return done("已取消收藏");
                }
            }
            return fail("未收藏该商品");
        }));
        s.on("GET", "api/mobile/favorite/store-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.storeFavorites, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                M store = st.store(mine.get(i).i("store_id"));
                M j = new GoodsApi(st).storeJson(store, r.member());
                out.add(j.with("shop_id", store.i("store_id"), "shop_name", store.s("store_name"),
                        "shop_logo", store.s("store_logo"), "count", j.i("store_collect")));
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("POST", "api/mobile/store/collect/{storeid}.do", auth(r -> {
            M store = st.store(r.i("storeid", 0));
            if (store == null) {
                return fail("店铺不存在");
            }
            for (M f : st.mine(st.storeFavorites, r.member())) {
                if (f.i("store_id") == store.i("store_id")) {
                    return fail("已关注该店铺");
                }
            }
            st.storeFavorites.add(M.of("member_id", r.member().i("member_id"), "store_id", store.i("store_id"),
                    "create_time", st.now()));
            return done("关注成功");
        }));
        s.on("POST", "api/mobile/store/uncollect/{storeid}.do", auth(r -> {
            for (M f : st.mine(st.storeFavorites, r.member())) {
                if (f.i("store_id") == r.i("storeid", 0)) {
                    st.storeFavorites.remove(f);
                    return done("已取消关注");
                }
            }
            return fail("未关注该店铺");
        }));

        // ---- points and coupons
        s.on("GET", "api/mobile/member/point-history.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.pointLog, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                out.add(mine.get(i).pick("type", "reason", "time", "point", "mp"));
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("GET", "api/mobile/member/bonus.do", auth(r -> {
            List<M> out = new ArrayList<>();
            TradeApi trade = new TradeApi(st);
            for (M b : st.mine(st.coupons, r.member())) {
                boolean expired = b.i("used") == 0 && b.l("use_end_date") < st.now();
                int type = b.i("used") == 1 ? 2 : expired ? 3 : 1;
                if (type == r.i("type", 1)) {
                    out.add(trade.couponJson(b));
                }
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("GET", "api/mobile/member/bonus-count.do", auth(r -> {
            int unused = 0, used = 0, expired = 0;
            for (M b : st.mine(st.coupons, r.member())) {
                if (b.i("used") == 1) {
                    used++;
                } else if (b.l("use_end_date") < st.now()) {
                    expired++;
                } else {
                    unused++;
                }
            }
            return ok(M.of("unused_count", unused, "used_count", used, "expired_count", expired));
        }));
        s.on("GET", "api/b2b2c/bonus/receive-bonus.do", r -> {
            if (r.member() == null) {
                return fail("请登陆后再领取优惠券！");
            }
            M store = st.store(r.i("store_id", 0));
            M type = null;
            for (M b : store == null ? new ArrayList<M>() : store.list("bonus_types")) {
                if (b.i("type_id") == r.i("type_id", 0)) {
                    type = b;
                }
            }
            if (type == null) {
                return fail("优惠券不存在");
            }
            int all = 0;
            int mine = 0;
            for (M c : st.coupons) {
                all += c.i("type_id") == type.i("type_id") ? 1 : 0;
                mine += c.i("type_id") == type.i("type_id") && c.i("member_id") == r.member().i("member_id") ? 1 : 0;
            }
            if (all >= type.i("create_num")) {
                return fail("优惠券已被领完");
            }
            if (mine >= type.i("limit_num")) {
                return fail("您已领取过该优惠券");
            }
            M c = type.pick();
            c.with("bonus_id", st.id(), "member_id", r.member().i("member_id"), "store_id", store.i("store_id"),
                    "used", 0, "receive_time", st.now());
            st.coupons.add(c);
            return done("领取成功");
        });

        // ---- invoices
        s.on("GET", "api/shop/member-receipt/add.do", auth(r -> {
            if (!r.has("title") && r.i("type", 0) == 2) {
                return fail("发票抬头不能为空");
            }
            M rc = M.of("id", st.id(), "member_id", r.member().i("member_id"), "type", r.i("type", 1),
                    "title", r.s("title", "个人"), "content", r.s("content", ""), "duty", r.s("duty", ""));
            st.receipts.add(rc);
            return ok(receiptJson(rc));
        }));
        s.on("GET", "api/shop/member-receipt/edit.do", auth(r -> {
            for (M rc : st.mine(st.receipts, r.member())) {
                if (rc.i("id") == r.i("id", 0)) {
                    rc.with("type", r.i("type", rc.i("type")), "title", r.s("title", rc.s("title")),
                            "content", r.s("content", ""), "duty", r.s("duty", ""));
                    return done("修改成功");
                }
            }
            return fail("发票不存在");
        }));
        s.on("GET", "api/shop/member-receipt/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M rc : st.mine(st.receipts, r.member())) {
                out.add(receiptJson(rc));
            }
            return ok(M.of("receiptList", out));
        }));
        s.on("GET", "api/mobile/receipt/list.do", r -> {
            List<M> out = new ArrayList<>();
            for (Object c : st.seed.vals("receipt_contents")) {
                out.add(M.of("receipt_content", c));
            }
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- members

    /** a new member; password as the app sends it (MD5 hex); channelId is the app's "memberId" (its store channel) */
    static M create(State st, String username, String password, String mobile, String email, int channelId) {
        M m = M.of("member_id", st.id(), "username", username, "password", password, "mobile", mobile == null ? "" : mobile,
                "email", email == null ? "" : email, "name", "", "nick_name", username, "face", "", "sex", 1,
                "birthday", 0L, "tel", "", "zip", "", "province_id", 0, "province", "", "city_id", 0, "city", "",
                "region_id", 0, "region", "", "address", "", "point", 0, "mp", 0, "advance", 0.0, "dividend", 0.0,
                "is_store", 0, "regtime", st.now(), "token", UUID.randomUUID().toString().replace("-", ""),
                "parent_id", 0, "channel_id", channelId);
        m.put("connects", M.list());
        st.members.add(m);
        return m;
    }

    /** binds the session to the member and answers with its token (Person / Member shapes) */
    private M loggedIn(Req r, M m) {
        r.session.member = m;
        TradeApi.joinCart(st, r.session);
        return ok(memberJson(m)).with("message", "登录成功");
    }

    private M memberJson(M m) {
        int pay = 0, ship = 0, comment = 0, returned = 0;
        for (M o : st.mine(st.orders, m)) {
            String s = o.s("order_status");
            pay += "NEW".equals(s) && "PAY_NO".equals(o.s("pay_status")) ? 1 : 0;
            ship += "SHIPPED".equals(s) ? 1 : 0;
            boolean open = false;
            for (M it : o.list("items")) {
                open |= !Boolean.TRUE.equals(it.get("commented"));
            }
            comment += TradeApi.commentable(o) && open ? 1 : 0;
        }
        for (M f : st.mine(st.refunds, m)) {
            returned += "APPLY".equals(f.s("refund_status")) ? 1 : 0;
        }
        M j = m.pick("member_id", "username", "name", "nick_name", "face", "token", "sex", "birthday", "mobile", "email",
                "tel", "zip", "province_id", "province", "city_id", "city", "region_id", "region", "address", "point", "mp",
                "advance", "is_store", "regtime", "parent_id");
        return j.with("uname", m.s("username"), "favoriteCount", st.mine(st.favorites, m).size(),
                "collectNum", st.mine(st.storeFavorites, m).size(), "paymentOrderCount", pay, "shippingOrderCount", ship,
                "commentOrderCount", comment, "returnedOrderCount", returned);
    }

    private M byConnect(String type, String uid) {
        for (M m : st.members) {
            for (M c : m.list("connects")) {
                if (c.s("type").equals(type) && c.s("uid").equals(uid)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** decodes a value of the app's DesUtils.encode; null when it is not one */
    static String des(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            String once = new String(c.doFinal(Base64.getDecoder().decode(encoded.trim())), StandardCharsets.UTF_8);
            // the bind screens get the already encoded id and may send it encoded once more
            String twice = des2(c, once);
            return twice != null ? twice : once;
        } catch (Exception e) {
            return null;
        }
    }

    private static String des2(Cipher c, String s) {
        try {
            return new String(c.doFinal(Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String captchaCode() {
        String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(chars.charAt(st.random.nextInt(chars.length())));
        }
        return b.toString();
    }

    /** whether the code is the session's captcha of that vtype (case does not matter) */
    private static boolean checkCaptcha(State.Session s, String vtype, String code) {
        String kept = s.captcha.get(vtype);
        return kept != null && code != null && kept.equalsIgnoreCase(code.trim());
    }

    private M sendSms(String mobile, String key, boolean checkRegister) {
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        M m = st.memberByName(mobile);
        boolean registered = m != null && mobile.equals(m.s("mobile"));
        if (checkRegister && "FINDPASSWORD".equals(key) && !registered) {
            return fail("该手机号未注册");
        }
        if (checkRegister && !"FINDPASSWORD".equals(key) && registered) {
            return fail("该手机号已被注册");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(mobile, code);
        if (st.log) {
            System.out.println("[sms] " + mobile + " " + code);
        }
        return done("验证码已发送");
    }

    private boolean smsMatches(String mobile, String code) {
        String kept = st.smsCodes.get(mobile);
        return kept != null && code != null && kept.equals(code.trim());
    }

    private M smsCheck(String mobile, String code) {
        return smsMatches(mobile, code) ? done("验证成功") : fail("短信验证码错误");
    }

    private Object registerByMobile(Req r, String mobile, String smsCode, String username) {
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (st.memberByName(mobile) != null || st.memberByName(username) != null) {
            return fail("该手机号已被注册");
        }
        if (!smsMatches(mobile, smsCode)) {
            return fail("短信验证码错误");
        }
        if (!r.has("password")) {
            return fail("密码不能为空");
        }
        st.smsCodes.remove(mobile);
        M m = create(st, username, r.s("password"), mobile, null, r.i("memberId", 0));
        return loggedIn(r, m);
    }

    private String qr(M m) {
        String text = st.base + "/register.html?inviter=" + m.i("member_id");
        return Base64.getEncoder().encodeToString(Pics.qr(text));
    }

    static boolean isImage(Req.Part p) {
        byte[] d = p.data;
        boolean png = d.length > 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
        boolean jpg = d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8;
        boolean gif = d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F';
        return png || jpg || gif;
    }

    /** keeps an uploaded picture and answers its URL on the stand-in */
    String store(Req.Part p) {
        boolean png = (p.data[0] & 0xff) == 0x89;
        String name = st.id() + (png ? ".png" : ".jpg");
        st.uploads.put(name, p.data);
        return st.base + "/upload/" + name;
    }

    // ---------------------------------------------------------------- addresses

    static M address(State st, M member, int addrId) {
        for (M a : st.mine(st.addresses, member)) {
            if (a.i("addr_id") == addrId) {
                return a;
            }
        }
        return null;
    }

    static M defaultAddress(State st, M member) {
        List<M> mine = st.mine(st.addresses, member);
        for (M a : mine) {
            if (a.i("def_addr") == 1) {
                return a;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    private void makeDefault(M member, M a) {
        for (M x : st.mine(st.addresses, member)) {
            x.put("def_addr", x == a ? 1 : 0);
        }
    }

    private String checkAddress(Req r) {
        if (!r.has("name")) {
            return "收货人不能为空";
        }
        if (!r.has("mobile")) {
            return "手机号码不能为空";
        }
        if (!r.has("addr")) {
            return "详细地址不能为空";
        }
        if (regionName(r.i("province_id", 0)).isEmpty()) {
            return "请选择所在地区";
        }
        return null;
    }

    private void fillAddress(M a, Req r) {
        a.with("name", r.s("name"), "mobile", r.s("mobile"), "tel", r.s("tel", ""), "zip", r.s("zip", ""),
                "addr", r.s("addr"), "province_id", r.i("province_id", 0), "city_id", r.i("city_id", 0),
                "region_id", r.i("region_id", 0), "town_id", r.i("town_id", 0),
                "province", regionName(r.i("province_id", 0)), "city", regionName(r.i("city_id", 0)),
                "region", regionName(r.i("region_id", 0)), "town", regionName(r.i("town_id", 0)));
        if (r.has("def")) {
            a.put("def_addr", r.i("def", 0) == 1 ? 1 : 0);
        }
        M reg = st.byId("regions", "region_id", r.i("region_id", 0));
        if (reg != null && a.s("zip").isEmpty()) {
            a.put("zip", reg.s("zipcode"));
        }
    }

    private String regionName(int id) {
        M reg = id == 0 ? null : st.byId("regions", "region_id", id);
        return reg == null ? "" : reg.s("local_name");
    }

    private M addressJson(M a) {
        return a.pick("addr_id", "name", "mobile", "tel", "zip", "province_id", "province", "city_id", "city",
                "region_id", "region", "town_id", "town", "addr", "def_addr");
    }

    private String favorite(M member, int goodsId) {
        if (st.goods(goodsId) == null) {
            return "商品不存在";
        }
        for (M f : st.mine(st.favorites, member)) {
            if (f.i("goods_id") == goodsId) {
                return "已收藏过该商品";
            }
        }
        st.favorites.add(M.of("favorite_id", st.id(), "member_id", member.i("member_id"), "goods_id", goodsId,
                "create_time", st.now()));
        return null;
    }

    private static M receiptJson(M rc) {
        return rc.pick("id", "type", "title", "content", "duty").with("receipt_type", rc.i("type"),
                "receipt_title", rc.s("title"), "receipt_content", rc.s("content"), "duty_invoice", rc.s("duty"));
    }
}
