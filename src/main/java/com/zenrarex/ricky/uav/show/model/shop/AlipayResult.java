package com.zenrarex.ricky.uav.show.model.shop;

import java.util.Map;

/**
 * Result map of an Alipay payment (keys resultStatus, result, memo).
 */
public class AlipayResult {
    private String resultStatus; // 9000 成功, 6001 取消
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }
}
