/*
 * Wires the five views of one ordered-goods row into OrderGoodsAdapter.ViewHolder and releases
 * them. bind finds each view by its resource id in the source, casts it to the field's type and
 * stores it on the target, failing with the quoted field name if an id is missing from the layout.
 * unbind sets the same five fields back to null, after which the holder must be bound again before
 * use.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class OrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    target.tvGoodsStatus = finder.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
  }

  /**
   * Clears each reference so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStatus = null;
    target.tvGoodsCount = null;
  }
}
