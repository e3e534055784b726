/*
 * Binds SortsFragment's two list views, search bar layout, flag image and no-network panel from
 * the inflated view into its fields, and sends clicks on the keyword view to toSearch. unbind
 * clears the same five fields so the fragment stops holding those views.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class SortsFragment$$ViewBinder<T extends com.bm.hongkongstore.fragment.SortsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from source the finder fails with the quoted
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.sorts_frag_left, "field 'left'");
    target.left = finder.castView(view, R.id.sorts_frag_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.noNet, "field 'noNet'");
    target.noNet = finder.castView(view, R.id.noNet, "field 'noNet'");
    view = finder.findRequiredView(source, R.id.radio_flag1, "field 'radio_flag'");
    target.radio_flag = finder.castView(view, R.id.radio_flag1, "field 'radio_flag'");
    view = finder.findRequiredView(source, R.id.sorts_frag_reght, "field 'right'");
    target.right = finder.castView(view, R.id.sorts_frag_reght, "field 'right'");
    view = finder.findRequiredView(source, R.id.sorts_frag_sorch, "field 'sorch'");
    target.sorch = finder.castView(view, R.id.sorts_frag_sorch, "field 'sorch'");
    view = finder.findRequiredView(source, R.id.keyword_tv, "method 'toSearch'");
    // The debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.left = null;
    target.noNet = null;
    target.radio_flag = null;
    target.right = null;
    target.sorch = null;
  }
}
