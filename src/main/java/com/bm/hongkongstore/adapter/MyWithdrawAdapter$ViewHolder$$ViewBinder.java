/*
 * Binds the name, used-money and got-money text views of a withdraw row to
 * MyWithdrawAdapter.ViewHolder, casting each found view to its field type. unbind sets the three
 * fields back to null.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyWithdrawAdapter$ViewHolder$$ViewBinder<T extends MyWithdrawAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Layout ids map to differently spelled fields, e.g. tv_name to tvName. The quoted name
    // appears in the error thrown for a missing id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money_used, "field 'tvMoneyUsed'");
    target.tvMoneyUsed = finder.castView(view, R.id.tv_money_used, "field 'tvMoneyUsed'");
    view = finder.findRequiredView(source, R.id.tv_money_get, "field 'tvMoneyGet'");
    target.tvMoneyGet = finder.castView(view, R.id.tv_money_get, "field 'tvMoneyGet'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvMoneyUsed = null;
    target.tvMoneyGet = null;
  }
}
