/*
 * Reads the resultStatus and result entries from an Alipay raw result map; a missing key leaves
 * the matching field null.
 */
package com.quaratra.demeanor.base;

import java.util.Map;

/** 支付宝支付结果 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /** 9000 成功, 8000 处理中, 6001 取消... */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
