/*
 * Binds MyEarningsActivity's top bar, title, refresh layout and list fields to views found in
 * source, and sends taps on img_back to target.onViewClicked with no argument. The lookup throws
 * if any listed id is missing. unbind clears the four fields but leaves the back listener in
 * place.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MyEarningsActivity$$ViewBinder<T extends MyEarningsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
    target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_earnings, "field 'lvEarnings'");
    target.lvEarnings = finder.castView(view, R.id.lv_earnings, "field 'lvEarnings'");
    // The back button has only a click handler and no field, so it is looked up but never cast.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlTopView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.lvEarnings = null;
  }
}
