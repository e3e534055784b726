/*
 * Binds the four view fields of the grid adapter's holder. bind looks up each required view by its
 * resource id in the source view and casts it into the matching holder field, and unbind clears
 * those same fields. Each lookup is given a description of its field, so a layout without that id
 * fails with a message naming the field.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class FavoriteGoodsGridViewAdapter$ViewHolder$$ViewBinder<T extends FavoriteGoodsGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_favorite_quantity, "field 'tvFavoriteQuantity'");
    target.tvFavoriteQuantity = finder.castView(view, R.id.tv_favorite_quantity, "field 'tvFavoriteQuantity'");
    view = finder.findRequiredView(source, R.id.img_favorite_goods, "field 'imgFavoriteGoods'");
    target.imgFavoriteGoods = finder.castView(view, R.id.img_favorite_goods, "field 'imgFavoriteGoods'");
    view = finder.findRequiredView(source, R.id.tv_favorite_goodsname, "field 'tvFavoriteGoodsname'");
    target.tvFavoriteGoodsname = finder.castView(view, R.id.tv_favorite_goodsname, "field 'tvFavoriteGoodsname'");
    view = finder.findRequiredView(source, R.id.tv_favorite_price, "field 'tvFavoritePrice'");
    target.tvFavoritePrice = finder.castView(view, R.id.tv_favorite_price, "field 'tvFavoritePrice'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer keeps the cell's views.
   */
  @Override public void unbind(T target) {
    target.tvFavoriteQuantity = null;
    target.imgFavoriteGoods = null;
    target.tvFavoriteGoodsname = null;
    target.tvFavoritePrice = null;
  }
}
