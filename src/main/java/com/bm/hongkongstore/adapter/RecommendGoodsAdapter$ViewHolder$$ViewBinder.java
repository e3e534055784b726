/*
 * Assigns the five views of a recommended-goods row to the fields of a
 * RecommendGoodsAdapter.ViewHolder by resource id, and clears them on unbind. The holder's
 * constructor triggers bind. Each view is required and is cast to its field's type, so a row
 * layout that lacks one of these ids, or has a non-ImageView at image_view, fails during binding
 * and names the field in the error.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class RecommendGoodsAdapter$ViewHolder$$ViewBinder<T extends com.bm.hongkongstore.adapter.RecommendGoodsAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulling the five fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameText = null;
    target.shopNameText = null;
    target.priceText = null;
    target.buyNumberText = null;
  }
}
