/*
 * Drives the app's shared AudioPlayer against Robolectric's ShadowMediaPlayer and records the
 * events it reports through a listener. Tracks are registered with fake media info, so preparing
 * and the end of playback follow the virtual clock that idle advances. setUp first gives the
 * player and QuitTimer the application context, then clears anything left over, then attaches this
 * test's listener. tearDown clears the player again.
 */
package tide.juyun.com.listenjuxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tide.juyun.com.listenjuxian.model.Music;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /**
     * AudioPlayer.get returns one shared instance, so its queue and state carry over between tests
     * unless release runs.
     */
    private final AudioPlayer player = AudioPlayer.get();
    private final Recorder listener = new Recorder();
    private final List<String> events = listener.events;

    /** Notes the changes, starts and pauses a player reports. */
    public static class Recorder implements OnPlayerEventListener {
        public final List<String> events = new ArrayList<>();

        @Override public void onChange(Music music) {
            events.add("change " + music.getTitle());
        }

        @Override public void onPlayerStart() {
            events.add("start");
        }

        @Override public void onPlayerPause() {
            events.add("pause");
        }

        /**
         * Position and buffering updates are ignored, so the event list holds only changes, starts
         * and pauses.
         */
        @Override public void onPublish(long playPosition, long duration) {
        }

        @Override public void onBufferingUpdate(int percent) {
        }
    }

    public static Music music(String title, int durationMs) {
        // The URL only serves as a key. addMediaInfo tells ShadowMediaPlayer to report the given
        // duration for it and to finish preparing 10 ms after prepare is called.
        String url = "http://media.example/" + title + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 10));
        Music music = new Music();
        music.setTitle(title);
        music.setPath(url);
        music.setPrice("0"); // free, as the app's own items and the data's free episodes
        return music;
    }

    /** Leaves the shared player as a test found it. */
    public static <L extends OnPlayerEventListener> void release(MusicPlayer<L> player, L listener) {
        // Removes the listener first, so the stop and clear that follow are not recorded.
        player.removeOnPlayEventListener(listener);
        player.stopPlayer();
        player.deleteAll();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        player.init(RuntimeEnvironment.getApplication());
        QuitTimer.get().init(RuntimeEnvironment.getApplication());
        release(player, listener); // the shared player may hold what the app's screens played in an earlier test
        player.addOnPlayEventListener(listener);
    }

    @After
    public void tearDown() {
        release(player, listener);
    }

    @Test
    public void playPauseNextThenTheLastTrackEndsThePlayback() {
        Music one = music("one", 60000);
        Music two = music("two", 30000);
        player.addMusic(one);
        player.addMusic(two);

        // Playback starts in the preparing state. The 10 ms preparation delay passes within
        // idle(100), after which the player reports playing and the track has taken its 60000 ms
        // duration from the media info.
        player.play(0);
        assertTrue(player.isPreparing());
        idle(100);
        assertTrue(player.isPlaying());
        assertEquals(60000, one.getDuration());

        player.playPause();
        assertTrue(player.isPausing());

        player.next();
        idle(100);
        assertTrue(player.isPlaying());
        assertSame(two, player.getPlayMusic());
        // Calling next on a paused track still starts the next one. Each track gives one change
        // and one start, with the pause between them.
        assertEquals(Arrays.asList("change one", "start", "pause", "change two", "start"), events);

        // The app's list does not wrap: next on the last track does nothing, and its end stops.
        player.next();
        assertSame(two, player.getPlayMusic());
        // 31000 ms covers the whole 30000 ms track, so its completion has fired. The player is
        // then in none of its three active states, the last track is still current, and the last
        // event is a pause.
        idle(31000);
        assertFalse(player.isPlaying() || player.isPausing() || player.isPreparing());
        assertSame(two, player.getPlayMusic());
        assertEquals("pause", events.get(events.size() - 1));
    }

    @Test
    public void quitTimerStopsThePlayerWhenTheTimeIsUpAndNotAfterStop() {
        player.addMusic(music("long", 3600000));
        player.play(0);
        idle(100);

        // QuitTimer counts on the main looper's clock. After 59000 of the 60000 ms the player is
        // still playing, and the last 1000 ms stops it.
        QuitTimer.get().start(60000);
        idle(59000);
        assertTrue(player.isPlaying());
        idle(1000);
        assertFalse(player.isPlaying() || player.isPausing());

        player.play(0);
        idle(100);
        // Calling stop before the 1000 ms have passed cancels the countdown, so playback is still
        // running 5000 ms later.
        QuitTimer.get().start(1000);
        QuitTimer.get().stop();
        idle(5000);
        assertTrue(player.isPlaying());
    }
}
