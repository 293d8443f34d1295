/*
 * One shared instance holds a single pending stop on a main-looper Handler: start replaces any
 * pending stop with a new one, and stop cancels it.
 */
package tide.juyun.com.listenjuxian;

import android.content.Context;
import android.os.Handler;

/**
 * Sleep timer of the app's player: once started, it stops the player when the time is up.
 */
public class QuitTimer {
    private static final QuitTimer INSTANCE = new QuitTimer();
    private Handler handler;

    private final Runnable quitRunnable = new Runnable() {
        @Override
        public void run() {
            AudioPlayer.get().stopPlayer();
        }
    };

    public static QuitTimer get() {
        return INSTANCE;
    }

    private QuitTimer() {
    }

    public void init(Context context) {
        // Must run before start, which posts on this handler; stop alone tolerates a missing
        // handler.
        handler = new Handler(context.getMainLooper());
    }

    /** Stops the player milli ms from now; a new start replaces the time set before. */
    public void start(long milli) {
        stop();
        // Example: start(600000) stops the player ten minutes later.
        handler.postDelayed(quitRunnable, milli);
    }

    /** Cancels the time set, if any. */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(quitRunnable);
        }
    }
}
