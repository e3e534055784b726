/*
 * Binds the tv_category text of one category grid cell to its ViewHolder, and unbind clears that
 * reference.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class IssueAskingActivity$IssueCategoryAdapter$ViewHolder$$ViewBinder<T extends IssueAskingActivity.IssueCategoryAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails with the quoted message if the inflated cell has no tv_category.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'tvCategory'");
  }

  @Override public void unbind(T target) {
    target.tvCategory = null;
  }
}
