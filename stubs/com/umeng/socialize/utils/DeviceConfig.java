// Stand-in for UMeng's share SDK (not served): the application context.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context = ContextUtil.getContext();
}
