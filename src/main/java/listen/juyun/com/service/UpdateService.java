/*
 * An Android service that, when started with an intent, reads two string extras and launches the
 * update activity with them as a new task. Binding is not supported, because onBind returns null.
 */
package listen.juyun.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import listen.juyun.com.ui.activitys.UpdateEditionActivity;

public class UpdateService extends Service{

    /**
     * These keys are public and non-final, so other code can reassign them; such a change alters
     * only the outgoing keys, not the keys read below.
     */
    public static String VERSION = "update_version";
    public static String URL = "update_url";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null){
            // The extras are read by literal keys that match the current values of VERSION and
            // URL. A null intent skips the launch.
            final String update_version = intent.getStringExtra("update_version");
            final String update_url = intent.getStringExtra("update_url");
            new Thread(){
                @Override
                public void run() {
                    Intent mIntent = new Intent(UpdateService.this, UpdateEditionActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context, not from an activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra(VERSION,update_version);
                    mIntent.putExtra(URL,update_url);
                    startActivity(mIntent);
                }
            }.start();
        }
    }
}
