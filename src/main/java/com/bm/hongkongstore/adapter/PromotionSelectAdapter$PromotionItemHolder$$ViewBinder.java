/*
 * Looks up the four text views of a promotion row by resource id and assigns them to a
 * PromotionSelectAdapter.PromotionItemHolder, then clears them on unbind. Binding happens from the
 * holder's constructor. Each view is required, so a pro_item layout missing one of these ids fails
 * at bind time, with the quoted field name in the error.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class PromotionSelectAdapter$PromotionItemHolder$$ViewBinder<T extends com.bm.hongkongstore.adapter.PromotionSelectAdapter.PromotionItemHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pro_type, "field 'pro_type'");
    target.pro_type = finder.castView(view, R.id.pro_type, "field 'pro_type'");
    view = finder.findRequiredView(source, R.id.pro_content, "field 'pro_content'");
    target.pro_content = finder.castView(view, R.id.pro_content, "field 'pro_content'");
    view = finder.findRequiredView(source, R.id.pro_storename, "field 'pro_storename'");
    target.pro_storename = finder.castView(view, R.id.pro_storename, "field 'pro_storename'");
    view = finder.findRequiredView(source, R.id.pro_time, "field 'pro_time'");
    target.pro_time = finder.castView(view, R.id.pro_time, "field 'pro_time'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.pro_type = null;
    target.pro_content = null;
    target.pro_storename = null;
    target.pro_time = null;
  }
}
