/*
 * Callbacks a player reports through: track changes, start and pause transitions, playback
 * progress as position and duration, and buffering percentage.
 */
package tide.juyun.com.listenjuxian;

import tide.juyun.com.listenjuxian.model.Music;

public interface OnPlayerEventListener {
    /**
     * 当状态改变或者Service第一次创建时回调
     */
    void onChange(Music music);

    /**
     * 播放或从暂停到播放状态时回调
     */
    void onPlayerStart();

    /**
     * 从播放到暂停状态时回调
     */
    void onPlayerPause();

    /**
     * 更新进度
     */
    void onPublish(long playPosition, long duration);

    /**
     * 更新缓冲进度
     */
    void onBufferingUpdate(int percent);
}
