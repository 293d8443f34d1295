/*
 * A single call that hands over the Context from which the host should start its sign-in.
 */
package tide.juyun.com.listenjuxian;

import android.content.Context;

/**
 * Set by the host app through JsSDKEntryMannager.setOnLoginListener: asked to sign the user in
 * when a listen screen needs a login.
 */
public interface OnGotoLoginListener {
    void onLogin(Context context);
}
