/*
 * Binds the no-data text, the goods list view and the refresh layout into a GroupBuyFragment's
 * fields by id. It wires no click handlers. unbind nulls all three fields.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBuyFragment$$ViewBinder<T extends com.bm.hongkongstore.fragment.GroupBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.point_mall_fragment_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.point_mall_fragment_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.point_goods_refresh, "field 'point_goods_refresh'");
    target.point_goods_refresh = finder.castView(view, R.id.point_goods_refresh, "field 'point_goods_refresh'");
  }

  @Override
  public void unbind(T target) {
    target.nodata = null;
    target.listView = null;
    target.point_goods_refresh = null;
  }
}
