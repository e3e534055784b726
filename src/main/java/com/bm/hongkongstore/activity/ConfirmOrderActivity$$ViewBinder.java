/*
 * Wires ConfirmOrderActivity's view fields and click handlers to the inflated layout. bind looks
 * up each view by resource id through the Finder, casts it to the field's type and stores it on
 * the target. Views that also take clicks get a DebouncingOnClickListener: back_iv calls back(),
 * and every other clickable view calls onViewClicked(View) with itself, so the activity can switch
 * on the id. unbind clears the same 28 fields that bind assigns, so a field added to one must be
 * added to the other.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * The bound T lets this binder serve ConfirmOrderActivity or a subclass with direct field access,
 * so the target's bound fields must not be private.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches. findRequiredView throws when an id is absent, and
   * its quoted description names the field and method in that error. A layout missing any of these
   * ids therefore fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup that also needs a listener; plain fields cast the lookup
    // result directly.
    View view;
    view = finder.findRequiredView(source, R.id.address_rl, "field 'address_rl' and method 'onViewClicked'");
    target.address_rl = finder.castView(view, R.id.address_rl, "field 'address_rl'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // fast double tap is handled once. This holds for every listener in this method, including the
    // submit button's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked reads its id, so address_rl and emptyAddress_rl
        // open different screens through the same method.
        target.onViewClicked(p0);
      }
    });
    target.address_tv = finder.castView(finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'"), R.id.address_tv, "field 'address_tv'");
    target.amount_tv = finder.castView(finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'"), R.id.amount_tv, "field 'amount_tv'");
    target.amounthkd_tv = finder.castView(finder.findRequiredView(source, R.id.amounthkd_tv, "field 'amounthkd_tv'"), R.id.amounthkd_tv, "field 'amounthkd_tv'");
    // back_iv routes to back(), which takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    target.couponCount_tv = finder.castView(finder.findRequiredView(source, R.id.couponCount_tv, "field 'couponCount_tv'"), R.id.couponCount_tv, "field 'couponCount_tv'");
    target.coupon_tv = finder.castView(finder.findRequiredView(source, R.id.coupon_tv, "field 'coupon_tv'"), R.id.coupon_tv, "field 'coupon_tv'");
    view = finder.findRequiredView(source, R.id.emptyAddress_rl, "field 'emptyAddress_rl' and method 'onViewClicked'");
    target.emptyAddress_rl = finder.castView(view, R.id.emptyAddress_rl, "field 'emptyAddress_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsCount_tv = finder.castView(finder.findRequiredView(source, R.id.goodsCount_tv, "field 'goodsCount_tv'"), R.id.goodsCount_tv, "field 'goodsCount_tv'");
    target.goodsList_ll = finder.castView(finder.findRequiredView(source, R.id.goodsList_ll, "field 'goodsList_ll'"), R.id.goodsList_ll, "field 'goodsList_ll'");
    target.mobile_tv = finder.castView(finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'"), R.id.mobile_tv, "field 'mobile_tv'");
    target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
    target.paymentName_tv = finder.castView(finder.findRequiredView(source, R.id.paymentName_tv, "field 'paymentName_tv'"), R.id.paymentName_tv, "field 'paymentName_tv'");
    target.DisAmount_tv = finder.castView(finder.findRequiredView(source, R.id.DisAmount_tv, "field 'DisAmount_tv'"), R.id.DisAmount_tv, "field 'DisAmount_tv'");
    target.receiptContent_tv = finder.castView(finder.findRequiredView(source, R.id.receiptContent_tv, "field 'receiptContent_tv'"), R.id.receiptContent_tv, "field 'receiptContent_tv'");
    target.receiptTitle_tv = finder.castView(finder.findRequiredView(source, R.id.receiptTitle_tv, "field 'receiptTitle_tv'"), R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
    target.receiptType_tv = finder.castView(finder.findRequiredView(source, R.id.receiptType_tv, "field 'receiptType_tv'"), R.id.receiptType_tv, "field 'receiptType_tv'");
    target.remark_et = finder.castView(finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'"), R.id.remark_et, "field 'remark_et'");
    target.shippingAmount_tv = finder.castView(finder.findRequiredView(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'"), R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
    target.shippingTime_tv = finder.castView(finder.findRequiredView(source, R.id.shippingTime_tv, "field 'shippingTime_tv'"), R.id.shippingTime_tv, "field 'shippingTime_tv'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.totalAmount_tv = finder.castView(finder.findRequiredView(source, R.id.totalAmount_tv, "field 'totalAmount_tv'"), R.id.totalAmount_tv, "field 'totalAmount_tv'");
    target.dispoint_lay = finder.castView(finder.findRequiredView(source, R.id.dispoint_lay, "field 'dispoint_lay'"), R.id.dispoint_lay, "field 'dispoint_lay'");
    // The field and id names differ in case here, so a rename must keep R.id.Dispoint_tv in step
    // with the layout.
    target.dispoint_tv = finder.castView(finder.findRequiredView(source, R.id.Dispoint_tv, "field 'dispoint_tv'"), R.id.Dispoint_tv, "field 'dispoint_tv'");
    target.tvRemind = finder.castView(finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'"), R.id.tv_remind, "field 'tvRemind'");
    target.tvLogisticsSelect = finder.castView(finder.findRequiredView(source, R.id.tv_logistics_select, "field 'tvLogisticsSelect'"), R.id.tv_logistics_select, "field 'tvLogisticsSelect'");
    target.tvTotalWeight = finder.castView(finder.findRequiredView(source, R.id.tv_total_weight, "field 'tvTotalWeight'"), R.id.tv_total_weight, "field 'tvTotalWeight'");
    target.imgLogisticsSelect = finder.castView(finder.findRequiredView(source, R.id.img_logistics_select, "field 'imgLogisticsSelect'"), R.id.img_logistics_select, "field 'imgLogisticsSelect'");
    // From here on, views are click targets only, with no field. unbind has nothing to clear for
    // them, and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.goodsListContainer_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receipt_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitOrder_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bouns_llll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logistics_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity drops its view references. Listeners set
   * in bind are not removed, and the target must not read these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.address_rl = null;
    target.address_tv = null;
    target.amount_tv = null;
    target.amounthkd_tv = null;
    target.back_iv = null;
    target.couponCount_tv = null;
    target.coupon_tv = null;
    target.emptyAddress_rl = null;
    target.goodsCount_tv = null;
    target.goodsList_ll = null;
    target.mobile_tv = null;
    target.name_tv = null;
    target.paymentName_tv = null;
    target.DisAmount_tv = null;
    target.receiptContent_tv = null;
    target.receiptTitle_tv = null;
    target.receiptType_tv = null;
    target.remark_et = null;
    target.shippingAmount_tv = null;
    target.shippingTime_tv = null;
    target.title_tv = null;
    target.totalAmount_tv = null;
    target.dispoint_lay = null;
    target.dispoint_tv = null;
    target.tvRemind = null;
    target.tvLogisticsSelect = null;
    target.tvTotalWeight = null;
    target.imgLogisticsSelect = null;
  }
}
