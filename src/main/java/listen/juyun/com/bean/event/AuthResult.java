/*
 * Extends PayResult by splitting its result text once, in the constructor, after the base has
 * stored the raw map values.
 */
package listen.juyun.com.bean.event;

import android.text.TextUtils;

import java.util.Map;

/**
 * 授权结果: resultStatus 加上 result 里 "key=value&key=value" 形式的 result_code 和 auth_code
 */
public class AuthResult extends PayResult {

    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets the values come quoted ("...") and lose the quotes when true
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        // Nothing to split when result is null or empty, so both codes stay null.
        if (TextUtils.isEmpty(getResult())) {
            return;
        }
        // Splits on '&' and then at the first '=' only, so "a=b=c" gives key "a" and value "b=c";
        // a pair without '=' is skipped.
        for (String pair : getResult().split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Strips one pair of surrounding quotes, e.g. "x" in quotes becomes x; the length
            // check keeps a lone quote character from making substring throw.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and when a key repeats, the last pair wins.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
