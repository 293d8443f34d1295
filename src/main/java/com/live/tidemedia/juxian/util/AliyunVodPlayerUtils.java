/*
 * Holds one process-wide Aliyun player and the room's play-state hook, so the room and the play
 * notification reach the same playback. The room calls init to create the player on first use and
 * attach its listeners, then startPlay with an address; playback begins when the room's prepared
 * listener fires. The notification's toggle goes through togglePlay to the OnPlayStateListener set
 * last, and AliIsPause chooses between pause and start.
 */
package com.live.tidemedia.juxian.util;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * The one player of the live room, kept over the room's screens so that an audio activity can go
 * on playing in the background with its notification.
 */
public class AliyunVodPlayerUtils {
    /**
     * Created lazily by get under the class lock, so all callers share one holder for the life of
     * the process.
     */
    private static AliyunVodPlayerUtils instance;

    public AliyunVodPlayer mAliyunVodPlayer;
    /** Playing (true) or paused, as the room last set it; read when the room opens again. */
    public boolean AliIsPause;
    /** Whether the play notification is showing. */
    public boolean isNotifilerShow;
    private OnPlayStateListener playStateListener;

    /** The room's pause and start, for controls outside the room. */
    public interface OnPlayStateListener {
        void pause();

        void start();
    }

    public static synchronized AliyunVodPlayerUtils get() {
        if (instance == null) {
            instance = new AliyunVodPlayerUtils();
        }
        return instance;
    }

    /** Makes the player once and gives it the room's listeners (the surface is attached by the room). */
    public void init(Context context, IAliyunVodPlayer.OnPreparedListener prepared, IAliyunVodPlayer.OnErrorListener error,
                     IAliyunVodPlayer.OnInfoListener info, IAliyunVodPlayer.OnCompletionListener completion,
                     SurfaceView surfaceView) {
        // The player survives repeated init calls. Only the listeners are replaced, so the latest
        // caller receives the events.
        if (mAliyunVodPlayer == null) {
            mAliyunVodPlayer = new AliyunVodPlayer(context);
        }
        mAliyunVodPlayer.setOnPreparedListener(prepared);
        mAliyunVodPlayer.setOnErrorListener(error);
        mAliyunVodPlayer.setOnInfoListener(info);
        mAliyunVodPlayer.setOnCompletionListener(completion);
    }

    /**
     * Stores the pause/start hook that togglePlay calls. A later call replaces it, and null makes
     * togglePlay do nothing.
     */
    public void setOnPrepareListener(OnPlayStateListener listener) {
        playStateListener = listener;
    }

    /** Pauses or starts the room's playback from outside the room (the notification). */
    public void togglePlay() {
        if (playStateListener == null) {
            return;
        }
        // A true AliIsPause leads to pause and false to start. The flag itself is set by the room,
        // not here.
        if (AliIsPause) {
            playStateListener.pause();
        } else {
            playStateListener.start();
        }
    }

    /** Prepares the address; the room's prepared listener starts it. */
    public void startPlay(String url) {
        AliyunLocalSource.AliyunLocalSourceBuilder builder = new AliyunLocalSource.AliyunLocalSourceBuilder();
        builder.setSource(url);
        // reset comes first so a player that is already prepared or playing can take the new
        // source. init must have run, since the player is null before it.
        mAliyunVodPlayer.reset();
        mAliyunVodPlayer.prepareAsync(builder.build());
    }

    public void stopPlay() {
        // Does nothing when init has not yet created the player.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
    }
}
