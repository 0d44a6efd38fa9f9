// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, a payment service through the Alipay app
// or Alipay's web cashier, neither of which is reachable here). payV2 answers as the SDK does
// when it cannot reach Alipay: resultStatus "6002" (network error), so nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Blocks until Alipay answers, so it is called off the main
     * thread. The answer has the keys resultStatus ("9000" paid, "6001" cancelled by the user,
     * other codes failed), result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.d(TAG, "payV2: Alipay is not reachable");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
