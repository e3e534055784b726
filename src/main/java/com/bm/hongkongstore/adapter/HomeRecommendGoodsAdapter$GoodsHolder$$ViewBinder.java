/*
 * Connects HomeRecommendGoodsAdapter's GoodsHolder to the five views of an
 * item_home_recommend_goods row. ButterKnife.bind in the holder's constructor runs bind, and
 * unbind undoes it.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class HomeRecommendGoodsAdapter$GoodsHolder$$ViewBinder<T extends HomeRecommendGoodsAdapter.GoodsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found in source with findRequiredView, which fails with the quoted field text when
   * the layout lacks it, and castView casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.shop_name_text, "field 'shopNameText'");
    target.shopNameText = finder.castView(view, R.id.shop_name_text, "field 'shopNameText'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.buy_number_text, "field 'buyNumberText'");
    target.buyNumberText = finder.castView(view, R.id.buy_number_text, "field 'buyNumberText'");
  }

  /**
   * Clears all five view references so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameText = null;
    target.shopNameText = null;
    target.priceText = null;
    target.buyNumberText = null;
  }
}
