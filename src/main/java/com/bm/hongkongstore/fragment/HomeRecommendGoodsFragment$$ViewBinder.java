/*
 * Binds HomeRecommendGoodsFragment's recyclerViewChild field to the view with the id
 * recyclerViewChild in the given source. Binding fails if that view is missing. unbind sets the
 * field back to null.
 */
package com.bm.hongkongstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class HomeRecommendGoodsFragment$$ViewBinder<T extends HomeRecommendGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewChild, "field 'recyclerViewChild'");
    target.recyclerViewChild = finder.castView(view, R.id.recyclerViewChild, "field 'recyclerViewChild'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewChild = null;
  }
}
