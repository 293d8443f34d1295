/*
 * Exercises the AudioPlayer singleton's queue moves under each play mode and records the listener
 * events it fires. It reuses music, idle, release and the Recorder base from
 * tide.juyun.com.listenjuxian.AudioPlayerTest. This Recorder adds destroyActivity, so the event
 * list also records activity-destroy callbacks.
 */
package listen.juyun.com.fmlisten.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import listen.juyun.com.fmlisten.storage.preference.Preferences;

import tide.juyun.com.listenjuxian.model.Music;

import static tide.juyun.com.listenjuxian.AudioPlayerTest.idle;
import static tide.juyun.com.listenjuxian.AudioPlayerTest.music;
import static tide.juyun.com.listenjuxian.AudioPlayerTest.release;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /**
     * The singleton is shared across tests, so tearDown must release it together with this
     * listener.
     */
    private final AudioPlayer player = AudioPlayer.get();
    private final Recorder listener = new Recorder();
    private final List<String> events = listener.events;

    static class Recorder extends tide.juyun.com.listenjuxian.AudioPlayerTest.Recorder implements OnPlayerEventListener {
        @Override public void destroyActivity(int type) {
            events.add("destroyed " + type);
        }
    }

    @Before
    public void setUp() {
        player.init(RuntimeEnvironment.getApplication());
        player.addOnPlayEventListener(listener);
    }

    @After
    public void tearDown() {
        release(player, listener);
    }

    @Test
    public void inOrderModeStopsAtTheLastEpisodeAnyOtherModeWrapsRound() {
        Music first = music("first", 60000);
        Music second = music("second", 60000);
        player.addMusic(first);
        player.addMusic(second);
        // The play mode is read from Preferences, so it can change between next() calls within one
        // test.
        Preferences.savePlayMode(AudioPlayer.PLAY_MODE_IN_ORDER);

        player.play(0);
        idle(100);
        player.playPause();
        assertTrue(player.isPausing());
        // next() while paused still starts the next episode, which shows as a second "start"
        // event.
        player.next();
        idle(100);
        assertSame(second, player.getPlayMusic());
        assertTrue(player.isPlaying());

        // In order mode at the last episode, next() keeps the current music and fires no event.
        player.next();
        assertSame(second, player.getPlayMusic());

        // Mode 0 wraps around, so next() from the second episode goes back to the first.
        Preferences.savePlayMode(0);
        player.next();
        idle(100);
        assertSame(first, player.getPlayMusic());

        // The expected list has no entry for the refused next(). The destroy call passes its type
        // through unchanged, as "destroyed 1".
        player.onactivityDestroy(1);
        assertEquals(Arrays.asList("change first", "start", "pause", "change second", "start",
                "change first", "start", "destroyed 1"), events);
    }
}
