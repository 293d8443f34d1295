/*
 * Sets up process-wide services once, in onCreate, after the library's own setup: the speech
 * synthesizer, the image loader, the font configuration, the hidden floating ball and push
 * registration. The public static fields are shared by every screen and the players with no
 * synchronization. The static getters hand out the instance, the synthesizer and the library's
 * handler.
 */
package tide.juyun.com.app;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.cloud.SpeechSynthesizer;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiaomi.mipush.sdk.MiPushClient;

import calberia.app.zstj.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;
import tide.juyun.com.floatutils.FloatBallView;
import tide.juyun.com.listenjuxian.model.Music;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The app's Application (named in the manifest). It extends the listen library's Application, so
 * both trees share one context, one screen width and one list of open activities; the static
 * fields hold the state of the players and the floating ball that the screens share.
 */
public class MyApplication extends JSMyApplication {
    /** The notification player's mode, set by CustomNotifier: 0 to 3. */
    public static int playMode;
    /** What the floating ball opens: 0 headline listening, 1 the listen section. */
    public static int jumpTsType;
    public static boolean isFloatShow;
    public static boolean isNotifiFirstPlay = true;
    public static boolean isNotifiPlaying;
    public static boolean isTsFirstPlay = true;
    public static boolean bookIsFinish;
    public static boolean isFontDefaut;
    public static String totalUrl;
    /** "1" when the first home tab lists its items in the left-image style. */
    public static String GET_IS_LEFT = "0";
    /**
     * The floating play ball and the cover image in it, made once here, hidden; the players show
     * it (FloatUtil) and set its cover.
     */
    public static FloatBallView floatBallView;
    public static ImageView riv_float;
    /** The news item the floating ball opens, when one is playing. */
    public static NewsBean floatNewsBean;
    /** The listen-section track the floating ball goes back to. */
    public static Music musicTingshu;
    /** The headline reader (XunFei speech). */
    private static SpeechSynthesizer mTs;

    @Override
    public void onCreate() {
        // The library's setup runs first, so the app's own steps below build on it.
        super.onCreate();
        // Built once for the process from the application context; getmTs always returns this same
        // object.
        mTs = new SpeechSynthesizer(this);
        // Uses the loader's default configuration; ImageLoader.getInstance() elsewhere needs this
        // init to have run before it loads anything.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The font chosen in the settings: the system font, or the bundled Song font.
        isFontDefaut = SharePreUtil.getBoolean(this, "is_font_defaut", true);
        // A missing preference counts as true; the chosen path becomes Calligraphy's default for
        // every view that reads the fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(isFontDefaut ? "" : "font/jiansong.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // Built on the application context, so the ball is not tied to any one screen; riv_float
        // is looked up once, so players can change the cover without searching the view again.
        floatBallView = new FloatBallView(this);
        riv_float = (ImageView) floatBallView.findViewById(R.id.riv_float);
        floatBallView.setVisibility(View.GONE);
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    public static MyApplication getInstance() {
        // The cast holds only while the manifest names this class, so the library's single
        // instance is a MyApplication.
        return (MyApplication) JSMyApplication.getInstance();
    }

    public static SpeechSynthesizer getmTs() {
        return mTs;
    }

    public static Handler getHandler() {
        return Utils.getHandler();
    }

    /**
     * Whether comments go through the server's sensitive-word check first: the app's config turns
     * it on (its "is_sensitive_word", kept by the home's NewsFragmentIndicator).
     */
    public static boolean isHaveSensitiveWord() {
        // A missing key reads as "0", and any value other than "1" leaves the check off.
        return SharePreUtil.getString(getInstance(), "is_sensitive_word", "0").equals("1");
    }
}
