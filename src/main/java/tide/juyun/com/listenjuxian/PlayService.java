/*
 * Clients bind and cast the returned PlayBinder to reach this service object directly through
 * getService(); each bind gets a new binder.
 */
package tide.juyun.com.listenjuxian;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the screens of both trees. Creating it readies the listen section's player; the app's
 * own player is readied by NotifiPlayService.
 */
public class PlayService extends Service {

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service creation, before any client is handed a binder.
        listen.juyun.com.fmlisten.service.AudioPlayer.get().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }
}
