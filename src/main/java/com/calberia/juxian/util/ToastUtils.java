/*
 * Shows a short text at the middle of the screen.
 */
package com.calberia.juxian.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /** A short toast in the middle of the screen. */
    public static void displayCenterToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Zero offsets keep the toast exactly centered instead of at its default place.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
