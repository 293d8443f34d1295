/*
 * Brings the app up under Robolectric and drives it as a user would. start() resets static state,
 * starts the server and wires the services and window callbacks. launch(), next() and nextScreen()
 * build the screens the app asks for. click(), tap() and touch() act as a finger, and pressable()
 * refuses views a finger couldn't reach. find() looks for shown text, and idle() runs the main
 * thread while replies come in from okhttp's threads. Each test must call start() before launch().
 * AppHost keeps no state of its own: everything it sets lives in Robolectric's shadows and the
 * app's static fields.
 */
package tide.juyun.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import appserver.AppServer;
import calberia.app.zstj.R;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.listenjuxian.PlayService;
import tide.juyun.com.service.NotifiPlayService;

/**
 * What the host does for the app under Robolectric: the stand-in for the app's server, the
 * player service that the screens bind (Robolectric hands a bound connection only the binder it
 * is given), the notification service that they start, the window focus and the video surfaces
 * that a device gives a screen, the frames it draws before a finger presses, and the manifest's
 * launcher.
 */
public final class AppHost {

    /**
     * There are no instances; all members are static.
     */
    private AppHost() {
    }

    /** Call before the app's classes read NetApi, and again in each test (a new Application). */
    public static void start() {
        // The server comes up first, so the app's addresses reach it from the start.
        AppServer.start();
        // Each test starts the app anew: its static state begins empty, as in a new process.
        ReflectionHelpers.setStaticField(SharePreUtil.class, "mSp", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The MyApplication flags get the values this test's app starts with.
        MyApplication.isNotifiFirstPlay = true;
        MyApplication.isFloatShow = false;
        Application app = RuntimeEnvironment.getApplication();
        // Setting up this service runs its creation, so a screen that starts it finds it ready.
        Robolectric.setupService(NotifiPlayService.class); // started by the screens; it readies the notifier
        // The service is created once, and its onBind binder is registered for the PlayService
        // component. Every bindService from a screen's connection is then handed that binder.
        PlayService service = Robolectric.setupService(PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(null));
        // The window callbacks are registered again for each test, because each test runs a new
        // Application.
        app.registerActivityLifecycleCallbacks(new DeviceWindow());
    }

    /** Starts the manifest's LAUNCHER activity and lets the main thread finish its work. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's LAUNCHER activity, and show() builds
        // it and idles.
        return show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** Starts the screen that the app asked for last, as the system would, and lets it load. */
    public static Activity next() throws ClassNotFoundException {
        return nextScreen().get();
    }

    /** The same, for a test that closes the screen again: the screen's controller. */
    public static ActivityController<? extends Activity> nextScreen() throws ClassNotFoundException {
        // This takes the next intent from the Application's queue of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents without a component are skipped. If the queue runs empty, getNextStartedActivity
        // gives null and the loop fails with a NullPointerException.
        while (intent.getComponent() == null) { // the platform's permission dialog: not a screen of the app
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return show(intent);
    }

    private static ActivityController<? extends Activity> show(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name. asSubclass throws a
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start, post-create, resume and visible. Then
        // idle() lets its first network replies land.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return screen;
    }

    /** Signs in on the login screen that the app opened last, with the code the server sends to the phone; that screen. */
    public static Activity signIn(String phone) throws ClassNotFoundException {
        // The order matters: phone, then the code request, then the code the server recorded for
        // that phone, then the agreement box, then login. The login screen itself is returned, not
        // the screen that follows it.
        Activity login = next();
        ((EditText) login.findViewById(R.id.phonecode_phone_edit)).setText(phone);
        click(login.findViewById(R.id.phonecode_code_tv));
        ((EditText) login.findViewById(R.id.phonecode_code_edit)).setText(AppServer.start().sentCode(phone));
        ((Checkable) login.findViewById(R.id.have_read_chk)).setChecked(true);
        click(login.findViewById(R.id.phonecode_login_btn));
        return login;
    }

    /** A finger's click on the view, or on the nearest of its parents that takes clicks; both must be pressable. */
    public static void click(View v) {
        // The view the finger lands on is checked first.
        pressable(v);
        // This climbs to the first ancestor with a click listener. If none has one, it stops at
        // the root and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // The view that takes the click must also be pressable.
        pressable(v);
        v.performClick();
        idle();
    }

    /**
     * Fails unless a finger could press the view: shown, with a width and a height, inside its
     * window, which takes touches. A device's frames first finish the page turn of each pager
     * above it and lay out its window (Robolectric draws no frames).
     */
    public static void pressable(View v) {
        View window = v.getRootView();
        // Each ancestor is walked, up to the root.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // mScroller is read by reflection, because only a pager still turning a page needs the
            // wait.
            if (p instanceof ViewPager && !((Scroller) ReflectionHelpers.getField(p, "mScroller")).isFinished()) {
                // The clock moves 600 ms ahead, past the turn's end. The first computeScroll then
                // moves the pager to the scroller's end position, and the second finds the
                // scroller finished and lets the pager complete the turn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a pager's longest page turn
                p.computeScroll();
                p.computeScroll();
            }
        }
        // A pending layout runs only after one frame's delay passes on the main looper.
        if (window.isLayoutRequested()) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A window without WindowManager layout params counts as touchable. Otherwise the
        // FLAG_NOT_TOUCHABLE bit must be clear.
        boolean touchable = !(window.getLayoutParams() instanceof WindowManager.LayoutParams)
                || (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
        // Only the view's top-left corner is checked against the window. For example, a view at
        // 0,-40 fails, while one at 0,1000 in a 1920-high window passes.
        if (!v.isShown() || !touchable || v.getWidth() <= 0 || v.getHeight() <= 0 || at[0] < 0 || at[1] < 0
                || at[0] >= window.getWidth() || at[1] >= window.getHeight()) {
            // The message names the view's resource id, or uses toString() when it has none, and
            // adds every reason the press failed.
            throw new AssertionError((v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()))
                    + " can't be pressed: " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1]
                    + (v.isShown() ? "" : ", not shown") + (touchable ? "" : ", its window takes no touches"));
        }
    }

    /** A finger's tap on the list row that shows this view. */
    public static void tap(View inRow) {
        // This climbs until it meets a RecyclerView. A view outside any list fails with a cast or
        // null error.
        View rows = inRow;
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        tap((RecyclerView) rows, inRow);
    }

    /** A finger's tap on the row that shows this view. */
    public static void tap(RecyclerView rows, View inRow) {
        touch(rows, inRow);
        idle();
    }

    /** The same tap, the main thread's queue left to run later. */
    public static void touch(RecyclerView rows, View inRow) {
        // Both positions are in window coordinates.
        int[] at = new int[2];
        int[] origin = new int[2];
        inRow.getLocationInWindow(at);
        rows.getLocationInWindow(origin);
        // Taking the list's position from the row's gives a point relative to the list, 1 pixel
        // inside the row's corner. For a row at 0,300 and a list at 0,200, the touch lands at
        // 1,101.
        float x = at[0] - origin[0] + 1;
        float y = at[1] - origin[1] + 1;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap the list's touch handling
        // accepts. No pressable() check is made here.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown text (not an input) under root with exactly this text, or null: what a user sees. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // EditText is left out because its text is what was typed. The match is exact, with no
            // trimming.
            return view.isShown() && !(view instanceof EditText) && view.getText().toString().equals(text) ? view : null;
        }
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main thread's queue until the server's answers (on okhttp's threads) are in. */
    public static void idle() {
        // Twenty rounds, each idling the main thread and then sleeping 50 ms, give the okhttp
        // threads about one second to post their replies.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait ends early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A device's window tells its screen which view holds the focus, and gives each TextureView
     * laid out in it a surface to draw on; under Robolectric Activity.getCurrentFocus() answers
     * only what it is told and a TextureView gets no surface, so each screen is given them here.
     */
    private static final class DeviceWindow implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            View decor = activity.getWindow().getDecorView();
            // Every focus change in the tree is passed on to the shadow, so getCurrentFocus()
            // matches the focused view.
            decor.getViewTreeObserver().addOnGlobalFocusChangeListener((from, to) -> shadowOf(activity).setCurrentFocus(to));
            // The whole tree is walked after every layout pass, so TextureViews added later also
            // get a surface.
            decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> surfaces(decor));
        }

        private static void surfaces(View view) {
            // Only a TextureView with no surface yet and a listener set is served. Once its
            // surface is set it is available, so later passes skip it.
            if (view instanceof TextureView && !((TextureView) view).isAvailable() && ((TextureView) view).getSurfaceTextureListener() != null) {
                SurfaceTexture surface = new SurfaceTexture(0);
                ((TextureView) view).setSurfaceTexture(surface);
                ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // On resume, whatever view already holds focus inside the decor is reported, since no
            // focus-change event may come.
            shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
