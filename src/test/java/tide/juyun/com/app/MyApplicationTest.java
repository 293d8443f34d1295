/*
 * Checks the application object that Robolectric creates for the app: its shared instances,
 * main-thread handler, image loader, font choice, login lookup and floating ball. The app's
 * onCreate runs when Robolectric builds the application for each test. One test reruns onCreate
 * after changing a saved preference, and destroys the ImageLoader first because the rerun
 * initialises it again.
 */
package tide.juyun.com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.utils.SharePreUtil;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void hostCreatesMyApplicationAndItsOnCreateSetsUpBothTrees() {
        // MyApplication and JSMyApplication hand out the same object, so code in either package
        // tree shares one context.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, JSMyApplication.getInstance());
        assertSame(app, JSMyApplication.getContext());
        // A positive width shows that onCreate filled it in.
        assertTrue(app.width > 0);
        assertSame(Looper.getMainLooper(), MyApplication.getHandler().getLooper());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(MyApplication.isFontDefaut);
        // With the default font flag, the Calligraphy config is built with an empty font path.
        assertEquals("", CalligraphyConfig.get().getFontPath());
    }

    @Test
    public void theSongFontChosenInTheSettingsIsSetAtStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The app reads this key for its font choice, and false selects the font file checked
        // below.
        SharePreUtil.saveBoolean(app, "is_font_defaut", false);
        ImageLoader.getInstance().destroy();
        app.onCreate();
        assertFalse(MyApplication.isFontDefaut);
        assertEquals("font/jiansong.ttf", CalligraphyConfig.get().getFontPath());
    }

    @Test
    public void loginStatusFollowsTheSavedLoginState() {
        // With nothing saved under login_state, the lookup reads as logged out.
        assertFalse(JSMyApplication.getLoginStatus());
        SharePreUtil.saveBoolean(RuntimeEnvironment.getApplication(), "login_state", true);
        assertTrue(JSMyApplication.getLoginStatus());
    }

    @Test
    public void theFloatingBallIsMadeHiddenWithItsCoverInside() {
        assertNotNull(MyApplication.floatBallView);
        assertEquals(View.GONE, MyApplication.floatBallView.getVisibility());
        // riv_float is the very view found inside the ball, not a separate one.
        assertSame(MyApplication.riv_float, MyApplication.floatBallView.findViewById(calberia.app.zstj.R.id.riv_float));
        assertNotNull(MyApplication.floatBallView.findViewById(calberia.app.zstj.R.id.ball));
    }
}
