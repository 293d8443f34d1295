// Stand-in for Aliyun's video player SDK (not served): the player's callbacks.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int what, int errorEvent, String errorMsg);
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
