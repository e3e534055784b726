/*
 * Wires the thirteen views of one order row into OrderAdapter.ViewHolder and releases them. bind
 * looks up each view by resource id in the source, casts it to the field's declared type
 * (LinearLayout, TextView, Button, ImageView or MyListView) and stores it on the target. A missing
 * id raises an error naming the field, so every id listed must be present in the row layout.
 * unbind nulls the same thirteen fields.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyListView;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_lay, "field 'action_lay'");
    target.action_lay = finder.castView(view, R.id.action_lay, "field 'action_lay'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    view = finder.findRequiredView(source, R.id.express_btn, "field 'express_btn'");
    target.express_btn = finder.castView(view, R.id.express_btn, "field 'express_btn'");
    // The goods list is cast to MyListView, so the view with id lv_goods in the row layout must be
    // of that class or the cast fails when the row is bound.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.payment_btn, "field 'payment_btn'");
    target.payment_btn = finder.castView(view, R.id.payment_btn, "field 'payment_btn'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'comment_btn'");
    target.comment_btn = finder.castView(view, R.id.comment_btn, "field 'comment_btn'");
    // returned_btn must be in the layout for bind to succeed, even though OrderAdapter sets
    // neither its text nor its visibility.
    view = finder.findRequiredView(source, R.id.returned_btn, "field 'returned_btn'");
    target.returned_btn = finder.castView(view, R.id.returned_btn, "field 'returned_btn'");
    view = finder.findRequiredView(source, R.id.rog_btn, "field 'rog_btn'");
    target.rog_btn = finder.castView(view, R.id.rog_btn, "field 'rog_btn'");
    view = finder.findRequiredView(source, R.id.sign_iv, "field 'sign_iv'");
    target.sign_iv = finder.castView(view, R.id.sign_iv, "field 'sign_iv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    // viewReturned_btn is bound like the others; OrderAdapter hides it on every row it binds.
    view = finder.findRequiredView(source, R.id.viewReturned_btn, "field 'viewReturned_btn'");
    target.viewReturned_btn = finder.castView(view, R.id.viewReturned_btn, "field 'viewReturned_btn'");
  }

  /**
   * Releases the row views; any field read after this is null until bind runs again on a view.
   */
  @Override public void unbind(T target) {
    target.action_lay = null;
    target.amount_tv = null;
    target.cancel_btn = null;
    target.express_btn = null;
    target.lv_goods = null;
    target.payment_btn = null;
    target.comment_btn = null;
    target.returned_btn = null;
    target.rog_btn = null;
    target.sign_iv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.viewReturned_btn = null;
  }
}
