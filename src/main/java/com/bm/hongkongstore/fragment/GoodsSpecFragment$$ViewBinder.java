/*
 * Wires GoodsSpecFragment's annotated view fields and click handlers to views in the inflated
 * layout, and nulls those fields again on unbind.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsSpecFragment$$ViewBinder<T extends GoodsSpecFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up with findRequiredView, which fails with the quoted description if the
     * view is absent; castView then casts the view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.count_et = finder.castView((View) finder.findRequiredView(source, R.id.count_et, "field 'count_et'"), R.id.count_et, "field 'count_et'");
        target.goodsSpec_ll = finder.castView((View) finder.findRequiredView(source, R.id.goodsSpec_ll, "field 'goodsSpec_ll'"), R.id.goodsSpec_ll, "field 'goodsSpec_ll'");
        target.price_tv = finder.castView((View) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'"), R.id.price_tv, "field 'price_tv'");
        target.sn_tv = finder.castView((View) finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'"), R.id.sn_tv, "field 'sn_tv'");
        target.thumbnail_iv = finder.castView((View) finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'"), R.id.thumbnail_iv, "field 'thumbnail_iv'");
        View view;
        // addToCart_tv both fills toCart and gets a click listener, so one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'toCart' and method 'addToCart'");
        target.toCart = finder.castView(view, R.id.addToCart_tv, "field 'toCart'");
        // The debouncing listener suppresses rapid repeated clicks, so one tap reaches addToCart
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addToCart();
            }
        });
        // minus_ib and plus_ib only get listeners; no field keeps them.
        view = finder.findRequiredView(source, R.id.minus_ib, "method 'minus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.minus();
            }
        });
        view = finder.findRequiredView(source, R.id.plus_ib, "method 'plus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.plus();
            }
        });
    }

    /**
     * Only the six view fields are cleared; the listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.count_et = null;
        target.goodsSpec_ll = null;
        target.price_tv = null;
        target.sn_tv = null;
        target.thumbnail_iv = null;
        target.toCart = null;
    }
}
