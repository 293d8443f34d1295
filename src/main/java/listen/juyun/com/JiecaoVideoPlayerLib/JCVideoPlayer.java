/*
 * Extends JzvdStd with one change: after a natural end of playback, it posts a VideoEvents of type
 * AUTO_COMPLETE on the default EventBus. Subscribed screens can then react without holding the
 * player.
 */
package listen.juyun.com.JiecaoVideoPlayerLib;

import android.content.Context;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JzvdStd;

/**
 * Player stand-in on the served JiaoZi player (cn.jzvd): tells EventBus when a video has played to
 * its end.
 */
public class JCVideoPlayer extends JzvdStd {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        // The base runs first, so the player's end state is set before subscribers act.
        super.onAutoCompletion();
        EventBus.getDefault().post(new VideoEvents(VideoEvents.AUTO_COMPLETE));
    }
}
