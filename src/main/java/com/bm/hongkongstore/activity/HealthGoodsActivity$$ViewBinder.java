/*
 * Wires HealthGoodsActivity to its layout. bind looks up each required view by id in the given
 * source, casts it to the field's declared type and stores it on the target, and unbind later sets
 * the same twenty fields back to null. Five of the views also get a click listener that forwards
 * to the target's onViewClicked, which switches on the clicked view's id: the back image, the
 * three check rows and the sort text. The field names here must match those declared in the
 * activity, because the binder assigns them directly.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * T is bounded by the activity so its package-private fields can be assigned directly from this
 * package. The binder holds no fields of its own, so one instance can bind any number of targets.
 */
public class HealthGoodsActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.HealthGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call reads only the view found just
    // before it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source. A
    // layout lacking any of these ids therefore stops binding at that view instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been
    // re-enabled, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name_tv, "field 'titleNameTv'");
    target.titleNameTv = finder.castView(view, R.id.title_name_tv, "field 'titleNameTv'");
    view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage'");
    target.checkImage = finder.castView(view, R.id.check_image, "field 'checkImage'");
    view = finder.findRequiredView(source, R.id.sex_check_image, "field 'sexCheckImage'");
    target.sexCheckImage = finder.castView(view, R.id.sex_check_image, "field 'sexCheckImage'");
    view = finder.findRequiredView(source, R.id.sex_check_tv, "field 'sexCheckTv'");
    target.sexCheckTv = finder.castView(view, R.id.sex_check_tv, "field 'sexCheckTv'");
    // The row containers carry the listeners, not their image or text children, so a tap anywhere
    // in a row reaches onViewClicked with the row as the view.
    view = finder.findRequiredView(source, R.id.sex_check_ll, "field 'sexCheckLl' and method 'onViewClicked'");
    target.sexCheckLl = finder.castView(view, R.id.sex_check_ll, "field 'sexCheckLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.body_check_image, "field 'bodyCheckImage'");
    target.bodyCheckImage = finder.castView(view, R.id.body_check_image, "field 'bodyCheckImage'");
    view = finder.findRequiredView(source, R.id.body_check_tv, "field 'bodyCheckTv'");
    target.bodyCheckTv = finder.castView(view, R.id.body_check_tv, "field 'bodyCheckTv'");
    view = finder.findRequiredView(source, R.id.body_check_ll, "field 'bodyCheckLl' and method 'onViewClicked'");
    target.bodyCheckLl = finder.castView(view, R.id.body_check_ll, "field 'bodyCheckLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dna_check_image, "field 'dnaCheckImage'");
    target.dnaCheckImage = finder.castView(view, R.id.dna_check_image, "field 'dnaCheckImage'");
    view = finder.findRequiredView(source, R.id.dna_check_tv, "field 'dnaCheckTv'");
    target.dnaCheckTv = finder.castView(view, R.id.dna_check_tv, "field 'dnaCheckTv'");
    view = finder.findRequiredView(source, R.id.dna_check_ll, "field 'dnaCheckLl' and method 'onViewClicked'");
    target.dnaCheckLl = finder.castView(view, R.id.dna_check_ll, "field 'dnaCheckLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_gv, "field 'goodsGv'");
    target.goodsGv = finder.castView(view, R.id.goods_gv, "field 'goodsGv'");
    view = finder.findRequiredView(source, R.id.health_goods_top, "field 'healthGoodsTop'");
    target.healthGoodsTop = finder.castView(view, R.id.health_goods_top, "field 'healthGoodsTop'");
    // The field name refreshLayout_goods differs from the id goodlist_refresh, and the description
    // uses the field name, so a failure points at the activity member.
    view = finder.findRequiredView(source, R.id.goodlist_refresh, "field 'refreshLayout_goods'");
    target.refreshLayout_goods = finder.castView(view, R.id.goodlist_refresh, "field 'refreshLayout_goods'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.llll, "field 'llll'");
    target.llll = finder.castView(view, R.id.llll, "field 'llll'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv' and method 'onViewClicked'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodataTv'");
    target.nodataTv = finder.castView(view, R.id.nodata_tv, "field 'nodataTv'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.titleNameTv = null;
    target.checkImage = null;
    target.sexCheckImage = null;
    target.sexCheckTv = null;
    target.sexCheckLl = null;
    target.bodyCheckImage = null;
    target.bodyCheckTv = null;
    target.bodyCheckLl = null;
    target.dnaCheckImage = null;
    target.dnaCheckTv = null;
    target.dnaCheckLl = null;
    target.goodsGv = null;
    target.healthGoodsTop = null;
    target.refreshLayout_goods = null;
    target.titleRl = null;
    target.llll = null;
    target.sortTv = null;
    target.nodataTv = null;
    target.nodataLayout = null;
  }
}
