/*
 * Connects the views in the cart fragment's layout to its fields and click handler, for the
 * view-binding library. bind looks up each view by resource id, casts it to the field's declared
 * type and stores it on the target fragment. Four views (right_tv, favorite_rl, delete_rl and
 * tv_checkout) also get a debounced click listener, and all four call the same
 * target.onViewClicked, which switches on the view id. unbind only sets the view fields back to
 * null and does not clear those listeners.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyExListview;
import com.bm.hongkongstore.view.RecyclerScrollView;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required lookup, so if the layout lacks any of these ids, binding fails with
   * an error that contains the quoted description. Some ids differ from their field names:
   * login_btn goes to login, prent to scrollView, nodata_frag to nodatafrag and toIndex_btn to
   * toFirstPage.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.amount_hkd_tv, "field 'amount_hkd_tv'");
    target.amount_hkd_tv = finder.castView(view, R.id.amount_hkd_tv, "field 'amount_hkd_tv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.biglistview, "field 'biglistview'");
    target.biglistview = finder.castView(view, R.id.biglistview, "field 'biglistview'");
    view = finder.findRequiredView(source, R.id.checkout_ll, "field 'checkout_ll'");
    target.checkout_ll = finder.castView(view, R.id.checkout_ll, "field 'checkout_ll'");
    view = finder.findRequiredView(source, R.id.edit_rl, "field 'edit_rl'");
    target.edit_rl = finder.castView(view, R.id.edit_rl, "field 'edit_rl'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login'");
    target.login = finder.castView(view, R.id.login_btn, "field 'login'");
    view = finder.findRequiredView(source, R.id.moreGoodsList_ll, "field 'moreGoodsList_ll'");
    target.moreGoodsList_ll = finder.castView(view, R.id.moreGoodsList_ll, "field 'moreGoodsList_ll'");
    view = finder.findRequiredView(source, R.id.moreGoods_ll, "field 'moreGoods_ll'");
    target.moreGoods_ll = finder.castView(view, R.id.moreGoods_ll, "field 'moreGoods_ll'");
    view = finder.findRequiredView(source, R.id.noData_ll, "field 'noData_ll'");
    target.noData_ll = finder.castView(view, R.id.noData_ll, "field 'noData_ll'");
    view = finder.findRequiredView(source, R.id.noNet, "field 'noNet'");
    target.noNet = finder.castView(view, R.id.noNet, "field 'noNet'");
    view = finder.findRequiredView(source, R.id.nodata_frag, "field 'nodatafrag'");
    target.nodatafrag = finder.castView(view, R.id.nodata_frag, "field 'nodatafrag'");
    view = finder.findRequiredView(source, R.id.notLogin_ll, "field 'notLogin_ll'");
    target.notLogin_ll = finder.castView(view, R.id.notLogin_ll, "field 'notLogin_ll'");
    view = finder.findRequiredView(source, R.id.operation_rl, "field 'operation_rl'");
    target.operation_rl = finder.castView(view, R.id.operation_rl, "field 'operation_rl'");
    // right_tv is the only view that is both stored in a field and given a click handler, so its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prent, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.prent, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.select_cb, "field 'select_cb'");
    target.select_cb = finder.castView(view, R.id.select_cb, "field 'select_cb'");
    view = finder.findRequiredView(source, R.id.select_rl, "field 'select_rl'");
    target.select_rl = finder.castView(view, R.id.select_rl, "field 'select_rl'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'select_tv'");
    target.select_tv = finder.castView(view, R.id.select_tv, "field 'select_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.toIndex_btn, "field 'toFirstPage'");
    target.toFirstPage = finder.castView(view, R.id.toIndex_btn, "field 'toFirstPage'");
    // These three views have no field on the fragment. They are looked up only to attach the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.favorite_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view field set in bind, so the fragment keeps no references to views after its
   * view is destroyed. CartFragment's own late callbacks rely on this and treat a null
   * operation_rl or moreGoods_ll as "view gone".
   */
  @Override public void unbind(T target) {
    target.amount_tv = null;
    target.amount_hkd_tv = null;
    target.back_iv = null;
    target.biglistview = null;
    target.checkout_ll = null;
    target.edit_rl = null;
    target.login = null;
    target.moreGoodsList_ll = null;
    target.moreGoods_ll = null;
    target.noData_ll = null;
    target.noNet = null;
    target.nodatafrag = null;
    target.notLogin_ll = null;
    target.operation_rl = null;
    target.right_tv = null;
    target.scrollView = null;
    target.select_cb = null;
    target.select_rl = null;
    target.select_tv = null;
    target.title_tv = null;
    target.toFirstPage = null;
  }
}
