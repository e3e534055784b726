/*
 * Connects the views of the group-booking list screen to the fields of its activity and wires up
 * the back button. bind looks up each required view in source by resource id, casts it to the
 * field's type and stores it on target. It then puts a click handler on img_back that calls
 * target.onViewClicked(). unbind sets the nine view fields back to null.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GroupBookingListActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.GroupBookingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on target right after it
    // is found.
    View view;
    // findRequiredView fails at once if the layout has no view with this id, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the declared type of tvTitle, and a view of the wrong
    // type fails with the field named.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
    target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_market_price, "field 'tvGoodsMarketPrice'");
    target.tvGoodsMarketPrice = finder.castView(view, R.id.tv_goods_market_price, "field 'tvGoodsMarketPrice'");
    view = finder.findRequiredView(source, R.id.lv_group_list, "field 'lvGroupList'");
    target.lvGroupList = finder.castView(view, R.id.lv_group_list, "field 'lvGroupList'");
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
    target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // img_back is looked up only so a listener can be attached, so it is never stored on target.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops extra taps that come in quick succession, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields that bind filled. The listener on img_back stays on that view.
    target.tvTitle = null;
    target.rlTopView = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsMarketPrice = null;
    target.lvGroupList = null;
    target.gvGoods = null;
    target.refreshLayout = null;
  }
}
