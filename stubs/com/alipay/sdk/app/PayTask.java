// Stand-in for the Alipay SDK's PayTask (billing): a plain stand-in that takes no money and answers "6001" (user cancelled, unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test hook: a test may set a resultStatus (e.g. "9000") that the next payV2 call answers once. */
    public static volatile String nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread like the real one; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once; the real payV2 blocks until the payment ends.
        String status;
        synchronized (PayTask.class) {
            status = nextResult;
            nextResult = null;
        }
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}
