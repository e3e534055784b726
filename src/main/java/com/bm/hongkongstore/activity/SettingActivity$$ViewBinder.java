/*
 * Wires the settings screen's views to SettingActivity. Five views are found, cast to their field
 * types and stored. Five ids get a click listener that forwards the clicked view to onViewClicked,
 * which switches on its id. Each findRequiredView fails if its id is missing from the layout, and
 * unbind nulls the five stored fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
   @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_ll, "field 'about_ll' and method 'onViewClicked'");
    target.about_ll = finder.castView(view, R.id.about_ll, "field 'about_ll'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_ll, "field 'call_ll' and method 'onViewClicked'");
    target.call_ll = finder.castView(view, R.id.call_ll, "field 'call_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_tv and versionNameTv get no listener; the activity only writes text to them.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.version_name_tv, "field 'versionNameTv'");
    target.versionNameTv = finder.castView(view, R.id.version_name_tv, "field 'versionNameTv'");
    // The two rule rows are looked up only to attach listeners. No field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.service_rule_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_rule_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.about_ll = null;
    target.back_iv = null;
    target.call_ll = null;
    target.title_tv = null;
    target.versionNameTv = null;
  }
}
