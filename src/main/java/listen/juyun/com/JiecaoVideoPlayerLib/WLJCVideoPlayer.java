/*
 * Adds a kept title, a cover loaded through Glide, and a change of address on top of
 * JCVideoPlayer. switchUrl reuses the stored title, so the new stream keeps it.
 */
package listen.juyun.com.JiecaoVideoPlayerLib;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * The live/replay player of the TV screens: a title, a cover picture and an address that can be
 * switched while the screen stays.
 */
public class WLJCVideoPlayer extends JCVideoPlayer {
    private String title = "";

    public WLJCVideoPlayer(Context context) {
        super(context);
    }

    public WLJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** live: the address is a live stream (the served player plays both alike). */
    public void setUp(String url, String photo, String title, boolean live) {
        // A null title becomes empty, so the later setUp and changeUrl calls never get null.
        this.title = title == null ? "" : title;
        setUp(url, this.title);
        // The cover goes into the base class's thumbImageView.
        Glide.with(getContext()).load(photo).into(thumbImageView);
    }

    /** Plays another address (e.g. a past programme) in place of the current one. */
    public void switchUrl(String url) {
        // While playing or paused, changeUrl swaps the source from position 0. Otherwise a fresh
        // setUp prepares it without starting.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            changeUrl(url, title, 0);
        } else {
            setUp(url, title);
        }
    }

    /** Starts playing, as a tap on the cover does. */
    public void preformThumbClick() {
        // This uses the base's own click handling on the cover.
        thumbImageView.performClick();
    }
}
