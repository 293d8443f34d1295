package listen.juyun.com.fmlisten.storage.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import listen.juyun.com.app.JSMyApplication;

/**
 * The listen player's settings, kept in the app's default preferences.
 */
public class Preferences {
    private static final String PLAY_MODE = "play_mode";

    public static void savePlayMode(int mode) {
        preferences().edit().putInt(PLAY_MODE, mode).apply();
    }

    /** 0 when never saved. */
    public static int getPlayMode() {
        return preferences().getInt(PLAY_MODE, 0);
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(JSMyApplication.getContext());
    }
}
