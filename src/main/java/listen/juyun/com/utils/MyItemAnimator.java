/*
 * The constructor sets this once; additions, removals and moves keep DefaultItemAnimator's own
 * animations.
 */
package listen.juyun.com.utils;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The lists' item animator: a changed row (a like, a follow) is redrawn in place, without the
 * cross-fade that makes it flicker.
 */
public class MyItemAnimator extends DefaultItemAnimator {
    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
