/*
 * Connects the fragment's three layout fields (refresh container, order list and goods grid) to
 * views found by id in the given source, failing if any id is absent, and clears them again on
 * unbind.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingOrdersFragment$$ViewBinder<T extends com.bm.hongkongstore.fragment.GroupBookingOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_orders, "field 'lvOrders'");
    target.lvOrders = finder.castView(view, R.id.lv_orders, "field 'lvOrders'");
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
    target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment's callbacks tell that its views are gone, as the
    // refreshLayout null checks in loadData do.
    target.refreshLayout = null;
    target.lvOrders = null;
    target.gvGoods = null;
  }
}
