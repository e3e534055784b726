/*
 * Binds the filter value screen's back icon, value list and title by id. It forwards back clicks
 * and list item clicks to the fragment. All three views are required, so a layout missing any of
 * them fails at bind time.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsFilterValueFragment$$ViewBinder<T extends GoodsFilterValueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The list gets an item listener, not a click listener. Parent, view, position and id are
    // passed through unchanged.
    view = finder.findRequiredView(source, R.id.filterValue_lv, "field 'filterValue_lv' and method 'selectFilterValue'");
    target.filterValue_lv = finder.castView(view, R.id.filterValue_lv, "field 'filterValue_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectFilterValue(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  /**
   * Only the three fields are cleared. Listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.filterValue_lv = null;
    target.title_tv = null;
  }
}
