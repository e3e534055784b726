/*
 * Binds the group booking page's views to a GroupBookingFragment, and sends clicks on the search
 * box and the cart area to its onViewClicked. bind looks up each view by id and casts it into the
 * matching field. It attaches a click listener where a method is bound. unbind sets those same
 * fields back to null, which the fragment's callbacks test to tell that the view is gone.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GroupBookingFragment$$ViewBinder<T extends com.bm.hongkongstore.fragment.GroupBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup uses its quoted description in the error raised when the id is not in
    // the layout.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    // A debounced listener, so a fast double tap on the search box reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart_count, "field 'tvCartCount'");
    target.tvCartCount = finder.castView(view, R.id.tv_cart_count, "field 'tvCartCount'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.ll_point_container, "field 'llPointContainer'");
    target.llPointContainer = finder.castView(view, R.id.ll_point_container, "field 'llPointContainer'");
    view = finder.findRequiredView(source, R.id.lv_goods_horizontal, "field 'lvGoodsHorizontal'");
    target.lvGoodsHorizontal = finder.castView(view, R.id.lv_goods_horizontal, "field 'lvGoodsHorizontal'");
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
    target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_noData, "field 'tvNoData'");
    // The cart area gets no field, only a listener. Both listeners call the same onViewClicked,
    // which has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the ten bound fields but leaves the click listeners on their views. The fragment checks
   * refreshLayout and tvNoData for null to skip late network replies.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.edtSearch = null;
    target.tvCartCount = null;
    target.vpBanner = null;
    target.llPointContainer = null;
    target.lvGoodsHorizontal = null;
    target.gvGoods = null;
    target.llToday = null;
    target.llAll = null;
    target.tvNoData = null;
  }
}
