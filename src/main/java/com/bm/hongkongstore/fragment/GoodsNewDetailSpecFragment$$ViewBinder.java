/*
 * Binds the six annotated views of a GoodsNewDetailSpecFragment by resource id and wires its three
 * click handlers. addToCart_tv is both the toCart field and the addToCart target, while minus_ib
 * and plus_ib get click handlers only, with no field. findRequiredView fails when an id is absent
 * from source, naming the field or method in its description. unbind clears the six fields but
 * leaves the listeners on the views.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsNewDetailSpecFragment$$ViewBinder<T extends GoodsNewDetailSpecFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_et, "field 'count_et'");
    target.count_et = finder.castView(view, R.id.count_et, "field 'count_et'");
    view = finder.findRequiredView(source, R.id.goodsSpec_ll, "field 'goodsSpec_ll'");
    target.goodsSpec_ll = finder.castView(view, R.id.goodsSpec_ll, "field 'goodsSpec_ll'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'toCart' and method 'addToCart'");
    target.toCart = finder.castView(view, R.id.addToCart_tv, "field 'toCart'");
    // DebouncingOnClickListener ignores clicks that follow one another before its reset runs on
    // the main thread, so a rapid double tap calls addToCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    // Looked up only for its click handler, so the fragment holds no field for it.
    view = finder.findRequiredView(source, R.id.minus_ib, "method 'minus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.plus_ib, "method 'plus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
  }

  @Override public void unbind(T target) {
    target.count_et = null;
    target.goodsSpec_ll = null;
    target.price_tv = null;
    target.sn_tv = null;
    target.thumbnail_iv = null;
    target.toCart = null;
  }
}
