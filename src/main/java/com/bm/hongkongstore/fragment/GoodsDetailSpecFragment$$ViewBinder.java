/*
 * Binds the spec fragment's six view fields by id and gives four views debounced click listeners
 * that call back into the fragment. Each lookup uses findRequiredView, so a layout that lacks any
 * of these ids fails at bind time.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsDetailSpecFragment$$ViewBinder<T extends GoodsDetailSpecFragment> implements ButterKnife.ViewBinder<T> {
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
    // This one view is both stored in toCart and wired to addToCart. Clicks go through the
    // fragment method rather than straight to the activity.
    view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'toCart' and method 'addToCart'");
    target.toCart = finder.castView(view, R.id.addToCart_tv, "field 'toCart'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToCart();
      }
    });
    // The minus and plus buttons are looked up only to attach listeners. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.minus_ib, "method 'minus'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.plus_ib, "method 'plus'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.plus();
      }
    });
  }

  /**
   * Only the six stored fields are nulled. The click listeners stay attached to their views.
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
