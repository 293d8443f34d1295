/*
 * Wraps the fragment state pager's restore so that a saved state it cannot apply is dropped rather
 * than fatal, leaving the subclass's getItem to build every page.
 */
package tide.juyun.com.adapter;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A FragmentStatePagerAdapter that survives a saved state naming page fragments the fragment
 * manager no longer has (the channel list was rebuilt in between): the pages are then built anew
 * by getItem instead of the restore failing.
 */
public abstract class FragmentStatePagerAdapterCompat extends FragmentStatePagerAdapter {

    public FragmentStatePagerAdapterCompat(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Only IllegalStateException is swallowed; any other failure from the base restore still
        // reaches the caller.
        try {
            super.restoreState(state, loader);
        } catch (IllegalStateException e) {
            // "Fragment no longer exists for key": nothing to restore, getItem builds the pages
        }
    }
}
