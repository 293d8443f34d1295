/*
 * Static helper that requests or releases transient audio focus on the music stream through
 * AudioManager.
 */
package listen.juyun.com.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Media Utils
 * 
 * 
 */
public class MediaUtils {

    /**
     * Throwing here keeps the class static-only, even if the constructor is reached by reflection.
     */
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * request or abandon audio focus
     * @param context
     * @param bMute
     * @return true if OK otherwise false
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        boolean bool = false;
        int result;
        if (bMute) {
            // A null listener means no focus-change callbacks are delivered. Abandoning with null
            // later matches this same listener.
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? true
                    : false;

        } else {
            // true only when the system reports AUDIOFOCUS_REQUEST_GRANTED for the release.
            result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? true
                    : false;
        }

        return bool;

    }
}
