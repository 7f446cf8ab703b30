// Stand-in for Alipay SDK's PayTask (com.alipay.sdk.app): billing stand-in that always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * No payment can be made here: every payV2 answers resultStatus "6001" (the user cancelled),
 * never "9000" (paid).
 */
public class PayTask {

    /**
     * The status every payV2 answers. Package-private so that only test code in this package can
     * change it; main code has no way to set it.
     */
    static String resultStatus = "6001";

    /**
     * The activity is not used: the stand-in shows nothing.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers with the key resultStatus, the only one the app acts on. Blocks no thread and shows
     * nothing.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", resultStatus);
    }
}
