/*
 * Connects CommentListActivity's annotated fields to views in the inflated layout and later
 * releases them. bind looks up each view by id, failing if it is absent, and casts it into the
 * target field. It also attaches a click listener to the back arrow that calls target.back().
 * unbind nulls the same five fields so the views are not held after teardown.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder
        .castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap pops
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.commentListView = finder.castView(finder.findRequiredView(source, R.id.CommentListView, "field 'commentListView'"), R.id.CommentListView, "field 'commentListView'");
    target.nodata_Comment = finder.castView(finder.findRequiredView(source, R.id.nodata_conmment, "field 'nodata_Comment'"), R.id.nodata_conmment, "field 'nodata_Comment'");
    target.resush = finder.castView(finder.findRequiredView(source, R.id.Comment_resush, "field 'resush'"), R.id.Comment_resush, "field 'resush'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.commentListView = null;
    target.nodata_Comment = null;
    target.resush = null;
    target.title_tv = null;
  }
}
