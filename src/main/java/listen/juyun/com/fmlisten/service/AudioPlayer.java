/*
 * A single player for the listen section, built on the app's MusicPlayer. It reads the saved play
 * mode to decide whether playback wraps past the last episode. Before a priced episode plays, it
 * checks the stored VIP flag and opens the VIP screen for non-VIP users. It also passes news of a
 * closed listen screen to every registered listener.
 */
package listen.juyun.com.fmlisten.service;

import android.content.Context;
import android.content.Intent;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.fmlisten.storage.preference.Preferences;
import listen.juyun.com.listen.activity.MyVIPActivity;
import listen.juyun.com.utils.SharePreUtil;

import tide.juyun.com.listenjuxian.MusicPlayer;
import tide.juyun.com.listenjuxian.ToastUtils;
import tide.juyun.com.listenjuxian.model.Music;

/**
 * The listen section's player (notification type 2): the episodes of one book or album.
 */
public class AudioPlayer extends MusicPlayer<OnPlayerEventListener> {
    /** The play mode the listen home sets: episodes in order, ending after the last one. */
    public static final int PLAY_MODE_IN_ORDER = 3;
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer get() {
        return INSTANCE;
    }

    private AudioPlayer() {
    }

    /** Any other play mode goes round the list. */
    @Override
    protected boolean wrapsAround() {
        // Read on every call, so a mode saved through Preferences takes effect at once; the
        // unsaved default 0 also wraps.
        return Preferences.getPlayMode() != PLAY_MODE_IN_ORDER;
    }

    /** A priced episode is refused to a user who is not a VIP, as the play queue refuses it: the VIP screen opens. */
    @Override
    protected boolean mayPlay(Music music) {
        Context context = JSMyApplication.getContext();
        // The stored vip value defaults to 0, so a user with nothing saved counts as not VIP.
        int vip = SharePreUtil.getInt(context, "vip", 0);
        // The price is a string parsed as a double: "0.00" parses to 0 and plays, and only a
        // positive price is checked against the vip flag.
        if (vip == 0 && Double.valueOf(music.getPrice()) > 0) {
            ToastUtils.show("当前书籍需要付费");
            // The application context is not an activity, so starting the VIP screen from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, MyVIPActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return false;
        }
        return true;
    }

    /** Tells every listener that a listen screen is destroyed: 0 the listen home, 1 the playing screen. */
    public void onactivityDestroy(int type) {
        // Every registered listener receives the same type code.
        for (OnPlayerEventListener listener : listeners()) {
            listener.destroyActivity(type);
        }
    }
}
