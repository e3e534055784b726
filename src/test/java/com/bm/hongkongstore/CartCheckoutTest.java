/*
 * Exercises the cart, order confirmation, coupon choice, invoice and cashier screens against the
 * inherited server. loginWithCart prepares each test by logging "demo" in, adding a default
 * address and adding cart lines through DataUtils callbacks gathered in Reply objects. openCart,
 * openCheckout and placeOrder then walk the screens in order, each building the next activity from
 * the intent its predecessor started. Assertions mix view text, toasts and dialogs with
 * server-side state such as order serials, order status and the cart count, plus the orderPrice
 * value handed on through Application.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.hongkongstore.activity.CartActivity;
import com.bm.hongkongstore.activity.ConfirmOrderActivity;
import com.bm.hongkongstore.activity.InvoiceActivity;
import com.bm.hongkongstore.activity.OrderBonusActivity;
import com.bm.hongkongstore.activity.PaymentSwitchActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cart, checkout and payment screens against the shop-server stand-in. */
public class CartCheckoutTest extends ShopTestBase {

    /** logs "demo" in as LoginActivity does, with one address and the given cart lines */
    private void loginWithCart(int... productIds) throws Exception {
        Members.logIn(server, "demo", "123456");

        // One default address (def_addr 1) lets the checkout screen show its address row without
        // the member picking one.
        AdressDefault.DataBean address = new AdressDefault.DataBean();
        address.setName("张三");
        address.setMobile("13800138000");
        address.setProvince_id(2);
        address.setCity_id(21);
        address.setRegion_id(211);
        address.setAddr("皇后大道中1号");
        address.setDef_addr(1);
        Reply<ToCart> added = new Reply<>();
        DataUtils.addAddress(address, added);
        // DataUtils reports through the callback, so the test waits for it to finish and then
        // requires that no error came back.
        waitFor("address", added::done);
        assertEquals(null, added.error);

        // With no ids the cart stays empty. Repeating an id adds the product again, so (302, 302)
        // gives one line of quantity 2.
        for (int productId : productIds) {
            Map<String, String> map = new HashMap<>();
            map.put("skuid", String.valueOf(productId));
            map.put("num", "1");
            Reply<ToCart> line = new Reply<>();
            DataUtils.addToCart(map, line);
            waitFor("add to cart", line::done);
            assertEquals(null, line.error);
        }
    }

    /**
     * Collects every view with the given id in depth-first, parent-before-children order,
     * including the root itself. Rows repeat the same ids and findViewById returns only the first,
     * so tests pick rows by index from this list.
     */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The decor view is the whole window's tree, so a search from it covers every cart row on
     * screen.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Each call builds a new cart screen, which loads its lines from the server again. The wait
     * needs both a goods name and the bottom operation bar, which shows only once there are lines.
     */
    private CartActivity openCart() throws Exception {
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor("cart lines", () -> !views(root(cart), R.id.cart_item_goods_name).isEmpty()
                && cart.findViewById(R.id.operation_rl).getVisibility() == View.VISIBLE);
        return cart;
    }

    /** from the cart, on to checkout, and the order made: answers the cashier's intent */
    private Intent placeOrder() throws Exception {
        final ConfirmOrderActivity checkout = openCheckout();
        checkout.findViewById(R.id.submitOrder_btn).performClick();
        // peek does not consume the recorded start, so polling leaves it in place for the get that
        // returns it.
        waitFor("the order", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        return shadowOf(checkout).getNextStartedActivity();
    }

    @Test
    public void cartShowsTheServersLinesAndKeepsAQuantityChange() throws Exception {
        loginWithCart(302);
        final CartActivity cart = openCart();
        assertEquals("丝绒哑光口红", ((TextView) views(root(cart), R.id.cart_item_goods_name).get(0)).getText().toString());
        assertEquals("1", ((EditText) cart.findViewById(R.id.cart_item_goods_numtv)).getText().toString());
        // One of product 302 totals 129.00.
        waitFor("total", () -> text(cart, R.id.amount_tv).contains("129.00"));

        // The plus button raises the quantity, and the total follows: 2 × 129 = 258.00.
        cart.findViewById(R.id.cart_item_goods_numadd).performClick();
        waitFor("quantity 2 and its total", () -> text(cart, R.id.cart_item_goods_numtv).equals("2")
                && text(cart, R.id.amount_tv).contains("258.00"));

        // a second visit reads the cart from the stand-in again
        CartActivity again = openCart();
        assertEquals("2", text(again, R.id.cart_item_goods_numtv));
    }

    @Test
    public void anUncheckedLineStaysOutOfTheTotalAndOfCheckout() throws Exception {
        loginWithCart(302);
        final CartActivity cart = openCart();
        waitFor("total", () -> text(cart, R.id.amount_tv).endsWith("129.00"));
        cart.findViewById(R.id.checkbox_parent_ll).performClick();
        waitFor("line unchecked", () -> !((CheckBox) cart.findViewById(R.id.cart_item_checkbtn)).isChecked()
                && text(cart, R.id.amount_tv).endsWith("\uffe50.00"));
        // With nothing checked, checkout is refused with a toast and no next screen is started.
        cart.findViewById(R.id.tv_checkout).performClick();
        assertEquals("未选择结算商品！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        // the store's box checks its lines again
        cart.findViewById(R.id.cart_store_checkbtn).performClick();
        waitFor("line checked", () -> ((CheckBox) cart.findViewById(R.id.cart_item_checkbtn)).isChecked()
                && text(cart, R.id.amount_tv).endsWith("129.00"));
    }

    @Test
    public void editModeDeletesOnlyTheTickedLine() throws Exception {
        // Two products give two rows, so deleting one shows that only the ticked row goes.
        loginWithCart(201, 302);
        final CartActivity cart = openCart();
        // The title's right button switches to edit mode, where every line starts unticked.
        cart.findViewById(R.id.right_tv).performClick();
        waitFor("edit mode, nothing ticked", () -> !((CheckBox) views(root(cart), R.id.cart_item_checkbtn).get(0)).isChecked()
                && !((CheckBox) views(root(cart), R.id.cart_item_checkbtn).get(1)).isChecked());
        // The first row's name is remembered so the test can check afterwards that it was this row
        // that went.
        String ticked = ((TextView) views(root(cart), R.id.cart_item_goods_name).get(0)).getText().toString();
        views(root(cart), R.id.checkbox_parent_ll).get(0).performClick();
        cart.findViewById(R.id.delete_rl).performClick();
        waitFor("one line left", () -> views(root(cart), R.id.cart_item_goods_name).size() == 1);
        assertTrue(!ticked.equals(((TextView) views(root(cart), R.id.cart_item_goods_name).get(0)).getText().toString()));
    }

    @Test
    public void anEmptyCartShowsItsEmptyState() throws Exception {
        // No ids, so the server cart is empty and the screen shows its empty state in place of the
        // list and the bottom bar.
        loginWithCart();
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor("empty state", () -> cart.findViewById(R.id.noData_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.biglistview).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.operation_rl).getVisibility());
        assertEquals(cart.getString(R.string.cc_cart_empty), text(cart, R.id.cart_empty_tv));
    }

    @Test
    public void checkoutMakesAnOrderFromTheCart() throws Exception {
        loginWithCart(302);
        Intent cashier = placeOrder();
        // A made order leads on to the payment choice screen.
        assertEquals(PaymentSwitchActivity.class.getName(), cashier.getComponent().getClassName());

        // The server holds exactly one order for "demo", still in status NEW because nothing has
        // been paid.
        List<String> orders = server.orderSns("demo");
        assertEquals(1, orders.size());
        assertEquals("NEW", server.orderStatus(orders.get(0)));
        // the bought line left the cart; HK freight 20 below 299, so 129 + 20
        Reply<ToCart> count = new Reply<>();
        DataUtils.getCartCount(count);
        waitFor("cart count", count::done);
        // The cart count is read back from the server after the order.
        assertEquals(0, count.value.getCount());
        // Reading with false leaves orderPrice in the store for the cashier screen.
        assertEquals(149.0, (double) Application.get("orderPrice", false), 0.001);
    }

    /** cart, then the order screen with its address and amounts */
    private ConfirmOrderActivity openCheckout() throws Exception {
        CartActivity cart = openCart();
        // All lines are checked by default, so checkout goes straight on to the order screen.
        cart.findViewById(R.id.tv_checkout).performClick();
        final ConfirmOrderActivity checkout = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        // The screen loads the address and the amounts separately, so the wait needs both before a
        // test goes on.
        waitFor("address and amounts", () -> checkout.findViewById(R.id.address_rl).getVisibility() == View.VISIBLE
                && !text(checkout, R.id.amount_tv).isEmpty());
        return checkout;
    }

    @Test
    public void aCouponChosenForTheOrderLowersItsAmount() throws Exception {
        // Two of 302 make 258, which is above the coupon's 200 minimum.
        loginWithCart(302, 302);
        Reply<ToCart> received = new Reply<>();
        // Store 1's coupon is collected first so the order screen has one to offer.
        DataUtils.buyStoreBonus(1, 1, received);
        waitFor("coupon", received::done);
        assertEquals(null, received.error);

        final ConfirmOrderActivity checkout = openCheckout();
        waitFor("coupons counted", () -> text(checkout, R.id.couponCount_tv).contains("1"));
        // 258 + 20 freight = 278.00, since 258 is below 299.
        assertEquals("278.00", text(checkout, R.id.amount_tv));
        // two lipsticks of 30 g: the large-parcel choice is offered
        assertEquals("0.06kg", text(checkout, R.id.tv_total_weight));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.img_logistics_select).getVisibility());
        // The coupon row opens the order coupon list.
        checkout.findViewById(R.id.bouns_llll).performClick();
        final OrderBonusActivity bonus = Robolectric.buildActivity(OrderBonusActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        ListView list = (ListView) bonus.findViewById(R.id.bonus_lv);
        // Without a layout pass the ListView has no child rows, so populateItems creates them
        // before the first row is clicked.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        waitFor("coupon checked", () -> ((CheckBox) list.getChildAt(0).findViewById(R.id.select_cb)).isChecked());
        // OK hands the checked coupon back and closes the list.
        bonus.findViewById(R.id.ok_btn).performClick();
        assertTrue(bonus.isFinishing());

        // 258 + 20 freight - 20 coupon
        waitFor("discounted amount", () -> text(checkout, R.id.amount_tv).equals("258.00"));
        assertEquals("-20.00", text(checkout, R.id.DisAmount_tv));
        checkout.findViewById(R.id.submitOrder_btn).performClick();
        waitFor("the order", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        // The stored orderPrice is the discounted amount, not 278.
        assertEquals(258.0, (double) Application.get("orderPrice", false), 0.001);
    }

    @Test
    public void choosingNoInvoiceLeavesTheOrderWithoutOne() throws Exception {
        loginWithCart(302);
        final ConfirmOrderActivity checkout = openCheckout();
        checkout.findViewById(R.id.receipt_rl).performClick();
        final InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        // A checked type means the invoice types have loaded and one is selected by default.
        waitFor("invoice types", () -> ((RadioGroup) invoice.findViewById(R.id.type_rg)).getCheckedRadioButtonId() != -1);
        // Confirming without entering anything returns "no invoice": an empty type and the
        // no-invoice title string.
        invoice.findViewById(R.id.ok_btn).performClick();
        assertTrue(invoice.isFinishing());
        assertEquals("", text(checkout, R.id.receiptType_tv));
        assertEquals(checkout.getString(R.string.string_bkfp), text(checkout, R.id.receiptTitle_tv));
    }

    /**
     * Looks through every dialog shown so far for one that is still showing and holds the order
     * error message view. It returns null when there is none, so waitFor can poll it.
     */
    private static Dialog errorDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.order_error_message_tv) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aRefusalOfTheStandInShowsInTheOrderErrorDialog() throws Exception {
        loginWithCart(302);
        final ConfirmOrderActivity checkout = openCheckout();

        // the line is deleted elsewhere before the order is submitted
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(302);
        Reply<ToCart> deleted = new Reply<>();
        DataUtils.deleteCartGoods(ids, deleted);
        waitFor("delete", deleted::done);

        // Submitting now makes the server refuse with its no-selected-goods message, shown in the
        // order error dialog.
        checkout.findViewById(R.id.submitOrder_btn).performClick();
        waitFor("error dialog", () -> errorDialog() != null);
        Dialog dialog = errorDialog();
        assertEquals("购物车中没有选中的商品", ((TextView) dialog.findViewById(R.id.order_error_message_tv)).getText().toString());
        // No order was made for "demo".
        assertEquals(0, server.orderSns("demo").size());
        // The dialog's back action closes the order screen as well.
        dialog.findViewById(R.id.order_error_back_tv).performClick();
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void aPaymentThatIsNotCompletedLeavesTheOrderUnpaid() throws Exception {
        loginWithCart(302);
        Intent toCashier = placeOrder();
        String sn = server.orderSns("demo").get(0);
        // The cashier is built from the intent placeOrder returned.
        final PaymentSwitchActivity cashier = Robolectric.buildActivity(PaymentSwitchActivity.class, toCashier).setup().get();
        waitFor("payment methods", () -> cashier.findViewById(R.id.alipay_rl).getVisibility() == View.VISIBLE
                && cashier.findViewById(R.id.wechat_rl).getVisibility() == View.VISIBLE
                && cashier.findViewById(R.id.paypal_rl).getVisibility() == View.VISIBLE);
        // 149.00 = 129 + 20 freight.
        assertTrue(text(cashier, R.id.amount_tv).startsWith("149.00"));

        // Alipay's stand-in answers cancelled
        cashier.findViewById(R.id.alipay_rl).performClick();
        waitFor("alipay", () -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // no WeChat app on the device
        cashier.findViewById(R.id.wechat_rl).performClick();
        waitFor("wechat", () -> "您还没有安装微信，请安装后再支付".equals(ShadowToast.getTextOfLatestToast()));
        // PayPal's own screen comes back without a confirmation
        while (shadowOf(cashier).getNextStartedActivityForResult() != null) {
            // earlier starts (the screens before this one) are recorded app-wide
        }
        // After the drain above, the next recorded start-for-result is the PayPal screen.
        cashier.findViewById(R.id.paypal_rl).performClick();
        waitFor("paypal screen", () -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
        Intent paypal = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());
        // A cancelled result with no data gives the payment-failed toast.
        shadowOf(cashier).receiveResult(paypal, Activity.RESULT_CANCELED, null);
        assertEquals(cashier.getString(R.string.string_zfsb_qncs_g), ShadowToast.getTextOfLatestToast());

        // After all three attempts the cashier stays open and the order is still NEW on the
        // server.
        assertTrue(!cashier.isFinishing());
        assertEquals("NEW", server.orderStatus(sn));
    }
}
