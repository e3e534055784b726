/*
 * Runs an Alipay payment for a server-signed order string and reports the outcome to the page that
 * started it. pay and pay1 differ only in which activity type they cast to and call back. Both go
 * through start, which calls PayTask on a worker thread and posts the mapped result back to the
 * main thread. The activity passed in must be of the type that the chosen method casts to.
 */
package com.bm.hongkongstore.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bm.hongkongstore.activity.GroupBookingConfirmOrderActivity;
import com.bm.hongkongstore.activity.PaymentSwitchActivity;

import java.util.Map;

/**
 * 支付宝支付：用服务器签好名的订单信息调起支付宝，在后台线程等待结果，回到主线程后通知收银台页面。
 * resultStatus 9000 支付成功，8000 处理中，6001 用户取消，其它为失败。
 * pay() 用于订单收银台（PaymentSwitchActivity），pay1() 用于拼团下单（GroupBookingConfirmOrderActivity）。
 */
public class AlipayHelper {

    private final String orderInfo;
    private final Activity activity;

    /**
     * @param orderInfo 服务器返回的已签名订单信息
     */
    public AlipayHelper(String orderInfo, Activity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
    }

    /**
     * 订单收银台的支付，结果交给 PaymentSwitchActivity.paymentCallback
     */
    public void pay() {
        // The cast happens before payment starts, so the callback keeps a typed reference to the
        // page.
        final PaymentSwitchActivity page = (PaymentSwitchActivity) activity;
        start(new Callback() {
            @Override
            public void result(int status, String message) {
                page.paymentCallback(status, message);
            }
        });
    }

    /**
     * 拼团订单的支付，结果交给 GroupBookingConfirmOrderActivity.paymentCallback
     */
    public void pay1() {
        final GroupBookingConfirmOrderActivity page = (GroupBookingConfirmOrderActivity) activity;
        start(new Callback() {
            @Override
            public void result(int status, String message) {
                page.paymentCallback(status, message);
            }
        });
    }

    private interface Callback {
        /** @param status 1成功，2处理中，0失败或取消 **/
        void result(int status, String message);
    }

    private void start(final Callback callback) {
        // Empty order info is reported at once on the calling thread, and no thread is started.
        if (TextUtils.isEmpty(orderInfo)) {
            callback.result(0, "支付信息错误，请您重试！");
            return;
        }
        // Bound to the main looper so the result callback runs on the UI thread, not the worker.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 支付宝要求在非主线程中调用
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null result map or a missing resultStatus falls through to the generic failure
                // branch.
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the page has closed while payment was in progress, the result is
                        // dropped and no callback runs.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // For example, "8000" gives status 2 with the still-processing message.
                        // "6001" and any unknown code both give 0 and differ only in the message.
                        if ("9000".equals(status)) {
                            callback.result(1, "订单支付成功！");
                        } else if ("8000".equals(status)) {
                            callback.result(2, "订单正在处理中，请您稍后查询订单状态！");
                        } else if ("6001".equals(status)) {
                            callback.result(0, "您已取消支付");
                        } else {
                            callback.result(0, "支付失败，请您重试！");
                        }
                    }
                });
            }
        }, "alipay").start();
    }
}
