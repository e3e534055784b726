/*
 * Connects a CancelGoodsActivity to the views of its layout and to its click handlers, using the
 * ButterKnife ViewBinder contract. bind looks up each required id on the source through the Finder
 * and casts the view into the matching target field. For clickable ids, bind attaches a
 * DebouncingOnClickListener that calls the activity's handler method. unbind clears the 24 fields
 * that bind assigns, so the activity stops referencing the view tree. bind has to run before the
 * activity reads any of these fields, and unbind should run only once the activity is done with
 * them.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * castView returns a generic type that is inferred from each target field, so the unchecked
 * warnings from those casts are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class CancelGoodsActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.CancelGoodsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each id that needs both a field and a listener. The listener is
        // attached to the same instance that was just cast into the field.
        View view;
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap on back does not call back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.goodsll = finder.castView(finder.findRequiredView(source, R.id.goods_ll, "field 'goodsll'"), R.id.goods_ll, "field 'goodsll'");
        target.money_et = finder.castView(finder.findRequiredView(source, R.id.money_et, "field 'money_et'"), R.id.money_et, "field 'money_et'");
        target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
        target.num_tv = finder.castView(finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'"), R.id.num_tv, "field 'num_tv'");
        target.number_tv = finder.castView(finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'"), R.id.number_tv, "field 'number_tv'");
        target.price_tv = finder.castView(finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'"), R.id.price_tv, "field 'price_tv'");
        target.reason_sp = finder.castView(finder.findRequiredView(source, R.id.reason_sp, "field 'reason_sp'"), R.id.reason_sp, "field 'reason_sp'");
        target.remark_et = finder.castView(finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'"), R.id.remark_et, "field 'remark_et'");
        target.thumbnail_iv = finder.castView(finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'"), R.id.thumbnail_iv, "field 'thumbnail_iv'");
        target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        // The three refund-way check boxes, and later their three text labels, all call
        // checkpayWay with the clicked view. That method picks the refund way from the view's tag,
        // not from which listener fired.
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
        target.llMoneyReturnWay = finder.castView(finder.findRequiredView(source, R.id.moneyWay_lay, "field 'llMoneyReturnWay'"), R.id.moneyWay_lay, "field 'llMoneyReturnWay'");
        target.originalReturn_tv = finder.castView(finder.findRequiredView(source, R.id.original_tv, "field 'originalReturn_tv'"), R.id.original_tv, "field 'originalReturn_tv'");
        target.return_account = finder.castView(finder.findRequiredView(source, R.id.return_account, "field 'return_account'"), R.id.return_account, "field 'return_account'");
        target.return_bankName = finder.castView(finder.findRequiredView(source, R.id.return_bankName, "field 'return_bankName'"), R.id.return_bankName, "field 'return_bankName'");
        target.return_bankNumber = finder.castView(finder.findRequiredView(source, R.id.return_bankNumber, "field 'return_bankNumber'"), R.id.return_bankNumber, "field 'return_bankNumber'");
        target.return_bankopenName = finder.castView(finder.findRequiredView(source, R.id.return_bankopenName, "field 'return_bankopenName'"), R.id.return_bankopenName, "field 'return_bankopenName'");
        target.return_bankdepositName = finder.castView(finder.findRequiredView(source, R.id.return_bankdepositName, "field 'return_bankdepositName'"), R.id.return_bankdepositName, "field 'return_bankdepositName'");
        target.runfoundNumTitle = finder.castView(finder.findRequiredView(source, R.id.runfoundNumTitle, "field 'runfoundNumTitle'"), R.id.runfoundNumTitle, "field 'runfoundNumTitle'");
        // Both service-type boxes call click with the tapped view. The activity tells refund-only
        // from return-with-refund by that view's tag.
        view = finder.findRequiredView(source, R.id.ServiceType_money_cb, "field 'ServiceType_money_cb' and method 'click'");
        target.ServiceType_money_cb = finder.castView(view, R.id.ServiceType_money_cb, "field 'ServiceType_money_cb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ServiceType_goods_cb, "field 'ServiceType_goods_cb' and method 'click'");
        target.ServiceType_goods_cb = finder.castView(view, R.id.ServiceType_goods_cb, "field 'ServiceType_goods_cb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These ids get a listener but no field, so unbind has nothing to clear for them. Their
        // listeners stay on the views.
        view = finder.findRequiredView(source, R.id.numberReduce_ib, "method 'numberReduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.numberReduce();
            }
        });
        view = finder.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectReason();
            }
        });
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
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
    }

    /**
     * Sets each field that bind assigned back to null, one by one. Listeners attached in bind are
     * not removed. Any code that reads these fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.goodsll = null;
        target.money_et = null;
        target.name_tv = null;
        target.num_tv = null;
        target.number_tv = null;
        target.price_tv = null;
        target.reason_sp = null;
        target.remark_et = null;
        target.thumbnail_iv = null;
        target.title_tv = null;
        target.wechat = null;
        target.alipay = null;
        target.bank = null;
        target.llMoneyReturnWay = null;
        target.originalReturn_tv = null;
        target.return_account = null;
        target.return_bankName = null;
        target.return_bankNumber = null;
        target.return_bankopenName = null;
        target.return_bankdepositName = null;
        target.runfoundNumTitle = null;
        target.ServiceType_money_cb = null;
        target.ServiceType_goods_cb = null;
    }
}
