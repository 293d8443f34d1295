// Stand-in for UMeng's share SDK (not served): the application context and its package name.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    /** The running application, found through the framework. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
