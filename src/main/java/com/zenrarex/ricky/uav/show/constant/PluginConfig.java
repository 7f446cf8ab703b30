/*
 * Groups payment settings: flag 0 selects WeChat Pay and 1 selects Alipay, alongside the app IDs
 * and key strings those payment integrations read.
 */
package com.zenrarex.ricky.uav.show.constant;

public interface PluginConfig {

    /**
     * 微信支付
     */
    int WX_PAY_FLAG = 0;
    /**
     * 支付宝支付
     */
    int ALI_PAY_FLAG = 1;

    // 微信认证ID
    String WX_ID = "YOUR_WX_APP_ID";
    // 微信小程序认证ID
    String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    // 微信秘钥
    String WX_SECRET = "YOUR_WX_SECRET";
    // 支付宝认证ID
    String ALIPAY_ID = "YOUR_ALIPAY_APP_ID";

    String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
}
