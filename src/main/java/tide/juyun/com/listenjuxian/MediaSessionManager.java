/*
 * Creates one media session for the process and sends its media-button events to a single
 * RemoteControlReceiver, so a press is handled the same way whether the system delivers it to the
 * receiver or to the session.
 */
package tide.juyun.com.listenjuxian;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import tide.juyun.com.listenjuxian.receiver.RemoteControlReceiver;

/**
 * The app player's media session: headset and other media buttons reach RemoteControlReceiver,
 * either straight from the system or through the session.
 */
public class MediaSessionManager {
    private static final String TAG = "MediaSessionManager";
    private static final MediaSessionManager INSTANCE = new MediaSessionManager();
    private MediaSessionCompat mediaSession;

    public static MediaSessionManager get() {
        return INSTANCE;
    }

    private MediaSessionManager() {
    }

    public void init(final Context context) {
        // init may be called again; only the first call builds the session, and later contexts are
        // ignored.
        if (mediaSession != null) {
            return;
        }
        final RemoteControlReceiver receiver = new RemoteControlReceiver();
        // The receiver's component is registered as the session's media-button receiver, which
        // platforms that deliver buttons by broadcast use.
        mediaSession = new MediaSessionCompat(context, TAG,
                new ComponentName(context, RemoteControlReceiver.class), null);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Returning true marks the button as handled, so the session's default handling
                // does not also run.
                receiver.onReceive(context, mediaButtonEvent);
                return true;
            }
        });
        mediaSession.setActive(true);
    }
}
