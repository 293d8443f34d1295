/*
 * A plain event object posted on EventBus; subscribers compare type with the constants here.
 */
package listen.juyun.com.JiecaoVideoPlayerLib;

/**
 * What a player tells the screens through EventBus.
 */
public class VideoEvents {
    /** The video played to its end (a programme screen then goes on to the next programme). */
    public static final int AUTO_COMPLETE = 367010;

    /**
     * This field is public and mutable, and is set only by the constructor here.
     */
    public int type;

    public VideoEvents(int type) {
        this.type = type;
    }
}
