/*
 * Assigns SecKillFragment's seckill_refresh, seckill_listview and nodata fields from the views
 * with the matching ids in the source, each cast to the field's type. A missing view fails the
 * binding, and the message carries the quoted field name. unbind sets the same three fields to
 * null.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SecKillFragment$$ViewBinder<T extends SecKillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seckill_refresh, "field 'seckill_refresh'");
    target.seckill_refresh = finder.castView(view, R.id.seckill_refresh, "field 'seckill_refresh'");
    view = finder.findRequiredView(source, R.id.seckill_listview, "field 'seckill_listview'");
    target.seckill_listview = finder.castView(view, R.id.seckill_listview, "field 'seckill_listview'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
  }

  @Override public void unbind(T target) {
    target.seckill_refresh = null;
    target.seckill_listview = null;
    target.nodata = null;
  }
}
