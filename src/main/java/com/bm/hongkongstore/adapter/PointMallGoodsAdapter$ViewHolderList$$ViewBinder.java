/*
 * Copies the nine views of a point-mall goods row into the matching fields of a
 * PointMallGoodsAdapter.ViewHolderList, and clears them again. bind runs when the ViewHolderList
 * constructor calls ButterKnife.bind, with source being the row view. Each lookup is a required
 * find by resource id followed by a cast to the field's declared type, so a row layout that lacks
 * one of these ids, or holds a view of the wrong type, fails during binding and not later in
 * config. unbind sets the same nine fields back to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.SaleProgressView;

public class PointMallGoodsAdapter$ViewHolderList$$ViewBinder<T extends com.bm.hongkongstore.adapter.PointMallGoodsAdapter.ViewHolderList> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only the label used in the error message when this id is absent
    // from the row.
    view = finder.findRequiredView(source, R.id.money_header, "field 'money_header'");
    target.money_header = finder.castView(view, R.id.money_header, "field 'money_header'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_exchange_money, "field 'exchange_money'");
    target.exchange_money = finder.castView(view, R.id.point_mall_goods_exchange_money, "field 'exchange_money'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_exchange_point, "field 'exchange_point'");
    target.exchange_point = finder.castView(view, R.id.point_mall_goods_exchange_point, "field 'exchange_point'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_image, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.point_mall_goods_image, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_name, "field 'goodsname'");
    target.goodsname = finder.castView(view, R.id.point_mall_goods_name, "field 'goodsname'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_orgina_line, "field 'orgina_line'");
    target.orgina_line = finder.castView(view, R.id.point_mall_goods_orgina_line, "field 'orgina_line'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_orgina_money, "field 'orgina_money'");
    target.orgina_money = finder.castView(view, R.id.point_mall_goods_orgina_money, "field 'orgina_money'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_tobuy, "field 'toBuy'");
    target.toBuy = finder.castView(view, R.id.point_mall_goods_tobuy, "field 'toBuy'");
    view = finder.findRequiredView(source, R.id.point_mall_goods_progressbar, "field 'progressbar'");
    // progressbar is cast to SaleProgressView, so the row's view with this id must be that custom
    // view type.
    target.progressbar = finder.castView(view, R.id.point_mall_goods_progressbar, "field 'progressbar'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.money_header = null;
    target.exchange_money = null;
    target.exchange_point = null;
    target.goodsImage = null;
    target.goodsname = null;
    target.orgina_line = null;
    target.orgina_money = null;
    target.toBuy = null;
    target.progressbar = null;
  }
}
