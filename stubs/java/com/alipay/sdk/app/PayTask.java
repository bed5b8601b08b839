/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask). The Alipay client is not available
 * here, so payV2 answers what Alipay returns for a payment the user did not complete:
 * {"resultStatus": "6001" (user cancelled), "memo": "用户中途取消", "result": ""} — unpaid.
 *
 * Test hook: a test (and nothing in the app) may call {@link #setNextPaymentPaidForTest()} so that
 * the next payV2 call, and only that one, answers resultStatus "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean sNextPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Called from a worker thread, as with the real client. showLoading has nothing to show here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = sNextPaid;
            sNextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    /**
     * For tests only: makes the next payV2 call answer "9000" (paid).
     */
    public static synchronized void setNextPaymentPaidForTest() {
        sNextPaid = true;
    }
}
