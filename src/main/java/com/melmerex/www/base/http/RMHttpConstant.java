/*
 * Fixed messages that RMObserver toasts on non-server failures, for a lost connection and for a
 * timeout.
 */
package com.melmerex.www.base.http;

public interface RMHttpConstant {
    String CONNECT_ERROR_MSG = "网络连接异常，请检查您的网络";
    String ERROR_MSG         = "服务连接超时，请您稍后重试";
}
