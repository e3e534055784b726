/*
 * Drives the asking-buy screens, the member's coupon list and the wallet screen through
 * Robolectric against the inherited server. Each test first sets up server state with synchronous
 * DataUtils.API_SERVICE calls (toBlocking) or WalletTest.logIn, then builds activities and polls
 * with waitFor until the asynchronous loads have filled the views. Screens are chained by taking
 * the intent the current activity started from its shadow and building the next activity from it,
 * so the order of clicks and builds matters. The click and text helpers from WalletTest and scan
 * from AccountTest do the view work.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.bm.hongkongstore.AccountTest.scan;
import static com.bm.hongkongstore.WalletTest.click;
import static com.bm.hongkongstore.WalletTest.logIn;
import static com.bm.hongkongstore.WalletTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.activity.AskingDetailActivity;
import com.bm.hongkongstore.activity.BounsActivity;
import com.bm.hongkongstore.activity.IssueAskingActivity;
import com.bm.hongkongstore.activity.MyAsktobuyActivity;
import com.bm.hongkongstore.activity.MyCoffersActivity;
import com.bm.hongkongstore.activity.MyQRCodeActivity;
import com.bm.hongkongstore.activity.WithdrawActivity;
import com.bm.hongkongstore.model.AskingBuyBean;
import com.bm.hongkongstore.model.RecommendAskingBean;
import com.bm.hongkongstore.net_utils.DataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Asking-buy posts, the member's coupons and the wallet overview against the shop-server stand-in. */
public class AskingBuyAndCouponsTest extends ShopTestBase {

    /**
     * The other member's post is made and passed first, so the detail's "more" grid at the end has
     * two posts of the same kind to show.
     */
    @Test
    public void aPostedAskingBuyIsListedUnderMine() throws Exception {
        // another member's post of the same kind, passed by the shop
        logIn(server, "friend", "123456");
        // The fields a post without a picture needs; a result of 1 means the server took it.
        Map<String, Object> other = new HashMap<>();
        other.put("tag", "母婴");
        other.put("title", "求购纸尿裤");
        other.put("contact_mobile", "13800138001");
        assertEquals(1, DataUtils.API_SERVICE.addAskingWithoutPicture(other).toBlocking().first().getResult());
        // With an empty filter the other member's post is the first entry of the public list, and
        // passing its review is what makes it appear in the "more" grid later.
        assertTrue(server.reviewAsking(DataUtils.API_SERVICE.askingList(new HashMap<String, Object>())
                .toBlocking().first().getData().get(0).getPurchase_id(), true));
        // "demo" has no posts of its own yet, so its list starts on the empty state.
        logIn(server, "demo", "123456");
        MyAsktobuyActivity mine = Robolectric.buildActivity(MyAsktobuyActivity.class).setup().get();
        final ListView list = (ListView) mine.findViewById(R.id.lv_asktobuy);
        // Waiting for the empty-state view shows the first load has finished before the test
        // starts clicking.
        waitFor("the empty list", () -> mine.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        click(mine, R.id.right_tv);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(IssueAskingActivity.class.getName(), next.getComponent().getClassName());
        final IssueAskingActivity issue = Robolectric.buildActivity(IssueAskingActivity.class, next).setup().get();
        final GridView categories = (GridView) issue.findViewById(R.id.gv_category);
        // Three categories are expected; the later item click at position 2 depends on them being
        // loaded.
        waitFor("the categories", () -> categories.getAdapter().getCount() == 3);

        // With only a title and no category, the check that fails is the category one, so category
        // comes before the other fields.
        text(issue, R.id.edt_issue_title, "求购婴儿奶粉");
        click(issue, R.id.tv_issue);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // A null view is enough for the grid's item listener. Position 2 has to be the other
        // member's kind, because the "more" grid later lists both posts together.
        categories.performItemClick(null, 2, 2);
        text(issue, R.id.edt_issue_content, "需要一段奶粉两罐");
        text(issue, R.id.edt_issuer_name, "演示会员");
        text(issue, R.id.edt_issuer_phone, "13800138000");
        // Name and phone are filled but WeChat is not, and the screen refuses with the WeChat
        // prompt, so WeChat is required too.
        click(issue, R.id.tv_issue);
        assertEquals("请输入联系人微信", ShadowToast.getTextOfLatestToast());
        text(issue, R.id.edt_issuer_wechat, "demo_wx");
        click(issue, R.id.tv_issue);
        // The issue screen finishing is the sign the post was accepted; the still-open list screen
        // then reloads to one row.
        waitFor("the post", issue::isFinishing);
        waitFor("the post listed", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("求购婴儿奶粉", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // While the post is under review its row offers no refresh.
        assertEquals(View.GONE, row.findViewById(R.id.tv_refresh).getVisibility());

        // under review until the shop passes it; then it is listed under "buying"
        int purchaseId = ((AskingBuyBean.DataBean) list.getAdapter().getItem(0)).getPurchase_id();
        // The "buying" tab shows only posts that have passed review, so it is empty at first.
        click(mine, R.id.tv_asking);
        waitFor("none buying yet", () -> list.getAdapter().getCount() == 0);
        assertTrue(server.reviewAsking(purchaseId, true));
        // Switching to "all" and back to "buying" makes the tab load again after the review, this
        // time with the passed post.
        click(mine, R.id.tv_all);
        click(mine, R.id.tv_asking);
        waitFor("the post buying", () -> list.getAdapter().getCount() == 1);
        row = list.getAdapter().getView(0, null, list);
        // Once the post is buying, the refresh action shows on its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_refresh).getVisibility());

        // its detail's "more" grid shows the posts of that kind
        list.performItemClick(row, 0, 0);
        AskingDetailActivity detail = Robolectric.buildActivity(AskingDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        GridView more = (GridView) detail.findViewById(R.id.gv_more_recommend);
        // Two posts of this kind exist, the other member's and this one, and the other member's is
        // listed first.
        waitFor("the more grid", () -> more.getAdapter().getCount() == 2);
        assertEquals("求购纸尿裤", ((RecommendAskingBean.DataBean) more.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void theCouponsScreenListsTheMembersCoupons() throws Exception {
        // Store 1's coupon is collected directly through the API, so the coupons screen has
        // exactly one unused coupon to show.
        logIn(server, "demo", "123456");
        // collected from store 1's coupons, as the store screen does
        assertEquals(1, DataUtils.API_SERVICE.buyStoreBonus(1, 1).toBlocking().first().getResult());
        BounsActivity coupons = Robolectric.buildActivity(BounsActivity.class).setup().get();
        final ListView list = (ListView) coupons.findViewById(R.id.bouns_lv);
        waitFor("the coupon listed", () -> list.getAdapter().getCount() == 1);
        // The unused tab's label carries the count, here 未使用(1).
        waitFor("the count", () -> "未使用(1)".equals(((TextView) coupons.findViewById(R.id.bouns_tv1)).getText().toString()));
        View row = list.getAdapter().getView(0, null, list);
        // The face value and the minimum-spend line come from the collected coupon's data.
        assertEquals("20", ((TextView) row.findViewById(R.id.money_tv)).getText().toString());
        assertEquals("满200元可用", ((TextView) row.findViewById(R.id.mimAmount_tv)).getText().toString());

        // The used tab has no entries, so its empty view shows and the adapter is empty.
        click(coupons, R.id.bouns_tv2);
        waitFor("no used coupons", () -> coupons.findViewById(R.id.nodata_Y).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Native graphics mode gives real bitmaps and layout sizes, which the QR decode and the width
     * check at the end rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWalletShowsTheBalanceAndOpensTheWithdrawal() throws Exception {
        logIn(server, "demo", "123456");
        MyCoffersActivity wallet = Robolectric.buildActivity(MyCoffersActivity.class).setup().get();
        final TextView can = (TextView) wallet.findViewById(R.id.tv_withdraw_can);
        // The withdrawable balance is shown with the ￥ sign and two decimals.
        waitFor("the balance", () -> "￥120.00".equals(can.getText().toString()));
        assertEquals("1人", ((TextView) wallet.findViewById(R.id.tv_team)).getText().toString());
        assertEquals("我的银行卡", ((TextView) wallet.findViewById(R.id.tv_detail)).getText().toString());
        click(wallet, R.id.tv_withdraw);
        // Only the started intent is checked; the withdrawal screen itself is not built.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // 我要赚钱: the member's QR code, large enough to scan
        click(wallet, R.id.tv_earn_money);
        MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ImageView code = (ImageView) qr.findViewById(R.id.img_qrcode);
        waitFor("the QR code", () -> code.getDrawable() != null);
        // The decoded QR text is the server's wallet payment URL carrying the member's member_id.
        assertEquals(server.baseUrl() + "wallet/pay?member=" + server.memberValue("demo", "member_id"), scan(code));
        // The code image must take at least half the window width to be scannable.
        assertTrue(code.getWidth() >= qr.getWindow().getDecorView().getWidth() / 2);
    }
}
