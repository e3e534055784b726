/*
 * Binds the four views of one old-order goods row into OldOrderGoodsAdapter.ViewHolder and clears
 * them again. bind finds each view by resource id in the source, casts it to the field's type and
 * stores it; a missing id fails with the quoted field name. unbind sets the same four fields back
 * to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class OldOrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OldOrderGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name_tv, "field 'goodsNameTv'");
    target.goodsNameTv = finder.castView(view, R.id.goods_name_tv, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.sale_price_tv, "field 'salePriceTv'");
    target.salePriceTv = finder.castView(view, R.id.sale_price_tv, "field 'salePriceTv'");
    view = finder.findRequiredView(source, R.id.goods_quantity_tv, "field 'goodsQuantityTv'");
    target.goodsQuantityTv = finder.castView(view, R.id.goods_quantity_tv, "field 'goodsQuantityTv'");
  }

  /**
   * After this runs, every holder field is null until bind runs again, so no row code may touch
   * the holder in between.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.salePriceTv = null;
    target.goodsQuantityTv = null;
  }
}
