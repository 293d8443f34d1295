/*
 * onCreate stores the static instance and context and reads the screen width. The static getters
 * return null before onCreate has run. getLoginStatus reads a stored boolean that defaults to
 * false. The activity list is changed only through registerActivity and unregisterActivity.
 */
package listen.juyun.com.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import listen.juyun.com.utils.SharePreUtil;

/**
 * The listen library's Application: the app's own Application extends it, so that the library's
 * screens find the context, the screen width and the open activities here.
 */
public class JSMyApplication extends Application {
    private static JSMyApplication instance;
    private static Context context;
    /** Screen width in pixels, read once at start. */
    public int width;
    /**
     * remove() takes out the first equal entry. Removing an activity that was never added changes
     * nothing.
     */
    private final List<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // The width is read once here and is not updated when the display changes.
        width = getResources().getDisplayMetrics().widthPixels;
    }

    public static JSMyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean getLoginStatus() {
        // This needs onCreate to have set context first.
        return SharePreUtil.getBoolean(context, "login_state", false);
    }

    public void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }
}
