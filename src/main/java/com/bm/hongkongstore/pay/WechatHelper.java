/*
 * Starts a WeChat Pay request from a JSON string of server-built parameters. pay parses the JSON
 * into a PayReq, checks that WeChat is installed, registers the app id and sends the request.
 * Every failure before the hand-off reports status 0 to the page. A successful send reports
 * nothing here.
 */
package com.bm.hongkongstore.pay;

import android.app.Activity;

import com.bm.hongkongstore.activity.GroupBookingConfirmOrderActivity;
import com.bm.hongkongstore.activity.PaymentSwitchActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：用服务器返回的支付参数（JSON：appid、partnerid、prepayid、package、noncestr、timestamp、sign）
 * 调起微信。没有安装微信、参数错误或无法调起时，订单保持未支付，并通知收银台页面支付失败。
 */
public class WechatHelper {

    private final String data;
    private final Activity activity;

    /**
     * @param data 服务器返回的支付参数（JSON）
     */
    public WechatHelper(String data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void pay() {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(data);
            // appid is required and throws when absent. The other fields default to empty strings,
            // except package, which defaults to Sign=WXPay.
            req.appId = json.getString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException | NullPointerException e) {
            callback(0, "支付信息错误，请您重试！");
            return;
        }
        // The same app id from the response is used to create the API here and to register it
        // below before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, false);
        if (!api.isWXAppInstalled()) {
            callback(0, "您还没有安装微信，请安装后再支付");
            return;
        }
        api.registerApp(req.appId);
        // false means the request could not be handed to WeChat. true only means it was handed
        // over, not that it was paid.
        if (!api.sendReq(req)) {
            callback(0, "微信支付失败，请您重试！");
        }
        // 调起成功后，支付结果由微信回调通知
    }

    /** @param status 1成功，2处理中，0失败 **/
    private void callback(int status, String message) {
        // Activities of any other type receive no failure message.
        if (activity instanceof PaymentSwitchActivity) {
            ((PaymentSwitchActivity) activity).paymentCallback(status, message);
        } else if (activity instanceof GroupBookingConfirmOrderActivity) {
            ((GroupBookingConfirmOrderActivity) activity).paymentCallback(status, message);
        }
    }
}
