// Stand-in for the dou361 ijkplayer library (not served): called when the user chose to play over mobile data.
package com.dou361.ijkplayer.listener;

public interface OnGPRSPlayListener {
    void gprsPlay(boolean play);
}
