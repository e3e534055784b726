/*
 * Binds AskingBuySearchActivity's keyword box, list, refresh layout and no-data view into its
 * fields, and routes clicks on the back and search buttons to onViewClicked.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class AskingBuySearchActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.AskingBuySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, so all four views must exist in
    // the activity's layout.
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    view = finder.findRequiredView(source, R.id.lv_asktobuy, "field 'lvAsktobuy'");
    target.lvAsktobuy = finder.castView(view, R.id.lv_asktobuy, "field 'lvAsktobuy'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    // The back and search buttons share onViewClicked, which tells them apart by the clicked
    // view's id. Each is debounced, so a second tap before the first is handled is dropped.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.edtKeyword = null;
    target.lvAsktobuy = null;
    target.refreshLayout = null;
    target.llNodata = null;
  }
}
