// Stand-in for the dou361 ijkplayer library (not served): hands the caller the player's thumbnail image to fill.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
