package com.zenrarex.ricky.uav.show.util.wechat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the WeChat pay listeners. WXPayEntryActivity receives WeChat's pay response and calls
 * notifyPaySuccess, which reaches every registered listener.
 */
public class WeChatHelper {

    private static final WeChatHelper INSTANCE = new WeChatHelper();

    /**
     * Listener with the type it was registered with. The type is kept but not used.
     */
    private final Map<IWeChatPayListener, Integer> listeners = new LinkedHashMap<>();

    private WeChatHelper() {
    }

    public static WeChatHelper get() {
        return INSTANCE;
    }

    public synchronized void register(IWeChatPayListener listener, int type) {
        if (listener != null) {
            listeners.put(listener, type);
        }
    }

    public synchronized void unregister(IWeChatPayListener listener) {
        listeners.remove(listener);
    }

    /**
     * 支付成功. Iterates over a copy, since a listener may unregister itself while being called.
     */
    public void notifyPaySuccess() {
        List<IWeChatPayListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners.keySet());
        }
        for (IWeChatPayListener listener : copy) {
            listener.onPaySuccess();
        }
    }
}
