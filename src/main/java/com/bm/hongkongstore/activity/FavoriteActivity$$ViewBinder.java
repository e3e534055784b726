/*
 * Binds the views of a FavoriteActivity to its fields and sends their clicks to its onViewClicked.
 * bind looks up each required view by id in source through the Finder, casts it to the field's
 * type and stores it on the target. Five views (back, layout toggle, goods tab, stores tab, index
 * button) get a DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the
 * fields that bind set, so it belongs after bind, once the views are no longer needed.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The bound T extends FavoriteActivity and the binder sits in the same package, so it can write
 * the activity's package-private view fields directly.
 */
public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is missing from source.
    // This view is both a field and a click source, so it is kept in view and the listener is
    // attached after the cast.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the first one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout_goods_lv = finder.castView(finder.findRequiredView(source, R.id.lv_goods_refresh, "field 'refreshLayout_goods_lv'"), R.id.lv_goods_refresh, "field 'refreshLayout_goods_lv'");
    target.favoriteGoodsLv = finder.castView(finder.findRequiredView(source, R.id.favorite_goods_lv, "field 'favoriteGoodsLv'"), R.id.favorite_goods_lv, "field 'favoriteGoodsLv'");
    target.refreshLayout_goods_gv = finder.castView(finder.findRequiredView(source, R.id.gv_goods_refresh, "field 'refreshLayout_goods_gv'"), R.id.gv_goods_refresh, "field 'refreshLayout_goods_gv'");
    target.favoriteGoodsGv = finder.castView(finder.findRequiredView(source, R.id.favorite_goods_gv, "field 'favoriteGoodsGv'"), R.id.favorite_goods_gv, "field 'favoriteGoodsGv'");
    target.refreshLayout_store_lv = finder.castView(finder.findRequiredView(source, R.id.lv_store_refresh, "field 'refreshLayout_store_lv'"), R.id.lv_store_refresh, "field 'refreshLayout_store_lv'");
    target.favoriteStoreLv = finder.castView(finder.findRequiredView(source, R.id.favorite_store_lv, "field 'favoriteStoreLv'"), R.id.favorite_store_lv, "field 'favoriteStoreLv'");
    target.noData_ll = finder.castView(finder.findRequiredView(source, R.id.noData_ll, "field 'noData_ll'"), R.id.noData_ll, "field 'noData_ll'");
    target.tvNodataInfomation = finder.castView(finder.findRequiredView(source, R.id.tv_nodata_infomation, "field 'tvNodataInfomation'"), R.id.tv_nodata_infomation, "field 'tvNodataInfomation'");
    target.tvFavoriteGoods = finder.castView(finder.findRequiredView(source, R.id.tv_favorite_goods, "field 'tvFavoriteGoods'"), R.id.tv_favorite_goods, "field 'tvFavoriteGoods'");
    target.tvFavoriteStores = finder.castView(finder.findRequiredView(source, R.id.tv_favorite_stores, "field 'tvFavoriteStores'"), R.id.tv_favorite_stores, "field 'tvFavoriteStores'");
    // lineGoods and lineStores are plain Views, so a direct cast is enough and castView is not
    // used.
    target.lineGoods = (View) finder.findRequiredView(source, R.id.line_goods, "field 'lineGoods'");
    target.lineStores = (View) finder.findRequiredView(source, R.id.line_stores, "field 'lineStores'");
    target.tvFavoriteQuantity = finder.castView(finder.findRequiredView(source, R.id.tv_favorite_quantity, "field 'tvFavoriteQuantity'"), R.id.tv_favorite_quantity, "field 'tvFavoriteQuantity'");
    view = finder.findRequiredView(source, R.id.img_favorite_layout_select, "field 'imgFavoriteLayoutSelect' and method 'onViewClicked'");
    target.imgFavoriteLayoutSelect = finder.castView(view, R.id.img_favorite_layout_select, "field 'imgFavoriteLayoutSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three views from here on are click targets only and have no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_favarite_goods, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_favorite_stores, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.index_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears each field that bind assigned, so the activity stops holding references to these views;
   * the click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.refreshLayout_goods_lv = null;
    target.favoriteGoodsLv = null;
    target.refreshLayout_goods_gv = null;
    target.favoriteGoodsGv = null;
    target.refreshLayout_store_lv = null;
    target.favoriteStoreLv = null;
    target.noData_ll = null;
    target.tvNodataInfomation = null;
    target.tvFavoriteGoods = null;
    target.tvFavoriteStores = null;
    target.lineGoods = null;
    target.lineStores = null;
    target.tvFavoriteQuantity = null;
    target.imgFavoriteLayoutSelect = null;
  }
}
