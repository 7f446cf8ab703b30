package com.zenrarex.ricky.uav.show.util.wechat;

/**
 * 微信支付结果回调. Registered with WeChatHelper; called when WeChat reports a paid order.
 */
public interface IWeChatPayListener {

    void onPaySuccess();
}
