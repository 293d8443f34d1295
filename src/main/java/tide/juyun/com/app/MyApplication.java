package tide.juyun.com.app;

import android.os.Handler;
import android.os.Looper;

import listen.juyun.com.app.JSMyApplication;

/**
 * The app's Application (named in the manifest). It extends the listen library's Application, so
 * both trees share one context, one screen width and one list of open activities; the static
 * fields hold the state of the players and the floating ball that the screens share.
 */
public class MyApplication extends JSMyApplication {
    private static MyApplication instance;
    private static Handler handler;
    private static boolean haveSensitiveWord;

    /** The notification player's mode, set by CustomNotifier: 0 to 3. */
    public static int playMode;
    /** What the floating ball opens: 0 headline listening, 1 the listen section. */
    public static int jumpTsType;
    public static boolean isFloatShow;
    public static boolean isNotifiFirstPlay = true;
    public static boolean isNotifiPlaying;
    public static boolean isTsFirstPlay = true;
    public static boolean bookIsFinish;
    public static boolean isFontDefaut = true;
    public static String totalUrl;
    /** "1" when the first home tab lists its items in the left-image style. */
    public static String GET_IS_LEFT = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    /** Whether comments go through the server's sensitive-word check first. */
    public static boolean isHaveSensitiveWord() {
        return haveSensitiveWord;
    }
}
