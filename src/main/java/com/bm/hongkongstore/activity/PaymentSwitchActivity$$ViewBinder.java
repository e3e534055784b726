/*
 * Wires PaymentSwitchActivity's annotated fields to the views in its layout and hooks up its click
 * handlers, following ButterKnife's generated-binder contract. bind looks up each view by id in
 * the source, casts it to the field's type and assigns it. The four payment rows and the back
 * button also get listeners that call back into the activity. unbind later clears the same twelve
 * fields so the activity no longer holds the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class PaymentSwitchActivity$$ViewBinder<T extends PaymentSwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout being bound, and the quoted
    // description goes into the message. So every one of these views must exist, even those the
    // activity later hides or shows.
    view = finder.findRequiredView(source, R.id.alipay_line, "field 'alipay_line'");
    target.alipay_line = finder.castView(view, R.id.alipay_line, "field 'alipay_line'");
    view = finder.findRequiredView(source, R.id.alipay_rl, "field 'alipay_rl' and method 'pay'");
    target.alipay_rl = finder.castView(view, R.id.alipay_rl, "field 'alipay_rl'");
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the main thread
    // re-enables it, so repeated taps in the same frame are not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four payment rows call the same pay(View) with the clicked row. The activity tells
        // the methods apart by the tag it sets on each row, not by anything in this binder.
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.unionpay_line, "field 'unionpay_line'");
    target.unionpay_line = finder.castView(view, R.id.unionpay_line, "field 'unionpay_line'");
    view = finder.findRequiredView(source, R.id.unionpay_rl, "field 'unionpay_rl' and method 'pay'");
    target.unionpay_rl = finder.castView(view, R.id.unionpay_rl, "field 'unionpay_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_line, "field 'wechat_line'");
    target.wechat_line = finder.castView(view, R.id.wechat_line, "field 'wechat_line'");
    view = finder.findRequiredView(source, R.id.wechat_rl, "field 'wechat_rl' and method 'pay'");
    target.wechat_rl = finder.castView(view, R.id.wechat_rl, "field 'wechat_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paypal_line, "field 'paypal_line'");
    target.paypal_line = finder.castView(view, R.id.paypal_line, "field 'paypal_line'");
    view = finder.findRequiredView(source, R.id.paypal_rl, "field 'paypal_rl' and method 'pay'");
    target.paypal_rl = finder.castView(view, R.id.paypal_rl, "field 'paypal_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    // The PayPal icon is bound only as a field, with no click listener of its own.
    view = finder.findRequiredView(source, R.id.paypal_iv, "field 'paypalIv'");
    target.paypalIv = finder.castView(view, R.id.paypal_iv, "field 'paypalIv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.alipay_line = null;
    target.alipay_rl = null;
    target.amount_tv = null;
    target.title_tv = null;
    target.unionpay_line = null;
    target.unionpay_rl = null;
    target.wechat_line = null;
    target.wechat_rl = null;
    target.paypal_line = null;
    target.paypal_rl = null;
    target.paypalIv = null;
    target.back_iv = null;
  }
}
