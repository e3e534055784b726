/*
 * Binds the eight views of a bonus row into BounsAdapter.ViewHolder through ButterKnife, looking
 * each id up under the row and casting it to the field's type. findRequiredView fails on an absent
 * id, so item_checkout_bonus must contain all eight. unbind clears the same eight fields.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class BounsAdapter$ViewHolder$$ViewBinder<T extends BounsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bonus_bg, "field 'bonus_bg'");
    target.bonus_bg = (RelativeLayout) finder.castView(view, R.id.bonus_bg, "field 'bonus_bg'");
    // The field bonus_bg_disable comes from the id idddd, not from an id of the same name, so the
    // layout must keep that id.
    view = (View) finder.findRequiredView(source, R.id.idddd, "field 'bonus_bg_disable'");
    target.bonus_bg_disable = (RelativeLayout) finder.castView(view, R.id.idddd, "field 'bonus_bg_disable'");
    view = (View) finder.findRequiredView(source, R.id.datagone, "field 'datagone'");
    target.datagone = (ImageView) finder.castView(view, R.id.datagone, "field 'datagone'");
    view = (View) finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = (TextView) finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = (View) finder.findRequiredView(source, R.id.mimAmount_tv, "field 'mimAmount_tv'");
    target.mimAmount_tv = (TextView) finder.castView(view, R.id.mimAmount_tv, "field 'mimAmount_tv'");
    view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    target.money_tv = (TextView) finder.castView(view, R.id.money_tv, "field 'money_tv'");
    view = (View) finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = (TextView) finder.castView(view, R.id.store_name, "field 'store_name'");
    view = (View) finder.findRequiredView(source, R.id.used, "field 'used'");
    target.used = (ImageView) finder.castView(view, R.id.used, "field 'used'");
  }

  /**
   * Nulls each field set in bind so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.bonus_bg = null;
    target.bonus_bg_disable = null;
    target.datagone = null;
    target.date_tv = null;
    target.mimAmount_tv = null;
    target.money_tv = null;
    target.store_name = null;
    target.used = null;
  }
}
