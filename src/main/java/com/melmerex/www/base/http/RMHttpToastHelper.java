/*
 * Decides whether a server msg should be toasted: empty text and messages containing any of five
 * fixed phrases are suppressed.
 */
package com.melmerex.www.base.http;

import android.text.TextUtils;

public class RMHttpToastHelper {

    public static boolean isShowToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;

        } else {
            if (msg.contains("参数不全")) {
                return false;

            } else if (msg.contains("转化成功")) {
                return false;

            } else if (msg.contains("转化不成功")) {
                return false;

            } else if (msg.contains("用户未登录")) {
                return false;

            } else if (msg.contains("订单价格已发生变化")) {
                return false;

            } else {
                // Removing spaces makes a message such as "   " count as blank and return false.
                return !msg.replace(" ", "").equals("");
            }
        }
    }

}
