package com.zenrarex.ricky.uav.show.model.shop;

import java.util.Map;

/**
 * Result map of an Alipay payment; only its resultStatus is read.
 */
public class AlipayResult {
    private String resultStatus; // 9000 成功, 6001 取消

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }
}
