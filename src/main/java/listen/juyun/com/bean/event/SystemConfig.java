/*
 * Keeps screen size and a top offset in static fields shared by the whole process, with setters
 * only. getStatusHeight does not use them and asks the platform again on every call.
 */
package listen.juyun.com.bean.event;

import android.app.Activity;

/**
 * 屏幕尺寸和状态栏高度 (首页启动时记下)
 */
public class SystemConfig {

    private static int hight;
    private static int width;
    private static int top;

    public static void setHight(int hight) {
        SystemConfig.hight = hight;
    }

    public static void setWidth(int width) {
        SystemConfig.width = width;
    }

    public static void setTop(int top) {
        SystemConfig.top = top;
    }

    /**
     * Height of the system status bar in pixels, 0 where the platform has no such dimension.
     */
    public static int getStatusHeight(Activity activity) {
        // Looks the dimension id up by name in the android package at runtime.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
