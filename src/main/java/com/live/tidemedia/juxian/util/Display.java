/*
 * Keeps brightness state in statics across one swipe. On the first changeLight call, it records
 * the starting brightness; each call then sets that start plus deltaY over height. getCurrentLight
 * ends the swipe and reports what was set. setLight writes into the given window attributes and
 * applies them, so the change holds for that window only.
 */
package com.live.tidemedia.juxian.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The window's brightness, changed by a vertical swipe over the player.
 */
public class Display {
    /** The brightness the running swipe started from; below 0 when no swipe runs. */
    private static float swipeStart = -1;
    /**
     * The last brightness passed to setLight; -1 until one has been set.
     */
    private static float current = -1;

    /** The system's brightness, 0 to 1. */
    public static float getSystemBrightness(Context context) {
        // A missing setting reads as 255, giving 1. Values are taken on a 0 to 255 scale.
        int value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return value / 255f;
    }

    /**
     * Sets the brightness the swipe leads to: a swipe of the player's whole height (deltaY, upwards
     * positive) goes from dark to full. Returns the brightness set, 0.01 to 1.
     */
    public static float changeLight(Activity activity, int height, float deltaY, WindowManager.LayoutParams attrs) {
        if (swipeStart < 0) {
            // A window value below 0 means the window follows the system, so the system level is
            // read instead.
            swipeStart = attrs.screenBrightness < 0 ? getSystemBrightness(activity) : attrs.screenBrightness;
        }
        // For example, with a start of 0.5, height 800 and deltaY 200, the result is 0.5 + 0.25 =
        // 0.75. A deltaY of 600 would give 1.25, which the next line clamps to 1. A height of 0 or
        // less keeps the start rather than dividing by it.
        float light = height <= 0 ? swipeStart : swipeStart + deltaY / height;
        light = Math.max(0.01f, Math.min(1f, light));
        setLight(activity, light, attrs);
        return light;
    }

    /** Ends the swipe; the brightness it set stays. Returns it (below 0 if none was set). */
    public static float getCurrentLight() {
        swipeStart = -1;
        return current;
    }

    public static void setLight(Activity activity, float light, WindowManager.LayoutParams attrs) {
        current = light;
        attrs.screenBrightness = light;
        activity.getWindow().setAttributes(attrs);
    }
}
