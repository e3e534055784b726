/*
 * Drives the order list, order detail, after-sale, logistics and comment screens as the demo
 * member against the shop server, and checks both the screens and the server's recorded order
 * state. Every test starts from orderAsDemo, which logs in, adds a default address, fills the
 * cart, commits an order and returns its sn. server.payOrder and server.shipOrder then move the
 * order on without the app. Screens take their input partly from Intents and partly from
 * Application's store, so keys such as "orderSn" or "RefoundOrderSn" are put before an activity is
 * built. row builds list rows straight from the adapter, so no layout is needed.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bm.hongkongstore.activity.BackOrderListActivity;
import com.bm.hongkongstore.activity.CancelGoodsActivity;
import com.bm.hongkongstore.activity.CancelMoneyActivity;
import com.bm.hongkongstore.activity.CancelMoneyParentAcrivity;
import com.bm.hongkongstore.activity.CommentActivity;
import com.bm.hongkongstore.activity.DelyveryActivity;
import com.bm.hongkongstore.activity.MyOrderActivity;
import com.bm.hongkongstore.activity.OrderDatailActivity;
import com.bm.hongkongstore.activity.PostCommentActivity;
import com.bm.hongkongstore.activity.ShowCancelOrderActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.HotComment;
import com.bm.hongkongstore.model.Receipt;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.WaitComment;
import com.bm.hongkongstore.net_utils.DataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders, after-sale and order comments against the shop-server stand-in. */
public class OrdersTest extends ShopTestBase {

    /** logs "demo" in, then orders those products (none given: goods 2, product 201) the way checkout does; returns the order sn */
    private String orderAsDemo(String... skus) throws Exception {
        // Ordering needs a logged-in member.
        Members.logIn(server, "demo", "123456");

        Map<String, String> address = new HashMap<>();
        address.put("name", "张三");
        address.put("mobile", "13800138000");
        address.put("addr", "科技园1号");
        address.put("province_id", "1");
        address.put("city_id", "11");
        address.put("def", "1");
        // The address is added as the default, then the default address is read back for its id,
        // which the order commit takes. toBlocking().first() waits on each call in turn.
        DataUtils.API_SERVICE.addAddress(address).toBlocking().first();
        int addressId = DataUtils.API_SERVICE.getDeaultAddress().toBlocking().first().getData().getAddr_id();

        // With no skus given, the cart gets product 201 only. Each sku is added once with num 1,
        // so "201" and "301" make a two-goods order.
        for (String sku : skus.length == 0 ? new String[]{"201"} : skus) {
            Map<String, String> line = new HashMap<>();
            line.put("skuid", sku);
            line.put("num", "1");
            Reply<ToCart> added = new Reply<>();
            DataUtils.addToCart(line, added);
            waitFor("add to cart", added::done);
        }
        Reply<RestfulShell<Object>> trade = new Reply<>();
        DataUtils.commitOrder(0, null, "APP", addressId + "", "任意时间", "", new Receipt(0, "", ""), trade);
        waitFor("order", trade::done);
        // The last sn the server lists for demo is taken as the order just made.
        List<String> sns = server.orderSns("demo");
        return sns.get(sns.size() - 1);
    }

    /** opens the order list as PersonFragment does for one status (null: all orders) */
    private MyOrderActivity openOrders(String title, String status) throws Exception {
        if (title != null) {
            Application.put("order_title", title);
            Application.put("order_status", status);
        }
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The main looper is advanced by 300 ms so that work the screen posted during setup runs
        // before the caller starts waiting for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * Builds a new row view from the adapter with no view to reuse, so it shows the data as it is
     * when called. Tests call it only after waiting for the count.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewOrderIsListedUnderWaitPayAndCancellingItMovesItToCancelled() throws Exception {
        final String sn = orderAsDemo();
        final MyOrderActivity activity = openOrders("待付款订单", "wait_pay");
        final ListView list = list(activity, R.id.myorder_prlv);
        // The fresh unpaid order is the only one under wait_pay.
        waitFor("the order in the wait-pay list", () -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertEquals(sn, text(row, R.id.sn_tv));
        assertEquals("待付款", text(row, R.id.status_tv));
        // An unpaid order offers payment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.payment_btn).getVisibility());

        // cancel_btn opens a dialog. The reason goes into cancer_reason, and ofcuess confirms it.
        row.findViewById(R.id.cancel_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cancer_reason)).setText("不想要了");
        dialog.findViewById(R.id.ofcuess).performClick();
        // The list is reloaded after the cancel, so the wait covers the server's status, the
        // emptied adapter and the shown no-data view together.
        waitFor("the list emptied", () -> "CANCELLED".equals(server.orderStatus(sn)) && list.getAdapter().getCount() == 0
                && activity.findViewById(R.id.noData_tv).getVisibility() == View.VISIBLE);
        assertEquals("成功取消订单！", ShadowToast.getTextOfLatestToast());

        // The full list still holds the cancelled order, now without a cancel button.
        final MyOrderActivity all = openOrders(null, null);
        final ListView allList = list(all, R.id.myorder_prlv);
        waitFor("the full list", () -> allList.getAdapter().getCount() == 1);
        assertEquals("已取消", text(row(allList, 0), R.id.status_tv));
        assertEquals(View.GONE, row(allList, 0).findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void aBlankCancelReasonIsRefusedAndTheOrderStays() throws Exception {
        String sn = orderAsDemo();
        MyOrderActivity activity = openOrders("待付款订单", "wait_pay");
        ListView list = list(activity, R.id.myorder_prlv);
        waitFor("the order", () -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.cancel_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cancer_reason)).setText("  ");
        // The reason is whitespace only, so it counts as blank.
        dialog.findViewById(R.id.ofcuess).performClick();
        settle();
        assertEquals("原因不可为空", ShadowToast.getTextOfLatestToast());
        // The status is still NEW, so no cancel reached the server.
        assertEquals("NEW", server.orderStatus(sn));
    }

    @Test
    public void confirmingReceiptFromTheDetailCompletesTheOrder() throws Exception {
        final String sn = orderAsDemo();
        // Paying and shipping are done on the server, so the order appears under wait_rog.
        server.payOrder(sn);
        server.shipOrder(sn);
        MyOrderActivity orders = openOrders("待收货订单", "wait_rog");
        ListView list = list(orders, R.id.myorder_prlv);
        waitFor("the shipped order", () -> list.getAdapter().getCount() == 1);
        // A row tap starts OrderDatailActivity, and the detail is built from that Intent.
        row(list, 0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDatailActivity.class.getName(), next.getComponent().getClassName());

        final OrderDatailActivity detail = Robolectric.buildActivity(OrderDatailActivity.class, next).setup().get();
        // text needs a View, so the window's decor view stands in for the whole screen.
        waitFor("the detail", () -> sn.equals(text(detail.getWindow().getDecorView(), R.id.sn_tv)));
        assertEquals("已发货", text(detail.getWindow().getDecorView(), R.id.status_tv));
        View rog = detail.findViewById(R.id.rog_btn);
        assertEquals(View.VISIBLE, rog.getVisibility());
        // A shipped order offers confirming receipt but not payment.
        assertEquals(View.GONE, detail.findViewById(R.id.payment_btn).getVisibility());

        rog.performClick();
        // Confirming receipt goes through a yes/no dialog. The wait then needs both the server's
        // COMPLETE status and the detail screen finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        waitFor("the order completed", () -> "COMPLETE".equals(server.orderStatus(sn)) && detail.isFinishing());
        assertEquals("确认收货成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefundRequestForAPaidOrderIsListedInTheReturnsList() throws Exception {
        final String sn = orderAsDemo();
        server.payOrder(sn);
        // Here the detail takes its order from the "orderSn" entry of the store, not from an
        // Intent.
        Application.put("orderSn", sn);
        final OrderDatailActivity detail = Robolectric.buildActivity(OrderDatailActivity.class).setup().get();
        waitFor("the paid order", () -> "已付款".equals(text(detail.getWindow().getDecorView(), R.id.status_tv)));
        // On a paid order, cancel_btn leads to the refund form CancelGoodsActivity.
        detail.findViewById(R.id.cancel_btn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CancelGoodsActivity.class.getName(), next.getComponent().getClassName());

        final CancelGoodsActivity refund = Robolectric.buildActivity(CancelGoodsActivity.class, next).setup().get();
        final EditText money = (EditText) refund.findViewById(R.id.money_et);
        waitFor("the refundable amount", () -> money.getText().length() > 0);
        // The amount field is filled from the server as money and points, not typed by the user.
        assertEquals("218.00元 0积分", money.getText().toString());
        ((Spinner) refund.findViewById(R.id.reason_sp)).setSelection(1);
        ((EditText) refund.findViewById(R.id.remark_et)).setText("拍错了");
        ((EditText) refund.findViewById(R.id.return_account)).setText("demo@example.com");
        // Reason position 1 is chosen because a refund with no reason is refused, as a later test
        // shows. Idling runs what the selection and text changes posted before submit.
        shadowOf(Looper.getMainLooper()).idle();
        refund.findViewById(R.id.submit_btn).performClick();
        // The server records one refund for demo, and the form finishes.
        waitFor("the request sent", () -> server.refundSns("demo").size() == 1 && refund.isFinishing());

        final BackOrderListActivity returns = Robolectric.buildActivity(BackOrderListActivity.class).setup().get();
        final ListView rows = list(returns, R.id.backorder_list);
        waitFor("the returns list", () -> rows.getAdapter().getCount() == 1);
        View row = row(rows, 0);
        // The returns list row carries the refund's sn as the server made it.
        assertEquals(server.refundSns("demo").get(0), text(row, R.id.sn_tv));
        assertEquals("待审核", text(row, R.id.status_tv));
        assertEquals(View.GONE, returns.findViewById(R.id.noData).getVisibility());
        // detail_btn opens ShowCancelOrderActivity for that refund.
        row.findViewById(R.id.detail_btn).performClick();
        final ShowCancelOrderActivity shown = Robolectric.buildActivity(ShowCancelOrderActivity.class,
                shadowOf(returns).getNextStartedActivity()).setup().get();
        waitFor("the refund's way", () -> "支付宝".equals(text(shown.getWindow().getDecorView(), R.id.backWay_tv)));
    }

    @Test
    public void aTwoGoodsOrdersSecondGoodsHasItsRefundRowAndTheWholeRefundListsBothGoods() throws Exception {
        String sn = orderAsDemo("201", "301");
        server.payOrder(sn);
        // With both RefoundOrderSn and RefoundSkuid put, the form covers only product 301, so
        // goods_ll lists one name.
        Application.put("RefoundOrderSn", sn);
        Application.put("RefoundSkuid", "301");
        final CancelGoodsActivity single = Robolectric.buildActivity(CancelGoodsActivity.class).setup().get();
        waitFor("the refundable amount", () -> text(single.getWindow().getDecorView(), R.id.money_et).length() > 0);
        assertEquals(Arrays.asList("丝绒哑光口红"), StartTest.texts(single.findViewById(R.id.goods_ll), R.id.name_tv));

        // Only RefoundOrderSn is put before the second form, for a refund of the whole order.
        Application.put("RefoundOrderSn", sn);
        final CancelGoodsActivity whole = Robolectric.buildActivity(CancelGoodsActivity.class).setup().get();
        waitFor("the refundable amount", () -> text(whole.getWindow().getDecorView(), R.id.money_et).length() > 0);
        ((Spinner) whole.findViewById(R.id.reason_sp)).setSelection(1);
        ((EditText) whole.findViewById(R.id.remark_et)).setText("拍错了");
        ((EditText) whole.findViewById(R.id.return_account)).setText("demo@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        whole.findViewById(R.id.submit_btn).performClick();
        waitFor("the request sent", () -> server.refundSns("demo").size() == 1);
        final BackOrderListActivity returns = Robolectric.buildActivity(BackOrderListActivity.class).setup().get();
        final ListView rows = list(returns, R.id.backorder_list);
        waitFor("the returns list", () -> rows.getAdapter().getCount() == 1);
        row(rows, 0).findViewById(R.id.detail_btn).performClick();
        final ShowCancelOrderActivity shown = Robolectric.buildActivity(ShowCancelOrderActivity.class,
                shadowOf(returns).getNextStartedActivity()).setup().get();
        // The refund's detail lists both goods names, in order.
        waitFor("both goods", () -> Arrays.asList("雪肌修护精华 30ml", "丝绒哑光口红").equals(
                StartTest.texts(shown.getWindow().getDecorView(), R.id.name_tv)));
    }

    @Test
    public void theAfterSaleScreenHandsItsOrderToBothForms() throws Exception {
        final String sn = orderAsDemo();
        server.payOrder(sn);
        // This screen takes the order sn as the "orderSn" Intent extra.
        Intent intent = new Intent(Application.getContext(), CancelMoneyParentAcrivity.class).putExtra("orderSn", sn);
        final CancelMoneyParentAcrivity parent = Robolectric.buildActivity(CancelMoneyParentAcrivity.class, intent).setup().get();
        // The header row is taken before the wait, and the wait reads that same view. So the
        // adapter's first row exists at once, and its sn text is filled in when the order arrives.
        final View header = row(list(parent, R.id.order_lv), 0);
        waitFor("the order", () -> text(header, R.id.sn_tv).endsWith(sn));
        // Both taps use the same header. Each started Intent is read right after its tap: the
        // refund button opens CancelMoneyActivity, and the return button opens
        // CancelGoodsActivity.
        header.findViewById(R.id.refund_btn).performClick();
        CancelMoneyActivity money = Robolectric.buildActivity(CancelMoneyActivity.class, shadowOf(parent).getNextStartedActivity()).setup().get();
        assertEquals("订单号：" + sn, text(money.getWindow().getDecorView(), R.id.shipTitle_tv));
        header.findViewById(R.id.returned_btn).performClick();
        CancelGoodsActivity goods = Robolectric.buildActivity(CancelGoodsActivity.class, shadowOf(parent).getNextStartedActivity()).setup().get();
        waitFor("the refundable amount", () -> text(goods.getWindow().getDecorView(), R.id.money_et).startsWith("218.00"));
    }

    @Test
    public void aRefundWithoutAReasonShowsTheScreensMessage() throws Exception {
        String sn = orderAsDemo();
        server.payOrder(sn);
        Application.put("RefoundOrderSn", sn);
        final CancelGoodsActivity refund = Robolectric.buildActivity(CancelGoodsActivity.class).setup().get();
        final EditText money = (EditText) refund.findViewById(R.id.money_et);
        waitFor("the refundable amount", () -> money.getText().length() > 0);
        ((EditText) refund.findViewById(R.id.remark_et)).setText("拍错了");
        ((EditText) refund.findViewById(R.id.return_account)).setText("demo@example.com");
        // No reason was selected in the spinner, so submit is refused with that string resource
        // and no refund is recorded.
        refund.findViewById(R.id.submit_btn).performClick();
        settle();
        assertEquals(refund.getString(R.string.string_qxxtkyy_g), ShadowToast.getTextOfLatestToast());
        assertTrue(server.refundSns("demo").isEmpty());
    }

    @Test
    public void aCommentPostedFromTheCommentCentreShowsOnTheGoodsComments() throws Exception {
        final String sn = orderAsDemo();
        server.payOrder(sn);
        server.shipOrder(sn);
        Reply<ToCart> received = new Reply<>();
        DataUtils.confirmOrder(sn, received);
        // Confirming receipt through DataUtils moves the order to waiting for a comment.
        waitFor("receipt confirmed", received::done);

        MyOrderActivity centre = openOrders("评价中心", "wait_comment");
        ListView list = list(centre, R.id.myorder_prlv);
        waitFor("the order to comment", () -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.comment_btn).getVisibility());
        row.findViewById(R.id.comment_btn).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), next.getComponent().getClassName());

        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, next).setup().get();
        // A submit with no shop rating is refused.
        post.findViewById(R.id.post_comment_confirm).performClick();
        assertEquals("必须对店铺评价", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next tap through
        // Describe, logistics and service get five, four and five stars. Four logistics stars show
        // the hint checked next.
        post.findViewById(R.id.post_comment_describe_star5).performClick();
        post.findViewById(R.id.post_comment_logistics_star4).performClick();
        post.findViewById(R.id.post_comment_service_star5).performClick();
        assertEquals("好", text(post.getWindow().getDecorView(), R.id.post_comment_logistics_hint_tv));
        // The content field is looked up inside the goods layout, where the goods' comment rows
        // are.
        ViewGroup goods = (ViewGroup) post.findViewById(R.id.post_comment_goods_lay);
        ((EditText) goods.findViewById(R.id.post_comment_content_et)).setText("精华很好用");
        post.findViewById(R.id.post_comment_confirm).performClick();
        waitFor("the comment posted", post::isFinishing);

        Reply<HotComment> comments = new Reply<>();
        // Product 201 belongs to goods 2, so goods 2's comments must start with the one just
        // posted.
        DataUtils.getComment(2, 0, 1, comments);
        waitFor("the goods' comments", comments::done);
        assertEquals("精华很好用", comments.value.getData().get(0).getContent());
    }

    @Test
    public void theLogisticsOfAShippedOrderShowItsWaybillAndTracking() throws Exception {
        final String sn = orderAsDemo();
        server.payOrder(sn);
        server.shipOrder(sn);
        Application.put("orderSn", sn);
        final OrderDatailActivity detail = Robolectric.buildActivity(OrderDatailActivity.class).setup().get();
        waitFor("the shipped order", () -> "已发货".equals(text(detail.getWindow().getDecorView(), R.id.status_tv)));
        // express_btn opens DelyveryActivity for this order.
        detail.findViewById(R.id.express_btn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DelyveryActivity.class.getName(), next.getComponent().getClassName());

        DelyveryActivity delivery = Robolectric.buildActivity(DelyveryActivity.class, next).setup().get();
        final ListView list = list(delivery, R.id.express_lv);
        // Four rows: a header with the waybill number and three tracking entries.
        waitFor("the tracking", () -> list.getAdapter().getCount() == 4);
        View header = row(list, 0);
        assertTrue(text(header, R.id.logicNumber_tv).endsWith("0001"));
        assertTrue(text(row(list, 1), R.id.content_tv).startsWith("订单已提交"));
        // The last tracking entry ends with the header's waybill number, so the header and the
        // tracking agree.
        assertTrue(text(row(list, 3), R.id.content_tv).endsWith("已揽收，运单号" + text(header, R.id.logicNumber_tv)));
        assertEquals(View.GONE, delivery.findViewById(R.id.noData_tv).getVisibility());
    }

    @Test
    public void aGoodsCommentWithStarsAndTextShowsOnTheGoodsComments() throws Exception {
        String sn = orderAsDemo();
        server.payOrder(sn);
        server.shipOrder(sn);
        Reply<ToCart> received = new Reply<>();
        DataUtils.confirmOrder(sn, received);
        waitFor("receipt confirmed", received::done);
        Reply<WaitComment> waiting = new Reply<>();
        // The first product of the first order waiting for a comment is handed to CommentActivity
        // through the store's "comment" entry.
        DataUtils.getCommentListData(1, 0, waiting);
        waitFor("goods waiting for a comment", waiting::done);
        Application.put("comment", waiting.value.getData().get(0).getProductList().get(0));

        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // Tapping star_2 selects it but not star_3. The grade read back at the end is 1.
        activity.findViewById(R.id.star_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.star_2).isSelected());
        assertTrue(!activity.findViewById(R.id.star_3).isSelected());
        // A submit with stars but no text is refused with that string resource.
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.string_qsrndplnr_g), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.content_et)).setText("包装有破损");
        // count_tv shows the characters left out of 500. The content has 5 characters, so it reads
        // 495/500.
        assertEquals("495/500", text(activity.getWindow().getDecorView(), R.id.count_tv));
        // The looper is idled so the second submit tap is taken.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor("the comment posted", activity::isFinishing);

        Reply<HotComment> comments = new Reply<>();
        DataUtils.getComment(2, 0, 1, comments);
        waitFor("the goods' comments", comments::done);
        assertEquals("包装有破损", comments.value.getData().get(0).getContent());
        assertEquals(1, comments.value.getData().get(0).getGrade());
    }
}
