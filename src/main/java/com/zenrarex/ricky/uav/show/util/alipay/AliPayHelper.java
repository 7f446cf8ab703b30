package com.zenrarex.ricky.uav.show.util.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.zenrarex.ricky.uav.show.constant.PluginConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝支付. Builds the app-pay order string from the server's notify URL and biz content and
 * hands the SDK's result map to the caller's handler as what 1.
 */
public class AliPayHelper {

    /**
     * Message.what of the pay result; PayOrderActivity's handler reads only this value.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks until the user leaves the cashier, so it runs on a worker thread. The result
     * map (resultStatus, result, memo) is posted to handler.
     */
    public static void startPay(final Activity activity, String notifyUrl, String bizContentJson, final Handler handler) {
        final String orderInfo = buildOrderInfo(notifyUrl, bizContentJson);
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
        }).start();
    }

    /**
     * key=value pairs in key order joined with "&", values URL-encoded. No sign is added: the
     * app holds no signing key.
     */
    private static String buildOrderInfo(String notifyUrl, String bizContentJson) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", PluginConfig.ALIPAY_ID);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("version", "1.0");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("notify_url", notifyUrl);
        params.put("biz_content", bizContentJson);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
