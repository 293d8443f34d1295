// Stand-in for the dou361 ijkplayer library (not served): called when the control panel was shown or hidden.
package com.dou361.ijkplayer.listener;

public interface OnControlPanelVisibilityChangeListener {
    void change(boolean isShowing);
}
