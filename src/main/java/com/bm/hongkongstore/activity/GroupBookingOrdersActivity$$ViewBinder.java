/*
 * Connects the views of the group-booking orders screen to the activity's fields and sends three
 * clickable views to a single handler. bind finds and casts each required view, then sets a click
 * listener on img_back, rl_not_complete and rl_completed. Each listener calls onViewClicked(v)
 * with the tapped view, so the handler can switch on its id. unbind nulls the seven view fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GroupBookingOrdersActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.GroupBookingOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the layout has no view with that id. castView also fails if the view is
    // not the declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
    target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.tv_not_complete, "field 'tvNotComplete'");
    target.tvNotComplete = finder.castView(view, R.id.tv_not_complete, "field 'tvNotComplete'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so no cast is needed.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted'");
    target.tvCompleted = finder.castView(view, R.id.tv_completed, "field 'tvCompleted'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    // The three clickable views are looked up only to attach listeners and are not kept as fields.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // The tapped view is passed through so the shared handler can tell which of the three was
        // tapped.
        target.onViewClicked(v);
      }
    });
    // The tab area for unfinished orders goes to the same handler as the back button.
    view = finder.findRequiredView(source, R.id.rl_not_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The tab area for completed orders also calls onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_completed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the seven fields set in bind. The click listeners stay on their views.
    target.tvTitle = null;
    target.rlTopView = null;
    target.vpBanner = null;
    target.tvNotComplete = null;
    target.line1 = null;
    target.tvCompleted = null;
    target.line2 = null;
  }
}
