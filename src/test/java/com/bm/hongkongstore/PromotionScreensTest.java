/*
 * Exercises the promotion screens, seckill slots, group buy, the point mall and points history,
 * group booking and the health store, by building activities with Robolectric and reading them
 * through helpers that turn adapter rows into joined text. Logging in and adding an address go
 * through DataUtils directly, as the screens would, so flows that need a member start from a known
 * state. The server object is used both to set conditions (the hour) and to check what the app did
 * on its side (member points, order sns and statuses), and to pay an order outside the app.
 * Navigation follows one pattern: the Intent a screen started is taken from its shadow and used to
 * build the next screen. Order matters: logIn comes before addAddress, and goods go into the cart
 * before checkout.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bm.hongkongstore.activity.CartActivity;
import com.bm.hongkongstore.activity.ConfirmOrderActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.GroupBookingActivity;
import com.bm.hongkongstore.activity.GroupBookingConfirmOrderActivity;
import com.bm.hongkongstore.activity.GroupBookingGoodsDetailActivity;
import com.bm.hongkongstore.activity.GroupBookingJoinActivity;
import com.bm.hongkongstore.activity.GroupBookingListActivity;
import com.bm.hongkongstore.activity.GroupBookingOrdersActivity;
import com.bm.hongkongstore.activity.GroupBuyActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.HealthGoodsActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.PointHistroyActivity;
import com.bm.hongkongstore.activity.PointMallActivity;
import com.bm.hongkongstore.activity.SecKillActicity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.fragment.SecKillFragment;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.shopserver.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Seckill, point mall and points history, group booking and the health store against the stand-in. */
public class PromotionScreensTest extends ShopTestBase {

    @Test
    public void aSeckillSlotListsItsGoodsWithTheShareSold() throws Exception {
        // Noon on the server makes slot 0 (12:00) the running slot while slot 1 (20:00) has not
        // started.
        server.setHour(12);
        final SecKillActicity activity = Robolectric.buildActivity(SecKillActicity.class).setup().get();
        // fragment() finds seckill fragments by their index field, not by their place in the
        // fragment manager.
        waitFor("slots and their goods", () -> rows(listIn(fragment(activity, 0), R.id.seckill_listview)).size() == 1
                && rows(listIn(fragment(activity, 1), R.id.seckill_listview)).size() == 1);

        // 12:00 is on sale: its goods can be bought, and the share sold is shown
        String running = rows(listIn(fragment(activity, 0), R.id.seckill_listview)).get(0);
        assertTrue(running, running.contains("全麦消化饼干") && running.contains("9.9"));
        assertTrue(running, running.contains("已售出0%") && running.contains("去抢购"));
        // 20:00 has not started: its goods are listed but not yet for sale
        String later = rows(listIn(fragment(activity, 1), R.id.seckill_listview)).get(0);
        assertTrue(later, later.contains("尚未开售") && later.contains("未开抢"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGroupBuyCategoryListsItsGoodsWithTheShareBought() throws Exception {
        final GroupBuyActivity buy = Robolectric.buildActivity(GroupBuyActivity.class).setup().get();
        waitFor("the first category's goods", () -> rows(listIn(fragment(buy, 0), R.id.point_mall_fragment_listview)).size() == 1);
        AdapterView<?> goods = (AdapterView<?>) listIn(fragment(buy, 0), R.id.point_mall_fragment_listview);
        // A null convertView makes the adapter build a fresh row, independent of what is on
        // screen.
        View row = goods.getAdapter().getView(0, null, goods);
        assertTrue(texts(row), texts(row).contains("雪肌修护精华 30ml") && texts(row).contains("198.00"));
        // 12 of its 30 bought: the bar is filled to 40%
        View bar = row.findViewById(R.id.point_mall_goods_progressbar);
        // At 400 px wide, 40% fill ends at x=160, so x=150 lies inside the opaque fill and x=170
        // beyond it, where alpha is below 255.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(16, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 16);
        Bitmap image = Bitmap.createBitmap(400, 16, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(image));
        assertEquals(255, Color.alpha(image.getPixel(150, 8)));
        assertTrue(Color.alpha(image.getPixel(170, 8)) < 255);
    }

    @Test
    public void thePointMallListsGoodsAndTheMembersPointsHistory() throws Exception {
        final PointMallActivity mall = Robolectric.buildActivity(PointMallActivity.class).setup().get();
        waitFor("exchange goods", () -> rows(listIn(fragment(mall, 0), R.id.point_mall_fragment_listview)).size() == 1);
        // A positive height shows the pager is laid out and gets space below the tabs.
        assertTrue("goods below the tabs", mall.findViewById(R.id.point_mall_viewPager).getHeight() > 0);
        String row = rows(listIn(fragment(mall, 0), R.id.point_mall_fragment_listview)).get(0);
        assertTrue(row, row.contains("800"));
        assertEquals(2, mall.getSupportFragmentManager().getFragments().size());

        // The address belongs to the logged-in member, so logIn must come first; the checkout
        // needs both.
        logIn("demo", "123456");
        addAddress();
        // the goods bought through its spec sheet: 9.00 (HK freight 20) and 800 of the 1000 points
        AdapterView<?> goods = (AdapterView<?>) listIn(fragment(mall, 0), R.id.point_mall_fragment_listview);
        // The row's own click listener opens the detail; its Intent builds GoodsNewDetailActivity.
        goods.getAdapter().getView(0, null, goods).performClick();
        final GoodsNewDetailActivity detail = Robolectric.buildActivity(GoodsNewDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        // price_tv is looked up under bottom_fl so the spec sheet's price is read.
        waitFor("the spec sheet", () -> "9.00+800积分".equals(
                ((TextView) detail.findViewById(R.id.bottom_fl).findViewById(R.id.price_tv)).getText().toString()));
        final ConfirmOrderActivity checkout = exchangeCheckout(detail);
        // 29.00 is the 9.00 price plus the 20 HK freight.
        assertEquals("29.00", text(checkout, R.id.amount_tv));
        checkout.findViewById(R.id.submitOrder_btn).performClick();
        waitFor("the order", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        // The member's "mp" value is 1000 - 800 = 200 points.
        assertEquals(200, server.memberValue("demo", "mp"));
        // a second exchange is 600 points short
        exchangeCheckout(detail).findViewById(R.id.submitOrder_btn).performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.order_error_message_tv) != null);
        assertEquals("积分不足：兑换需要800积分，您现有200积分",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.order_error_message_tv)).getText().toString());
        assertEquals(1, server.orderSns("demo").size());

        // type 0 is put before the history screen is built; that screen shows the 我的积分 title.
        Application.put("type", 0);
        final PointHistroyActivity history = Robolectric.buildActivity(PointHistroyActivity.class).setup().get();
        // Two entries, the exchange (-800) listed before the opening grant (+1000).
        waitFor("points history", () -> rows(history.findViewById(R.id.history_prlv)).size() == 2);
        String line = rows(history.findViewById(R.id.history_prlv)).get(0);
        assertTrue(line, line.contains("积分换购") && line.contains("-800"));
        line = rows(history.findViewById(R.id.history_prlv)).get(1);
        assertTrue(line, line.contains("开户赠送积分") && line.contains("+1000"));
        assertEquals("我的积分", text(history, R.id.title_tv));
    }

    @Test
    public void startingAGroupBookingMakesATeamThatTheJoinScreenShows() throws Exception {
        logIn("demo", "123456");
        addAddress();
        // the group booking home lists the collage goods; a tap opens the goods' detail
        final GroupBookingActivity home = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
        // The collage grid lives in the first fragment of the group booking home.
        final AdapterView<?> grid = (AdapterView<?>) fragment(home, 0).getView().findViewById(R.id.gv_goods);
        waitFor("collage goods", () -> grid.getAdapter().getCount() == 2);
        // Position 0 is the first collage goods; passing a null view is enough to fire the item
        // listener.
        grid.performItemClick(null, 0, 0);
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupBookingGoodsDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        final GroupBookingGoodsDetailActivity detail = Robolectric.buildActivity(GroupBookingGoodsDetailActivity.class, toDetail).setup().get();
        // The start button shows the 59.00 team price once the goods have loaded.
        waitFor("goods detail", () -> text(detail, R.id.tv_start_group).contains("59.00"));
        assertEquals("2人团", text(detail, R.id.tv_team_num));
        detail.findViewById(R.id.tv_start_group).performClick();
        Intent toOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupBookingConfirmOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        // confirming the order makes the order and its team; the payment ends unpaid
        final GroupBookingConfirmOrderActivity confirm = Robolectric.buildActivity(GroupBookingConfirmOrderActivity.class, toOrder).setup().get();
        // Both the address and the payment options must be showing before submit, or the order is
        // refused or has no payment method.
        waitFor("address and payments", () -> confirm.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.img_alipay_select).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.tv_submit).performClick();
        // The payment ends with a cancel toast, so the order stays NEW and unpaid on the server.
        waitFor("the payment's answer", () -> "您已取消支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<String> sns = server.orderSns("demo");
        assertEquals(1, sns.size());
        assertEquals("NEW", server.orderStatus(sns.get(0)));

        // my group bookings list the new team; its join screen shows what the team still needs
        final GroupBookingJoinActivity unpaid = openJoinScreenFromMyGroupBookings();
        // With no paid member the two-person team still needs two, and the member grid is empty.
        waitFor("team detail", () -> text(unpaid, R.id.tv_persons_remaining).startsWith("2"));
        assertEquals(0, ((AdapterView<?>) unpaid.findViewById(R.id.gv_gb_person)).getAdapter().getCount());

        // Paying on the server makes demo a team member, so a fresh join screen counts one still
        // needed.
        assertTrue(server.payOrder(sns.get(0)));
        final GroupBookingJoinActivity paid = openJoinScreenFromMyGroupBookings();
        waitFor("the paid member in the team", () -> text(paid, R.id.tv_persons_remaining).startsWith("1"));
        AdapterView<?> members = (AdapterView<?>) paid.findViewById(R.id.gv_gb_person);
        assertEquals(1, members.getAdapter().getCount());
        assertTrue(rows(members).get(0).contains("demo"));

        // the goods' team list: the paid team of two still needs one
        final GroupBookingGoodsDetailActivity again = Robolectric.buildActivity(GroupBookingGoodsDetailActivity.class, toDetail).setup().get();
        waitFor("goods detail", () -> text(again, R.id.tv_start_group).contains("59.00"));
        again.findViewById(R.id.tv_team_more).performClick();
        final GroupBookingListActivity teams = Robolectric.buildActivity(GroupBookingListActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        waitFor("the team", () -> rows(teams.findViewById(R.id.lv_group_list)).size() == 1);
        assertTrue(rows(teams.findViewById(R.id.lv_group_list)).get(0).contains("还差 1个"));
    }

    /** group booking left before its lists arrive: their late replies are dropped */
    @Test
    public void leavingGroupBookingBeforeItsListsArriveIsSafe() throws Exception {
        // The "st" field is read by reflection only to obtain the object to synchronize on.
        Field state = ShopServer.class.getDeclaredField("st");
        state.setAccessible(true);
        // the server answers only once the screen is gone: it handles each request under this lock
        synchronized (state.get(server)) {
            // The screen runs through its whole lifecycle to destroy while the lock is held, so
            // the requests made at its creation cannot be answered before it is gone.
            Robolectric.buildActivity(GroupBookingActivity.class).setup().pause().stop().destroy();
        }
        // RxJava hands an exception of a reply's callback to the thread's handler, which ends the app on a device
        final Throwable[] crash = new Throwable[1];
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Any exception reaching the main thread's handler is recorded instead of thrown; the old
        // handler is restored in finally so later tests keep it.
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // settle runs the late replies once the lock is released.
            settle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        // The message is the recorded exception's string, so a failure shows what was thrown.
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    @Test
    public void startingAGroupBookingAsksAGuestToLogInAndAnOrderWithoutAddressIsRefused() throws Exception {
        // Goods id 4 goes in the "goods_id" extra; setClass gives the bare Intent its component.
        Intent intent = new Intent().putExtra("goods_id", 4);
        final GroupBookingGoodsDetailActivity detail = Robolectric.buildActivity(GroupBookingGoodsDetailActivity.class,
                intent.setClass(Application.getContext(), GroupBookingGoodsDetailActivity.class)).setup().get();
        waitFor("goods detail", () -> text(detail, R.id.tv_start_group).contains("59.00"));
        detail.findViewById(R.id.tv_start_group).performClick();
        // A guest's start goes to LoginActivity with a toast instead of the order screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());

        // friend is logged in but never given an address here.
        logIn("friend", "123456");
        detail.findViewById(R.id.tv_start_group).performClick();
        Intent toOrder = shadowOf(detail).getNextStartedActivity();
        final GroupBookingConfirmOrderActivity confirm = Robolectric.buildActivity(GroupBookingConfirmOrderActivity.class, toOrder).setup().get();
        waitFor("payments", () -> confirm.findViewById(R.id.img_alipay_select).getVisibility() == View.VISIBLE);
        // Settling first lets the screen's pending replies finish before submit.
        settle();
        confirm.findViewById(R.id.tv_submit).performClick();
        settle(); // lets ButterKnife's click debouncing (a static flag) enable clicks again
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // The refusal is made on the device, so no order reaches the server.
        assertEquals(0, server.orderSns("friend").size());
    }

    @Test
    public void theHealthStoreListsItsSortsAndASortsGoods() throws Exception {
        // The store id reaches HealthActivity through Application.
        Application.put("storeid", 7);
        final HealthActivity store = Robolectric.buildActivity(HealthActivity.class).setup().get();
        final AdapterView<?> sorts = (AdapterView<?>) store.findViewById(R.id.store_sort_grid);
        // Both adapters are null until their data arrives, so the wait checks for null before
        // counting.
        waitFor("sorts and goods", () -> sorts.getAdapter() != null && sorts.getAdapter().getCount() == 3
                && ((AdapterView<?>) store.findViewById(R.id.store_goods_recommend)).getAdapter() != null);
        assertTrue(rows(sorts).get(0).contains("营养补充"));
        assertEquals("深圳健康生活馆", text(store, R.id.store_name));

        // The first sort's tap opens HealthGoodsActivity with that sort's name as the title.
        sorts.performItemClick(null, 0, 0);
        Intent toGoods = shadowOf(store).getNextStartedActivity();
        assertEquals(HealthGoodsActivity.class.getName(), toGoods.getComponent().getClassName());
        final HealthGoodsActivity goods = Robolectric.buildActivity(HealthGoodsActivity.class, toGoods).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) goods.findViewById(R.id.goods_gv);
        waitFor("the sort's goods", () -> grid.getAdapter().getCount() > 0);
        assertEquals("营养补充", text(goods, R.id.title_name_tv));
        // The no-data layout stays hidden while the sort has goods.
        assertEquals(View.GONE, goods.findViewById(R.id.nodata_layout).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** the spec sheet's goods into the cart, then the cart's checkout with its amounts */
    private ConfirmOrderActivity exchangeCheckout(GoodsNewDetailActivity detail) throws Exception {
        // Resetting toasts keeps an earlier success toast with the same text from ending the wait
        // too early.
        ShadowToast.reset();
        detail.findViewById(R.id.addToCart_tv).performClick();
        waitFor("the cart line", () -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // operation_rl shows once the cart has loaded its lines.
        waitFor("the cart", () -> cart.findViewById(R.id.operation_rl).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.tv_checkout).performClick();
        final ConfirmOrderActivity checkout = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        // The checkout is returned only after its address and amount are filled.
        waitFor("address and amounts", () -> checkout.findViewById(R.id.address_rl).getVisibility() == View.VISIBLE
                && !text(checkout, R.id.amount_tv).isEmpty());
        return checkout;
    }

    /**
     * Exactly one group booking order is expected; its row opens the join screen built from the
     * started Intent.
     */
    private GroupBookingJoinActivity openJoinScreenFromMyGroupBookings() throws Exception {
        final GroupBookingOrdersActivity orders = Robolectric.buildActivity(GroupBookingOrdersActivity.class).setup().get();
        final AdapterView<?> list = (AdapterView<?>) fragment(orders, 0).getView().findViewById(R.id.lv_orders);
        waitFor("my group bookings", () -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent toJoin = shadowOf(orders).getNextStartedActivity();
        assertEquals(GroupBookingJoinActivity.class.getName(), toJoin.getComponent().getClassName());
        return Robolectric.buildActivity(GroupBookingJoinActivity.class, toJoin).setup().get();
    }

    /** logs in through DataUtils as LoginActivity does, after drawing the login captcha */
    private void logIn(String username, String password) throws Exception {
        // The captcha is fetched first so the server records it for lastCaptcha; the response body
        // is closed after.
        DataUtils.API_SERVICE.getLoginValidcode("memberlogin").toBlocking().first().close();
        final NetworkTest.Reply<Person> person = new NetworkTest.Reply<>();
        DataUtils.login(username, password, server.lastCaptcha("memberlogin"), person);
        waitFor("login", person::done);
        // A result of 1 marks a successful login.
        assertEquals(1, person.value.result);
        final NetworkTest.Reply<Member> member = new NetworkTest.Reply<>();
        DataUtils.getUserMember(member);
        waitFor("member", member::done);
        // The member is stored in Application.userMember, where the screens read it.
        Application.userMember = member.value;
    }

    /**
     * A default address ("def" 1) with province and city ids; a result of 1 marks it accepted.
     */
    private void addAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("name", "张三");
        map.put("mobile", "13800138000");
        map.put("addr", "科技园一路1号");
        map.put("province_id", "1");
        map.put("city_id", "11");
        map.put("def", "1");
        assertEquals(1, DataUtils.API_SERVICE.addAddress(map).toBlocking().first().getResult());
    }

    private static Fragment fragment(AppCompatActivity activity, int index) {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        // Seckill fragments are matched on their index field; any other activity, or an unmatched
        // index, falls back to the list position.
        if (activity instanceof SecKillActicity) {
            // the fragment of the index-th slot
            for (Fragment f : list) {
                if (((SecKillFragment) f).index == index) {
                    return f;
                }
            }
        }
        return list.get(index);
    }

    private static View listIn(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** each adapter row (header rows left out) drawn and read as its texts */
    private static List<String> rows(View adapterView) {
        // An adapter view with no adapter yet gives an empty list, so waits can call this before
        // data arrives.
        AdapterView<?> view = (AdapterView<?>) adapterView;
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        List<String> out = new ArrayList<>();
        if (adapter == null) {
            return out;
        }
        // Only a ListView has header rows; its adapter counts them too, so reading starts after
        // them.
        int headers = view instanceof android.widget.ListView ? ((android.widget.ListView) view).getHeaderViewsCount() : 0;
        for (int i = headers; i < adapter.getCount(); i++) {
            // A null convertView makes each row be built fresh from the adapter.
            out.add(texts(adapter.getView(i, null, (ViewGroup) view)));
        }
        return out;
    }

    private static String texts(View v) {
        // Each TextView's text is followed by a space so adjacent texts stay apart in contains
        // checks.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
