/*
 * Binds one grid cell's four views from the inflated item view into a GoodsAdapter.ViewHolder, and
 * unbind nulls them again. The holder's constructor triggers bind, so a recycled cell is looked up
 * only once.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class HealthGoodsActivity$GoodsAdapter$ViewHolder$$ViewBinder<T extends com.bm.hongkongstore.activity.HealthGoodsActivity.GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the item layout lacks that id.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.sale_number_tv, "field 'saleNumberTv'");
    target.saleNumberTv = finder.castView(view, R.id.sale_number_tv, "field 'saleNumberTv'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.nameTv = null;
    target.priceTv = null;
    target.saleNumberTv = null;
  }
}
