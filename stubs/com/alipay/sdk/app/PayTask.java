// Stand-in for the Alipay SDK (com.alipay.sdk, not served; a payment service): the member the app
// calls. Every payment answers unpaid, as one the user cancelled ("6001"), unless a test has set
// the answer for this run.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus every later payment answers. */
    static void answerForTest(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
