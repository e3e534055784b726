/*
 * Wires the nine views of a GroupBuyGoodsAdapter.ViewHolderList for ButterKnife. bind looks up
 * each point-mall item id in the source view and casts it into the matching holder field, and
 * unbind sets the same nine fields back to null. Each lookup is required, so the inflated layout
 * must contain every one of these ids.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.SaleProgressView;

public class GroupBuyGoodsAdapter$ViewHolderList$$ViewBinder<T extends GroupBuyGoodsAdapter.ViewHolderList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id cannot be found in
        // the source view.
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
        // castView is generic, so the same call yields the SaleProgressView type of the
        // progressbar field.
        view = finder.findRequiredView(source, R.id.point_mall_goods_progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.point_mall_goods_progressbar, "field 'progressbar'");
    }

    /**
     * Nulls every bound field, which drops the holder's hold on the row views.
     */
    @Override
    public void unbind(T target) {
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
