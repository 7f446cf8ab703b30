package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝下单参数。
 */
public class AliPayBean {
    @SerializedName("notify_url")
    private String notifyUrl;
    @SerializedName("biz_content")
    private BizContentBean bizContent; // sent on as JSON

    public String getNotifyUrl() {
        return notifyUrl == null ? "" : notifyUrl;
    }

    public BizContentBean getBizContent() {
        return bizContent;
    }

    /**
     * Alipay's biz_content; only written back to JSON, so no accessors.
     */
    public static class BizContentBean {
        private String out_trade_no;
        private String total_amount;
        private String subject;
        private String product_code;
    }
}
