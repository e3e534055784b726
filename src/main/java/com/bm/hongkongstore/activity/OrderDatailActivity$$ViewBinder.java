/*
 * Binds the order-detail activity's view fields and click handlers in the style of ButterKnife's
 * view binders. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. For ids that also carry a click method, the same view
 * gets a DebouncingOnClickListener that calls that method on the target. unbind clears every field
 * that bind set. The string given with each lookup names the field and/or method, and is used in
 * the error raised when a required view is not found.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The type parameter accepts the activity or any subclass of it, so the binder assigns fields on
 * whatever instance is passed in.
 */
public class OrderDatailActivity$$ViewBinder<T extends OrderDatailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Expects the layout to be inflated already: each findRequiredView call fails if its id is
     * absent, so every view here is mandatory.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.address_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'"), R.id.address_tv, "field 'address_tv'");
        // Reused for each id that needs both a field and a listener, so the listener is attached
        // to the exact instance that was cast and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = (ImageView) finder.castView(view, R.id.back_iv, "field 'back_iv'");
        // Filters rapid repeat taps before calling back(), so a double tap does not run the
        // handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final, so the anonymous listener can capture it and call the activity
                // method later.
                target.back();
            }
        });
        target.bouns_pro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bouns_pro, "field 'bouns_pro'"), R.id.bouns_pro, "field 'bouns_pro'");
        // Cancel button: the stored field and the click target are the same view, found by a
        // single lookup.
        view = (View) finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancel'");
        target.cancel_btn = (Button) finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        target.createTime_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.createTime_tv, "field 'createTime_tv'"), R.id.createTime_tv, "field 'createTime_tv'");
        target.discount_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'"), R.id.discount_tv, "field 'discount_tv'");
        // express_btn calls shipping(), as does shipping_rl further down, so both open the same
        // screen.
        view = (View) finder.findRequiredView(source, R.id.express_btn, "field 'express_btn' and method 'shipping'");
        target.express_btn = (Button) finder.castView(view, R.id.express_btn, "field 'express_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shipping();
            }
        });
        target.free_ship = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.free_ship, "field 'free_ship'"), R.id.free_ship, "field 'free_ship'");
        target.full_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.full_money, "field 'full_money'"), R.id.full_money, "field 'full_money'");
        target.goodsAmount_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsAmount_tv, "field 'goodsAmount_tv'"), R.id.goodsAmount_tv, "field 'goodsAmount_tv'");
        target.items_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'"), R.id.items_ll, "field 'items_ll'");
        target.mobile_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'"), R.id.mobile_tv, "field 'mobile_tv'");
        target.name_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
        target.needPayMoney_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.needPayMoney_tv, "field 'needPayMoney_tv'"), R.id.needPayMoney_tv, "field 'needPayMoney_tv'");
        target.noReceipt_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noReceipt_tv, "field 'noReceipt_tv'"), R.id.noReceipt_tv, "field 'noReceipt_tv'");
        target.operation_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.operation_ll, "field 'operation_ll'"), R.id.operation_ll, "field 'operation_ll'");
        // The field name differs from the layout id (order_scroll_refresh), so renaming either one
        // means updating this line.
        target.order_prsv = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_scroll_refresh, "field 'order_prsv'"), R.id.order_scroll_refresh, "field 'order_prsv'");
        view = (View) finder.findRequiredView(source, R.id.payment_btn, "field 'payment_btn' and method 'payment'");
        target.payment_btn = (Button) finder.castView(view, R.id.payment_btn, "field 'payment_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payment();
            }
        });
        target.payment_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_tv, "field 'payment_tv'"), R.id.payment_tv, "field 'payment_tv'");
        // pre_ll is bound to the Promotion id; its name does not follow the id.
        target.pre_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.Promotion, "field 'pre_ll'"), R.id.Promotion, "field 'pre_ll'");
        target.pro_point = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_point, "field 'pro_point'"), R.id.pro_point, "field 'pro_point'");
        target.proma_goods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.proma_goods, "field 'proma_goods'"), R.id.proma_goods, "field 'proma_goods'");
        target.receipt_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.receipt_rl, "field 'receipt_rl'"), R.id.receipt_rl, "field 'receipt_rl'");
        target.receiptContent_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receiptContent_tv, "field 'receiptContent_tv'"), R.id.receiptContent_tv, "field 'receiptContent_tv'");
        target.receiptTitle_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receiptTitle_tv, "field 'receiptTitle_tv'"), R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
        target.receipt_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.receipt_ll, "field 'receipt_ll'"), R.id.receipt_ll, "field 'receipt_ll'");
        // returned_btn is bound as a field only and gets no listener here.
        target.returned_btn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.returned_btn, "field 'returned_btn'"), R.id.returned_btn, "field 'returned_btn'");
        // The confirm-receipt button gets both a field and a debounced call to rog().
        view = (View) finder.findRequiredView(source, R.id.rog_btn, "field 'rog_btn' and method 'rog'");
        target.rog_btn = (Button) finder.castView(view, R.id.rog_btn, "field 'rog_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rog();
            }
        });
        target.shippingAmount_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'"), R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
        target.shippingTime_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shippingTime_tv, "field 'shippingTime_tv'"), R.id.shippingTime_tv, "field 'shippingTime_tv'");
        target.shipping_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.shipping_iv, "field 'shipping_iv'"), R.id.shipping_iv, "field 'shipping_iv'");
        target.shipping_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shipping_tv, "field 'shipping_tv'"), R.id.shipping_tv, "field 'shipping_tv'");
        target.sn_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'"), R.id.sn_tv, "field 'sn_tv'");
        target.status_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'"), R.id.status_tv, "field 'status_tv'");
        target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        // The view-refund button gets both a field and a debounced call to viewReturned().
        view = (View) finder.findRequiredView(source, R.id.viewReturned_btn, "field 'viewReturned_btn' and method 'viewReturned'");
        target.viewReturned_btn = (Button) finder.castView(view, R.id.viewReturned_btn, "field 'viewReturned_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewReturned();
            }
        });

        // duby_tv is bound last, after the view-refund button, so it sits outside the alphabetical
        // order of the other lookups.
        target.duby_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.duby_tv, "field 'duby_tv'"), R.id.duby_tv, "field 'duby_tv'");
        // shipping_rl gets a listener but no field, which is why its description names only the
        // method.
        view = (View) finder.findRequiredView(source, R.id.shipping_rl, "method 'shipping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shipping();
            }
        });
    }

    /**
     * Nulls each field that bind assigned so the target stops referencing the views. The click
     * listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.address_tv = null;
        target.back_iv = null;
        target.bouns_pro = null;
        target.cancel_btn = null;
        target.createTime_tv = null;
        target.discount_tv = null;
        target.express_btn = null;
        target.free_ship = null;
        target.full_money = null;
        target.goodsAmount_tv = null;
        target.items_ll = null;
        target.mobile_tv = null;
        target.name_tv = null;
        target.needPayMoney_tv = null;
        target.noReceipt_tv = null;
        target.operation_ll = null;
        target.order_prsv = null;
        target.payment_btn = null;
        target.payment_tv = null;
        target.pre_ll = null;
        target.pro_point = null;
        target.proma_goods = null;
        target.receipt_rl = null;
        target.receiptContent_tv = null;
        target.receiptTitle_tv = null;
        target.receipt_ll = null;
        target.returned_btn = null;
        target.rog_btn = null;
        target.shippingAmount_tv = null;
        target.shippingTime_tv = null;
        target.shipping_iv = null;
        target.shipping_tv = null;
        target.sn_tv = null;
        target.status_tv = null;
        target.title_tv = null;
        target.viewReturned_btn = null;
        target.duby_tv = null;
    }
}
