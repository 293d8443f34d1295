// Stand-in for Xiaomi's push SDK (not served): there is no push server, so registering only hands the app its own id, as the service's broadcast would, and an alias is never registered with a push server.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    /**
     * Each call broadcasts a new random id; appID and appKey are ignored.
     */
    public static void registerPush(Context context, String appID, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage("register", Collections.singletonList(UUID.randomUUID().toString()), 0, null);
        context.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.KEY_COMMAND, result));
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
