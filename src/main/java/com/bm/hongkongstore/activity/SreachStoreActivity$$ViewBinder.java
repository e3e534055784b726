/*
 * Looks up each required view of the shop search screen through the ButterKnife finder, casts it
 * into the matching field of the target, and wires the search button to the target's sreach
 * method. unbind later clears the same six fields so the target no longer holds the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class SreachStoreActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.SreachStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error, so every id here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.store_keyword_tv, "field 'input'");
    target.input = finder.castView(view, R.id.store_keyword_tv, "field 'input'");
    view = finder.findRequiredView(source, R.id.store_list, "field 'list'");
    target.list = finder.castView(view, R.id.store_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.store_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.store_refresh, "field 'refresh'");
    // The search button is both stored in a field and given the click handler, so a single lookup
    // serves both and its description names both.
    view = finder.findRequiredView(source, R.id.store_search_btn, "field 'search' and method 'sreach'");
    target.search = finder.castView(view, R.id.store_search_btn, "field 'search'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps does not start
    // several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sreach();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind; the click listener stays attached to the view itself.
    target.back = null;
    target.input = null;
    target.list = null;
    target.noData = null;
    target.refresh = null;
    target.search = null;
  }
}
