/*
 * Plays a list of Music items one at a time through a single MediaPlayer, tracking idle,
 * preparing, playing and paused in one state field and telling every listener of each change. init
 * must run first, because it builds the player and the main-looper Handler. play(index) resets the
 * player and prepares asynchronously, and the prepared callback calls start(). start() posts the
 * position report, which repeats while playing, and a finished track steps on through move().
 */
package tide.juyun.com.listenjuxian;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tide.juyun.com.listenjuxian.model.Music;

/**
 * A play list played through one MediaPlayer, reported to the listeners. The app's AudioPlayer and
 * the listen section's AudioPlayer are its two instances; they differ in their listener type and
 * in whether the list wraps from its last item to its first.
 */
public abstract class MusicPlayer<L extends OnPlayerEventListener> {
    private static final String TAG = "MusicPlayer";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /** How often onPublish reports the position while playing, in ms. */
    private static final long PUBLISH_INTERVAL = 300;

    public interface OnPrepareListener {
        void onPrepared(MediaPlayer mp);
    }

    private final List<L> listeners = new ArrayList<>();
    private final List<Music> musicList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * Main-looper handler that runs publishRunnable; like mediaPlayer it is null until init runs,
     * so play and the other controls need init first.
     */
    private Handler handler;
    private OnPrepareListener onPrepareListener;
    private int state = STATE_IDLE;
    /**
     * Index of the current item in musicList; stopPlayer keeps it so playPause can reopen the same
     * item, and deleteAll puts it back to 0.
     */
    private int position;

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself only while playing, so the reports end by themselves once the
            // state leaves PLAYING.
            if (isPlaying()) {
                publishProgress();
                handler.postDelayed(this, PUBLISH_INTERVAL);
            }
        }
    };

    /** Whether next() and prev() go round from one end of the list to the other. */
    protected abstract boolean wrapsAround();

    /** Whether next, previous or a finished track may move on to this item; every item by default. */
    protected boolean mayPlay(Music music) {
        // play(index) never asks this; only move() does, for next, prev and completion.
        return true;
    }

    /** Creates the MediaPlayer; the first call counts, later ones keep it. */
    public void init(Context context) {
        if (mediaPlayer != null) {
            return;
        }
        handler = new Handler(context.getMainLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A stop while preparing leaves the state idle: the late callback is dropped.
                if (!isPreparing()) {
                    return;
                }
                Music music = getPlayMusic();
                if (music != null) {
                    // The duration is kept on the item itself, so it stays readable after the
                    // track changes.
                    music.setDuration(mp.getDuration());
                }
                // Called before start(), so the listener sees the prepared player before playback
                // and before onPlayerStart.
                if (onPrepareListener != null) {
                    onPrepareListener.onPrepared(mp);
                }
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When there is no next item, either past the end of a list that does not wrap or
                // refused by mayPlay, the player is reset and listeners get onPlayerPause.
                if (!move(1)) {
                    stopPlayer();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (L listener : listeners()) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "playback error " + what + "/" + extra);
                stopPlayer();
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with onCompletion and move on to the next item.
                return true;
            }
        });
    }

    public void addOnPlayEventListener(L listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(L listener) {
        listeners.remove(listener);
    }

    /** A copy, so that a listener may add or remove listeners while being called. */
    protected List<L> listeners() {
        return new ArrayList<>(listeners);
    }

    public void setOnPrepareListener(OnPrepareListener listener) {
        onPrepareListener = listener;
    }

    public void addMusic(Music music) {
        musicList.add(music);
    }

    /** Empties the list; what is playing goes on until it is stopped or another item is played. */
    public void deleteAll() {
        musicList.clear();
        position = 0;
    }

    /** The list item at the current position, or null when the list is empty. */
    public Music getPlayMusic() {
        return musicList.isEmpty() ? null : musicList.get(position);
    }

    /** Opens the index-th item of the list and starts it once prepared; an index off the list is ignored. */
    public void play(int index) {
        if (index < 0 || index >= musicList.size()) {
            return;
        }
        position = index;
        Music music = musicList.get(index);
        // The old track's reports are cancelled and the player reset before the new source is set,
        // since setDataSource needs a player in its idle state.
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        // Set to IDLE before the try, so a source that cannot be opened leaves the player idle.
        state = STATE_IDLE;
        try {
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + music.getPath(), e);
        }
        // Listeners hear of the new item even when it failed to open; onPlayerPause then tells
        // them nothing will play.
        for (L listener : listeners()) {
            listener.onChange(music);
            if (state == STATE_IDLE) {
                listener.onPlayerPause();
            }
        }
    }

    /** Pauses what plays, resumes what is paused, gives up a track still preparing, and starts the current item otherwise. */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            handler.removeCallbacks(publishRunnable);
            mediaPlayer.pause();
            state = STATE_PAUSE;
            for (L listener : listeners()) {
                listener.onPlayerPause();
            }
        } else if (isPausing()) {
            start();
        } else {
            // When idle, this reopens the item at position; on an empty list play ignores index 0
            // and nothing happens.
            play(position);
        }
    }

    public void next() {
        move(1);
    }

    public void prev() {
        move(-1);
    }

    /** Plays the item step places away; false when that is off the list and the list does not wrap, or the item may not be played. */
    private boolean move(int step) {
        int size = musicList.size();
        // Worked example with 5 items: position 4 with step 1 gives target 5, wrapped to (5 + 5) %
        // 5 = 0; position 0 with step -1 gives -1, wrapped to (-1 + 5) % 5 = 4.
        int target = position + step;
        if (target < 0 || target >= size) {
            // An empty list returns here, so the modulo below never has a size of zero.
            if (size == 0 || !wrapsAround()) {
                return false;
            }
            target = (target + size) % size;
        }
        if (!mayPlay(musicList.get(target))) {
            return false;
        }
        play(target);
        return true;
    }

    private void start() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        // post runs the first report at once; the runnable then repeats every PUBLISH_INTERVAL.
        handler.post(publishRunnable);
        for (L listener : listeners()) {
            listener.onPlayerStart();
        }
    }

    /** Stops and releases the current track; the list and position stay. */
    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        for (L listener : listeners()) {
            listener.onPlayerPause();
        }
    }

    public void seekTo(int msec) {
        // Seeking needs a prepared track; the report right after lets listeners move without
        // waiting for the next tick.
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            publishProgress();
        }
    }

    private void publishProgress() {
        long progress = getAudioPosition();
        long duration = getMaxAudioposition();
        for (L listener : listeners()) {
            listener.onPublish(progress, duration);
        }
    }

    /** The current track's length in ms, 0 when nothing is playing or paused. */
    public long getMaxAudioposition() {
        // The player is only asked in playing or paused state, where a prepared track is loaded.
        return isPlaying() || isPausing() ? mediaPlayer.getDuration() : 0;
    }

    /** The position in the current track in ms, 0 when nothing is playing or paused. */
    public long getAudioPosition() {
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }
}
