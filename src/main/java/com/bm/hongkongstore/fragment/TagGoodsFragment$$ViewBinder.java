/*
 * Binds TagGoodsFragment's recyclerView to id tag_recly and noData to id noData through required
 * lookups, and unbind clears both fields.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class TagGoodsFragment$$ViewBinder<T extends TagGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_recly, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.tag_recly, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noData = null;
  }
}
