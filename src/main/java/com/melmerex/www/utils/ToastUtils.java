package com.melmerex.www.utils;

/**
 * Short toast, the same as RMToastUtils.showToast.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        RMToastUtils.showToast(msg);
    }
}
