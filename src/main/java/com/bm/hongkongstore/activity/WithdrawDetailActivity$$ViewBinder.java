/*
 * Connects WithdrawDetailActivity's seven view fields and its back click to the layout, as the
 * ButterKnife.ViewBinder for that class. bind finds each view by id in source, casts it into the
 * field, and routes clicks on the back view to the no-argument onViewClicked(). unbind nulls the
 * fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class WithdrawDetailActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails for a missing id and names the field from the quoted description; the
    // casts require an ImageView and TextViews at these ids.
    view = finder.findRequiredView(source, R.id.img_bank_logo, "field 'imgBankLogo'");
    target.imgBankLogo = (ImageView) finder.castView(view, R.id.img_bank_logo, "field 'imgBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    target.tvWithdrawMoney = (TextView) finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_charges, "field 'tvWithdrawCharges'");
    target.tvWithdrawCharges = (TextView) finder.castView(view, R.id.tv_withdraw_charges, "field 'tvWithdrawCharges'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    target.tvWithdrawTime = (TextView) finder.castView(view, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
    target.tvWithdrawStatus = (TextView) finder.castView(view, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_remark, "field 'tvWithdrawRemark'");
    target.tvWithdrawRemark = (TextView) finder.castView(view, R.id.tv_withdraw_remark, "field 'tvWithdrawRemark'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The debouncing listener ignores a click that comes too soon after another; the clicked view
    // is dropped because the target handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets showDetail detect unbound views through its tvBank null check;
    // the back listener stays attached.
    target.imgBankLogo = null;
    target.tvBank = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawCharges = null;
    target.tvWithdrawTime = null;
    target.tvWithdrawStatus = null;
    target.tvWithdrawRemark = null;
  }
}
