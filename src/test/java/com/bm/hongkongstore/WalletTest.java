/*
 * Drives the wallet screens (bank cards, withdrawals) and the distribution (FenXiao) screens end
 * to end: each test logs in through the app's own network calls, builds activities with
 * Robolectric, fills and taps their views, then checks what the screens show and what the server
 * recorded. Screens are chained by hand: a click queues an intent, the test reads it from the
 * shadow and builds the next activity from it. The package-private static helpers click, text and
 * logIn do the tapping, typing and login. logIn rebuilds DataUtils.API_SERVICE after storing the
 * member token, so calls made afterwards come from a service created with the token in place.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.activity.BankAddActivity;
import com.bm.hongkongstore.activity.FenXiaoAchievementActivity;
import com.bm.hongkongstore.activity.FenXiaoActivity;
import com.bm.hongkongstore.activity.FenXiaoHistoryActivity;
import com.bm.hongkongstore.activity.FenXiaoMoneyPostActivity;
import com.bm.hongkongstore.activity.FenXiaoSettingActivity;
import com.bm.hongkongstore.activity.MyBankListActivity;
import com.bm.hongkongstore.activity.MyWithdrawActivity;
import com.bm.hongkongstore.activity.WithdrawActivity;
import com.bm.hongkongstore.activity.WithdrawDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;


import com.bm.shopserver.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Wallet (bank cards, withdrawals) and distribution (FenXiao) screens against the shop-server stand-in. */
public class WalletTest extends ShopTestBase {

    @Test
    public void anAddedBankCardIsListedAndItsWithdrawalListedUnderTheWithdrawals() throws Exception {
        logIn(server, "demo", "123456");
        // The list screen stays alive while the add screen runs, so the wait on its adapter count
        // below shows that finishing the add screen refreshed this same list.
        final MyBankListActivity list = Robolectric.buildActivity(MyBankListActivity.class,
                new Intent().putExtra("bank_list", "bank_list")).setup().get();
        click(list, R.id.tv_add_bank);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BankAddActivity.class.getName(), next.getComponent().getClassName());
        final BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class, next).setup().get();
        text(add, R.id.edt_card_holder_name, "张三");
        text(add, R.id.edt_card_holder_id, "440301199001011234");
        click(add, R.id.ll_bank_select);
        // The bank choice opens in a dialog whose list may not be there at once, so the wait is
        // for that list inside the latest dialog.
        waitFor("the bank dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_bank_list) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView banks = (ListView) dialog.findViewById(R.id.dialog_select_bank_list);
        // A null view with position and id 1 picks the second bank, whose name the form copies
        // into tv_bank_name.
        banks.performItemClick(null, 1, 1);
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_bank_name)).getText().toString());
        text(add, R.id.edt_card_number, "6225880212345678");
        click(add, R.id.tv_next_step);
        final ListView cards = (ListView) list.findViewById(R.id.lv_bank);
        // The card appears only after the add request completes, hence the wait; the row's account
        // text ends with 5678, the last four digits typed.
        waitFor("the card listed", () -> cards.getAdapter().getCount() == 1);
        assertTrue(add.isFinishing());
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("招商银行", ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_bank_account)).getText().toString().endsWith("5678"));

        final WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // A new withdraw screen picks the added card as its default, shown as the bank name with
        // the last four digits; 120.0 is the demo member's withdrawable balance on the server.
        waitFor("the default card", () -> "招商银行（5678）".equals(
                ((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString()));
        assertEquals("120.0", ((TextView) withdraw.findViewById(R.id.tv_withdrawable_money)).getText().toString());
        text(withdraw, R.id.edt_withdraw_money, "50");
        click(withdraw, R.id.tv_withdraw);
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        MyWithdrawActivity records = Robolectric.buildActivity(MyWithdrawActivity.class).setup().get();
        final ListView rows = (ListView) records.findViewById(R.id.lv_withdraw);
        waitFor("the withdrawal listed", () -> rows.getAdapter().getCount() == 1);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("￥50.0", ((TextView) first.findViewById(R.id.tv_money_get)).getText().toString());
        assertEquals("申请中", ((TextView) first.findViewById(R.id.tv_money_used)).getText().toString());
        // Tapping the row passes its id as the int extra "withdraw_id"; the server accepting a
        // decision for that id ties the row to the recorded withdrawal.
        rows.performItemClick(first, 0, 0);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(server.decideWithdraw(detail.getIntExtra("withdraw_id", 0), true, "已转账"));
    }

    @Test
    public void bankCardAndWithdrawalMistakesShowTheCodesMessages() throws Exception {
        logIn(server, "demo", "123456");
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class).setup().get();
        text(add, R.id.edt_card_holder_name, "张三");
        text(add, R.id.edt_card_holder_id, "440301199001011234");
        text(add, R.id.edt_card_number, "6225880212345678");
        // No bank was picked, so the click ends in a toast; it is checked right after the click,
        // with no wait.
        click(add, R.id.tv_next_step);
        assertEquals("请选择所属银行", ShadowToast.getTextOfLatestToast());

        final WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // With no card on file the label keeps its prompt, and seeing that prompt confirms the
        // form has loaded.
        waitFor("the withdraw form", () -> "选择银行卡".equals(
                ((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString()));
        text(withdraw, R.id.edt_withdraw_money, "50");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // more than the balance is cut down to the balance as it is typed
        text(withdraw, R.id.edt_withdraw_money, "500");
        assertEquals("120.0", ((EditText) withdraw.findViewById(R.id.edt_withdraw_money)).getText().toString());
    }

    @Test
    public void aDistributionWithdrawalAboveTheAvailableIsRefusedAndOneWithinIsRecorded() throws Exception {
        // demo's invitee "friend" buys goods 1 (168.00, before its 20:00 seckill) and receives it: demo earns the 5% rebate
        server.setHour(12);
        // The purchase runs as "friend" through the raw API rather than screens: sku 101 into the
        // cart, a new address, then an order to it, each blocked on and required to answer result
        // 1.
        logIn(server, "friend", "123456");
        Map<String, String> line = new HashMap<>();
        line.put("skuid", "101");
        line.put("num", "1");
        assertEquals(1, DataUtils.API_SERVICE.addToCart(line).toBlocking().first().getResult());
        Map<String, String> address = new HashMap<>();
        address.put("name", "好友");
        address.put("mobile", "13800138001");
        address.put("addr", "湾仔道1号");
        address.put("province_id", "2");
        assertEquals(1, DataUtils.API_SERVICE.addAddress(address).toBlocking().first().getResult());
        // The new address's id is read back from the list, since only the result of addAddress's
        // reply is checked.
        int addrId = DataUtils.API_SERVICE.getAddressList().toBlocking().first().getData().get(0).getAddr_id();
        Map<String, String> trade = new HashMap<>();
        trade.put("addressId", String.valueOf(addrId));
        assertEquals(1, DataUtils.API_SERVICE.commitOrder("APP", trade).toBlocking().first().getResult());
        // The server pays and ships the order, and the buyer then confirms receipt, completing the
        // order that earns demo's rebate.
        String sn = server.orderSns("friend").get(0);
        assertTrue(server.payOrder(sn));
        assertTrue(server.shipOrder(sn));
        assertEquals(1, DataUtils.API_SERVICE.confirmOrder(sn).toBlocking().first().getResult());

        logIn(server, "demo", "123456");
        FenXiaoActivity entry = Robolectric.buildActivity(FenXiaoActivity.class).setup().get();
        click(entry, R.id.money_setting_person_lay);
        // The settings screen is built from the intent the entry's click queued.
        final FenXiaoSettingActivity setting = Robolectric.buildActivity(FenXiaoSettingActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        text(setting, R.id.fenxiao_setting_bankName, "中国银行");
        text(setting, R.id.fenxiao_setting_CardNum, "6217000012345678");
        text(setting, R.id.fenxiao_setting_name, "演示会员");
        text(setting, R.id.fenxiao_setting_bankNum, "104100000004");
        click(setting, R.id.fenxiao_setting_confrim);
        waitFor("the account saved", setting::isFinishing);
        // The saved account is checked on the server under "fx_setting", not only by the screen
        // closing.
        assertNotNull(server.memberValue("demo", "fx_setting"));

        click(entry, R.id.moeny_post_person_lay);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(FenXiaoMoneyPostActivity.class.getName(), next.getComponent().getClassName());
        final FenXiaoMoneyPostActivity post = Robolectric.buildActivity(FenXiaoMoneyPostActivity.class, next).setup().get();
        final TextView available = (TextView) post.findViewById(R.id.get_money_tv);
        // Worked number: 5% of 168.00 is 8.40, shown as 8.4.
        waitFor("the available amount", () -> "可提现金额：8.4元".equals(available.getText().toString()));
        // 8.5 is 0.1 above 8.4, so the form refuses it with a toast on the click itself; after
        // settle the screen must still be open.
        text(post, R.id.get_money_price_et, "8.5");
        click(post, R.id.get_money_confrim);
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(!post.isFinishing());

        // Exactly the available 8.4 is accepted, so the limit is inclusive.
        text(post, R.id.get_money_price_et, "8.4");
        text(post, R.id.get_money_remark, "本月佣金");
        click(post, R.id.get_money_confrim);
        waitFor("the application", post::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        FenXiaoHistoryActivity history = Robolectric.buildActivity(FenXiaoHistoryActivity.class).setup().get();
        final ListView applies = (ListView) history.findViewById(R.id.history_list);
        waitFor("the application listed", () -> applies.getAdapter().getCount() == 1);
        View row = applies.getAdapter().getView(0, null, applies);
        // The history lists that one application in its submitted state, with its amount written
        // from 8.4.
        assertEquals("提现金额:￥8.4元", ((TextView) row.findViewById(R.id.history_item_price)).getText().toString());
        assertEquals("提交申请", ((TextView) row.findViewById(R.id.history_item_state)).getText().toString());
    }

    /** a distribution account that the shop refuses (the session has ended) is not shown as saved */
    @Test
    public void aDistributionAccountTheShopRefusesKeepsTheFormOpenWithItsMessage() throws Exception {
        logIn(server, "demo", "123456");
        FenXiaoActivity entry = Robolectric.buildActivity(FenXiaoActivity.class).setup().get();
        click(entry, R.id.money_setting_person_lay);
        final FenXiaoSettingActivity setting = Robolectric.buildActivity(FenXiaoSettingActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        // Logging out through the API after the form has opened ends the session on the server
        // while the screen still looks logged in, so it is the save request that gets refused.
        assertEquals(1, DataUtils.API_SERVICE.loginOut().toBlocking().first().getResult());
        text(setting, R.id.fenxiao_setting_bankName, "中国银行");
        text(setting, R.id.fenxiao_setting_CardNum, "6217000012345678");
        text(setting, R.id.fenxiao_setting_name, "演示会员");
        text(setting, R.id.fenxiao_setting_bankNum, "104100000004");
        click(setting, R.id.fenxiao_setting_confrim);
        // The refusal's message is shown as a toast, the form stays open, and no "fx_setting" is
        // stored for demo.
        waitFor("the refusal", () -> "未登录，请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setting.isFinishing());
        assertNull(server.memberValue("demo", "fx_setting"));
    }

    @Test
    public void theAchievementOfAMemberWithoutRelatedOrdersListsNoOrders() throws Exception {
        logIn(server, "demo", "123456");
        FenXiaoActivity entry = Robolectric.buildActivity(FenXiaoActivity.class).setup().get();
        click(entry, R.id.achievement_person_lay);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(FenXiaoAchievementActivity.class.getName(), next.getComponent().getClassName());
        final FenXiaoAchievementActivity achievement = Robolectric.buildActivity(FenXiaoAchievementActivity.class, next).setup().get();
        final ListView orders = (ListView) achievement.findViewById(R.id.achievement_list);
        // The tab counts as loaded once its adapter exists and the latest dialog is no longer
        // showing.
        waitFor("the order tab loaded", () -> orders.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        settle();
        // No purchase is made in this test, so the header row is all the list holds.
        assertEquals("only the header", 1, orders.getAdapter().getCount());
    }

    /** a click as a tap makes it: ButterKnife's debounce lets the next one through once the main looper has run */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers, which is how the withdraw form cuts an amount down
     * to the balance as it is typed.
     */
    static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** logs in through the app's own calls, as LoginActivity does (captcha, login, token, member) */
    static void logIn(ShopServer server, String user, String pass) throws Exception {
        // The array lets the anonymous callbacks leave a result the test thread can poll; only
        // slot 0 is used, set to a marker on success or to the error on failure, so the wait ends
        // either way.
        final Object[] box = new Object[3];
        // The captcha image is fetched first so the server has a member-login captcha, which
        // lastCaptcha reads back for the login call.
        DataUtils.getLoginCodeImage(new NetworkTest.Reply<Bitmap>() {
            @Override
            public void Success(Bitmap b) {
                box[0] = "image";
            }

            @Override
            public void Errors(Throwable e) {
                box[0] = e;
            }
        });
        waitFor("the login captcha", () -> box[0] != null);
        NetworkTest.Reply<Person> person = new NetworkTest.Reply<>();
        DataUtils.login(user, pass, server.lastCaptcha("memberlogin"), person);
        waitFor("the login", person::done);
        // A login error fails the test here instead of later on a null person.
        assertNull(person.error);
        // The token is stored under "member_token" before API_SERVICE is rebuilt, so the new
        // service is created with it in place.
        SharedPreferencesUtil.putString(Application.getContext(), "member_token", person.value.getData().getToken());
        DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
        NetworkTest.Reply<Member> member = new NetworkTest.Reply<>();
        DataUtils.getUserMember(member);
        waitFor("the member", member::done);
        // The member fetched through the rebuilt service is stored last, so Application.userMember
        // is the account just logged in.
        Application.userMember = member.value;
    }
}
