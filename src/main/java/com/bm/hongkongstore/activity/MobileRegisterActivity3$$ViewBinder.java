/*
 * Wires MobileRegisterActivity3's views from its inflated layout. It looks up each required view
 * by id, casts it into the activity's field, and attaches debounced click listeners that call
 * back() and register(). unbind clears the three stored fields so the views can be released.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MobileRegisterActivity3$$ViewBinder<T extends com.bm.hongkongstore.activity.MobileRegisterActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the description names both uses
    // for the error ButterKnife raises when the id is absent.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.password_et = finder.castView((View) finder.findRequiredView(source, R.id.password_et, "field 'password_et'"), R.id.password_et, "field 'password_et'");
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.password_et = null;
    target.title_tv = null;
  }
}
