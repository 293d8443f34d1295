/*
 * Registers a global layout listener on the window's decor view. The listener measures how far the
 * visible frame's bottom lies above the root view's height and calls back only when the keyboard
 * state flips. Each call adds a separate listener with its own remembered state. The returned
 * listener must be passed to removeSoftKeyboardObserver to stop the callbacks.
 */
package com.live.tidemedia.juxian.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells an activity when the soft keyboard opens or closes, from the height its window loses.
 */
public class KeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity,
                                                                            final OnSoftKeyboardChangeListener listener) {
        final View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard already closed reports nothing.
            private boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int height = decor.getRootView().getHeight();
                int keyboard = height - r.bottom;
                // More than a quarter of the window gone is the keyboard, not a bar.
                boolean visible = keyboard > height / 4;
                if (visible != wasVisible) {
                    wasVisible = visible;
                    // Closing reports 0 rather than the small gap left by system bars. For
                    // example, with root height 1920 and bottom 1000, the 920 px gap is over 480,
                    // so the callback gets (920, true).
                    listener.onSoftKeyBoardChange(visible ? keyboard : 0, visible);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(observer);
        return observer;
    }

    public static void removeSoftKeyboardObserver(Activity activity, ViewTreeObserver.OnGlobalLayoutListener observer) {
        // A null observer is ignored.
        if (observer != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(observer);
        }
    }
}
