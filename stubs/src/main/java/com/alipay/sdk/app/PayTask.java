/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served here. No payment is made:
 * every payment answers "cancelled by the user" (resultStatus 6001), so an order stays unpaid.
 * The order strings passed in are recorded in a list that tests may read (getRequests) and clear
 * (clearRequests).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {

    /** The result status that Alipay gives for a payment the user cancelled. */
    public static final String RESULT_STATUS_CANCELLED = "6001";
    private static final String MEMO = "用户取消";

    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The activity is stored but never used, and isShowPayLoading is ignored, so nothing appears
     * on screen; the Alipay SDK opens its payment screen from this activity.
     */
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers a cancelled payment: resultStatus "6001", an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        REQUESTS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }

    /** The same answer as payV2, as the one-line string form. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        REQUESTS.add(orderInfo);
        return "resultStatus={" + RESULT_STATUS_CANCELLED + "};memo={" + MEMO + "};result={}";
    }

    /** Test hook: the order strings passed to payV2/pay so far, oldest first. */
    public static List<String> getRequests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    /** Test hook: forgets the recorded order strings. */
    public static void clearRequests() {
        REQUESTS.clear();
    }
}
