// Stand-in for Aliyun's video player SDK (not served): takes the source and the settings, reports it prepared and keeps the play state; decodes and shows nothing.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private AliyunMediaInfo mediaInfo;
    private boolean playing;
    private boolean autoPlay;
    private long position;

    public AliyunVodPlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    /**
     * This and the info and completion setters drop their listener, so no error, info or
     * completion is ever reported, unlike Aliyun's player.
     */
    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMaxBufferDuration(int duration) {
    }

    public void setNetworkTimeout(int timeout) {
    }

    public void setPlaySpeed(float speed) {
    }

    /** Takes the source and reports it prepared on the main thread (started at once with auto play). */
    public void prepareAsync(AliyunLocalSource source) {
        mediaInfo = new AliyunMediaInfo(source.getSource());
        playing = false;
        position = 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (autoPlay) {
                    playing = true;
                }
                if (onPrepared != null) {
                    onPrepared.onPrepared();
                }
            }
        });
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void start() {
        playing = mediaInfo != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void reset() {
        stop();
        mediaInfo = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int ms) {
        position = Math.max(0, ms);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        // This is always 0 here, while Aliyun's player gives the prepared media's length.
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
