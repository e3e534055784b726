/*
 * Connects GroupBookingActivity's title text, top bar, tab strip and pager fields to the inflated
 * layout by id, and sends taps on img_back and tv_mine_group_booking to onViewClicked; unbind
 * clears the four fields.
 */
package com.bm.hongkongstore.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GroupBookingActivity$$ViewBinder<T extends GroupBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlTopView = finder.castView(finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'"), R.id.rl_top_view, "field 'rlTopView'");
    target.tablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
    target.vpGroupBooking = finder.castView(finder.findRequiredView(source, R.id.vp_group_booking, "field 'vpGroupBooking'"), R.id.vp_group_booking, "field 'vpGroupBooking'");
    // img_back and tv_mine_group_booking get listeners but no field, so their description names
    // only the method; both share one handler that switches on the view id.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Debounced listeners drop quick repeated taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_group_booking, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on their views; only the four field references are released.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlTopView = null;
    target.tablayout = null;
    target.vpGroupBooking = null;
  }
}
