/*
 * Carries the values a WeChat Pay request needs, mapped from the lowercase keys of a JSON object
 * onto camel-case fields. The fields are only stored and returned: nothing here checks, builds or
 * recomputes them, and sign is held exactly as received alongside the other values.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for a WeChat Pay request, read from lowercase JSON keys. Every getter except
 * getTimeStamp returns "" for a missing value.
 */
public class WechatPayBean {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prePayId;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * Kept as a String even though it is a timestamp, and read back unchanged, null included, so
     * callers must handle a missing value themselves.
     */
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * Java cannot name a field package because it is a reserved word, so the JSON key package is
     * bound to packageName instead.
     */
    @SerializedName("package")
    private String packageName;
    private String sign;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrePayId() {
        return prePayId == null ? "" : prePayId;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
