/*
 * Runs the app by hand instead of testing it. It starts the server, brings the app up through
 * AppHost, and prints the Application and launcher class names. It then prints every shown,
 * non-empty text in the launcher's view tree, indented by depth, with the resource id where a view
 * has one.
 */
package tide.juyun.com;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // At class level this runs before any test method. AppHost.start() calls AppServer.start()
        // again inside the test.
        AppServer.start();
    }

    @Test
    public void launch() throws Exception {
        AppHost.start();
        Activity activity = AppHost.launch();
        // The class names show which Application and launcher activity the manifest resolved to.
        System.out.println("Application: " + activity.getApplication().getClass().getName()
                + ", launcher: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        // isShown() is false under any hidden parent, so a hidden view's whole subtree is skipped.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // A "#" and the resource entry name are added only when the view has an id.
                String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
                System.out.println(indent + v.getClass().getSimpleName() + id + ": \"" + t + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
