/*
 * Handles button presses from the media notification by action and player type. It dispatches to
 * text-to-speech, one of two AudioPlayer singletons or the Jzvd video player, then refreshes the
 * notification to match. The extra named extra selects play, pause, next, previous or cancel. The
 * int extra type selects the target: 0 is speech, 1 the listenjuxian player, 2 the fmlisten
 * player, and 3 the fmlisten player together with Jzvd video.
 */
package tide.juyun.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.jzvdt.Jzvd;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.bean.event.NotifierCancelEvent;
import tide.juyun.com.bean.event.NotifierPlayEvent;
import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.listenjuxian.QuitTimer;

public class NotifiStatusBarReceiver extends BroadcastReceiver {
    /**
     * onReceive only checks that the intent has a non-empty action. It never compares that action
     * with this constant.
     */
    public static final String ACTION_STATUS_BAR = "me.tide.notifi.NOTIFI_STATUS_BAR_ACTIONS";
    public static final String EXTRA = "extra";
    public static final String EXTRA_PLAY = "play";
    public static final String EXTRA_PAUSE = "pause";
    public static final String EXTRA_NEXT = "next";
    public static final String EXTRA_PRE = "pre";
    public static final String EXTRA_CANCEL = "cancel";
    public static final String TYPE = "type";

    @Override public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getStringExtra(EXTRA);
        // A missing type yields -1, which matches no type branch. Play and pause then only refresh
        // the notification, with type -1.
        int type = intent.getIntExtra(TYPE, -1);
        switch (action) {
            case EXTRA_PLAY:
                if (type == 0) {
                    // Type 0 resumes speech and also posts a NotifierPlayEvent to EventBus
                    // subscribers.
                    MyApplication.getmTs().resumeSpeaking();
                    EventBus.getDefault().post(new NotifierPlayEvent());
                }

                if (type == 1) {
                    AudioPlayer.get().playPause();
                }
                if (type == 2) {
                    listen.juyun.com.fmlisten.service.AudioPlayer.get().playPause();
                }
                if (type == 3) {
                    listen.juyun.com.fmlisten.service.AudioPlayer.get().playPause();
                }

                if (type == 3) {
                    Jzvd.goOnPlayOnResume();
                }
                CustomNotifier.get().showPlay(null, null,  type);
                break;
            case EXTRA_PAUSE:
                if (type == 0) {
                    MyApplication.getmTs().pauseSpeaking();
                }
                if (type == 1) {
                    AudioPlayer.get().playPause();
                }
                if (type == 2) {
                    listen.juyun.com.fmlisten.service.AudioPlayer.get().playPause();
                }
                // For type 3, playPause is called only while the fmlisten player is playing or
                // preparing. The Jzvd video is paused either way.
                if (type == 3) {
                    if (listen.juyun.com.fmlisten.service.AudioPlayer.get().isPlaying() || listen.juyun.com.fmlisten.service.AudioPlayer.get().isPreparing()) {
                        listen.juyun.com.fmlisten.service.AudioPlayer.get().playPause();
                    }
                    Jzvd.goOnPlayOnPause();
                }
                CustomNotifier.get().showPause(null, null,  type);
                break;
            case EXTRA_NEXT:
                // Next and previous act only for type 2. Every other type leaves playback
                // untouched.
                if (type == 2) {
                    listen.juyun.com.fmlisten.service.AudioPlayer.get().next();
                }
                break;
            case EXTRA_PRE:
                if (type == 2) {
                    listen.juyun.com.fmlisten.service.AudioPlayer.get().prev();
                }
                break;
            // Cancel stops every source whatever the type: both audio players, the quit timer and
            // speech. It then shows the paused state, removes all notifications, sets
            // isNotifiFirstPlay back to true and hides the floating ball.
            case EXTRA_CANCEL:
                if (type == 0) {
                    EventBus.getDefault().post(new NotifierCancelEvent());
                }
                listen.juyun.com.fmlisten.service.AudioPlayer.get().stopPlayer();
                AudioPlayer.get().stopPlayer();
                QuitTimer.get().stop();
                MyApplication.getmTs().stopSpeaking();
                CustomNotifier.get().showPause(null,null,type);
                CustomNotifier.get().cancelAll();
                MyApplication.isNotifiFirstPlay = true;
                MyApplication.floatBallView.setVisibility(View.GONE);
                break;
        }
    }
}
