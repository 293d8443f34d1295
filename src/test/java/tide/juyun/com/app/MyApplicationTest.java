package tide.juyun.com.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.utils.SharePreUtil;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void hostCreatesMyApplicationAndItsOnCreateSetsUpBothTrees() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, JSMyApplication.getInstance());
        assertSame(app, JSMyApplication.getContext());
        assertTrue(app.width > 0);
        assertSame(Looper.getMainLooper(), MyApplication.getHandler().getLooper());
    }

    @Test
    public void loginStatusFollowsTheSavedLoginState() {
        assertFalse(JSMyApplication.getLoginStatus());
        SharePreUtil.saveBoolean(RuntimeEnvironment.getApplication(), "login_state", true);
        assertTrue(JSMyApplication.getLoginStatus());
    }
}
