/*
 * Connects a HomeActivity to the views of its layout. bind looks up each required id in the given
 * source, converts the view to the field's declared type and stores it on the target. It then
 * gives two views debounced click listeners that forward taps to the activity's setScan and
 * toSreach methods. unbind sets the same view fields back to null, so bind must run before any
 * code reads those fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * The type parameter lets one binder serve HomeActivity or any subclass, because it only touches
 * fields and methods that HomeActivity declares.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found inside source. findRequiredView raises an error naming the
   * field when an id is absent, so a layout missing any of these ids stops binding instead of
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only text for the failure message, and it has to stay in step with
    // the field name for the message to point at the right member.
    view = finder.findRequiredView(source, R.id.home_lay_text, "field 'homeLayText'");
    // castView converts the found view to the field's declared type; a layout that changes this id
    // to a different view class fails here.
    target.homeLayText = finder.castView(view, R.id.home_lay_text, "field 'homeLayText'");
    view = finder.findRequiredView(source, R.id.sorts_lay_text, "field 'sortsLayText'");
    target.sortsLayText = finder.castView(view, R.id.sorts_lay_text, "field 'sortsLayText'");
    view = finder.findRequiredView(source, R.id.cart_lay_text, "field 'cartLayText'");
    target.cartLayText = finder.castView(view, R.id.cart_lay_text, "field 'cartLayText'");
    view = finder.findRequiredView(source, R.id.person_lay_text, "field 'personLayText'");
    target.personLayText = finder.castView(view, R.id.person_lay_text, "field 'personLayText'");
    view = finder.findRequiredView(source, R.id.cart_lay_image, "field 'cartImage'");
    target.cartImage = finder.castView(view, R.id.cart_lay_image, "field 'cartImage'");
    view = finder.findRequiredView(source, R.id.cart_lay, "field 'cartLinear'");
    target.cartLinear = finder.castView(view, R.id.cart_lay, "field 'cartLinear'");
    view = finder.findRequiredView(source, R.id.home_lay_image, "field 'homeImage'");
    target.homeImage = finder.castView(view, R.id.home_lay_image, "field 'homeImage'");
    view = finder.findRequiredView(source, R.id.home_lay, "field 'homeLinear'");
    target.homeLinear = finder.castView(view, R.id.home_lay, "field 'homeLinear'");
    view = finder.findRequiredView(source, R.id.navigation_tab, "field 'navigationTab'");
    target.navigationTab = finder.castView(view, R.id.navigation_tab, "field 'navigationTab'");
    view = finder.findRequiredView(source, R.id.kf_lay_image, "field 'kfImage'");
    target.kfImage = finder.castView(view, R.id.kf_lay_image, "field 'kfImage'");
    view = finder.findRequiredView(source, R.id.kf_lay, "field 'kfLinear'");
    target.kfLinear = finder.castView(view, R.id.kf_lay, "field 'kfLinear'");
    view = finder.findRequiredView(source, R.id.person_lay_image, "field 'personImage'");
    target.personImage = finder.castView(view, R.id.person_lay_image, "field 'personImage'");
    view = finder.findRequiredView(source, R.id.person_lay, "field 'personLinear'");
    target.personLinear = finder.castView(view, R.id.person_lay, "field 'personLinear'");
    view = finder.findRequiredView(source, R.id.radio_flag, "field 'radio_flag'");
    target.radio_flag = finder.castView(view, R.id.radio_flag, "field 'radio_flag'");
    view = finder.findRequiredView(source, R.id.sorts_lay_image, "field 'sortsImage'");
    target.sortsImage = finder.castView(view, R.id.sorts_lay_image, "field 'sortsImage'");
    view = finder.findRequiredView(source, R.id.sorts_lay, "field 'sortsLinear'");
    target.sortsLinear = finder.castView(view, R.id.sorts_lay, "field 'sortsLinear'");
    view = finder.findRequiredView(source, R.id.main_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.main_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ll_ss, "field 'llSs'");
    target.llSs = finder.castView(view, R.id.ll_ss, "field 'llSs'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.iv_ss, "field 'ivSs'");
    target.ivSs = finder.castView(view, R.id.iv_ss, "field 'ivSs'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.iv_ml, "field 'ivMl'");
    target.ivMl = finder.castView(view, R.id.iv_ml, "field 'ivMl'");
    view = finder.findRequiredView(source, R.id.rl_fl, "field 'rlFl'");
    target.rlFl = finder.castView(view, R.id.rl_fl, "field 'rlFl'");
    // vp is declared as MyViewPager, so main_viewpager must be that view class in the layout.
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.main_viewpager, "field 'vp'");
    // This description names a method rather than a field: the view is only wired for clicks and
    // is never stored on the target.
    view = finder.findRequiredView(source, R.id.home_act_scan, "method 'setScan'");
    // DebouncingOnClickListener ignores clicks that arrive again before it re-enables itself on a
    // later main-thread turn, so a quick double tap reaches setScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setScan();
      }
    });
    // Same pattern for the second view. toSreach is package-private in HomeActivity, which this
    // binder can call because both sit in the same package.
    view = finder.findRequiredView(source, R.id.home_act_sorch, "method 'toSreach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toSreach();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. A field added to bind must also be
   * cleared here, or the activity keeps referencing that view after unbind.
   */
  @Override public void unbind(T target) {
    target.homeLayText = null;
    target.sortsLayText = null;
    target.cartLayText = null;
    target.personLayText = null;
    target.cartImage = null;
    target.cartLinear = null;
    target.homeImage = null;
    target.homeLinear = null;
    target.navigationTab = null;
    target.kfImage = null;
    target.kfLinear = null;
    target.personImage = null;
    target.personLinear = null;
    target.radio_flag = null;
    target.sortsImage = null;
    target.sortsLinear = null;
    target.titleBar = null;
    target.llSs = null;
    target.llTop = null;
    target.ivSs = null;
    target.ivHome = null;
    target.ivMl = null;
    target.rlFl = null;
    target.vp = null;
  }
}
