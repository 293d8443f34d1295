/*
 * Keeps the single ongoing playback notification for NotifiPlayService, with play/pause, previous,
 * next and cancel buttons that broadcast an "extra" action plus the player type to
 * NotifiStatusBarReceiver. init must run with the service first, because the show and cancel
 * methods use the manager and service it stores. showPlay and showPause rebuild and repost the
 * notification and remember the last non-null title and photo, so later calls may pass null to
 * reuse them. They share MyApplication.playMode (0 to 3 per player, -1 for none), isNotifiPlaying
 * and floatBallView with the rest of the app. startCheck and backCheck compare a title with the
 * stored one to decide whether the float ball is shown.
 */
package tide.juyun.com.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import cn.jzvdt.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.utils.ContextUtil;

import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.listenjuxian.QuitTimer;
import tide.juyun.com.receiver.NotifiStatusBarReceiver;
import tide.juyun.com.service.NotifiPlayService;
import listen.juyun.com.utils.ImageUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CustomNotifier {

    /**
     * Every startForeground and notify uses this one id, so each call replaces the same
     * notification instead of adding another.
     */
    private int NOTIFICATION_ID = 0x00112;
    private NotificationChannel notificationChannel;
    private NotificationManager notificationManager;
    private NotifiPlayService notifiPlayService;
    /**
     * Replaced on each buildNotification; the Glide callback writes to this field, so a late image
     * lands in whichever RemoteViews was built most recently.
     */
    private RemoteViews remoteViews;
    /**
     * Last non-null title passed to showPlay or showPause; photo_ is stored together with it.
     */
    private String title_;
    private String photo_;

    /**
     * The holder class is initialised on the first get() call, which creates the single instance
     * lazily, and the JVM runs class initialisation only once.
     */
    private static class SingletonHolder {
        private static CustomNotifier instance = new CustomNotifier();
    }

    public static CustomNotifier get() {
        return CustomNotifier.SingletonHolder.instance;
    }

    private CustomNotifier() {
    }

    /**
     * On API 26 and later creates a low-importance channel whose id is the package name;
     * buildNotification uses the same id through setChannelId, so both must stay in step.
     */
    public void init(NotifiPlayService service){
        notifiPlayService = service;
        notificationManager = (NotificationManager) notifiPlayService.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(ContextUtil.getPackageName(), "栏目播放器", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.canBypassDnd();
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Stops whichever player playMode names (0 speech, 1 AudioPlayer plus QuitTimer, 2 the fm
     * AudioPlayer, 3 video), removes every notification of this app, hides the float ball and
     * resets playMode to -1.
     */
    public void cancelAll() {
        if (MyApplication.playMode == 0) {//头条音频
            MyApplication.getmTs().pauseSpeaking();
        }
        if (MyApplication.playMode == 1) {//广播音频
            AudioPlayer.get().stopPlayer();
            QuitTimer.get().stop();
        }
        if (MyApplication.playMode == 2) {//广播音频
            listen.juyun.com.fmlisten.service.AudioPlayer.get().stopPlayer();
        }
        if (MyApplication.playMode == 3) {//广播视频
            Jzvd.releaseAllVideos();
        }

        notificationManager.cancelAll();
        MyApplication.isTsFirstPlay = true;
        MyApplication.isFloatShow = false;
        MyApplication.floatBallView.setVisibility(View.GONE);
        MyApplication.playMode = -1;
    }

    /**
     * isChecked true builds the playing state, whose button shows ic_player_ntf and sends "pause";
     * false shows ic_stop_ntf and sends "play".
     */
    private Notification buildNotification(Context context, String title, String photo, int type, boolean isChecked) {

        remoteViews = new RemoteViews(ContextUtil.getPackageName(), R.layout.custom_notification);
        remoteViews.setTextViewText(R.id.tv_title, title);

        if (isChecked) {
            remoteViews.setImageViewResource(R.id.iv_play, R.drawable.ic_player_ntf);
            Intent itPause = new Intent();
            itPause.setAction("me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS");
            itPause.putExtra("extra", "pause");
            itPause.putExtra("type", type);
            //解决 Build.VERSION.SDK_INT >= 26 静态注册广播无效问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName component = new ComponentName(notifiPlayService, NotifiStatusBarReceiver.class);
                itPause.setComponent(component);
            }
            // The five PendingIntents share action and component and differ only in extras, which
            // do not count for intent equality; request codes 0 to 4 keep them separate, otherwise
            // FLAG_UPDATE_CURRENT would overwrite one button's extras with another's.
            PendingIntent pendingIntentNotifiPause = PendingIntent.getBroadcast(context, 0, itPause, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.iv_play, pendingIntentNotifiPause);
        } else {
            remoteViews.setImageViewResource(R.id.iv_play, R.drawable.ic_stop_ntf);
            Intent itPlay = new Intent();
            itPlay.setAction("me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS");
            itPlay.putExtra("extra", "play");
            itPlay.putExtra("type", type);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName component = new ComponentName(notifiPlayService, NotifiStatusBarReceiver.class);
                itPlay.setComponent(component);
            }
            PendingIntent pendingIntentNotifiPlay = PendingIntent.getBroadcast(context, 1, itPlay, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.iv_play, pendingIntentNotifiPlay);
        }

        Intent itCancel = new Intent();
        itCancel.setAction("me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComponentName component = new ComponentName(notifiPlayService, NotifiStatusBarReceiver.class);
            itCancel.setComponent(component);
        }
        itCancel.putExtra("extra", "cancel");
        itCancel.putExtra("type",  type);
        // type travels with every action, so the receiver can tell which of the four players the
        // button refers to.
        PendingIntent pendingIntentNotifiCancel = PendingIntent.getBroadcast(context, 2, itCancel, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_cancle, pendingIntentNotifiCancel);

        Intent itPre = new Intent();
        itPre.setAction("me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComponentName component = new ComponentName(notifiPlayService, NotifiStatusBarReceiver.class);
            itPre.setComponent(component);
        }
        itPre.putExtra("extra", "pre");
        itPre.putExtra("type", type);
        PendingIntent pendingIntentNotifiPre = PendingIntent.getBroadcast(context, 3, itPre, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_pre, pendingIntentNotifiPre);

        Intent itNext = new Intent();
        itNext.setAction("me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComponentName component = new ComponentName(notifiPlayService, NotifiStatusBarReceiver.class);
            itNext.setComponent(component);
        }
        itNext.putExtra("extra", "next");
        itNext.putExtra("type", type);
        PendingIntent pendingIntentNotifiNext = PendingIntent.getBroadcast(context, 4, itNext, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingIntentNotifiNext);

        // The load runs asynchronously, so the bitmap, rounded with radius 10, may be written into
        // remoteViews after build() below has returned.
        Glide.with(context)
                .load(Utils.checkUrl(photo)).asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            remoteViews.setImageViewBitmap(R.id.riv_float, ImageUtils.getRoundedCornerBitmap(resource, 10));
                        }
                    }
                });

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        PendingIntent activity = PendingIntent.getActivity(ContextUtil.getContext(), 0, new Intent(), 0);
        // Ongoing and not auto-cancelled, so the user cannot swipe the notification away or
        // dismiss it by tapping; the cancel button is the way to remove it.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.mipmap.ic_launcher))
                .setContentIntent(activity)
                .setAutoCancel(false)
                .setOngoing(true);
        // API 26 and later needs the channel id and uses setCustomContentView; older versions take
        // the same RemoteViews through setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(ContextUtil.getPackageName());
            // 锁屏显示通知
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setCustomContentView(remoteViews);
        } else {
            builder.setContent(remoteViews);
        }
        return builder.build();
    }

    /**
     * Skips the teardown when the title and mode match what is playing. Otherwise, if another mode
     * is active, it stops that player, shows it paused, calls cancelAll and restores playMode.
     * Example: playMode 1, type 2: the second block stops AudioPlayer, cancelAll sets -1, playMode
     * goes back to 1, so the third block's test for 2 fails and only one block runs.
     */
    public void showPlay(String title, String photo, int type){
        MyApplication.isNotifiPlaying = true;
        if (!((title != null && title.equals(title_)) && MyApplication.playMode == type)){
            if (MyApplication.playMode != type && MyApplication.playMode == 0) {//头条音频
                MyApplication.getmTs().stopSpeaking();
                CustomNotifier.get().showPause(null, null, 0);
                CustomNotifier.get().cancelAll();
                MyApplication.playMode = 0;
            }
            if (MyApplication.playMode != type && MyApplication.playMode == 1) {//广播音频
                AudioPlayer.get().stopPlayer();
                QuitTimer.get().stop();
                CustomNotifier.get().showPause(null, null, 1);
                CustomNotifier.get().cancelAll();
                MyApplication.playMode = 1;
            }
            if (MyApplication.playMode != type && MyApplication.playMode == 2) {//广播音频
                listen.juyun.com.fmlisten.service.AudioPlayer.get().stopPlayer();
                CustomNotifier.get().showPause(null, null, 2);
                CustomNotifier.get().cancelAll();
                MyApplication.playMode = 2;
            }
            if (MyApplication.playMode != type && MyApplication.playMode == 3) {//广播视频
                listen.juyun.com.fmlisten.service.AudioPlayer.get().stopPlayer();
                CustomNotifier.get().showPause(null, null, 3);
                Jzvd.releaseAllVideos();
                CustomNotifier.get().cancelAll();
                MyApplication.playMode = 3;
            }
        }
        // playMode still holds the previous mode here, so the ball hides only when switching to
        // type 0 from a mode other than 2; from 2 to 0 it stays visible.
        if (MyApplication.playMode == 2 || type != 0) MyApplication.floatBallView.setVisibility(View.VISIBLE);
        else MyApplication.floatBallView.setVisibility(View.GONE);

        MyApplication.playMode = type;
        // A null title keeps the stored pair, so a caller can resume without metadata; a non-null
        // title replaces the photo too, even with null.
        if (title != null){
            title_ = title;
            photo_ = photo;
        }

        // Without init nothing is posted and only the flags change. After startForeground the same
        // id is posted again 100 ms later from a fresh build, which also starts a second image
        // load.
        if (notifiPlayService != null) {
            notifiPlayService.startForeground(NOTIFICATION_ID, buildNotification(notifiPlayService, title_, photo_, type, true));
            Handler handler = new Handler(notifiPlayService.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.notify(NOTIFICATION_ID, buildNotification(notifiPlayService, title_, photo_, type, true));
                }
            }, 100);
        }

        // showPause, called inside the teardown blocks above, sets the flag false, so it is set
        // true again here at the end.
        MyApplication.isNotifiPlaying = true;
    }

    /**
     * Shows the paused state (play button) under the same id; a null title reuses the stored title
     * and photo.
     */
    public void showPause(String title, String photo, int type){
        MyApplication.isNotifiPlaying = false;
        if (title != null) {
            title_ = title;
            photo_ = photo;
        }

        if (notifiPlayService != null) {
            // false drops foreground status but keeps the notification, which the notify below
            // then replaces with the paused version.
            notifiPlayService.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, buildNotification(notifiPlayService, title_, photo_, type, false));
        }

        MyApplication.isNotifiPlaying = false;
    }

    /**
     * Returns true only when playMode is not 2, this is not the first play and the title equals
     * the stored one, and then hides the ball. Example: playMode 0, not first play, title "B"
     * against stored "A" shows the ball and returns false; with playMode 1 the ball hides instead.
     * With playMode 2 it returns false and leaves the ball untouched.
     */
    public boolean startCheck(String title){
        if (MyApplication.playMode != 2) {
            if (MyApplication.isNotifiFirstPlay) {
                MyApplication.floatBallView.setVisibility(View.GONE);
                return false;
            } else if (title != null && title_ != null && title.equals(title_)) {
                MyApplication.floatBallView.setVisibility(View.GONE);
                return true;
            } else {
                if (MyApplication.playMode != 1) {
                    MyApplication.floatBallView.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    MyApplication.floatBallView.setVisibility(View.GONE);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A matching title shows the ball again and first play hides it; any other title leaves the
     * ball as it is.
     */
    public void backCheck(String title){
        if (MyApplication.isNotifiFirstPlay) MyApplication.floatBallView.setVisibility(View.GONE);
        else if (title != null && title_ != null && title.equals(title_))
            MyApplication.floatBallView.setVisibility(View.VISIBLE);
    }
}
