/*
 * Connects the view fields of ShowCancelOrderActivity to the views in its layout and attaches the
 * back button's click handler; unbind later clears the same fields. bind looks up each id with
 * findRequiredView, casts the view to the field's widget type and stores it on the target. It also
 * routes clicks on back_iv to target.back. bind has to run after the layout exists and before the
 * activity reads any of these fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class ShowCancelOrderActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.ShowCancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that failure's message.
    target.account_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.account_tv, "field 'account_tv'"), R.id.account_tv, "field 'account_tv'");
    target.backWay_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.backWay_tv, "field 'backWay_tv'"), R.id.backWay_tv, "field 'backWay_tv'");
    // back_iv is looked up once and kept in view, so the same instance fills the field and
    // receives the click listener.
    View view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.items_ll = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'"), R.id.items_ll, "field 'items_ll'");
    target.reason_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.reason_tv, "field 'reason_tv'"), R.id.reason_tv, "field 'reason_tv'");
    target.sn_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'"), R.id.sn_tv, "field 'sn_tv'");
    target.status_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'"), R.id.status_tv, "field 'status_tv'");
    target.time_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'"), R.id.time_tv, "field 'time_tv'");
    target.title_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.price_tv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'"), R.id.price_tv, "field 'price_tv'");
  }

  @Override
  public void unbind(T target) {
    // Each of the ten fields assigned in bind is set back to null, so the activity holds no views
    // after unbinding and any later read gives null.
    target.account_tv = null;
    target.backWay_tv = null;
    target.back_iv = null;
    target.items_ll = null;
    target.reason_tv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.time_tv = null;
    target.title_tv = null;
    target.price_tv = null;
  }
}
