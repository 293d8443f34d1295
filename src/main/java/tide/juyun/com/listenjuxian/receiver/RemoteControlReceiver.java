/*
 * Maps headset and media-button broadcasts onto the shared AudioPlayer singleton. The key event
 * comes from the intent extra, only key releases are acted on, the play/pause-family keys toggle
 * playback, and the next and previous keys skip tracks.
 */
package tide.juyun.com.listenjuxian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import tide.juyun.com.listenjuxian.AudioPlayer;

/**
 * 耳机控制
 */

public class RemoteControlReceiver extends BroadcastReceiver {

    public RemoteControlReceiver() {
    }

    @Override public void onReceive(Context context, Intent intent) {

        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Acting only on ACTION_UP means one press, which delivers both a down and an up event,
        // toggles playback once rather than twice.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {

            switch (keyEvent.getKeyCode()) {

                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    AudioPlayer.get().playPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    AudioPlayer.get().next();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    AudioPlayer.get().prev();
                    break;
                default:
            }
        }
    }
}
