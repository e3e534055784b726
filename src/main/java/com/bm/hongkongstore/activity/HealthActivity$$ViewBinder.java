/*
 * Connects the health store screen to its layout for the view-binding library: bind looks up each
 * view by resource ID and stores it in the matching field of the activity, and unbind clears those
 * fields. Five of the views also get a click listener that forwards to the activity's
 * onViewClicked handler. That handler tells the sources apart by view ID. bind must run after the
 * activity's layout is in place, and the fields hold views only between bind and unbind.
 */
package com.bm.hongkongstore.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.MyListView;

/**
 * Typed on the activity so it can write straight into the activity's package-visible fields
 * without reflection.
 */
public class HealthActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.HealthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows one pattern: look the view up under its ID, cast it to the declared field
   * type, and store it on the target. The shared local view is then reused for the next ID.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error if the ID is absent from the source. The quoted
    // description names the field and method so that such an error points at the binding that
    // broke.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_find, "field 'storeFind' and method 'onViewClicked'");
    target.storeFind = finder.castView(view, R.id.store_find, "field 'storeFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to storeBackground the views are only stored in fields; none of them gets a click
    // listener in this binder.
    view = finder.findRequiredView(source, R.id.store_logo, "field 'storeLogo'");
    target.storeLogo = finder.castView(view, R.id.store_logo, "field 'storeLogo'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.store_comment, "field 'storeComment'");
    target.storeComment = finder.castView(view, R.id.store_comment, "field 'storeComment'");
    view = finder.findRequiredView(source, R.id.store_unlove, "field 'storeUnlove'");
    target.storeUnlove = finder.castView(view, R.id.store_unlove, "field 'storeUnlove'");
    view = finder.findRequiredView(source, R.id.store_love, "field 'storeLove'");
    target.storeLove = finder.castView(view, R.id.store_love, "field 'storeLove'");
    view = finder.findRequiredView(source, R.id.store_love_number, "field 'storeLoveNumber'");
    target.storeLoveNumber = finder.castView(view, R.id.store_love_number, "field 'storeLoveNumber'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.store_sort_grid, "field 'storeSortGrid'");
    target.storeSortGrid = finder.castView(view, R.id.store_sort_grid, "field 'storeSortGrid'");
    view = finder.findRequiredView(source, R.id.ad_image, "field 'ad_image'");
    target.ad_image = finder.castView(view, R.id.ad_image, "field 'ad_image'");
    view = finder.findRequiredView(source, R.id.bonus_list, "field 'bonusList'");
    target.bonusList = finder.castView(view, R.id.bonus_list, "field 'bonusList'");
    view = finder.findRequiredView(source, R.id.coupon_ll, "field 'couponLl'");
    target.couponLl = finder.castView(view, R.id.coupon_ll, "field 'couponLl'");
    view = finder.findRequiredView(source, R.id.store_goods_recommend, "field 'storeGoodsRecommend'");
    target.storeGoodsRecommend = finder.castView(view, R.id.store_goods_recommend, "field 'storeGoodsRecommend'");
    view = finder.findRequiredView(source, R.id.ll_point_container, "field 'llPointContainer'");
    target.llPointContainer = finder.castView(view, R.id.ll_point_container, "field 'llPointContainer'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.store_background, "field 'storeBackground'");
    target.storeBackground = finder.castView(view, R.id.store_background, "field 'storeBackground'");
    // ad_llll and store_sort both forward to the same onViewClicked as back and store_find. The
    // handler branches on the clicked view's ID.
    view = finder.findRequiredView(source, R.id.ad_llll, "field 'ad_llll' and method 'onViewClicked'");
    target.ad_llll = finder.castView(view, R.id.ad_llll, "field 'ad_llll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_sort, "field 'store_sort' and method 'onViewClicked'");
    target.store_sort = finder.castView(view, R.id.store_sort, "field 'store_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar_ll, "field 'ratingbarLl'");
    target.ratingbarLl = finder.castView(view, R.id.ratingbar_ll, "field 'ratingbarLl'");
    // love is the fifth and last view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.love, "field 'love' and method 'onViewClicked'");
    target.love = finder.castView(view, R.id.love, "field 'love'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 24 fields set in bind so the activity no longer refers to the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.storeFind = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeComment = null;
    target.storeUnlove = null;
    target.storeLove = null;
    target.storeLoveNumber = null;
    target.viewPager = null;
    target.storeSortGrid = null;
    target.ad_image = null;
    target.bonusList = null;
    target.couponLl = null;
    target.storeGoodsRecommend = null;
    target.llPointContainer = null;
    target.banner = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.ratingbar = null;
    target.storeBackground = null;
    target.ad_llll = null;
    target.store_sort = null;
    target.ratingbarLl = null;
    target.love = null;
  }
}
