/*
 * Binds PointHistroyActivity's back button, history list, empty-data label, pull-to-refresh layout
 * and title to their views through ButterKnife, without adding click listeners. unbind clears the
 * same five fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PointHistroyActivity$$ViewBinder<T extends PointHistroyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the layout being bound, with the quoted
    // description in the message.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.history_prlv, "field 'history_prlv'");
    target.history_prlv = finder.castView(view, R.id.history_prlv, "field 'history_prlv'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'");
    target.noData_tv = finder.castView(view, R.id.noData_tv, "field 'noData_tv'");
    // The refresh layout field is bound to the point_resuh id, whose name differs from the field's
    // name.
    view = finder.findRequiredView(source, R.id.point_resuh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.point_resuh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.history_prlv = null;
    target.noData_tv = null;
    target.refreshLayout = null;
    target.title_tv = null;
  }
}
