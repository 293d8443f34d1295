/*
 * Drives the status bar through window flags and the decor's system UI flags. setColor paints a
 * solid bar, setTransparentStatusBar lets the content lay out under the bar, and
 * setTranslucentForImageView adds a black tint and moves one view down by getStatusBarHeight.
 * setLightMode handles the icon colour: it tries the reflective switch of MIUI or Flyme, then the
 * platform's light-status-bar flag. Window.setStatusBarColor exists only from Android 5.0, so the
 * colour methods need that level.
 */
package listen.juyun.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The status bar: its colour, its height, content drawn under it and dark or light icons on it
 * (MIUI and Flyme have their own switches for that).
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; 0 when the resource is not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** Colours the bar; alpha 0 to 255 darkens the colour towards black. */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // Translucent status is cleared because, while it is set, the system draws its own scrim
        // and setStatusBarColor has no effect. The flag for drawing system bar backgrounds is
        // needed for the colour to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    static int darken(int color, int alpha) {
        // keep is the share of each channel that stays: alpha 0 keeps the colour and 255 gives
        // black. For example, red 200 with alpha 51 gives keep 0.8, and 200 * 0.8 + 0.5 = 160.5 is
        // cut to 160. The result is always opaque, whatever alpha the input colour had.
        float keep = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
    }

    /** The content is drawn under a bar of the given colour (0: transparent). */
    public static void setTransparentStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The flags are added to the existing ones rather than replacing them. LAYOUT_FULLSCREEN
        // lets the content draw under the bar, and LAYOUT_STABLE keeps the insets steady when the
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * Content (a picture at the top) drawn under the bar, which is black at alpha (0 to 255); the
     * view needOffsetView, if any, is moved down by the bar's height.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        // Color.argb(alpha, 0, 0, 0) is black at that opacity, so alpha 0 gives a fully
        // transparent bar.
        setTransparentStatusBar(activity, Color.argb(alpha, 0, 0, 0));
        // Only views whose layout params carry margins are moved; the others are left as they are.
        // The bar's height is added to the current margin, so calling this twice on the same view
        // moves it down twice.
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /** Dark icons on the bar when dark, light ones otherwise, on MIUI, Flyme and Android 6+. */
    public static void setLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // Utils.isMIUI and isFlyme read the system properties and the build string again on every
        // call.
        if (Utils.isMIUI()) {
            MIUISetStatusBarLightMode(window, dark);
        } else if (Utils.isFlyme()) {
            FlymeSetStatusBarLightMode(window, dark);
        }
        // On Android 6 and up the platform flag is set as well, after any vendor switch; below
        // that, only the vendor switch can act.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** MIUI's dark-icon switch; false where the window has none (not MIUI). */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // Reads the vendor's flag value and calls setExtraFlags(value, mask) by reflection.
            // With darkFlag as the mask, the value darkFlag sets the flag and 0 clears it.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkFlag : 0, darkFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Flyme's dark-icon switch; false where the window has none (not Flyme). */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are read after setAccessible, as declared fields need not be public. The
            // flag field is read with a null target, so it has to be static.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // Applies the edited attributes back to the window, so the changed bits take effect.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
