/*
 * Connects InvoiceActivity's layout to the activity through ButterKnife's Finder. bind looks up
 * each view by id in source, casts it, and stores it in the matching field of target. It routes
 * clicks on back_iv and ok_btn to target.back() and target.ok() through debouncing listeners.
 * unbind sets every stored field back to null. bind must run before the activity reads any of
 * these fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the error raised when this id
    // is missing points at both uses.
    view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = (ImageView) finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap leads to one call of
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    target.content_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'"), R.id.content_ll, "field 'content_ll'");
    target.receiptContent_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.receiptContent_ll, "field 'receiptContent_ll'"), R.id.receiptContent_ll, "field 'receiptContent_ll'");
    target.title_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.title_et, "field 'title_et'"), R.id.title_et, "field 'title_et'");
    target.title_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'"), R.id.title_rl, "field 'title_rl'");
    target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.right_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'"), R.id.right_tv, "field 'right_tv'");
    target.type_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.type_rg, "field 'type_rg'"), R.id.type_rg, "field 'type_rg'");
    target.number_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.number_et, "field 'number_et'"), R.id.number_et, "field 'number_et'");
    // ok_btn is looked up only to attach its click handler. No field keeps it, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ok_btn, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
  }

  /**
   * Clears exactly the nine fields that bind assigned. The click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.content_ll = null;
    target.receiptContent_ll = null;
    target.title_et = null;
    target.title_rl = null;
    target.title_tv = null;
    target.right_tv = null;
    target.type_rg = null;
    target.number_et = null;
  }
}
