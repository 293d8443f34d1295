// Stand-in for Tencent's QQ sign-in SDK (not served): an instance that signs nobody in.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
