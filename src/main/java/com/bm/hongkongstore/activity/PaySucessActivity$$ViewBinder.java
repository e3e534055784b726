/*
 * Connects a PaySucessActivity's four text views to its layout and routes three clicks. The finish
 * text calls orderFinish, the home button calls toIndex, and the order button calls viewOrder.
 * Each lookup fails with the quoted description when the id is missing. unbind sets only the four
 * fields back to null.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class PaySucessActivity$$ViewBinder<T extends PaySucessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.payment_tv, "field 'payment_tv'");
    target.payment_tv = finder.castView(view, R.id.payment_tv, "field 'payment_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'orderFinish'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The home and order buttons are looked up only to attach click handlers; no field holds them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.toIndex_btn, "method 'toIndex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toIndex();
      }
    });
    view = finder.findRequiredView(source, R.id.viewOrder_btn, "method 'viewOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewOrder();
      }
    });
  }

  @Override public void unbind(T target) {
    target.amount_tv = null;
    target.payment_tv = null;
    target.right_tv = null;
    target.title_tv = null;
  }
}
