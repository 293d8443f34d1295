/*
 * Tears down all playback when the user swipes the app's task away, and uploads exit statistics at
 * most once. onTaskRemoved stops both audio players, the quit timer and speech, clears the
 * notification and floating ball, and resets the shared flags in MyApplication. If the "bugly"
 * preference is "1" it uploads at once and clears the static flag, so the upload in onDestroy is
 * skipped. onBind returns null, so the service can only be started, never bound.
 */
package tide.juyun.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import listen.juyun.com.fmlisten.service.AudioPlayer;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.bean.event.NotifierCancelEvent;
import tide.juyun.com.listenjuxian.QuitTimer;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

public class CheckExitService  extends Service {
    private static final String TAG = "CheckExitService";
    /**
     * Static, so once onTaskRemoved clears it, every later onDestroy in the same process also
     * skips the upload.
     */
    private static boolean flag = true;//只有第一次满足条件时才会发送。

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The cancel event goes out only when jumpTsType is 0. Any other value runs the same
        // teardown without it.
        if(MyApplication.jumpTsType==0)
            EventBus.getDefault().post(new NotifierCancelEvent());
        AudioPlayer.get().stopPlayer();
        tide.juyun.com.listenjuxian.AudioPlayer.get().stopPlayer();
        QuitTimer.get().stop();
        MyApplication.getmTs().stopSpeaking();
        // The notification is switched to its paused state first and then removed along with any
        // others.
        CustomNotifier.get().showPause(null,null,MyApplication.jumpTsType);
        CustomNotifier.get().cancelAll();
        MyApplication.isNotifiFirstPlay=true;
        MyApplication.isFloatShow=false;
        MyApplication.floatBallView.setVisibility(View.GONE);

        // The default "-1" means nothing is uploaded unless "1" was stored under this key.
        String bugly= SharePreUtil.getString(this,"bugly","-1");
        if(bugly.equals("1")){//在退出面前上传一下数据
            Utils.exitTongji(this);
            flag=false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the system kills the service, it is not recreated and no null
        // intent is redelivered.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate:"+getClass().getSimpleName());
    }
    @Override
    public void onDestroy() {
        String bugly=SharePreUtil.getString(this,"bugly","-1");
        // Runs only if onTaskRemoved did not already upload, e.g. when the service is stopped
        // without the task being swiped away.
        if(flag&&bugly.equals("1")){//在退出面前上传一下数据
            Utils.exitTongji(this);
        }
        super.onDestroy();
    }
}
