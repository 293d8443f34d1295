/*
 * Saves and reads the listen player's play mode as an int under one key through SharePreUtil,
 * using the application context so any class can call it.
 */
package listen.juyun.com.fmlisten.storage.preference;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.utils.SharePreUtil;

/**
 * The listen player's settings, kept with the app's other settings.
 */
public class Preferences {
    private static final String PLAY_MODE = "play_mode";

    public static void savePlayMode(int mode) {
        SharePreUtil.saveInt(JSMyApplication.getContext(), PLAY_MODE, mode);
    }

    /** 0 when never saved. */
    public static int getPlayMode() {
        // AudioPlayer treats 0 like any mode other than in-order, so an unset mode wraps around.
        return SharePreUtil.getInt(JSMyApplication.getContext(), PLAY_MODE, 0);
    }
}
