// Stand-in for the Alipay SDK's AuthTask (sign-in service): a plain stand-in that signs in nowhere and answers "6001" (user cancelled) unless a test grants the next call.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** Test hook: a test may set an auth code that the next authV2 call grants once ("9000"). */
    public static volatile String nextAuthCode;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread like the real one; returns resultStatus, result and memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Returns at once; the real authV2 blocks while the user signs in.
        String code;
        synchronized (AuthTask.class) {
            code = nextAuthCode;
            nextAuthCode = null;
        }
        Map<String, String> result = new HashMap<>();
        if (code == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + code);
            result.put("memo", "");
        }
        return result;
    }
}
