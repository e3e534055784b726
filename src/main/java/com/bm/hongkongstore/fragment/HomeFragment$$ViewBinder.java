/*
 * Connects the fragment's four layout views to its fields after inflation and clears them again on
 * unbind. bind looks up each view by id through the Finder, which requires the view to exist, and
 * then casts it to the field's type. unbind sets the same fields back to null.
 */
package com.bm.hongkongstore.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing or the view has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.home_frag_refresh, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.home_frag_refresh, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.home_frag_webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.home_frag_webview, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = (View) finder.findRequiredView(source, R.id.point_goods_viewPager, "field 'pointGoodsViewPager'");
    target.pointGoodsViewPager = (ViewPager) finder.castView(view, R.id.point_goods_viewPager, "field 'pointGoodsViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to views of a layout that is
    // gone.
    target.refreshLayout = null;
    target.webView = null;
    target.tablayout = null;
    target.pointGoodsViewPager = null;
  }
}
