/*
 * Shows a short toast from the application's context, so callers need no activity at hand.
 */
package tide.juyun.com.listenjuxian;

import android.widget.Toast;

import listen.juyun.com.app.JSMyApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(JSMyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
