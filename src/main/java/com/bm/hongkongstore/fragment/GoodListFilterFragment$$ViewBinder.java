/*
 * Binds GoodListFilterFragment's views from a layout source and wires their events to the
 * fragment. Taps on the filter list's items go to selectFilter, and clicks on the left, right and
 * clear views go to cancel, ok and clear. title_tv is only stored. bind needs a source that holds
 * every listed id, and unbind later drops the stored view references.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodListFilterFragment$$ViewBinder<T extends com.bm.hongkongstore.fragment.GoodListFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description string when the source
    // lacks the id, so a layout without filter_lv cannot be bound.
    view = finder.findRequiredView(source, R.id.filter_lv, "field 'filter_lv' and method 'selectFilter'");
    target.filter_lv = finder.castView(view, R.id.filter_lv, "field 'filter_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.selectFilter(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv' and method 'cancel'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the left view
    // triggers cancel only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'ok'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.ok();
        }
      });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // clear_btn is looked up only for its click handler and no field stores it, so unbind has
    // nothing to null for it.
    view = finder.findRequiredView(source, R.id.clear_btn, "method 'clear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clear();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.filter_lv = null;
    target.left_tv = null;
    target.right_tv = null;
    target.title_tv = null;
  }
}
