/*
 * Registers POST and GET routes on a ShopServer for goods comments, the member wallet and bank
 * cards, asking-buy posts, group-booking (collage) teams and orders, and distribution figures;
 * each handler reads and changes the in-memory lists of the State passed to the constructor, and
 * the handlers wrapped in auth act for r.member(). The static orderReceived adds the buyer's item
 * points and, when the buyer has a parent member, records a dividend at the seeded rebate rate.
 * The wallet balance, team lists, FenXiao available amount and monthly bills are all summed later
 * from those dividend records, less withdrawals or applies. A collage order takes one unit of
 * stock and either starts a new team or joins an open one. A team's status is worked out again on
 * each call from its paid, non-cancelled orders and its end time. The static decideWithdraw and
 * reviewAsking move a pending withdrawal or a waiting post to its next status.
 */
package com.bm.shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The remaining routes of the shop-server stand-in: posting comments, the wallet (dividends,
 * team, bank cards, withdrawals), member card and QR codes, asking-buy posts, group-booking
 * (collage) goods, teams and orders, and the distribution (FenXiao) figures and settings.
 * Completed orders give the buyer points and the buyer's inviter a dividend (the FenXiao rebate).
 */
final class MoreApi extends Api {

    MoreApi(State st) {
        super(st);
    }

    @Override
    void install(ShopServer s) {
        // ---- comments
        s.on("POST", "api/mobile/comment/create.do", auth(r -> {
            if (r.json != null) {
                return commentOrder(r);
            }
            M g = st.goods(r.i("goods_id", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            if (!r.has("content")) {
                return fail("评论内容不能为空");
            }
            List<Object> images = new ArrayList<>();
            MemberApi members = new MemberApi(st);
            for (Req.Part p : r.files) {
                if (MemberApi.isImage(p)) {
                    images.add(members.store(p));
                }
            }
            M bought = null;
            for (M o : st.mine(st.orders, r.member())) {
                for (M it : o.list("items")) {
                    if (it.i("goods_id") == g.i("goods_id") && TradeApi.commentable(o) && !Boolean.TRUE.equals(it.get("commented"))) {
                        bought = it;
                    }
                }
            }
            if (bought != null) {
                bought.put("commented", true);
            }
            addComment(r.member(), g.i("goods_id"), r.i("grade", 3), r.s("content"), images);
            return done("评论成功");
        }));

        // ---- wallet
        s.on("POST", "/api/shop/member/wallet/info.do", auth(r -> {
            M m = r.member();
            List<M> recent = State.page(dividendsOf(m), 1, 5);
            return ok(M.of("wallet", wallet(m), "myTeamCount", team(m).size(), "dividendList", recent));
        }));
        s.on("POST", "/api/shop/member/wallet/dividend-list.do",
                auth(r -> ok(State.page(dividendsOf(r.member()), r.i("pageNo", 1), 10))));
        s.on("POST", "/api/shop/member/wallet/team-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M t : team(r.member())) {
                double brought = 0;
                for (M d : st.dividends) {
                    brought += d.i("member_id") == r.member().i("member_id") && d.i("from_member_id") == t.i("member_id") ? d.d("money") : 0;
                }
                out.add(M.of("member_id", t.i("member_id"), "member_name", t.s("username"), "uname", t.s("username"),
                        "name", t.s("nick_name"), "face", t.s("face"), "mobile", mask(t.s("mobile")),
                        "regtime", t.l("regtime"), "create_time", fmt(t.l("regtime")), "dividend_money", money(brought)));
            }
            return ok(State.page(out, r.i("pageNo", 1), 10));
        }));
        s.on("POST", "/api/shop/member/wallet/withdraw-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.withdrawals, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                out.add(withdrawJson(mine.get(i)));
            }
            return ok(State.page(out, r.i("pageNo", 1), 10));
        }));
        s.on("POST", "/api/shop/member/wallet/withdraw-loading.do", auth(r -> ok(withdrawLoading(r.member()))));
        s.on("POST", "/api/shop/member/wallet/add-withdraw.do", auth(r -> {
            M m = r.member();
            M card = card(m, r.i("card_id", 0));
            double amount = money(r.d("withdraw_money", 0));
            M rules = st.seed.m("withdraw");
            if (card == null) {
                return fail("请选择银行卡");
            }
            if (amount < rules.d("min_money")) {
                return fail("提现金额不能少于" + rules.d("min_money") + "元");
            }
            if (amount > wallet(m).d("balance")) {
                return fail("可提现余额不足");
            }
            if (withdrawsThisMonth(m) >= rules.i("times_per_month")) {
                return fail("本月提现次数已用完");
            }
            double fee = money(amount * rules.d("fee_rate"));
            st.withdrawals.add(M.of("withdraw_id", st.id(), "member_id", m.i("member_id"), "card_id", card.i("card_id"),
                    "card_name", card.s("card_name"), "card_number", card.s("card_number"), "bank_icon", card.s("bank_icon"),
                    "withdraw_money", amount, "bank_charges", fee, "create_time", st.now(), "withdraw_status", "APPLY",
                    "remake", ""));
            return ok(withdrawLoading(m)).with("message", "提现申请已提交");
        }));
        s.on("POST", "/api/shop/member/wallet/withdraw-info.do", auth(r -> {
            for (M w : st.mine(st.withdrawals, r.member())) {
                if (w.i("withdraw_id") == r.i("withdraw_id", 0)) {
                    return ok(withdrawJson(w));
                }
            }
            return fail("提现记录不存在");
        }));
        s.on("POST", "/api/shop/member/wallet/bank-card-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M c : st.mine(st.bankCards, r.member())) {
                out.add(cardJson(c));
            }
            return ok(out);
        }));
        s.on("POST", "/api/shop/member/wallet/bank-list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M b : st.seedList("banks")) {
                out.add(M.of("bank_id", b.i("bank_id"), "name", b.s("bank_name"), "icon", b.s("bank_logo")));
            }
            return ok(out);
        });
        s.on("POST", "/api/shop/member/wallet/add-bank-card.do", auth(r -> {
            String number = r.s("card_number", "").replace(" ", "");
            if (!r.has("cardholder_name")) {
                return fail("持卡人姓名不能为空");
            }
            if (!number.matches("\\d{12,19}")) {
                return fail("银行卡号格式不正确");
            }
            M bank = null;
            for (M b : st.seedList("banks")) {
                if (b.s("bank_name").equals(r.s("card_name"))) {
                    bank = b;
                }
            }
            if (bank == null) {
                return fail("请选择开户银行");
            }
            for (M c : st.mine(st.bankCards, r.member())) {
                if (c.s("card_number").equals(number)) {
                    return fail("该银行卡已添加");
                }
            }
            boolean first = st.mine(st.bankCards, r.member()).isEmpty();
            M c = M.of("card_id", st.id(), "member_id", r.member().i("member_id"), "cardholder_name", r.s("cardholder_name"),
                    "cardholder_identity", r.s("cardholder_identity", ""), "card_name", bank.s("bank_name"),
                    "card_number", number, "bank_icon", bank.s("bank_logo"),
                    "is_default", first || r.i("is_default", 0) == 1 ? 1 : 0);
            if (c.i("is_default") == 1) {
                for (M x : st.mine(st.bankCards, r.member())) {
                    x.put("is_default", 0);
                }
            }
            st.bankCards.add(c);
            return done("添加成功");
        }));
        s.on("POST", "/api/shop/member/wallet/bank-card-edit.do", auth(r -> {
            M c = card(r.member(), r.i("card_id", 0));
            if (c == null) {
                return fail("银行卡不存在");
            }
            for (M x : st.mine(st.bankCards, r.member())) {
                x.put("is_default", x == c ? 1 : 0);
            }
            return done("已设为默认银行卡");
        }));
        s.on("POST", "/api/shop/member/wallet/bank-card-del.do", auth(r -> {
            M c = card(r.member(), r.i("card_id", 0));
            if (c == null) {
                return fail("银行卡不存在");
            }
            st.bankCards.remove(c);
            List<M> left = st.mine(st.bankCards, r.member());
            if (c.i("is_default") == 1 && !left.isEmpty()) {
                left.get(0).put("is_default", 1);
            }
            return done("删除成功");
        }));
        s.on("POST", "/api/shop/member/wallet/qr-code.do", auth(r -> ok(Base64.getEncoder().encodeToString(
                Pics.qr(st.base + "/wallet/pay?member=" + r.member().i("member_id"))))));
        s.on("POST", "/api/shop/member/membership-card.do", auth(r -> {
            M m = r.member();
            List<M> cards = new ArrayList<>();
            int level = m.i("point") >= 5000 ? 3 : m.i("point") >= 1000 ? 2 : 1;
            String[] names = {"", "普通会员卡", "银卡会员", "金卡会员"};
            cards.add(M.of("card_id", m.i("member_id"), "card_no", String.format("HK%08d", m.i("member_id")),
                    "card_name", names[level], "level", level, "member_name", m.s("username"), "point", m.i("point"),
                    "mobile", m.s("mobile"), "image", st.base + "/img/vipcard" + level + ".png",
                    "qr_code", Base64.getEncoder().encodeToString(Pics.named("HK" + m.i("member_id"))),
                    "create_time", m.l("regtime")));
            return ok(cards);
        }));

        // ---- asking-buy posts (status 0 rejected, 1 waiting for review, 2 buying, 3 done, 9 deleted)
        s.on("POST", "/api/shop/member/purchase/tag-list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M t : st.seedList("asking_tags")) {
                out.add(M.of("tag_id", t.i("tag_id"), "name", t.s("tag_name"), "select", false));
            }
            return ok(out);
        });
        s.on("POST", "/api/shop/member/purchase/add.do", auth(r -> {
            String error = checkAsking(r);
            if (error != null) {
                return fail(error);
            }
            M a = M.of("purchase_id", st.id(), "member_id", r.member().i("member_id"), "status", 1,
                    "create_time", st.now(), "refresh_time", st.now());
            fillAsking(a, r, new ArrayList<String>());
            st.askings.add(a);
            return done("发布成功，等待审核");
        }));
        s.on("POST", "/api/shop/member/purchase/edit.do", auth(r -> {
            M a = asking(r.member(), r.i("purchase_id", 0));
            if (a == null) {
                return fail("求购信息不存在");
            }
            String error = checkAsking(r);
            if (error != null) {
                return fail(error);
            }
            List<String> kept = new ArrayList<>();
            if (r.has("imageString")) {
                for (String u : r.s("imageString").split(",")) {
                    if (!u.trim().isEmpty()) {
                        kept.add(u.trim());
                    }
                }
            }
            fillAsking(a, r, kept);
            a.put("status", 1);
            return done("修改成功，等待审核");
        }));
        s.on("POST", "/api/shop/member/purchase/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            String kw = r.s("keyword", "");
            List<M> mine = st.mine(st.askings, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                M a = mine.get(i);
                if (a.i("status") != 9 && (!r.has("status") || a.i("status") == r.i("status", -1))
                        && (kw.isEmpty() || a.s("title").contains(kw) || a.s("content").contains(kw))) {
                    out.add(askingJson(a));
                }
            }
            return ok(State.page(out, r.i("pageNo", r.i("page", 1)), 10));
        }));
        s.on("POST", "/api/shop/member/purchase/detail.do", r -> {
            for (M a : st.askings) {
                if (a.i("purchase_id") == r.i("purchase_id", 0) && a.i("status") != 9) {
                    return ok(askingJson(a));
                }
            }
            return fail("求购信息不存在");
        });
        s.on("POST", "/api/shop/member/purchase/refresh.do", auth(r -> {
            M a = asking(r.member(), r.i("purchase_id", 0));
            if (a == null || a.i("status") != 2) {
                return fail("只有求购中的信息可以刷新");
            }
            a.put("refresh_time", st.now());
            st.askings.remove(a);
            st.askings.add(a);
            return done("刷新成功");
        }));
        s.on("POST", "/api/shop/member/purchase/update-status.do", auth(r -> {
            M a = asking(r.member(), r.i("purchase_id", 0));
            int status = r.i("status", -1);
            if (a == null) {
                return fail("求购信息不存在");
            }
            if (status != 3 && status != 9) {
                return fail("不能设置该状态");
            }
            if (status == 3 && a.i("status") != 2) {
                return fail("只有求购中的信息可以完成");
            }
            a.put("status", status);
            return done(status == 9 ? "删除成功" : "操作成功");
        }));
        s.on("POST", "/api/shop/member/purchase/recommend-seller.do", r -> {
            List<M> out = new ArrayList<>();
            for (M a : st.askings) {
                if (a.i("status") == 2 && (!r.has("tag") || a.s("tag").equals(r.s("tag")))) {
                    out.add(askingJson(a));
                }
            }
            return ok(out);
        });

        // ---- group booking (collage)
        s.on("POST", "/api/mobile/collage/goods-list.do", r -> ok(State.page(collageGoods(false), r.i("page", 1), 10)));
        s.on("POST", "/api/mobile/collage/goods-today-list.do", r -> ok(collageGoods(true)));
        s.on("POST", "/api/mobile/collage/goods-info.do", r -> {
            for (M c : st.seedList("collage")) {
                if (c.i("goods_id") == r.i("goods_id", 0)) {
                    M g = st.goods(c.i("goods_id"));
                    M j = collageJson(c);
                    List<M> gallery = new ArrayList<>();
                    for (Object img : g.vals("gallery")) {
                        gallery.add(M.of("big", img, "original", img, "thumbnail", img));
                    }
                    List<M> teams = new ArrayList<>();
                    for (M t : st.teams) {
                        if (t.i("collage_id") == c.i("collage_id") && teamStatus(t) == 1 && paidMembers(t).size() > 0) {
                            teams.add(teamJson(t));
                        }
                    }
                    return ok(j.with("gallery", gallery, "teamList", teams, "intro", g.s("intro")));
                }
            }
            return fail("拼团商品不存在");
        });
        s.on("POST", "/api/mobile/collage/team-list.do", r -> {
            List<M> out = new ArrayList<>();
            for (M t : st.teams) {
                if ((!r.has("collage_id") || t.i("collage_id") == r.i("collage_id", 0))
                        && (!r.has("team_status") || teamStatus(t) == r.i("team_status", 0)) && !paidMembers(t).isEmpty()) {
                    out.add(teamJson(t).with("need_num", collage(t.i("collage_id")).i("required_num")));
                }
            }
            return ok(State.page(out, r.i("page", 1), 10));
        });
        s.on("POST", "/api/mobile/collage/team-info.do", r -> {
            for (M t : st.teams) {
                if (t.i("team_id") == r.i("team_id", 0) && (!r.has("collage_id") || t.i("collage_id") == r.i("collage_id", 0))) {
                    return ok(teamJson(t));
                }
            }
            return fail("拼团不存在");
        });
        s.on("POST", "/api/mobile/collage/create-trade.do", auth(this::collageOrder));
        s.on("POST", "/api/mobile/collage/cancel.do", auth(r -> {
            for (M o : st.mine(st.orders, r.member())) {
                if (o.i("team_id") == r.i("team_id", 0) && o.i("collage_id") == r.i("collage_id", 0)
                        && "NEW".equals(o.s("order_status"))) {
                    TradeApi.setStatus(st, o, "CANCELLED");
                    M p = st.product(o.list("items").get(0).i("product_id"));
                    p.put("stock", p.i("stock") + 1);
                    return done("已取消");
                }
            }
            return fail("没有可取消的拼团订单");
        }));
        s.on("POST", "/api/mobile/collage/order-list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.orders, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                M o = mine.get(i);
                M t = o.i("team_id") == 0 ? null : teamById(o.i("team_id"));
                if (t == null || "CANCELLED".equals(o.s("order_status"))) {
                    continue;
                }
                int status = teamStatus(t);
                if (r.has("team_status") && status != r.i("team_status", 0)) {
                    continue;
                }
                M c = collage(t.i("collage_id"));
                M g = st.goods(c.i("goods_id"));
                boolean paid = "PAY_YES".equals(o.s("pay_status"));
                List<M> members = new ArrayList<>();
                for (M pm : paidMembers(t)) {
                    members.add(memberFace(pm.i("member_id")));
                }
                // p_id: the team joined, for a member who did not start it (0 for its leader)
                out.add(M.of("order_sn", o.s("sn"), "sn", o.s("sn"), "collage_id", t.i("collage_id"), "team_id", t.i("team_id"),
                        "p_id", t.i("member_id") == o.i("member_id") ? 0 : t.i("team_id"), "goods_id", g.i("goods_id"), "goods_name", g.s("name"), "goods_image", g.s("thumbnail"),
                        "price", c.d("collage_price"), "original_price", g.d("price"), "team_num", c.i("required_num"),
                        "need_num", Math.max(0, c.i("required_num") - paidMembers(t).size()), "add_time", o.l("create_time"),
                        "end_time", t.l("end_time"), "order_status", o.s("order_status"),
                        "order_status_text", !paid ? "待付款" : status == 2 ? "已成团" : status == 3 ? "拼团失败" : "待成团",
                        "team_status", status, "teamList", members));
            }
            return ok(M.of("nowTime", st.now(), "orderList", State.page(out, r.i("page", 1), 10)));
        }));

        // ---- distribution (FenXiao)
        s.on("GET", "api/fenxiao/su/user-short-url.do", auth(r -> ok(st.base + "/s/" + Long.toString(
                r.member().i("member_id") * 7919L + 100000L, 36))));
        s.on("GET", "api/fenxiao/distributor/list.do", auth(r -> {
            List<M> out = new ArrayList<>();
            for (M t : team(r.member())) {
                double rebate = 0;
                for (M d : st.dividends) {
                    rebate += d.i("member_id") == r.member().i("member_id") && d.i("from_member_id") == t.i("member_id") ? d.d("money") : 0;
                }
                out.add(M.of("member_id", t.i("member_id"), "name", t.s("username"), "face", t.s("face"),
                        "tpl_name", "普通分销商", "member_num", team(t).size(), "rebate_total", money(rebate)));
            }
            return ok(GoodsApi.pageResult(out, r.i("page", 1), 10));
        }));
        s.on("GET", "api/fenxiao/distributor/obtain-superior.do", auth(r -> {
            M parent = st.member(r.member().i("parent_id"));
            return parent == null ? fail("没有推荐人") : ok(M.of("member_id", parent.i("member_id"), "uname", parent.s("username")));
        }));
        s.on("GET", "api/fenxiao/withdraw/extraction-member.do", auth(r -> ok(fxAvailable(r.member()))));
        s.on("POST", "api/fenxiao/withdraw/apply-withdraw.do", auth(r -> {
            M m = r.member();
            double amount = money(r.d("apply_money", 0));
            if (amount <= 0) {
                return fail("请输入提现金额");
            }
            if (amount > fxAvailable(m)) {
                return fail("可提现金额不足");
            }
            M setting = m.m("fx_setting");
            if (setting == null) {
                return fail("请先设置提现账户");
            }
            M apply = M.of("apply_id", st.id(), "member_id", m.i("member_id"), "apply_money", amount,
                    "apply_remark", r.s("remark", ""), "apply_time", st.now(), "wr_status", 1,
                    "apply_way_code", "BANK", "remark", "", "setting", setting.pick());
            apply.put("logs", M.list());
            apply.list("logs").add(M.of("log_id", st.id(), "apply_id", apply.i("apply_id"), "admin_id", 0, "admin_name", "",
                    "apply_time", st.now(), "log", "提交提现申请", "remark", apply.s("apply_remark")));
            st.fxApplies.add(apply);
            return done("提现申请已提交");
        }));
        s.on("GET", "api/fenxiao/withdraw/get-withdraw-details.do", auth(r -> {
            M setting = r.member().m("fx_setting");
            return setting == null ? fail("尚未设置提现账户") : ok(setting.pick());
        }));
        s.on("POST", "api/fenxiao/withdraw/save-withdraw-way.do", auth(r -> {
            for (String k : new String[]{"bankName", "name", "bankCard", "openingBank"}) {
                if (!r.has(k)) {
                    return fail("请填写完整的提现账户信息");
                }
            }
            r.member().put("fx_setting", M.of("bankName", r.s("bankName"), "name", r.s("name"),
                    "bankCard", r.s("bankCard"), "openingBank", r.s("openingBank")));
            return done("保存成功");
        }));
        s.on("GET", "api/fenxiao/withdraw/extraction-recording.do", auth(r -> {
            List<M> out = new ArrayList<>();
            List<M> mine = st.mine(st.fxApplies, r.member());
            for (int i = mine.size() - 1; i >= 0; i--) {
                out.add(mine.get(i).pick("apply_id", "apply_money", "apply_remark", "apply_time", "apply_way_code",
                        "member_id", "wr_status"));
            }
            return ok(State.page(out, r.i("page", 1), 10));
        }));
        s.on("GET", "api/fenxiao/withdraw/extraction-details.do", auth(r -> {
            for (M a : st.mine(st.fxApplies, r.member())) {
                if (a.i("apply_id") == r.i("apply_id", 0)) {
                    M apply = a.pick("apply_id", "apply_money", "apply_remark", "apply_time", "remark", "wr_status", "member_id");
                    apply.put("map", a.m("setting"));
                    return ok(M.of("withdrawApply", apply, "logs", a.list("logs")));
                }
            }
            return fail("提现记录不存在");
        }));
        s.on("GET", "api/fenxiao/performance/settlement-sheet.do", auth(r -> {
            M who = performer(r);
            List<M> out = new ArrayList<>();
            for (String month : months(who)) {
                out.add(bill(who, month));
            }
            return ok(out);
        }));
        s.on("GET", "api/fenxiao/performance/my-performance.do", auth(r -> {
            M who = performer(r);
            return ok(bill(who, new SimpleDateFormat("yyyyMM").format(new Date())));
        }));
        s.on("GET", "api/fenxiao/performance/related-orders-with-me.do", auth(r -> billOrders(r, false)));
        s.on("GET", "api/fenxiao/performance/refund-order.do", auth(r -> billOrders(r, true)));
    }

    // ---------------------------------------------------------------- comments

    private void addComment(M member, int goodsId, int grade, String content, List<Object> images) {
        st.comments.add(M.of("comment_id", st.id(), "goods_id", goodsId, "member_id", member.i("member_id"),
                "grade", Math.max(1, Math.min(3, grade)), "content", content, "images", images, "dateline", st.now(),
                "reply", ""));
        addPoints(st, member, 10, "发表评论");
    }

    /** a whole order's comments at once (PostCommentModel body) */
    private Object commentOrder(Req r) {
        M body = r.body();
        M o = st.order(body.s("order_sn") == null ? "" : body.s("order_sn"));
        if (o == null || o.i("member_id") != r.member().i("member_id")) {
            return fail("订单不存在");
        }
        if (!TradeApi.commentable(o)) {
            return fail("确认收货后才能评论");
        }
        int n = 0;
        for (M c : body.list("comments")) {
            for (M it : o.list("items")) {
                if (it.i("product_id") == c.i("sku_id") && !Boolean.TRUE.equals(it.get("commented"))) {
                    if (c.i("grade") < 3 && (c.s("content") == null || c.s("content").trim().isEmpty())) {
                        return fail("中差评时，必须填写评价内容");
                    }
                    it.put("commented", true);
                    addComment(r.member(), it.i("goods_id"), c.i("grade"), c.s("content"), c.vals("images"));
                    n++;
                }
            }
        }
        if (n == 0) {
            return fail("没有可评论的商品");
        }
        M store = st.store(o.i("seller_id"));
        if (store != null && body.i("shop_desccredit") > 0) {
            store.put("store_desccredit", money((store.d("store_desccredit") * 9 + body.i("shop_desccredit")) / 10));
            store.put("store_servicecredit", money((store.d("store_servicecredit") * 9 + body.i("shop_servicecredit")) / 10));
            store.put("store_deliverycredit", money((store.d("store_deliverycredit") * 9 + body.i("shop_deliverycredit")) / 10));
        }
        return done("评论成功");
    }

    // ---------------------------------------------------------------- points, dividends

    static void addPoints(State st, M member, int points, String reason) {
        member.put("point", member.i("point") + points);
        member.put("mp", member.i("mp") + points);
        st.pointLog.add(M.of("member_id", member.i("member_id"), "type", 1, "reason", reason, "time", st.now(),
                "point", points, "mp", points));
    }

    /** an order received: points for the buyer, the rebate for the buyer's inviter */
    static void orderReceived(State st, M o) {
        M buyer = st.member(o.i("member_id"));
        int points = 0;
        for (M it : o.list("items")) {
            points += it.i("point") * it.i("num");
        }
        if (points > 0) {
            addPoints(st, buyer, points, "订单" + o.s("sn") + "确认收货");
        }
        M parent = st.member(buyer.i("parent_id"));
        if (parent != null) {
            double money = money(o.d("goods_price") * st.seed.m("fenxiao").d("rebate_rate"));
            st.dividends.add(M.of("dividend_id", st.id(), "member_id", parent.i("member_id"),
                    "from_member_id", buyer.i("member_id"), "order_sn", o.s("sn"), "order_price", o.d("goods_price"),
                    "money", money, "create_time", st.now(), "month", new SimpleDateFormat("yyyyMM").format(new Date()),
                    "refunded", false));
            parent.put("dividend", money(parent.d("dividend") + money));
        }
    }

    private List<M> dividendsOf(M m) {
        List<M> out = new ArrayList<>();
        for (int i = st.dividends.size() - 1; i >= 0; i--) {
            M d = st.dividends.get(i);
            if (d.i("member_id") == m.i("member_id")) {
                M from = st.member(d.i("from_member_id"));
                out.add(M.of("dividend_id", d.i("dividend_id"), "order_sn", d.s("order_sn"), "money", d.d("money"),
                        "dividend_money", d.d("money"), "order_price", d.d("order_price"),
                        "member_name", from == null ? "" : from.s("username"), "create_time", fmt(d.l("create_time")),
                        "remark", "推荐会员购物分红"));
            }
        }
        return out;
    }

    private List<M> team(M m) {
        List<M> out = new ArrayList<>();
        for (M x : st.members) {
            if (x.i("parent_id") == m.i("member_id")) {
                out.add(x);
            }
        }
        return out;
    }

    /** dividends earned (seed figure plus rebates), withdrawn (not refused), and the balance left */
    private M wallet(M m) {
        double withdrawn = 0;
        for (M w : st.mine(st.withdrawals, m)) {
            withdrawn += "REFUSE".equals(w.s("withdraw_status")) ? 0 : w.d("withdraw_money");
        }
        double earned = m.d("dividend");
        return M.of("dividend_count", money(earned), "withdraw_count", money(withdrawn),
                "balance", money(earned - withdrawn), "advance", m.d("advance"));
    }

    private int withdrawsThisMonth(M m) {
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        int n = 0;
        for (M w : st.mine(st.withdrawals, m)) {
            n += new SimpleDateFormat("yyyyMM").format(new Date(w.l("create_time") * 1000)).equals(month) ? 1 : 0;
        }
        return n;
    }

    private M withdrawLoading(M m) {
        M def = null;
        for (M c : st.mine(st.bankCards, m)) {
            if (def == null || c.i("is_default") == 1) {
                def = c;
            }
        }
        M rules = st.seed.m("withdraw");
        return M.of("sxfl", String.valueOf(rules.d("fee_rate")), "balance", wallet(m).d("balance"),
                "times_left", Math.max(0, rules.i("times_per_month") - withdrawsThisMonth(m)),
                "bankCard", def == null ? null : cardJson(def));
    }

    private M card(M m, int cardId) {
        for (M c : st.mine(st.bankCards, m)) {
            if (c.i("card_id") == cardId) {
                return c;
            }
        }
        return null;
    }

    private static M cardJson(M c) {
        String n = c.s("card_number");
        return M.of("card_id", c.i("card_id"), "card_name", c.s("card_name"),
                "card_number", n.length() > 4 ? "**** **** **** " + n.substring(n.length() - 4) : n,
                "bank_icon", c.s("bank_icon"), "is_default", c.i("is_default"), "cardholder_name", c.s("cardholder_name"));
    }

    private static M withdrawJson(M w) {
        String s = w.s("withdraw_status");
        String n = w.s("card_number");
        return M.of("withdraw_id", w.i("withdraw_id"), "card_id", w.i("card_id"), "card_name", w.s("card_name"),
                "card_number", n.length() > 4 ? "**** " + n.substring(n.length() - 4) : n, "bank_icon", w.s("bank_icon"),
                "withdraw_money", w.d("withdraw_money"), "bank_charges", w.d("bank_charges"),
                "create_time", String.valueOf(w.l("create_time")), "remake", w.s("remake"), "withdraw_status", s,
                "withdraw_status_text", "APPLY".equals(s) ? "审核中" : "PASS".equals(s) ? "已到账" : "已驳回");
    }

    /** the shop's decision on a wallet withdrawal (a test's own call) */
    static boolean decideWithdraw(State st, int withdrawId, boolean pass, String remark) {
        for (M w : st.withdrawals) {
            if (w.i("withdraw_id") == withdrawId && "APPLY".equals(w.s("withdraw_status"))) {
                w.with("withdraw_status", pass ? "PASS" : "REFUSE", "remake", remark == null ? "" : remark);
                return true;
            }
        }
        return false;
    }

    static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    // ---------------------------------------------------------------- asking-buy

    private M asking(M member, int id) {
        for (M a : st.mine(st.askings, member)) {
            if (a.i("purchase_id") == id && a.i("status") != 9) {
                return a;
            }
        }
        return null;
    }

    private static String checkAsking(Req r) {
        if (!r.has("tag")) {
            return "请选择求购分类";
        }
        if (!r.has("title")) {
            return "求购标题不能为空";
        }
        if (!r.has("contact_mobile")) {
            return "联系电话不能为空";
        }
        return null;
    }

    private void fillAsking(M a, Req r, List<String> images) {
        MemberApi members = new MemberApi(st);
        for (Req.Part p : r.files) {
            if (MemberApi.isImage(p)) {
                images.add(members.store(p));
            }
        }
        a.with("tag", r.s("tag"), "title", r.s("title"), "content", r.s("content", ""),
                "contact_name", r.s("contact_name", ""), "contact_mobile", r.s("contact_mobile"),
                "contact_weixin", r.s("contact_weixin", ""), "image", String.join(",", images));
    }

    private M askingJson(M a) {
        return a.pick("purchase_id", "member_id", "tag", "title", "content", "image", "contact_name", "contact_mobile",
                "contact_weixin", "status", "create_time", "refresh_time");
    }

    /** the shop's review of an asking-buy post (a test's own call): 2 buying, 0 rejected */
    static boolean reviewAsking(State st, int purchaseId, boolean pass) {
        for (M a : st.askings) {
            if (a.i("purchase_id") == purchaseId && a.i("status") == 1) {
                a.put("status", pass ? 2 : 0);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- collage

    private M collage(int collageId) {
        return st.byId("collage", "collage_id", collageId);
    }

    private M teamById(int teamId) {
        for (M t : st.teams) {
            if (t.i("team_id") == teamId) {
                return t;
            }
        }
        return null;
    }

    private List<M> collageGoods(boolean today) {
        List<M> out = new ArrayList<>();
        for (M c : st.seedList("collage")) {
            if (!today || Boolean.TRUE.equals(c.get("today"))) {
                out.add(collageJson(c));
            }
        }
        return out;
    }

    private M collageJson(M c) {
        M g = st.goods(c.i("goods_id"));
        M p = st.product(c.i("sku_id"));
        int sold = 0;
        for (M t : st.teams) {
            sold += t.i("collage_id") == c.i("collage_id") ? paidMembers(t).size() : 0;
        }
        return goodsJson(g).with("collage_id", c.i("collage_id"), "sku_id", c.i("sku_id"), "p_id", c.i("sku_id"),
                "price", c.d("collage_price"), "original_price", g.d("price"), "team_num", c.i("required_num"),
                "required_num", c.i("required_num"), "hours", c.i("hours"), "sold_num", sold,
                "enable_quantity", p.i("stock"));
    }

    /** the team members whose collage order is paid */
    private List<M> paidMembers(M t) {
        List<M> out = new ArrayList<>();
        for (M o : st.orders) {
            if (o.i("team_id") == t.i("team_id") && "PAY_YES".equals(o.s("pay_status")) && !"CANCELLED".equals(o.s("order_status"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** 1 in progress, 2 formed, 3 failed (time ran out) */
    private int teamStatus(M t) {
        M c = collage(t.i("collage_id"));
        if (paidMembers(t).size() >= c.i("required_num")) {
            return 2;
        }
        return t.l("end_time") < st.now() ? 3 : 1;
    }

    private M memberFace(int memberId) {
        M m = st.member(memberId);
        return M.of("member_id", memberId, "member_name", m == null ? "" : m.s("username"),
                "member_face", m == null || m.s("face").isEmpty() ? st.base + "/img/face" + memberId + ".png" : m.s("face"));
    }

    private M teamJson(M t) {
        M c = collage(t.i("collage_id"));
        M g = st.goods(c.i("goods_id"));
        List<M> members = new ArrayList<>();
        for (M o : paidMembers(t)) {
            members.add(memberFace(o.i("member_id")));
        }
        M leader = memberFace(t.i("member_id"));
        // p_id: a team's parent team; a team here is always a leader's own (0)
        return M.of("collage_id", t.i("collage_id"), "team_id", t.i("team_id"), "p_id", 0,
                "goods_id", g.i("goods_id"), "goods_name", g.s("name"), "goods_image", g.s("thumbnail"),
                "price", c.d("collage_price"), "original_price", g.d("price"), "team_num", members.size(),
                "need_num", Math.max(0, c.i("required_num") - members.size()), "team_status", teamStatus(t),
                "end_time", t.l("end_time"), "now_time", st.now(), "member_name", leader.s("member_name"),
                "member_face", leader.s("member_face"), "childList", members);
    }

    /** a collage order: a new team (team_id 0) or joining one; the order waits for ShopServer.payOrder */
    private Object collageOrder(Req r) {
        M c = collage(r.i("collage_id", 0));
        if (c == null) {
            return fail("拼团商品不存在");
        }
        M addr = MemberApi.address(st, r.member(), r.i("address_id", 0));
        if (addr == null) {
            return fail("请选择收货地址");
        }
        M p = st.product(c.i("sku_id"));
        if (p.i("stock") < 1) {
            return fail("库存不足");
        }
        M method = st.byId("payments", "id", r.i("payment_method_id", 0));
        M t;
        if (r.i("team_id", 0) > 0) {
            t = teamById(r.i("team_id", 0));
            if (t == null || t.i("collage_id") != c.i("collage_id") || teamStatus(t) != 1) {
                return fail("该团已结束");
            }
            for (M o : paidMembers(t)) {
                if (o.i("member_id") == r.member().i("member_id")) {
                    return fail("您已参加该团");
                }
            }
        } else {
            t = M.of("team_id", st.id(), "collage_id", c.i("collage_id"), "member_id", r.member().i("member_id"),
                    "create_time", st.now(), "end_time", st.now() + c.i("hours") * 3600L);
            st.teams.add(t);
        }
        M g = st.goods(c.i("goods_id"));
        p.put("stock", p.i("stock") - 1);
        int orderId = st.id();
        String sn = "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId;
        List<M> items = new ArrayList<>();
        items.add(M.of("product_id", c.i("sku_id"), "goods_id", g.i("goods_id"), "name", g.s("name"),
                "goods_image", g.s("thumbnail"), "num", 1, "specString", "", "purchase_price", c.d("collage_price"),
                "original_price", g.d("price"), "point", g.i("point"), "goods_weight", kg(g),
                "service_status", "NOT_APPLY", "commented", false));
        M logi = new TradeApi(st).logistics(st.store(g.i("store_id")).s("shop_source"));
        M o = M.of("order_id", orderId, "sn", sn, "trade_sn", sn, "member_id", r.member().i("member_id"),
                "seller_id", g.i("store_id"), "seller_name", st.store(g.i("store_id")).s("store_name"),
                "shop_source", st.store(g.i("store_id")).s("shop_source"), "create_time", st.now(),
                "order_status", "NEW", "pay_status", "PAY_NO", "ship_status", "SHIP_NO", "service_status", "NOT_APPLY",
                "payment_type", "online", "payment_plugin_id", method == null ? r.s("payment_plugin_id") : method.s("pluginid"),
                "items", items, "goods_price", c.d("collage_price"), "shipping_price", 0.0, "discount_price", 0.0,
                "order_price", c.d("collage_price"), "collage_id", c.i("collage_id"), "team_id", t.i("team_id"),
                "logi_id", logi.i("logi_id"), "logi_name", logi.s("name"), "logi_code", logi.s("code"),
                "ship_name", addr.s("name"), "ship_mobile", addr.s("mobile"), "ship_addr", addr.s("addr"),
                "ship_zip", addr.s("zip"), "province", addr.s("province"), "province_id", addr.i("province_id"),
                "city", addr.s("city"), "city_id", addr.i("city_id"), "region", addr.s("region"),
                "region_id", addr.i("region_id"), "remark", r.s("remark", ""), "need_receipt", "no");
        o.put("express", M.list());
        st.orders.add(o);
        return ok("out_trade_no=" + sn + "&total_fee=" + c.d("collage_price") + "&plugin=" + o.s("payment_plugin_id")
                + "&trade_type=collage&client_type=" + r.s("client_type", "APP"));
    }

    // ---------------------------------------------------------------- FenXiao

    private double fxAvailable(M m) {
        double rebates = 0;
        for (M d : st.dividends) {
            rebates += d.i("member_id") == m.i("member_id") && !Boolean.TRUE.equals(d.get("refunded")) ? d.d("money") : 0;
        }
        double applied = 0;
        for (M a : st.mine(st.fxApplies, m)) {
            applied += a.i("wr_status") == 3 ? 0 : a.d("apply_money");
        }
        return money(rebates - applied);
    }

    /** the member a performance call is about: member_id if it is the caller or one of the caller's team */
    private M performer(Req r) {
        M who = r.has("member_id") ? st.member(r.i("member_id", 0)) : null;
        if (who == null || (who.i("member_id") != r.member().i("member_id") && who.i("parent_id") != r.member().i("member_id"))) {
            who = r.member();
        }
        return who;
    }

    private List<String> months(M who) {
        List<String> out = new ArrayList<>();
        for (M d : st.dividends) {
            if ((d.i("member_id") == who.i("member_id")) && !out.contains(d.s("month"))) {
                out.add(d.s("month"));
            }
        }
        String now = new SimpleDateFormat("yyyyMM").format(new Date());
        if (!out.contains(now)) {
            out.add(now);
        }
        return out;
    }

    private M bill(M who, String month) {
        double orderMoney = 0, push = 0, returnMoney = 0, returnPush = 0;
        int orders = 0, returns = 0;
        for (M d : st.dividends) {
            if (d.i("member_id") == who.i("member_id") && month.equals(d.s("month"))) {
                orders++;
                orderMoney += d.d("order_price");
                push += d.d("money");
                if (Boolean.TRUE.equals(d.get("refunded"))) {
                    returns++;
                    returnMoney += d.d("order_price");
                    returnPush += d.d("money");
                }
            }
        }
        Calendar start = Calendar.getInstance();
        start.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)) - 1, 1, 0, 0, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return M.of("bill_id", Integer.parseInt(month), "total_id", Integer.parseInt(month), "member_id", who.i("member_id"),
                "name", who.s("username"), "sn", "B" + month + "-" + who.i("member_id"),
                "start_time", start.getTimeInMillis() / 1000, "end_time", end.getTimeInMillis() / 1000 - 1,
                "order_money", money(orderMoney), "push_money", money(push), "order_count", orders,
                "return_order_money", money(returnMoney), "return_push_money", money(returnPush),
                "return_order_count", returns, "final_money", money(push - returnPush));
    }

    private M billOrders(Req r, boolean refunded) {
        String sn = r.s("sn", "");
        int memberId = sn.matches("B\\d{6}-\\d+") ? Integer.parseInt(sn.substring(sn.indexOf('-') + 1)) : r.member().i("member_id");
        String month = String.valueOf(r.i("bill_id", 0));
        M who = st.member(memberId);
        if (who == null || (memberId != r.member().i("member_id") && who.i("parent_id") != r.member().i("member_id"))) {
            return fail("结算单不存在");
        }
        List<M> out = new ArrayList<>();
        for (M d : st.dividends) {
            if (d.i("member_id") == memberId && month.equals(d.s("month")) && Boolean.TRUE.equals(d.get("refunded")) == refunded) {
                M buyer = st.member(d.i("from_member_id"));
                out.add(M.of("order_sn", d.s("order_sn"), "order_price", (int) Math.round(d.d("order_price")),
                        "uname", buyer == null ? "" : buyer.s("username"), "buy_member_id", d.i("from_member_id"),
                        "member_id_lv1", memberId, "member_id_lv2", 0, "member_id_lv3", 0, "grade0_rebate", 0,
                        "grade1_rebate", d.d("money"), "grade2_rebate", 0, "grade3_rebate", 0, "pushmoney", d.d("money"),
                        "create_time", d.l("create_time"), "rebate_point", 0, "lv", 1));
            }
        }
        return M.of("result", 1, "message", "成功", "code", 1, "data", out);
    }
}
