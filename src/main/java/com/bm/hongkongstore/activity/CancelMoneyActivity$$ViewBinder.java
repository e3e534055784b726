/*
 * Connects CancelMoneyActivity's fields and click handlers to the views of its layout. bind looks
 * up each view by resource id, casts it into the matching field of the target and, where a handler
 * exists, attaches a DebouncingOnClickListener that forwards the tap to the activity. unbind later
 * clears the same fields. findRequiredView fails when an id is absent from the layout and uses the
 * description string in its error, so every id listed here must be present. The three payment
 * checkboxes and the three payment labels all route to checkpayWay, which tells them apart by the
 * clicked view's tag.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class CancelMoneyActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.CancelMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back_iv is both stored and wired to back, so a single lookup serves the field and the
    // listener; the local view is reused for each such pair below.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.money_et = finder.castView(finder.findRequiredView(source, R.id.money_et, "field 'money_et'"), R.id.money_et, "field 'money_et'");
    target.reason_sp = finder.castView(finder.findRequiredView(source, R.id.reason_sp, "field 'reason_sp'"), R.id.reason_sp, "field 'reason_sp'");
    target.remark_et = finder.castView(finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'"), R.id.remark_et, "field 'remark_et'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    // The clicked view p0 is passed on so checkpayWay can read its tag; moneyWayCb1, moneyWayCb2
    // and moneyWayCb3 are stored as wechat, alipay and bank in that order.
    view = finder.findRequiredView(source, R.id.moneyWayCb1, "field 'wechat' and method 'checkpayWay'");
    target.wechat = finder.castView(view, R.id.moneyWayCb1, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb2, "field 'alipay' and method 'checkpayWay'");
    target.alipay = finder.castView(view, R.id.moneyWayCb2, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb3, "field 'bank' and method 'checkpayWay'");
    target.bank = finder.castView(view, R.id.moneyWayCb3, "field 'bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    target.moneyWay_lay = finder.castView(finder.findRequiredView(source, R.id.moneyWay_lay, "field 'moneyWay_lay'"), R.id.moneyWay_lay, "field 'moneyWay_lay'");
    target.original_tv = finder.castView(finder.findRequiredView(source, R.id.original_tv, "field 'original_tv'"), R.id.original_tv, "field 'original_tv'");
    target.return_account = finder.castView(finder.findRequiredView(source, R.id.return_account, "field 'return_account'"), R.id.return_account, "field 'return_account'");
    target.return_bankName = finder.castView(finder.findRequiredView(source, R.id.return_bankName, "field 'return_bankName'"), R.id.return_bankName, "field 'return_bankName'");
    target.return_bankNumber = finder.castView(finder.findRequiredView(source, R.id.return_bankNumber, "field 'return_bankNumber'"), R.id.return_bankNumber, "field 'return_bankNumber'");
    target.return_bankopenName = finder.castView(finder.findRequiredView(source, R.id.return_bankopenName, "field 'return_bankopenName'"), R.id.return_bankopenName, "field 'return_bankopenName'");
    target.return_bankdepositName = finder.castView(finder.findRequiredView(source, R.id.return_bankdepositName, "field 'return_bankdepositName'"), R.id.return_bankdepositName, "field 'return_bankdepositName'");
    target.runfoundNumTitle = finder.castView(finder.findRequiredView(source, R.id.runfoundNumTitle, "field 'runfoundNumTitle'"), R.id.runfoundNumTitle, "field 'runfoundNumTitle'");
    target.shipTitle_tv = finder.castView(finder.findRequiredView(source, R.id.shipTitle_tv, "field 'shipTitle_tv'"), R.id.shipTitle_tv, "field 'shipTitle_tv'");
    // The three label views are only listened to, not stored, and share checkpayWay with the
    // checkboxes, so tapping a label acts like tapping its box.
    view = finder.findRequiredView(source, R.id.moneyWayTv1, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv2, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv3, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    // Tapping the reason row calls selectReason, which opens the spinner's dropdown.
    view = finder.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason();
      }
    });
    // The submit button goes through the same debouncing, which guards against sending one refund
    // request twice from a double tap.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity holds no view references after
    // ButterKnife.unbind; the click listeners stay attached to the views themselves.
    target.back_iv = null;
    target.money_et = null;
    target.reason_sp = null;
    target.remark_et = null;
    target.title_tv = null;
    target.wechat = null;
    target.alipay = null;
    target.bank = null;
    target.moneyWay_lay = null;
    target.original_tv = null;
    target.return_account = null;
    target.return_bankName = null;
    target.return_bankNumber = null;
    target.return_bankopenName = null;
    target.return_bankdepositName = null;
    target.runfoundNumTitle = null;
    target.shipTitle_tv = null;
  }
}
