// Stand-in for Xiaomi's push SDK (not served): there is no push connection, so an alias is never registered with a push server.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
