// Stand-in for Shuwen's analytics SDK (not served): events are not recorded or sent.
package com.shuwen.analytics;

import java.util.Map;

public class SHWAnalytics {
    public static void recordEvent(String event, Map<String, String> properties, boolean immediately) {
    }
}
