// Stand-in for the dou361 ijkplayer library (not served): called when the user asks to play again after a failure.
package com.dou361.ijkplayer.listener;

public interface OnPlayTryAgainListenerListener {
    void tryAgain(boolean portrait);
}
