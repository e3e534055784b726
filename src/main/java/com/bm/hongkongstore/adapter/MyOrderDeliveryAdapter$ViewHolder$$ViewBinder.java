/*
 * Binds content_tv and time_tv of a tracking row to MyOrderDeliveryAdapter.ViewHolder, casting
 * each found view to its field type. unbind clears both fields to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyOrderDeliveryAdapter$ViewHolder$$ViewBinder<T extends MyOrderDeliveryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
  }

  @Override public void unbind(T target) {
    target.content_tv = null;
    target.time_tv = null;
  }
}
