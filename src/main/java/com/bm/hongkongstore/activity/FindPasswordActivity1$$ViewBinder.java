/*
 * Binds FindPasswordActivity1's view fields and click handlers to its inflated layout. bind looks
 * up each required view by id and casts it into the matching field on the target. It also attaches
 * debounced click listeners that forward back-icon taps to back() and next-button taps to next().
 * unbind clears the same eight fields, so the target stops referencing the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class FindPasswordActivity1$$ViewBinder<T extends FindPasswordActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused so that the instance looked up for an id gets both its field assignment and
    // its click listener.
    View view;
    // findRequiredView fails with this description if the id is missing from source, so every
    // bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // Using the debouncing listener drops a rapid second tap, so back() is not called twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Fields without a click method are looked up and cast in one expression, because nothing else
    // needs the view.
    target.mobile_et = finder.castView(finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.vcode_et = finder.castView(finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'"), R.id.vcode_et, "field 'vcode_et'");
    target.vcodeImage = finder.castView(finder.findRequiredView(source, R.id.vcodeImage, "field 'vcodeImage'"), R.id.vcodeImage, "field 'vcodeImage'");
    target.phone_hint = finder.castView(finder.findRequiredView(source, R.id.phone_hint, "field 'phone_hint'"), R.id.phone_hint, "field 'phone_hint'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.vCode_rl = finder.castView(finder.findRequiredView(source, R.id.vCode_rl, "field 'vCode_rl'"), R.id.vCode_rl, "field 'vCode_rl'");
  }

  /**
   * Each field set in bind is nulled here; a field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.mobile_et = null;
    target.title_tv = null;
    target.vcode_et = null;
    target.vcodeImage = null;
    target.phone_hint = null;
    target.next_btn = null;
    target.vCode_rl = null;
  }
}
