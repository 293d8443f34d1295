/*
 * Holds one static ImageView given by init and shows it spinning or hides it. show and dismiss do
 * nothing until init has run.
 */
package com.live.tidemedia.juxian.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The player's loading sign: one spinning image over the video, set by the open room.
 */
public class MyDialog {
    /**
     * Static, so the view stays referenced until init is called again.
     */
    private static ImageView loading;

    public static void init(ImageView view) {
        loading = view;
    }

    public static void show() {
        if (loading == null) {
            return;
        }
        // One full turn per second about the image's centre, repeated at even speed until dismiss
        // clears it.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        loading.setVisibility(View.VISIBLE);
        loading.startAnimation(spin);
    }

    public static void dismiss() {
        if (loading == null) {
            return;
        }
        loading.clearAnimation();
        loading.setVisibility(View.GONE);
    }
}
