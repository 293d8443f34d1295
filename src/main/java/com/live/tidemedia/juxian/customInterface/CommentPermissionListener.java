/*
 * Both methods get the room activity, so the host can start its own login screens from it.
 */
package com.live.tidemedia.juxian.customInterface;

import com.live.tidemedia.juxian.LibLiveActivity;

/**
 * Set by the host app: the room asks it to log the user in.
 */
public interface CommentPermissionListener {
    void onFailure(LibLiveActivity activity);

    void userLogin(LibLiveActivity activity);
}
