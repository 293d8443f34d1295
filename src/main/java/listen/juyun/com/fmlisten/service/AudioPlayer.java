package listen.juyun.com.fmlisten.service;

import listen.juyun.com.fmlisten.storage.preference.Preferences;

import tide.juyun.com.listenjuxian.MusicPlayer;

/**
 * The listen section's player (notification type 2): the episodes of one book or album.
 */
public class AudioPlayer extends MusicPlayer<OnPlayerEventListener> {
    /** The play mode the listen home sets: episodes in order, ending after the last one. */
    public static final int PLAY_MODE_IN_ORDER = 3;
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer get() {
        return INSTANCE;
    }

    private AudioPlayer() {
    }

    /** Any other play mode goes round the list. */
    @Override
    protected boolean wrapsAround() {
        return Preferences.getPlayMode() != PLAY_MODE_IN_ORDER;
    }

    /** Tells every listener that a listen screen is destroyed: 0 the listen home, 1 the playing screen. */
    public void onactivityDestroy(int type) {
        for (OnPlayerEventListener listener : listeners()) {
            listener.destroyActivity(type);
        }
    }
}
