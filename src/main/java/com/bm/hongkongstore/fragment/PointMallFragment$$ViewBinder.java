/*
 * Connects PointMallFragment's three view fields, nodata, listView and point_goods_refresh, to the
 * views with the matching ids in the source. Each lookup fails if its view is absent, and the
 * message carries the quoted field name. unbind clears all three to null so the fragment holds no
 * views after release.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PointMallFragment$$ViewBinder<T extends PointMallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.point_mall_fragment_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.point_mall_fragment_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.point_goods_refresh, "field 'point_goods_refresh'");
    target.point_goods_refresh = finder.castView(view, R.id.point_goods_refresh, "field 'point_goods_refresh'");
  }

  @Override public void unbind(T target) {
    target.nodata = null;
    target.listView = null;
    target.point_goods_refresh = null;
  }
}
