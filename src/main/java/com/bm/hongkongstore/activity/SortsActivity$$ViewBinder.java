/*
 * Looks up each view field of SortsActivity in its layout, casts the view to the field's widget
 * type and stores it on the target. Clicks on back_iv are routed to onViewClicked together with
 * the clicked view. unbind sets all ten fields back to null.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class SortsActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.SortsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookup is kept in view1 so the same view fills backIv and gets the listener. The
    // description names both the field and the method for the failure raised when back_iv is
    // missing.
    View view1 = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view1, R.id.back_iv, "field 'backIv'");
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.titleTv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.leftTv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'"), R.id.left_tv, "field 'leftTv'");
    target.rightTv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    target.rightIv = finder.castView((android.widget.ImageView) finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'"), R.id.right_iv, "field 'rightIv'");
    target.headerFl1 = finder.castView((android.widget.FrameLayout) finder.findRequiredView(source, R.id.header_fl1, "field 'headerFl1'"), R.id.header_fl1, "field 'headerFl1'");
    target.headerFl = finder.castView((android.widget.FrameLayout) finder.findRequiredView(source, R.id.header_fl, "field 'headerFl'"), R.id.header_fl, "field 'headerFl'");
    // The three RecyclerViews that show the three category levels are cast to the support-library
    // type.
    target.oneRecyclerView = finder.castView((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.one_recyclerView, "field 'oneRecyclerView'"), R.id.one_recyclerView, "field 'oneRecyclerView'");
    target.twoRecyclerView = finder.castView((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.two_recyclerView, "field 'twoRecyclerView'"), R.id.two_recyclerView, "field 'twoRecyclerView'");
    target.threeRecyclerView = finder.castView((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.three_recyclerView, "field 'threeRecyclerView'"), R.id.three_recyclerView, "field 'threeRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Each assignment made in bind is undone here, so the activity keeps no views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.headerFl1 = null;
    target.headerFl = null;
    target.oneRecyclerView = null;
    target.twoRecyclerView = null;
    target.threeRecyclerView = null;
  }
}
