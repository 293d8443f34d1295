/*
 * onShare gets the room activity and the link, title and photo to share; onSharefinish takes
 * nothing.
 */
package com.live.tidemedia.juxian.customInterface;

import com.live.tidemedia.juxian.LibLiveActivity;

/**
 * Set by the host app: shares the room, and is told when the room closes.
 */
public interface ShareLiveListener {
    void onShare(LibLiveActivity activity, String shareUrl, String title, String photo);

    void onSharefinish();
}
