/*
 * Binds AboutActivity's views to its annotated fields, and releases them on unbind. bind finds
 * each required view by id in the source, casts it into the target's field, and routes back_iv
 * clicks to target.back(). unbind sets the same four fields to null so the activity no longer
 * holds the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first is
    // handled, so back() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    target.headerFl1 = finder.castView(finder.findRequiredView(source, R.id.header_fl1, "field 'headerFl1'"), R.id.header_fl1, "field 'headerFl1'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.webView = null;
    target.headerFl1 = null;
  }
}
