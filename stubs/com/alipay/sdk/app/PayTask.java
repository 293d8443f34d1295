// Stand-in for Alipay's pay SDK (a billing service, not rebuilt): it takes no payment, so every order comes back unpaid; only a test's own call to answer() can make it report success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus that payV2 answers from now on; null answers unpaid again. */
    public static void answer(String status) {
        resultStatus = status;
    }

    /** The pay result map: resultStatus "6001" (not paid) unless a test has set another. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Unlike Alipay's payV2, which runs the payment and blocks until it ends, this returns at
        // once.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus == null ? "6001" : resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
