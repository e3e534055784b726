/*
 * Renders the eight views of one seckill list row into the fields of
 * SecKillGoodsAdapter.ViewHodel, and clears them again. bind looks up each id in the row view with
 * findRequiredView and casts the result to the field's declared type. unbind sets the same eight
 * fields back to null, so the holder stops holding those views.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.SaleProgressView;

public class SecKillGoodsAdapter$ViewHodel$$ViewBinder<T extends SecKillGoodsAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in the holder's constructor, with source being
   * the inflated row. The quoted string passed with each id names the field in the error
   * findRequiredView raises when that id is missing from the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sec_kill_item_iv, "field 'sec_kill_item_iv'");
    target.sec_kill_item_iv = finder.castView(view, R.id.sec_kill_item_iv, "field 'sec_kill_item_iv'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_name, "field 'sec_kill_item_name'");
    target.sec_kill_item_name = finder.castView(view, R.id.sec_kill_item_name, "field 'sec_kill_item_name'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_price, "field 'sec_kill_item_price'");
    target.sec_kill_item_price = finder.castView(view, R.id.sec_kill_item_price, "field 'sec_kill_item_price'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_orgine_price, "field 'sec_kill_item_orgine_price'");
    target.sec_kill_item_orgine_price = finder.castView(view, R.id.sec_kill_item_orgine_price, "field 'sec_kill_item_orgine_price'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_line, "field 'sec_kill_item_line'");
    target.sec_kill_item_line = finder.castView(view, R.id.sec_kill_item_line, "field 'sec_kill_item_line'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_buy_count, "field 'sec_kill_item_buy_count'");
    target.sec_kill_item_buy_count = finder.castView(view, R.id.sec_kill_item_buy_count, "field 'sec_kill_item_buy_count'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_buy_btn, "field 'sec_kill_item_buy_btn'");
    target.sec_kill_item_buy_btn = finder.castView(view, R.id.sec_kill_item_buy_btn, "field 'sec_kill_item_buy_btn'");
    view = finder.findRequiredView(source, R.id.sec_kill_item_buy_progress, "field 'sec_kill_item_buy_progress'");
    target.sec_kill_item_buy_progress = finder.castView(view, R.id.sec_kill_item_buy_progress, "field 'sec_kill_item_buy_progress'");
  }

  /**
   * Mirrors bind field for field; once this runs, the holder's views must not be used until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.sec_kill_item_iv = null;
    target.sec_kill_item_name = null;
    target.sec_kill_item_price = null;
    target.sec_kill_item_orgine_price = null;
    target.sec_kill_item_line = null;
    target.sec_kill_item_buy_count = null;
    target.sec_kill_item_buy_btn = null;
    target.sec_kill_item_buy_progress = null;
  }
}
