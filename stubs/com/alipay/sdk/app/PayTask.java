// Stand-in for the Alipay SDK (com.alipay.sdk, not served; a payment service): the member the app
// calls. Every payment answers unpaid, as one that failed ("4000"), unless a test has set the
// answer for this run.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus every later payment answers. */
    static void answerForTest(String status) {
        resultStatus = status;
    }

    /**
     * Ignores both arguments and shows nothing, unlike the Alipay SDK's payV2, which runs the
     * payment described by orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "4000".equals(resultStatus) ? "订单支付失败" : "");
        return result;
    }
}
