/*
 * Connects the grid-cell holder of HealthGoodsAdapter's inner goods adapter to the views of one
 * cell. ButterKnife.bind in that holder's constructor runs bind, and unbind undoes it.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class HealthGoodsAdapter$GoodsAdapter$ViewHolder$$ViewBinder<T extends HealthGoodsAdapter.GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source by findRequiredView, which fails with the quoted field text if
   * the layout lacks it; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.sale_number_tv, "field 'saleNumberTv'");
    target.saleNumberTv = finder.castView(view, R.id.sale_number_tv, "field 'saleNumberTv'");
  }

  /**
   * Nulls all four fields so the holder stops referencing the cell's views.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.nameTv = null;
    target.priceTv = null;
    target.saleNumberTv = null;
  }
}
