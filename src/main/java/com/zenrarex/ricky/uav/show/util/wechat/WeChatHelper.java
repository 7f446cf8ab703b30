package com.zenrarex.ricky.uav.show.util.wechat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the WeChat pay listeners. WXPayEntryActivity receives WeChat's pay response and calls
 * notifyPaySuccess, which reaches every registered listener. Used on the main thread only.
 */
public class WeChatHelper {

    private static final WeChatHelper INSTANCE = new WeChatHelper();

    private final Set<IWeChatPayListener> listeners = new LinkedHashSet<>();

    private WeChatHelper() {
    }

    public static WeChatHelper get() {
        return INSTANCE;
    }

    /**
     * The type is not used.
     */
    public void register(IWeChatPayListener listener, int type) {
        listeners.add(listener);
    }

    public void unregister(IWeChatPayListener listener) {
        listeners.remove(listener);
    }

    /**
     * 支付成功. Iterates over a copy, since a listener may unregister itself while being called.
     */
    public void notifyPaySuccess() {
        for (IWeChatPayListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }
}
