/*
 * Binds and releases the five views of a favorites row held by MyFavoriteAdapter.ViewHolder. bind
 * looks up each id in the source through the finder and casts the view to the field's declared
 * type. unbind sets the same five fields back to null so the holder drops its references to the
 * row's views.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyFavoriteAdapter$ViewHolder$$ViewBinder<T extends MyFavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.delete_favgoods, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete_favgoods, "field 'delete'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
  }

  @Override public void unbind(T target) {
    target.delete = null;
    target.item = null;
    target.name_tv = null;
    target.price_tv = null;
    target.thumbnail_iv = null;
  }
}
