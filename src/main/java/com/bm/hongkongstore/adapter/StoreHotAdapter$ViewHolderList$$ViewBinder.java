/*
 * Wires a StoreHotAdapter.ViewHolderList's five view fields to the views with matching ids inside
 * a row. findRequiredView fails with the quoted field name when an id is missing, and castView
 * converts the found view to the field's type. The holder's constructor reaches this through
 * ButterKnife.bind.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class StoreHotAdapter$ViewHolderList$$ViewBinder<T extends StoreHotAdapter.ViewHolderList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'coomet'");
    target.coomet = finder.castView(view, R.id.comment_tv, "field 'coomet'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'image'");
    target.image = finder.castView(view, R.id.thumbnail_iv, "field 'image'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name'");
    target.name = finder.castView(view, R.id.name_tv, "field 'name'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price'");
    target.price = finder.castView(view, R.id.price_tv, "field 'price'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type'");
    target.type = finder.castView(view, R.id.type_tv, "field 'type'");
  }

  /**
   * Clearing all five fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.coomet = null;
    target.image = null;
    target.name = null;
    target.price = null;
    target.type = null;
  }
}
