/*
 * Screen for asking a money refund on an order. initDatas reads the order serial number and, when
 * stored, a SKU id from Application, fetches refund info from the server, fills in the amount and
 * chooses between an original-route refund and an offline payout by WeChat, Alipay or bank.
 * checkpayWay keeps one payout box ticked and switches the account fields to match, while the
 * spinner listener records the reason. submit checks the inputs, builds a ReturnedOrder, sends it,
 * and on success posts a sticky PostReturnedOrderEvent and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.PostReturnedOrderEvent;
import com.bm.hongkongstore.model.RefundInfo;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ReturnedOrder;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

public class CancelMoneyActivity extends BaseActivity {

  /**
   * These are final with constant initializers, so they are compile-time constants and can serve
   * as case labels in checkpayWay; they must equal the tags of the payment views.
   */
  private final String WECHAT = "WECHAT";
  private final String ALIPAY = "ALIPAY";
  private final String BANK = "BANK";
  /**
   * Stays "offline" unless isCanOriginal(true) sets "original"; submit adds payout account details
   * only when it is not "original".
   */
  private String backWay = "offline";//默认线下退款

  @Bind(R.id.moneyWay_lay)
  LinearLayout moneyWay_lay;
  @Bind(R.id.moneyWayCb1)
  CheckBox wechat;
  @Bind(R.id.moneyWayCb2)
  CheckBox alipay;
  @Bind(R.id.moneyWayCb3)
  CheckBox bank;
  @Bind(R.id.money_et)
  EditText money_et;
  @Bind(R.id.reason_sp)
  Spinner reason_sp;
  @Bind(R.id.runfoundNumTitle)
  TextView runfoundNumTitle;
  @Bind(R.id.remark_et)
  EditText remark_et;
  @Bind(R.id.title_tv)
  TextView title_tv;
  @Bind(R.id.back_iv)
  ImageView back_iv;
  @Bind(R.id.original_tv)
  TextView original_tv;
  @Bind(R.id.return_account)
  EditText return_account;

  private ArrayAdapter<String> reasonAdapter;
  private RefundInfo refundInfo;
  //收款账号信息
  @Bind(R.id.return_bankName)
  EditText return_bankName;
  @Bind(R.id.return_bankNumber)
  EditText return_bankNumber;
  @Bind(R.id.return_bankopenName)
  EditText return_bankopenName;
  @Bind(R.id.return_bankdepositName)
  EditText return_bankdepositName;
  @Bind(R.id.shipTitle_tv)
  TextView shipTitle_tv;

  /**
   * Filled from Application in initDatas, then shown in the header line and sent with both the
   * refund-info request and the submitted order.
   */
  private String orderSn = "";
  /**
   * Stays null unless a SKU id entry is stored, and is passed to getRefundInfo either way.
   */
  private String skuId=null;
  /**
   * Empty means no reason chosen; the spinner's first entry resets it to empty, and submit stops
   * while it is empty.
   */
  private String reason = "";
  private Subscription refundInfoSubscription;

  @Override
  protected int getLay() {
    return R.layout.activity_refund_order;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initOper() {
  }

  @Override
  protected void initView() {
    init();
  }

  @OnClick(R.id.back_iv)
  void back() {
    popActivity();
  }

  @OnClick({R.id.moneyWayTv1, R.id.moneyWayTv2, R.id.moneyWayTv3, R.id.moneyWayCb1, R.id.moneyWayCb2, R.id.moneyWayCb3})
  void checkpayWay(View v) {
    // A tag other than the three constants matches no case and leaves the boxes and fields
    // unchanged.
    switch ((String) v.getTag()) {
      case WECHAT:
        showEdit(false);
        alipay.setChecked(false);
        bank.setChecked(false);
        wechat.setChecked(true);
        break;
      case ALIPAY:
        showEdit(false);
        alipay.setChecked(true);
        bank.setChecked(false);
        wechat.setChecked(false);
        break;
      case BANK:
        // Bank payout shows the four bank fields and hides the single account field; the other two
        // choices do the reverse.
        showEdit(true);
        alipay.setChecked(false);
        bank.setChecked(true);
        wechat.setChecked(false);
        break;
    }
  }

  /**
   * 显示原路退回方式
   */
  private void isCanOriginal(boolean is) {
    // With original route only the notice is shown and backWay is set; otherwise the payout
    // section appears with WeChat pre-ticked, so getAccountType finds a checked box.
    if (is) {
      original_tv.setVisibility(View.VISIBLE);
      backWay = "original";
    } else {
      moneyWay_lay.setVisibility(View.VISIBLE);
      wechat.setChecked(true);
      showEdit(false);
    }
  }

  /**
   * true shows the bank fields and hides return_account, false does the opposite; runfoundNumTitle
   * is made visible in both cases.
   */
  private void showEdit(boolean b) {
    if (b) {
      runfoundNumTitle.setVisibility(View.VISIBLE);
      return_account.setVisibility(View.GONE);
      return_bankdepositName.setVisibility(View.VISIBLE);
      return_bankName.setVisibility(View.VISIBLE);
      return_bankNumber.setVisibility(View.VISIBLE);
      return_bankopenName.setVisibility(View.VISIBLE);
    } else {
      runfoundNumTitle.setVisibility(View.VISIBLE);
      return_account.setVisibility(View.VISIBLE);
      return_bankdepositName.setVisibility(View.GONE);
      return_bankName.setVisibility(View.GONE);
      return_bankNumber.setVisibility(View.GONE);
      return_bankopenName.setVisibility(View.GONE);
    }
  }


  protected void init() {
    initDatas();
  }

  /**
   * Boxes are tested in the order alipay, wechat, bank, and the first checked wins;
   * "AccountTypeError" comes back only when none is checked.
   */
  private String getAccountType() {
    if (alipay.isChecked()) {
      return "alipayDirectPlugin";
    } else if (wechat.isChecked()) {
      return "weixinPayPlugin";
    } else if (bank.isChecked()) {
      return "银行转账";
    }
    return "AccountTypeError";
  }


  public void initDatas() {
    String[] reasons = getResources().getStringArray(R.array.reasons_1);
    orderSn = (String) Application.get("Refound_Order_Sn", true);
    // The SKU id is read only when its entry is non-null, so skuId otherwise keeps its null
    // default.
    if (Application.get("Refound_Order_SkuId",false)!=null) {
      skuId = (String) Application.get("Refound_Order_SkuId",true);
    }
    back_iv.setVisibility(View.VISIBLE);
    title_tv.setText(getString(R.string.string_sqtk));
    // The header shows the order-number label followed by orderSn.
    shipTitle_tv.setText(getString(R.string.string_ddh_m) + orderSn);
    /**
     * 退款金额设置
     */
        refundInfoSubscription = DataUtils.API_SERVICE.getRefundInfo(orderSn, skuId)
            .compose(ThreadFromUtils.<RestfulShell<RefundInfo>>defaultSchedulers())
        .subscribe(new Observer<RestfulShell<RefundInfo>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // A failed refund-info request shows the exception message in a long toast and leaves
            // the amount empty.
            toastL(e.getMessage());
          }

          @Override
          public void onNext(RestfulShell<RefundInfo> refundInfoRestfulShell) {
            // Single-item refunds show the purchase price, others the return money, formatted to
            // two decimals; for example 12.5 is shown as "12.50".
            money_et.setText(String.format("%.2f",refundInfoRestfulShell.getData().isSingle()?refundInfoRestfulShell.getData().getPurchase_price(): refundInfoRestfulShell.getData().getReturn_money()));
              // Only an original_way of exactly "yes" selects the original route; any other value
              // shows the offline payout choices.
              isCanOriginal(refundInfoRestfulShell.getData().getOriginal_way().equals("yes"));
          }
        });
    // The spinner lists the reasons_1 array; the listener treats its first entry as a placeholder
    // rather than a reason.
    reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasons);
    reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    reason_sp.setAdapter(reasonAdapter);

    reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 clears the reason so that submit rejects it; any other position stores the
        // entry's text.
        if (position == 0) {
          reason = "";
        } else {
          reason = parent.getAdapter().getItem(position).toString();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }


  @Override
  protected void onDestroy() {
    reasonAdapter=null;
    // Unsubscribing before ButterKnife.unbind keeps onNext from writing to view fields that unbind
    // sets to null.
    if (refundInfoSubscription != null) {
      refundInfoSubscription.unsubscribe();
    }
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
    System.gc();
    super.onDestroy();
  }


  @OnClick(R.id.reason_rl)
  void selectReason() {
    // performClick on the spinner opens its dropdown, letting the whole row act as the reason
    // picker.
    reason_sp.performClick();
  }

  @OnClick(R.id.submit_btn)
  void submit() {
    ReturnedOrder order = new ReturnedOrder();
    // backWay is either "original" or "offline" at this point.
    order.setRefund_way(backWay);//退款方式，原路退款或线下退款
    /**
     * 如果支持原路退还退款方式字符传直接设为原路
     * 否则支持线下退款
     */
    if (!backWay.equals("original")) {
      // The account type and its details are collected only for offline payout; an original-route
      // order carries neither.
      order.setAccount_type(getAccountType());//设置收款类型
      if (getAccountType().equals("银行转账")) {//银行转账
        // All four bank fields are required; any empty one shows a prompt and returns before any
        // request is made.
        if (AndroidUtils.isEditTextEmity(return_bankdepositName) || AndroidUtils.isEditTextEmity(return_bankName) || AndroidUtils.isEditTextEmity(return_bankNumber) || AndroidUtils.isEditTextEmity(return_bankopenName)) {
          AndroidUtils.show(getString(R.string.string_qwsyhkxx_g));
          return;
        }
        order.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
        order.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
        order.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
        order.setBank_name(AndroidUtils.getEtTrim(return_bankName));
      } else {//收款账户
        // WeChat and Alipay need only the single account field, which must not be empty.
        if (AndroidUtils.isEditTextEmity(return_account)) {
          AndroidUtils.show(getString(R.string.string_qwstkzhxx));
          return;
        }
        order.setReturn_account(AndroidUtils.getEtTrim(return_account));
      }
    }
    order.setOrder_sn(orderSn);
    // The remark is stored first and then checked, so an empty remark stops submission before the
    // reason is even checked.
    order.setCustomer_remark(remark_et.getText().toString());
    //退换货备注
    if (AndroidUtils.isEmpty(order.getCustomer_remark())) {
      AndroidUtils.show(getString(R.string.string_qsrxxdwtms_g));
      return;
    }
    if (AndroidUtils.isEmpty(reason)) {
      AndroidUtils.show(getString(R.string.string_qxxtkyy_g));
      return;
    }
    order.setRefund_reason(reason);
    // The loading dialog stays up during the request; on error it is dismissed so the user can
    // correct the input and retry.
    final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
    dialog.show();
    DataUtils.confrimCancelMoneyOrder(order, new DataUtils.Get<ToCart>() {
      @Override
      public void Errors(Throwable e) {
        dialog.dismiss();
        toastL(e.getMessage());
      }

      @Override
      public void Success(ToCart toCartRestfulShell) {
        AndroidUtils.show(getString(R.string.string_tksqtjcg_qnddkfrydsh_g));
        // The event is posted sticky so that CancelMoneyParentAcrivity, which subscribes with
        // sticky delivery, receives it and reloads the order details.
        EventBus.getDefault().postSticky(new PostReturnedOrderEvent());
        popActivity();
      }
    });
  }

}
