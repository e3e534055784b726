/*
 * Binds AddressListActivity's views by resource id into its fields, routes clicks on the
 * create-address button to careatAddress, and clears the bound fields on unbind.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class AddressListActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, so every view bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.address_lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.address_lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noData_ll, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData_ll, "field 'noData'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.createAddress_btn, "method 'careatAddress'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap starts careatAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.careatAddress();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.listView = null;
    target.noData = null;
    target.title_tv = null;
  }
}
