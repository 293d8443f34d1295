/*
 * A single shared MusicPlayer reached through get(); the private constructor keeps it the only
 * instance, and it is created when the class loads.
 */
package tide.juyun.com.listenjuxian;

/**
 * The app's own player (notification type 1): audio articles and radio streams. Its list ends at
 * its last item, so a finished track is not started again.
 */
public class AudioPlayer extends MusicPlayer<OnPlayerEventListener> {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer get() {
        return INSTANCE;
    }

    private AudioPlayer() {
    }

    @Override
    protected boolean wrapsAround() {
        return false;
    }
}
