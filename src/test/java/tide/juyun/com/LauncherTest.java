/*
 * Subclasses inherit one JUnit setup that first starts AppHost and then launches the app through
 * it.
 */
package tide.juyun.com;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests that run the app from its launcher: each starts with the host afresh and the home screen shown. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest {

    /**
     * Holds the activity that AppHost.launch returned. Subclasses read views from it and may
     * reassign it.
     */
    protected Activity home;

    @Before
    public void start() throws Exception {
        AppHost.start();
        home = AppHost.launch();
    }
}
