/*
 * Binds MyBankListActivity's title text, top bar and bank list to fields, and sends clicks on the
 * back icon and the add-bank text to onViewClicked, which tells them apart by id. Those two
 * clickable views are not kept in fields, so unbind clears only the three stored references.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MyBankListActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.MyBankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlTopView = finder.castView((View) finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'"), R.id.rl_top_view, "field 'rlTopView'");
    target.lvBank = finder.castView((View) finder.findRequiredView(source, R.id.lv_bank, "field 'lvBank'"), R.id.lv_bank, "field 'lvBank'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Debounced, so a rapid second tap is dropped instead of triggering a second back or add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlTopView = null;
    target.lvBank = null;
  }
}
