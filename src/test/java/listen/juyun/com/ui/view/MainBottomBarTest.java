/*
 * Checks which index MainBottomBar gives its click listener for each tab. One bar is inflated
 * inside the main layout and the other is built from code alone, and the user tab reports a
 * different index in each. Every click writes its index into the shared clicked array, which the
 * assertions then read.
 */
package listen.juyun.com.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listen.juyun.com.R;

@RunWith(RobolectricTestRunner.class)
public class MainBottomBarTest {

    /**
     * This is a one-slot array so the anonymous listener can write to it. It holds -1 until a
     * click arrives, and after that the index of the latest click.
     */
    private final int[] clicked = {-1};

    /**
     * Installs the recording listener and returns the same bar, so a bar can be wrapped where it
     * is created.
     */
    private MainBottomBar listen(MainBottomBar bar) {
        bar.setOnClickListener(new MainBottomBar.OnClickListener() {
            @Override
            public void onClick(View v, int index) {
                clicked[0] = index;
            }
        });
        return bar;
    }

    @Test
    public void theAppsBarHasTheFifthChannelAtFourAndTheUserTabAtFive() {
        // The whole main layout is inflated without a parent, so the bar is configured as the
        // screen uses it.
        View main = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        MainBottomBar bar = listen((MainBottomBar) main.findViewById(R.id.bottomBar));
        bar.findViewById(R.id.btn_media).performClick();
        assertEquals(4, clicked[0]);
        bar.findViewById(R.id.btn_user).performClick();
        assertEquals(5, clicked[0]);
        // Clicking the user tab also marks it as activated.
        assertTrue(bar.findViewById(R.id.btn_user).isActivated());
    }

    @Test
    public void theLibrarysBarKeepsTheUserTabAtFour() {
        // A bar created from code alone reports the user tab as 4, not 5.
        MainBottomBar bar = listen(new MainBottomBar(RuntimeEnvironment.getApplication()));
        bar.findViewById(R.id.btn_user).performClick();
        assertEquals(4, clicked[0]);
    }
}
