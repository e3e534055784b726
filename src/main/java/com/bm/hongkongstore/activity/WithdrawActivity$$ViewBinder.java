/*
 * Connects WithdrawActivity's view fields and click handler to its layout, as the
 * ButterKnife.ViewBinder the library uses for that class. bind finds each view by id in source and
 * casts it into the matching field. It then routes clicks on the back, bank-select and withdraw
 * views to the single onViewClicked(View), which tells them apart by id. unbind clears only the
 * fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class WithdrawActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error; the local view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.img_bank_logo, "field 'imgBankLogo'");
    target.imgBankLogo = (ImageView) finder.castView(view, R.id.img_bank_logo, "field 'imgBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.edt_withdraw_money, "field 'edtWithdrawMoney'");
    target.edtWithdrawMoney = (EditText) finder.castView(view, R.id.edt_withdraw_money, "field 'edtWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdrawable_money, "field 'tvWithdrawableMoney'");
    target.tvWithdrawableMoney = (TextView) finder.castView(view, R.id.tv_withdrawable_money, "field 'tvWithdrawableMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_charges, "field 'tvWithdrawCharges'");
    target.tvWithdrawCharges = (TextView) finder.castView(view, R.id.tv_withdraw_charges, "field 'tvWithdrawCharges'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes too soon after another one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are nulled; the click listeners set in bind stay on their views.
    target.imgBankLogo = null;
    target.tvBankName = null;
    target.edtWithdrawMoney = null;
    target.tvWithdrawableMoney = null;
    target.tvWithdrawCharges = null;
  }
}
