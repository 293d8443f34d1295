/*
 * Copies two entries out of the map it is given, so later changes to that map do not reach this
 * object.
 */
package listen.juyun.com.bean.event;

import java.util.Map;

/**
 * 支付结果 (支付 SDK 返回的 resultStatus / result)
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map, like a missing key, leaves the value null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
