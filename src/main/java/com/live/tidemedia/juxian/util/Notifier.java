/*
 * Posts or updates one notification with a fixed id for the room's playback. Its action button
 * sends a package-scoped broadcast, which this class's receiver turns into
 * AliyunVodPlayerUtils.togglePlay. showPlay is called again with each new state: the text, button
 * icon and label follow isPlaying, and the notification can be swiped away only while paused. Each
 * call also marks the notification as shown in the player holder.
 */
package com.live.tidemedia.juxian.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.InfoBean;

/**
 * The notification of an activity playing in the live room, with its pause / play button.
 */
public class Notifier {
    private static final int ID = 0x4A58;
    private static final String CHANNEL = "juxian_play";
    private static final String ACTION_TOGGLE = "com.live.tidemedia.juxian.TOGGLE_PLAY";
    private static Notifier instance;
    /**
     * Whether the toggle receiver has been registered. It is registered only once, on the first
     * showPlay.
     */
    private boolean receiving;

    public static synchronized Notifier get() {
        if (instance == null) {
            instance = new Notifier();
        }
        return instance;
    }

    public void showPlay(Context context, InfoBean info, boolean isPlaying) {
        Context app = context.getApplicationContext();
        if (!receiving) {
            // Registered on the application context, so the receiver outlives the activity that
            // first called.
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AliyunVodPlayerUtils.get().togglePlay();
                }
            }, new IntentFilter(ACTION_TOGGLE));
            receiving = true;
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating the same channel id again does not make a
            // second channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, app.getString(R.string.jx_play_channel),
                    NotificationManager.IMPORTANCE_LOW));
        }
        Intent toggle = new Intent(ACTION_TOGGLE).setPackage(app.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one pending intent.
        // FLAG_IMMUTABLE keeps its intent from being altered by whoever fires it.
        PendingIntent pi = PendingIntent.getBroadcast(app, 0, toggle,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(R.mipmap.jx_start)
                .setContentTitle(info == null ? "" : info.getTitle())
                .setContentText(app.getString(isPlaying ? R.string.jx_playing : R.string.jx_paused))
                .addAction(isPlaying ? R.mipmap.jx_stop_full_screen : R.mipmap.jx_start,
                        app.getString(isPlaying ? R.string.jx_pause : R.string.base_notification_play), pi)
                .setOngoing(isPlaying);
        // The same id makes each call replace the previous notification rather than add another.
        nm.notify(ID, builder.build());
        AliyunVodPlayerUtils.get().isNotifilerShow = true;
    }
}
