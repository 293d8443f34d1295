/*
 * Listener type that the listen player notifies; it adds one callback to the app player's events.
 */
package listen.juyun.com.fmlisten.service;

/**
 * The listen section's player listener: the app player's events, and the news that a listen
 * screen has gone (see AudioPlayer.onactivityDestroy).
 */
public interface OnPlayerEventListener extends tide.juyun.com.listenjuxian.OnPlayerEventListener {

    void destroyActivity(int type);
}
