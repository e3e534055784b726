/*
 * Drives login, WeChat binding, mobile registration, password reset, addresses, the person tab and
 * language switching end to end under Robolectric, against the server provided by ShopTestBase.
 * Each test builds an activity, fills fields through text(), taps buttons, then follows the
 * started intent to build the next screen. waitFor covers the asynchronous server replies.
 * Application.userMember is the shared login state: tests assert on it and set it to null to act
 * as a logout or a new start.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.bm.hongkongstore.activity.AddressListActivity;
import com.bm.hongkongstore.activity.ConnectLoginBindActivity;
import com.bm.hongkongstore.activity.EditAddressActivity;
import com.bm.hongkongstore.activity.EditPersonInfoActivity;
import com.bm.hongkongstore.activity.FindPasswordActivity1;
import com.bm.hongkongstore.activity.FindPasswordActivity2;
import com.bm.hongkongstore.activity.FindPasswordActivity3;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.LanguageSettingsActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.MobileRegisterActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Login, registration and addresses against the shop-server stand-in. */
public class AccountTest extends ShopTestBase {

    /**
     * A wrong password shows the server's message and a new captcha, and the right one logs in.
     * After the member is cleared and the network restarted, the saved token still logs in and
     * fetches the member.
     */
    @Test
    public void logsInWithTheServersCaptchaAndAWrongPasswordShowsTheServersMessage() throws Exception {
        // Registers member alice with password secret1 and no third value.
        server.addMember("alice", "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        submitLogin(login, "alice", "wrong99");
        // Keeps the current captcha drawable, so the identity check below can tell that the image
        // was replaced.
        Object used = ((ImageView) login.findViewById(R.id.vocdeImage)).getDrawable();
        waitFor("the wrong-password message", () -> "账号密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // a failed attempt draws a new captcha
        waitFor("a new captcha", () -> ((ImageView) login.findViewById(R.id.vocdeImage)).getDrawable() != used);
        // The failed login sets no member and leaves the screen open.
        assertNull(Application.userMember);
        assertTrue(!login.isFinishing());

        submitLogin(login, "alice", "secret1");
        waitFor("the member", () -> Application.userMember != null);
        assertEquals("alice", Application.userMember.getData().getUsername());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());

        // a new start of the app: the saved session and token still log the member in
        Application.userMember = null;
        restartNetwork();
        // The callbacks fill these slots: [0] holds the is-login result or an error message, [1]
        // the username or an error message. An array is used because the anonymous classes can
        // only capture effectively final locals.
        final Object[] state = new Object[2];
        // Uses the token the login saved under "member_token".
        DataUtils.isLogin(SharedPreferencesUtil.getString(Application.getContext(), "member_token"), new DataUtils.Get<Integer>() {
            @Override
            public void Errors(Throwable error) {
                state[0] = error.getMessage();
            }

            @Override
            public void Success(Integer data) {
                state[0] = data;
            }
        });
        waitFor("is-login", () -> state[0] != null);
        // An error would put a String into the same slot, so the wait still ends and this
        // assertion fails showing the message.
        assertEquals(1, state[0]);
        DataUtils.getUserMember(new DataUtils.Get<Member>() {
            @Override
            public void Errors(Throwable error) {
                state[1] = error.getMessage();
            }

            @Override
            public void Success(Member data) {
                state[1] = data.getData().getUsername();
            }
        });
        waitFor("the member after a restart", () -> state[1] != null);
        assertEquals("alice", state[1]);
    }

    /**
     * An unbound WeChat identity is offered binding, is bound to the demo account, and on the next
     * WeChat sign-in logs straight in.
     */
    @Test
    public void aWechatSignInNotYetBoundIsBoundToAMemberAndThenLogsInDirectly() throws Exception {
        Map<String, String> identity = new HashMap<>();
        identity.put("uid", "wx-openid-7");
        identity.put("name", "微信用户");
        // Registers this uid and name as the WeChat identity for UMShareAPI; the finally block
        // clears it so other tests are not affected.
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, identity);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.wechat_Login).performClick();
            // Waits until the latest dialog is the confirm dialog carrying the yes button.
            waitFor("the bind question", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
            // Yes starts the bind screen; its intent is passed on below so that screen receives
            // what login put into it.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(ConnectLoginBindActivity.class.getName(), next.getComponent().getClassName());

            ConnectLoginBindActivity bind = Robolectric.buildActivity(ConnectLoginBindActivity.class, next).setup().get();
            // The bind screen shows the name from the identity.
            assertEquals("微信账户:微信用户", ((TextView) bind.findViewById(R.id.connect_username)).getText().toString());
            // Binds to demo/123456, the account the other tests log in with.
            text(bind, R.id.connect_bind_username_et, "demo");
            text(bind, R.id.connect_bind_password_et, "123456");
            bind.findViewById(R.id.connect_bind_login_btn).performClick();
            waitFor("the bound member", () -> Application.userMember != null);
            assertEquals("demo", Application.userMember.getData().getUsername());

            // the next WeChat sign-in finds the binding on the server and logs straight in
            Application.userMember = null;
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            again.findViewById(R.id.wechat_Login).performClick();
            waitFor("the member", () -> Application.userMember != null);
            assertEquals("demo", Application.userMember.getData().getUsername());
            assertTrue(again.isFinishing());
        } finally {
            UMShareAPI.clearTestIdentities();
        }
    }

    @Test
    public void registersANewMobileWithItsSmsCodeThenLogsInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Builds the registration screen from the intent the login screen started.
        MobileRegisterActivity reg = Robolectric.buildActivity(MobileRegisterActivity.class, next).setup().get();

        // a malformed number is refused with the screen's own message and no code is sent
        text(reg, R.id.username_et, "1380000");
        // A seven-digit number is refused on the screen itself.
        reg.findViewById(R.id.msg_code_get_tv).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reg.findViewById(R.id.vcode_rl).getVisibility());
        // The server recorded no SMS code for that number.
        assertNull(server.lastSmsCode("1380000"));

        String mobile = "13912345678";
        text(reg, R.id.username_et, mobile);
        // A valid number reveals the picture-code row.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.vcode_rl).getVisibility());
        // Captchas are kept per purpose and number, here "REGISTERMOBILE" plus the mobile. The
        // wait covers both the server having one and the screen showing its bitmap.
        waitFor("the picture code", () -> server.lastCaptcha("REGISTERMOBILE" + mobile) != null
                && ((ImageView) reg.findViewById(R.id.vcodeImage)).getDrawable() instanceof BitmapDrawable);
        reg.findViewById(R.id.msg_code_get_tv).performClick();
        waitFor("the SMS code", () -> server.lastSmsCode(mobile) != null);
        // Reads the code the server generated, as a user would from the SMS.
        text(reg, R.id.msg_code_et, server.lastSmsCode(mobile));
        text(reg, R.id.password_et, "pass123");
        text(reg, R.id.vcode_et, server.lastCaptcha("REGISTERMOBILE" + mobile));
        // The register button is expected to be enabled once all four fields are filled.
        assertTrue(reg.findViewById(R.id.register_btn).isEnabled());
        reg.findViewById(R.id.register_btn).performClick();
        waitFor("the new member", () -> Application.userMember != null);
        assertEquals(mobile, Application.userMember.getData().getUsername());
        // The server stored the number as the new member's mobile.
        assertEquals(mobile, server.memberValue(mobile, "mobile"));
        assertEquals(HomeActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        Application.userMember = null;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The next login screen prefills the number just registered.
        assertEquals(mobile, ((EditText) again.findViewById(R.id.username_et)).getText().toString());
        submitLogin(again, mobile, "pass123");
        waitFor("the login with the new number", () -> Application.userMember != null);
        assertEquals(mobile, Application.userMember.getData().getMobile());
    }

    @Test
    public void aForgottenPasswordIsResetWithItsSmsCodeThenTheNewOneLogsIn() throws Exception {
        String mobile = "13912340000";
        // A member whose user name and mobile are the same number.
        server.addMember(mobile, "secret1", mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.findpass_tv).performClick();
        // step 1 is not resumed: its close receiver casts the Context it is handed to Activity, which a
        // device hands it (the Activity that registered) but Robolectric does not (the sender's ContextImpl)
        FindPasswordActivity1 step1 = Robolectric.buildActivity(FindPasswordActivity1.class,
                shadowOf(login).getNextStartedActivity()).create().start().visible().get();
        text(step1, R.id.mobile_et, mobile);
        // The reset captcha is kept under "FINDPASSWORD" plus the mobile.
        waitFor("the picture code", () -> server.lastCaptcha("FINDPASSWORD" + mobile) != null);
        text(step1, R.id.vcode_et, server.lastCaptcha("FINDPASSWORD" + mobile));
        step1.findViewById(R.id.next_btn).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below returns the same one.
        waitFor("step 2", () -> shadowOf(step1).peekNextStartedActivity() != null);
        FindPasswordActivity2 step2 = Robolectric.buildActivity(FindPasswordActivity2.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        // Step 2 takes the SMS code the server recorded for this number.
        text(step2, R.id.mobileCode_et, server.lastSmsCode(mobile));
        step2.findViewById(R.id.next_btn).performClick();
        waitFor("step 3", () -> shadowOf(step2).peekNextStartedActivity() != null);
        FindPasswordActivity3 step3 = Robolectric.buildActivity(FindPasswordActivity3.class,
                shadowOf(step2).getNextStartedActivity()).setup().get();
        text(step3, R.id.password_et, "newpass1");
        step3.findViewById(R.id.ok_btn).performClick();
        waitFor("the reset", step3::isFinishing);
        // Success shows the reset-done string and then opens home.
        assertEquals(step3.getString(R.string.string_czmmcg_qncxdl_g), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(again, mobile, "newpass1");
        waitFor("the login with the new password", () -> Application.userMember != null);
        assertEquals(mobile, Application.userMember.getData().getMobile());
    }

    @Test
    public void addsAnAddressMakesItDefaultAndTheListShowsIt() throws Exception {
        // Logs demo in through Members, skipping the login screen.
        Members.logIn(server, "demo", "123456");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The member starts with no addresses, so the no-data view is shown.
        waitFor("the empty list", () -> list.findViewById(R.id.noData_ll).getVisibility() == View.VISIBLE);

        addAddress(list, "张三", "13700000001", "科技园1号", false);
        // The second address is saved as the default.
        addAddress(list, "李四", "13700000002", "科技园2号", true);

        ListView lv = (ListView) list.findViewById(R.id.address_lv);
        waitFor("two addresses", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, lv.getVisibility());
        for (int i = 0; i < 2; i++) {
            // Passing a null convertView inflates a fresh row for each index, so the rows are
            // checked independently.
            View row = lv.getAdapter().getView(i, null, lv);
            String name = ((TextView) row.findViewById(R.id.name_tv)).getText().toString();
            assertTrue(((TextView) row.findViewById(R.id.address_tv)).getText().toString().startsWith("广东省 深圳市 南山区"));
            int badge = row.findViewById(R.id.default_iv).getVisibility();
            // Only 李四, the default, shows the badge; the name is the assertion's message.
            assertEquals(name, "李四".equals(name) ? View.VISIBLE : View.GONE, badge);
        }
    }

    /**
     * Opens the edit screen from the list, fills the name, mobile, street and default switch,
     * picks the province, city and district in the selector dialog, saves, and checks the success
     * toast.
     */
    private void addAddress(AddressListActivity list, String name, String mobile, String addr, boolean def) throws Exception {
        list.findViewById(R.id.createAddress_btn).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        text(edit, R.id.name_et, name);
        text(edit, R.id.mobile_et, mobile);
        text(edit, R.id.address_et, addr);
        ((Switch) edit.findViewById(R.id.default_sw)).setChecked(def);
        // the region: province, city and district from the stand-in's regions
        waitFor("the provinces", () -> {
            // The click is repeated inside the condition until the latest dialog is showing and
            // holds the selector's list.
            edit.findViewById(R.id.region_tv).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findList(d.getWindow().getDecorView()) != null;
        });
        Dialog selector = ShadowDialog.getLatestDialog();
        // Each pick loads the next level, so every region is waited for in turn.
        for (String region : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(region, () -> pick(selector, region));
        }
        waitFor("the chosen region", () -> ((TextView) edit.findViewById(R.id.region_tv)).getText().toString().startsWith("广东省 深圳市 南山区"));
        edit.findViewById(R.id.save_btn).performClick();
        waitFor("the saved address", edit::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
    }

    /** taps the region of that name in the selector dialog, when it is listed */
    private static boolean pick(Dialog dialog, String region) {
        ListView lv = findList(dialog.getWindow().getDecorView());
        for (int i = 0; lv != null && i < lv.getAdapter().getCount(); i++) {
            if (region.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                // Clicks the row with an id equal to its position, the same value getItemId would
                // give in a plain adapter.
                lv.performItemClick(lv.getChildAt(i), i, i);
                return true;
            }
        }
        return false;
    }

    /** the list of the DistrictSelectorView in that view tree, or null */
    private static ListView findList(View v) {
        if (v instanceof DistrictSelectorView) {
            // The selector's second child is taken as its list; anything else gives null so the
            // search goes on.
            View list = ((DistrictSelectorView<?>) v).getChildAt(1);
            return list instanceof ListView ? (ListView) list : null;
        }
        // Depth-first search that returns the first list found.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** home's person tab shows the logged-in member and its entries open their screens */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personTabShowsTheMemberAndOpensItsEntries() throws Exception {
        // Logs demo in and opens home; the person tab must show this member, and its entries must
        // start the matching screens.
        Member member = Members.logIn(server, "demo", "123456");
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.person_lay).performClick();
        TextView username = home.findViewById(R.id.username_tv);
        // The tab is expected to show the member's name, or the username when the name is null or
        // empty.
        String shown = member.getData().getName() == null || member.getData().getName().isEmpty()
                ? member.getData().getUsername() : member.getData().getName();
        waitFor("the member on the person tab", () -> shown.equals(username.getText().toString()));
        // The points line as the server reports it for demo.
        assertEquals("1000\n我的积分", ((TextView) home.findViewById(R.id.mp_tv)).getText().toString());

        home.findViewById(R.id.myOrder_rl).performClick();
        assertEquals(com.bm.hongkongstore.activity.MyOrderActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        settle();
        home.findViewById(R.id.coffers_rl).performClick();
        assertEquals(com.bm.hongkongstore.activity.FenXiaoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the profile: title bar at the top, and the member's invite QR code
        settle();
        home.findViewById(R.id.editInfo_rl).performClick();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ImageView qr = edit.findViewById(R.id.qrCode_img);
        waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // the title bar: back button and title side by side in the screen's first row
        View back = edit.findViewById(R.id.back_iv), title = edit.findViewById(R.id.title_tv);
        // The back button's top within the screen is 0, so the title bar is the first row.
        assertEquals(0, ((View) back.getParent()).getTop() + back.getTop());
        // The title shares the back button's parent and overlaps it vertically, so the two sit
        // side by side.
        assertTrue(title.getTop() < back.getBottom() && title.getParent() == back.getParent());
        // The QR code must decode to the registration link carrying demo's member_id as inviter.
        assertEquals(server.baseUrl() + "register.html?inviter=" + server.memberValue("demo", "member_id"), scan(qr));
        controller.pause().stop().destroy();
    }

    /** what a QR scanner reads from the picture the view shows */
    static String scan(ImageView view) throws Exception {
        // Copies the bitmap's pixels into an ARGB int array for ZXing. HybridBinarizer and
        // QRCodeReader then decode them, and decode throws if no readable QR code is found.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** 语言设置: English shows on the next screens and again after a new start on a Hong Kong device */
    @Test
    public void languageSettingsSwitchesTheTextsNowAndOnANewStart() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("首页", ((TextView) home.findViewById(R.id.home_lay_text)).getText().toString());
        home.findViewById(R.id.person_lay).performClick();
        settle();
        home.findViewById(R.id.yy_rl).performClick();
        Activity settings = Robolectric.buildActivity(LanguageSettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Choosing English starts a new home screen, built below from that intent.
        settings.findViewById(R.id.language_en_rb).performClick();
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Home", ((TextView) home.findViewById(R.id.home_lay_text)).getText().toString());
        // R.string.language resolving to EN shows that the English resources are in use.
        assertEquals("EN", home.getString(R.string.language));

        // a new start: resources in the device's language (a Hong Kong phone), then the app's start
        RuntimeEnvironment.setQualifiers("zh-rHK");
        // Runs the app's start again after switching the device resources to zh-rHK; the saved
        // English choice must still win.
        Application.getInstance().onCreate();
        assertEquals("EN", Application.getContext().getString(R.string.language));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Home", ((TextView) home.findViewById(R.id.home_lay_text)).getText().toString());
    }

    /** fills the form from the stand-in's login captcha and taps login */
    private void submitLogin(LoginActivity login, String user, String pass) throws Exception {
        // Waits for both the server's login captcha and its bitmap on screen before reading it.
        waitFor("the login captcha", () -> server.lastCaptcha("memberlogin") != null
                && ((ImageView) login.findViewById(R.id.vocdeImage)).getDrawable() instanceof BitmapDrawable);
        String captcha = server.lastCaptcha("memberlogin");
        text(login, R.id.username_et, user);
        text(login, R.id.password_et, pass);
        text(login, R.id.vcode_et, captcha);
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        login.findViewById(R.id.login_btn).performClick();
    }

    private static void text(Activity a, int id, String value) {
        EditText et = (EditText) a.findViewById(id);
        // Fails clearly when the id is not on this screen, instead of throwing a null pointer
        // error.
        assertNotNull(et);
        et.setText(value);
    }
}
