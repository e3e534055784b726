/*
 * Binds MyAsktobuyActivity's header, status tabs, underline views, list, refresh layout and
 * empty-state panel to its fields. It routes clicks on the back button, the right-hand text, the
 * three tabs and the search icon to the single onViewClicked handler, which tells them apart by
 * the clicked view's id. Every listener is debounced, and unbind nulls each bound field; the
 * search icon only gets a listener and is never stored in a field.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MyAsktobuyActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.MyAsktobuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Where a view is both stored and clickable, one lookup is reused for the cast and the
    // listener, and the description names both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvAsktobuy = finder.castView((View) finder.findRequiredView(source, R.id.lv_asktobuy, "field 'lvAsktobuy'"), R.id.lv_asktobuy, "field 'lvAsktobuy'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are kept as plain View, so no cast is applied.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.tv_asking, "field 'tvAsking' and method 'onViewClicked'");
    target.tvAsking = finder.castView(view, R.id.tv_asking, "field 'tvAsking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = finder.castView(view, R.id.tv_checking, "field 'tvChecking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.llNodata = finder.castView((View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'"), R.id.ll_nodata, "field 'llNodata'");
    // Looked up only to attach the listener; nothing keeps a reference, so it has no entry in
    // unbind.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity drop its views once unbound; any later read of
    // these fields sees null.
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.lvAsktobuy = null;
    target.refreshLayout = null;
    target.tvAll = null;
    target.line1 = null;
    target.tvAsking = null;
    target.line2 = null;
    target.tvChecking = null;
    target.line3 = null;
    target.llNodata = null;
  }
}
