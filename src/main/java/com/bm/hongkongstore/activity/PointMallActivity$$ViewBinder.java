/*
 * Connects PointMallActivity's four view fields to the views with matching ids. bind looks each id
 * up in the source, casts the view to the field's type and assigns it. unbind clears the same four
 * fields so the activity no longer holds the views.
 */
package com.bm.hongkongstore.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointMallActivity$$ViewBinder<T extends PointMallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so every field is set
   * once bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.point_tab_layout, "field 'point_tab_layout'");
    target.point_tab_layout = finder.castView(view, R.id.point_tab_layout, "field 'point_tab_layout'");
    view = finder.findRequiredView(source, R.id.point_mall_viewPager, "field 'point_mall_viewPager'");
    target.point_mall_viewPager = finder.castView(view, R.id.point_mall_viewPager, "field 'point_mall_viewPager'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
  }

  @Override public void unbind(T target) {
    target.backIv = null;
    target.point_tab_layout = null;
    target.point_mall_viewPager = null;
    target.noData = null;
  }
}
