/*
 * Looks up the three views of a GoodsFragment by resource id and stores them in its fields, and
 * clears those fields again on unbind. bind must run against the inflated layout before the
 * fragment touches webView, detail_tv or spec_tv.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is absent from source, naming the field given in its
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.goods_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detail_tv'");
    target.detail_tv = finder.castView(view, R.id.detail_tv, "field 'detail_tv'");
    view = finder.findRequiredView(source, R.id.spec_tv, "field 'spec_tv'");
    target.spec_tv = finder.castView(view, R.id.spec_tv, "field 'spec_tv'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.detail_tv = null;
    target.spec_tv = null;
  }
}
