/*
 * Connects BankAddActivity's annotated view fields and its click handler to the views of its
 * layout through ButterKnife's Finder. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. It then routes clicks on the back arrow, the bank
 * selector and the next-step button to the single onViewClicked method. unbind clears the six view
 * fields afterwards, while the listeners stay attached to the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class BankAddActivity$$ViewBinder<T extends BankAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view that is absent from source raises an error, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
    target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.edt_card_holder_name, "field 'edtCardHolderName'");
    target.edtCardHolderName = finder.castView(view, R.id.edt_card_holder_name, "field 'edtCardHolderName'");
    view = finder.findRequiredView(source, R.id.edt_card_holder_id, "field 'edtCardHolderId'");
    target.edtCardHolderId = finder.castView(view, R.id.edt_card_holder_id, "field 'edtCardHolderId'");
    view = finder.findRequiredView(source, R.id.img_bank_logo, "field 'imgBankLogo'");
    target.imgBankLogo = finder.castView(view, R.id.img_bank_logo, "field 'imgBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'edtCardNumber'");
    target.edtCardNumber = finder.castView(view, R.id.edt_card_number, "field 'edtCardNumber'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All three ids share one handler, and onViewClicked tells them apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.ll_bank_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here, so the activity stops holding its view references after
    // teardown.
    target.rlTopView = null;
    target.edtCardHolderName = null;
    target.edtCardHolderId = null;
    target.imgBankLogo = null;
    target.tvBankName = null;
    target.edtCardNumber = null;
  }
}
