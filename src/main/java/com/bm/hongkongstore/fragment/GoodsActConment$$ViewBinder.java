/*
 * Binds GoodsActConment's views from a layout source. These are the count labels, the empty-state
 * label, the comment list and image grid with their two refresh layouts, and the five tab layouts.
 * Each tab gets a click listener that hands the clicked view to changeTab, which tells the tabs
 * apart by id. The same five tabs are also gathered into tabLayoutList, so changeTab can clear the
 * selection on every tab. unbind nulls each stored field but leaves the click listeners on the
 * views.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsActConment$$ViewBinder<T extends com.bm.hongkongstore.fragment.GoodsActConment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error built from its description string if the source lacks the
    // id, so the layout must contain all of these ids.
    view = finder.findRequiredView(source, R.id.allCount_tv, "field 'allCount_tv'");
    target.allCount_tv = finder.castView(view, R.id.allCount_tv, "field 'allCount_tv'");
    view = finder.findRequiredView(source, R.id.generalCount_tv, "field 'generalCount_tv'");
    target.generalCount_tv = finder.castView(view, R.id.generalCount_tv, "field 'generalCount_tv'");
    // The layout id goodCount_tv fills the field goodsCount_tv; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.goodCount_tv, "field 'goodsCount_tv'");
    target.goodsCount_tv = finder.castView(view, R.id.goodCount_tv, "field 'goodsCount_tv'");
    view = finder.findRequiredView(source, R.id.images_coment_refresh, "field 'gridrefresh'");
    target.gridrefresh = finder.castView(view, R.id.images_coment_refresh, "field 'gridrefresh'");
    view = finder.findRequiredView(source, R.id.imageCount_tv, "field 'imageCount_tv'");
    target.imageCount_tv = finder.castView(view, R.id.imageCount_tv, "field 'imageCount_tv'");
    view = finder.findRequiredView(source, R.id.ImageCommentList, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.ImageCommentList, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.goods_comment_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.goods_comment_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'");
    target.noData_tv = finder.castView(view, R.id.noData_tv, "field 'noData_tv'");
    view = finder.findRequiredView(source, R.id.poorCount_tv, "field 'poorCount_tv'");
    target.poorCount_tv = finder.castView(view, R.id.poorCount_tv, "field 'poorCount_tv'");
    view = finder.findRequiredView(source, R.id.goods_coment_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.goods_coment_refresh, "field 'refresh'");
    // Passing the clicked view rather than a fixed id lets one changeTab method serve all five
    // tabs.
    view = finder.findRequiredView(source, R.id.all_ll, "method 'changeTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.changeTab(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.good_ll, "method 'changeTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.changeTab(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.general_ll, "method 'changeTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.changeTab(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.poor_ll, "method 'changeTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.changeTab(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.image_ll, "method 'changeTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.changeTab(clicked);
        }
      });
  // The list order follows the ids: all, good, general, poor, image. Index 0 is therefore the all
  // tab, which initDatas marks as selected at start.
  target.tabLayoutList = ButterKnife.Finder.listOf(
      finder.<LinearLayout>findRequiredView(source, R.id.all_ll, "field 'tabLayoutList'"), 
      finder.<LinearLayout>findRequiredView(source, R.id.good_ll, "field 'tabLayoutList'"), 
      finder.<LinearLayout>findRequiredView(source, R.id.general_ll, "field 'tabLayoutList'"), 
      finder.<LinearLayout>findRequiredView(source, R.id.poor_ll, "field 'tabLayoutList'"), 
      finder.<LinearLayout>findRequiredView(source, R.id.image_ll, "field 'tabLayoutList'")
  );
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind stay on the views and still refer to
    // target.
    target.allCount_tv = null;
    target.generalCount_tv = null;
    target.goodsCount_tv = null;
    target.gridrefresh = null;
    target.imageCount_tv = null;
    target.imageGrid = null;
    target.listView = null;
    target.noData_tv = null;
    target.poorCount_tv = null;
    target.refresh = null;
    target.tabLayoutList = null;
  }
}
