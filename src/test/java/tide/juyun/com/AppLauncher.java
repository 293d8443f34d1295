package tide.juyun.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * Starts the stand-in for the app's server, then the app under Robolectric, its host: the
 * manifest's Application, then its LAUNCHER activity, and prints the texts that the screen
 * shows. Run it with {@code mvn -q test -Dtest=AppLauncher}; surefire's default includes leave
 * it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Before the app's classes read NetApi, so that its addresses point at the server. */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no LAUNCHER activity for " + app.getPackageName());
        }
        String launcher = intent.getComponent().getClassName();
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + launcher);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The home screen " + launcher + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
                System.out.println(indent + v.getClass().getSimpleName() + id + ": \"" + t + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
