/*
 * Connects GoodsOrBrandMoreActivity's view fields to its inflated layout: bind finds the back
 * image, the two title texts and the list by id, casts each to its field type and makes taps on
 * the back image call onViewClicked, while unbind clears those four fields again.
 */
package com.bm.hongkongstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsOrBrandMoreActivity$$ViewBinder<T extends GoodsOrBrandMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is absent
    // from the layout, so every bound id must exist there.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener ignores quick repeated taps, so one double tap does not close the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Only the field references are released; the click listener stays on the back image.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
  }
}
