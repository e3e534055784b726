/*
 * Shows the payment methods the server offers for the current order, lets the user pick one, and
 * runs the matching payment flow before reporting the outcome. initData takes the order number, id
 * and prices from the shared Application store. loadPatmentList then reveals a row for each
 * recognised method and tags it with its method id. A tap goes to pay, which asks the server for a
 * signed payload and either hands it to the WeChat or Alipay helper or launches the PayPal SDK
 * screen. Results from other screens come back through onActivityResult, PayPal results are first
 * verified by the server in getPayPal, and the outcomes are reported through paymentCallback.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.pay.AlipayHelper;
import com.bm.hongkongstore.pay.WechatHelper;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

public class PaymentSwitchActivity extends BaseActivity {
    @Bind(R.id.alipay_line)
    View alipay_line;
    @Bind(R.id.alipay_rl)
    RelativeLayout alipay_rl;
    @Bind(R.id.amount_tv)
    TextView amount_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.unionpay_line)
    View unionpay_line;
    @Bind(R.id.unionpay_rl)
    RelativeLayout unionpay_rl;
    @Bind(R.id.wechat_line)
    View wechat_line;
    @Bind(R.id.wechat_rl)
    RelativeLayout wechat_rl;
    @Bind(R.id.paypal_line)
    View paypal_line;
    @Bind(R.id.paypal_rl)
    RelativeLayout paypal_rl;
    @Bind(R.id.paypal_iv)
    ImageView paypalIv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    /**
     * Sent with the sign and PayPal-verification requests; nothing in this class changes it from
     * "order".
     */
    String orderType = "order";
    /**
     * Holds the order sn or, when a TradeSn entry is present in the Application store, the trade
     * sn. It is used as the key for the requests and as the PayPal invoice number.
     */
    private String orderSn;
    private int orderId;
    private double orderPrice;
    private double orderPriceHkd;//港币价格
    private boolean isTrade;
    /**
     * The method chosen by the last tap in pay; paymentCallback stores it in the Application store
     * on success.
     */
    protected Payment.PaymentMethodVo currentPayment;
    /**
     * Holds only the methods whose rows were revealed, and pay searches it by method id. onDestroy
     * sets it to null so that network callbacks arriving later stop early.
     */
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PayPal SDK service starts here with the app-wide configuration and is stopped in
        // onDestroy, so it runs for the life of this screen.
        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, Application.paypalConfig);
        startService(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLay() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        // A TradeSn entry switches the screen to trade mode and takes its sn in place of orderSn.
        if (Application.get("TradeSn", false) == null) {
            isTrade = false;
            orderSn = (String) Application.get("orderSn", true);
        } else {
            isTrade = true;
            orderSn = (String) Application.get("TradeSn", true);
        }
        // These casts unbox directly, so Orderid must be stored as an Integer and both prices as
        // Doubles. If any of them is absent, initData throws.
        orderId = (Integer) Application.get("Orderid", true);
        orderPrice = (double) Application.get("orderPrice", true);
        orderPriceHkd = (double) Application.get("orderPriceHkd", true);
        // Only the first price is formatted to two places; the HKD value uses Double's default
        // text. For example, orderPrice 12.5 and orderPriceHkd 14.0 give "12.50", then the
        // string_y suffix, then "(HK$14.0)".
        amount_tv.setText(String.format("%.2f" + getString(R.string.string_y), orderPrice) + "(HK$" + orderPriceHkd + ")");
        loadPatmentList();
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_syt));
    }

    /**
     * 获取支付的列表
     */
    private void loadPatmentList() {
        DataUtils.getPayShipData(orderSn, new DataUtils.Get<Payment>() {
            @Override
            public void Errors(Throwable msg) {
                toastL(msg.getMessage());
            }

            @Override
            public void Success(Payment payment) {
                // paymentList is null only after onDestroy, so a response arriving after the
                // screen has closed is dropped here.
                if (paymentList == null) return;
                // Only the Alipay, WeChat and PayPal plugin ids are recognised; any other id, a
                // UnionPay one included, leaves its row untouched. Each match adds the method to
                // paymentList, reveals the row and its divider line, and stores the method id as
                // the row's tag for pay to read back.
                for (int i = 0; i < payment.getData().getPayment().size(); i++) {
                    Payment.PaymentMethodVo paymenMethodVo = payment.getData().getPayment().get(i);
                    if (paymenMethodVo.getPlugin_id().equals("alipayDirectPlugin")) {
                        paymentList.add(paymenMethodVo);
                        alipay_rl.setVisibility(View.VISIBLE);
                        alipay_line.setVisibility(View.VISIBLE);
                        alipay_rl.setTag(paymenMethodVo.getMethod_id());
                    } else if (paymenMethodVo.getPlugin_id().equals("weixinAppPayPlugin")) {
                        paymentList.add(paymenMethodVo);
                        wechat_rl.setVisibility(View.VISIBLE);
                        wechat_line.setVisibility(View.VISIBLE);
                        wechat_rl.setTag(paymenMethodVo.getMethod_id());
                    } else if (paymenMethodVo.getPlugin_id().equals("paypalPaymentPlugin")) {
                        paymentList.add(paymenMethodVo);
                        paypal_rl.setVisibility(View.VISIBLE);
                        paypal_line.setVisibility(View.VISIBLE);
                        paypal_rl.setTag(paymenMethodVo.getMethod_id());
                        // The PayPal icon is loaded from the image URL the server sends rather
                        // than from a local resource.
                        AndroidUtils.setImageForError(PaymentSwitchActivity.this, paypalIv, paymenMethodVo.getImg_url());
                    }
                }
            }
        });
    }

    @Override
    protected void initOper() {
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is reported as a failure, whatever the request code.
        if (data == null) {
            paymentCallback(0, getString(R.string.string_zfsb_qncs_g));
            return;
        }
        // 888 is the request code that paypal() uses. The confirmation's response.id goes to the
        // server for verification, and success is reported only from getPayPal. On a JSONException
        // the stack trace is printed and no callback is made.
        if (888 == requestCode) {
            PaymentConfirmation paymentConfirmation = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            try {
                JSONObject id = paymentConfirmation.toJSONObject();
                JSONObject response = id.getJSONObject("response");
                getPayPal(response.getString("id"));//二次验证pay--->等待paypal提交的支付id
                paymentConfirmation.getPayment().toJSONObject().toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        Bundle bundle = data.getExtras();
        String pay_result = bundle.getString("pay_result");
        // Other results are read from the pay_result extra. success and fail go to
        // paymentCallback, while cancel shows nothing. If the extra is absent, pay_result is null
        // and this call throws.
        if (pay_result.equalsIgnoreCase("success")) {
            // 银联支付成功
            paymentCallback(1, getString(R.string.string_ddzfcg_g));
        } else if (pay_result.equalsIgnoreCase("fail")) {
            // 银联支付失败
            paymentCallback(0, getString(R.string.string_zfsb_qncs_g));
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            // 银联支付取消
        }
    }

    /**
     * paypal二次验证
     */
    private void getPayPal(String id) {
        // The server checks the PayPal payment id. A result of 1 means paid; any other value, or a
        // request error, counts as failure.
        DataUtils.getPayPal(id, orderType, new DataUtils.Get<RestfulShell<String>>() {
            @Override
            public void Errors(Throwable msg) {
                toastL(msg.getMessage());
                paymentCallback(0, getString(R.string.string_qqzfsb_qnshcs_g));
            }

            @Override
            public void Success(RestfulShell<String> res) {
                if (1 == res.getResult()) {
                    paymentCallback(1, getString(R.string.string_ddzfcg_g));
                } else {
                    paymentCallback(0, getString(R.string.string_zfsb_qncs_g));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Setting paymentList to null is what makes the list-loading callback stop early if it
        // arrives after destruction.
        currentPayment = null;
        paymentList = null;
        // Stops the PayPal service that onCreate started.
        stopService(new Intent(this, PayPalService.class));
        javashopLoadDismiss();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The loading indicator shown by pay is dismissed whenever the screen resumes or stops, so
        // it does not stay up after another payment screen returns.
        javashopLoadDismiss();
        super.onResume();
    }

    @Override
    protected void onStop() {
        javashopLoadDismiss();
        super.onStop();
    }

    /**
     * Launches the PayPal SDK payment screen as an immediate sale in HKD, with the order sn as the
     * invoice number. The result arrives in onActivityResult under request code 888.
     */
    void paypal(BigDecimal v, String good_name, String sn) {
        PayPalPayment payment = new PayPalPayment(v, "HKD", good_name, PayPalPayment.PAYMENT_INTENT_SALE);
        payment.invoiceNumber(sn);//添加订单sn
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        startActivityForResult(intent, 888);
    }

    @OnClick({R.id.wechat_rl, R.id.alipay_rl, R.id.unionpay_rl, R.id.paypal_rl})
    void pay(View v) {
        // The tag is the method id stored by loadPatmentList, parsed with 0 as the fallback. If
        // several entries share that id, the last one wins. If none match, currentPayment keeps
        // its earlier value.
        int payNum = AndroidUtils.toInt(v.getTag().toString(), 0);
        for (int i = 0; i < paymentList.size(); i++) {
            if (payNum == paymentList.get(i).getMethod_id()) {
                currentPayment = paymentList.get(i);
            }
        }
        // The loading indicator stays up until the sign request answers, or until the screen
        // resumes or stops.
        javashopLoadShow();
        // The server signs a payment for this order, method and order type, with the channel fixed
        // to "APP". Results are delivered through ThreadFromUtils' default schedulers.
        DataUtils.API_SERVICE.getPaySign(orderSn, currentPayment.getMethod_id(), orderType, "APP")
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<RestfulShell<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("支付错误", e.toString());
                        AndroidUtils.show(getString(R.string.string_zfsb));
                        javashopLoadDismiss();
                    }

                    @Override
                    public void onNext(RestfulShell<String> shell) {
                        javashopLoadDismiss();
                        // The price is stored before the result is checked, so it is set even when
                        // signing fails.
                        Application.put("PaymentPrice", orderPrice);
                        // A result of 1 means signing succeeded. shell's data is the signed
                        // payload for WeChat and Alipay; the PayPal branch ignores it and charges
                        // orderPriceHkd directly.
                        if (shell.getResult() == 1) {
                            if (currentPayment.getPlugin_id().equals("weixinAppPayPlugin")) {
                                new WechatHelper(shell.getData(), PaymentSwitchActivity.this).pay();
                            }
                            if (currentPayment.getPlugin_id().equals("alipayDirectPlugin")) {
                                new AlipayHelper(shell.getData(), PaymentSwitchActivity.this).pay();
                            }
                            if (currentPayment.getPlugin_id().equals("paypalPaymentPlugin")) {
                                paypal(new BigDecimal(orderPriceHkd), "『示例商店訂單』", orderSn);
                            }
                        } else {
                            Log.e("请求失败", shell.getMessage());
                            AndroidUtils.show(getString(R.string.string_zfsb));
                        }
                    }
                });
    }

    /**
     * Status 0 shows the given message. Status 1 opens the success screen. Status 2 shows a fixed
     * string, closes this screen and opens HomeActivity. Any other value only dismisses the
     * loading indicator.
     */
    public void paymentCallback(int status, String message) {
        javashopLoadDismiss();
        if (0 == status) {
            AndroidUtils.show(message);
        } else if (1 == status) {
            Intent intent = new Intent(this, PaySucessActivity.class);
            Order order = new Order();
            Order.DataBean temp = new Order.DataBean();
            temp.setOrder_price(orderPrice);
            order.setData(temp);
            // Passes data to the next screen through the Application store: a minimal Order that
            // carries only the price, the chosen method, and typeid 1.
            Application.put("order", order);
            Application.put("payment", currentPayment);
            Application.put("typeid", 1);//跳转页面的标识
            // Sticky events are also delivered to subscribers that register later, such as screens
            // created after this one finishes.
            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
            EventBus.getDefault().postSticky(new UpOrderEvent());
            pushActivity(intent);
            finish();
        } else if (2 == status) {
            AndroidUtils.show(getString(R.string.string_ddzzclz_qnshcxddzt_g));
            finish();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    private void unionpay(String tn) {
    }
}
