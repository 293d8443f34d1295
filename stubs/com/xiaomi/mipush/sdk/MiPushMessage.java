// Stand-in for Xiaomi's push SDK (not served): a pushed message (topic, alias, extra fields).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * With no setters, topic and alias stay null.
 */
public class MiPushMessage implements Serializable {
    private String topic;
    private String alias;
    private final Map<String, String> extra = new HashMap<>();

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
