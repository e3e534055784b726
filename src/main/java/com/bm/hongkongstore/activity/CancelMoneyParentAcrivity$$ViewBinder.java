/*
 * Binds CancelMoneyParentAcrivity's back button, order list and title to layout views by id,
 * wiring back_iv taps through a debouncing listener to back; unbind clears the three fields. Each
 * id must exist in the layout, since findRequiredView fails otherwise.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class CancelMoneyParentAcrivity$$ViewBinder<T extends com.bm.hongkongstore.activity.CancelMoneyParentAcrivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.order_lv = finder.castView(finder.findRequiredView(source, R.id.order_lv, "field 'order_lv'"), R.id.order_lv, "field 'order_lv'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back listener remains on the view.
    target.back_iv = null;
    target.order_lv = null;
    target.title_tv = null;
  }
}
