/*
 * Keeps one instance, made when the class loads, which is reached through intance(). Its
 * mediaPlayer's stop() releases every JiaoZi player at once.
 */
package listen.juyun.com.JiecaoVideoPlayerLib;

import cn.jzvd.Jzvd;

/**
 * The media side of the players: one for the app.
 */
public class JCMediaManager {
    private static final JCMediaManager INSTANCE = new JCMediaManager();

    public final Playback mediaPlayer = new Playback();

    public static JCMediaManager intance() {
        return INSTANCE;
    }

    /** What is playing now, whichever player shows it. */
    public static class Playback {
        public void stop() {
            // This releases all videos, not only one player's.
            Jzvd.releaseAllVideos();
        }
    }
}
