/*
 * Binds the single filter value name view into the holder by id, failing with a message naming the
 * field if the layout lacks it, and unbind sets it back to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class FilterValueAdapter$ViewHolder$$ViewBinder<T extends FilterValueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterName_tv, "field 'filterName_tv'");
    target.filterName_tv = finder.castView(view, R.id.filterName_tv, "field 'filterName_tv'");
  }

  @Override public void unbind(T target) {
    target.filterName_tv = null;
  }
}
