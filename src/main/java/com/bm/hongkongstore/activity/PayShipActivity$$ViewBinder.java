/*
 * Connects a PayShipActivity's annotated fields to the views in its layout, and sends clicks on
 * the back icon to back and clicks on the confirm button to ok. bind looks up each view by id
 * through the finder, which fails with the quoted description if the view is missing, and casts it
 * to the field's type. unbind sets the same six fields back to null, so the activity no longer
 * holds its views after unbinding.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class PayShipActivity$$ViewBinder<T extends PayShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okbtn' and method 'ok'");
    target.okbtn = finder.castView(view, R.id.ok_btn, "field 'okbtn'");
    // The same debouncing applies to the confirm button, so ok posts one event and closes the
    // screen once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_pre, "field 'pay_pre'");
    target.pay_pre = finder.castView(view, R.id.pay_pre, "field 'pay_pre'");
    view = finder.findRequiredView(source, R.id.payment_rg, "field 'payment_rg'");
    target.payment_rg = finder.castView(view, R.id.payment_rg, "field 'payment_rg'");
    view = finder.findRequiredView(source, R.id.shippingTime_rg, "field 'shippingTime_rg'");
    target.shippingTime_rg = finder.castView(view, R.id.shippingTime_rg, "field 'shippingTime_rg'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.okbtn = null;
    target.pay_pre = null;
    target.payment_rg = null;
    target.shippingTime_rg = null;
    target.title_tv = null;
  }
}
