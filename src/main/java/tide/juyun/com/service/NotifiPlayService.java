/*
 * Hosts the listening player and gives CustomNotifier, AudioPlayer, MediaSessionManager and
 * QuitTimer this service as their context when it is created. Clients can bind to reach the
 * instance through NotifiPlayBinder, or send an action intent through startCommand. The only
 * action handled is the stop action, which clears the notifications. onDestroy runs the same
 * teardown as the task-removed path in CheckExitService: it stops both players, the timer and
 * speech, resets the notification, clears the MyApplication flags and hides the floating ball.
 */
package tide.juyun.com.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.bean.event.NotifierCancelEvent;
import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.listenjuxian.MediaSessionManager;
import tide.juyun.com.listenjuxian.QuitTimer;

public class NotifiPlayService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder hands back this same service instance.
        return new NotifiPlayBinder();
    }
    public class NotifiPlayBinder extends Binder {
        public NotifiPlayService getService() {
            return NotifiPlayService.this;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        CustomNotifier.get().init(this);
        AudioPlayer.get().init(this);
        MediaSessionManager.get().init(this);
        // These singletons are initialised here, so they receive this service, not an activity, as
        // their context.
        QuitTimer.get().init(this);
    }

    /**
     * startService creates the service if it is not running, then delivers the intent with this
     * action to onStartCommand.
     */
    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, NotifiPlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }
    @Override
    public void onDestroy() {
        // The cancel event is posted only when jumpTsType is 0, matching the check in
        // CheckExitService.
        if (MyApplication.jumpTsType == 0)
            EventBus.getDefault().post(new NotifierCancelEvent());
        listen.juyun.com.fmlisten.service.AudioPlayer.get().stopPlayer();
        AudioPlayer.get().stopPlayer();
        QuitTimer.get().stop();
        MyApplication.getmTs().stopSpeaking();
        CustomNotifier.get().showPause(null,null,MyApplication.jumpTsType);
        CustomNotifier.get().cancelAll();
        MyApplication.isFloatShow=false;
        MyApplication.isNotifiFirstPlay=true;
        MyApplication.floatBallView.setVisibility(View.GONE);
        // super.onDestroy is called last, after the shared player state has been reset.
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guards against a null intent or action. Anything other than the stop action falls
        // through and is ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "me.wcy.music.ACTION_STOP":
                    CustomNotifier.get().cancelAll();
                    break;
            }
        }
        return Service.START_NOT_STICKY;
    }
}
