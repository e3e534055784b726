/*
 * Wires the five views of a GroupBookingGoodsAdapter.ViewHolder for ButterKnife. bind looks up
 * each id in the source view and casts it into the matching holder field, and unbind sets the same
 * five fields back to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingGoodsAdapter$ViewHolder$$ViewBinder<T extends GroupBookingGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source view.
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
        target.tvBuyCount = finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
        target.tvMarketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
    }

    /**
     * Clearing the fields stops the holder from keeping the views alive after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.tvBuyCount = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
    }
}
