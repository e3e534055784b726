/*
 * Wires MyCoffersActivity's views to its fields and sends their clicks to its one click handler.
 * bind looks up each required view by id in source and casts it into the matching target field.
 * For each clickable id it attaches a debouncing listener that passes the tapped view to
 * target.onViewClicked, which then switches on the view's id. unbind clears the same ten fields,
 * so the activity stops holding those views. findRequiredView throws for an id that is missing, so
 * bind must run against an inflated layout that contains every listed id.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * The type parameter lets any subclass of MyCoffersActivity reuse these same bindings.
 */
public class MyCoffersActivity$$ViewBinder<T extends MyCoffersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView or setOnClickListener call uses the
    // view assigned just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // When a view serves both a field and a click handler, its description names both, so the
    // error for a missing view says everything that depended on it.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_can, "field 'tvWithdrawCan'");
    target.tvWithdrawCan = finder.castView(view, R.id.tv_withdraw_can, "field 'tvWithdrawCan'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_had, "field 'tvWithdrawHad'");
    target.tvWithdrawHad = finder.castView(view, R.id.tv_withdraw_had, "field 'tvWithdrawHad'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.lv_earnings, "field 'lvEarnings'");
    target.lvEarnings = finder.castView(view, R.id.lv_earnings, "field 'lvEarnings'");
    view = finder.findRequiredView(source, R.id.tv_show_all_earnings, "field 'tvShowAllEarnings' and method 'onViewClicked'");
    target.tvShowAllEarnings = finder.castView(view, R.id.tv_show_all_earnings, "field 'tvShowAllEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
    target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.ll_show_detail, "field 'llShowDetail'");
    target.llShowDetail = finder.castView(view, R.id.ll_show_detail, "field 'llShowDetail'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views have only a click handler and no field, so they are looked up but
    // never cast.
    view = finder.findRequiredView(source, R.id.img_question, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_earn_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_can, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_had, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvWithdrawCan = null;
    target.tvWithdrawHad = null;
    target.tvTeam = null;
    target.lvEarnings = null;
    target.tvShowAllEarnings = null;
    target.rlTopView = null;
    target.llShowDetail = null;
    target.tvDetail = null;
  }
}
