/*
 * Dialog fragment base that keeps the host activity in mContext from onAttach on, for subclasses.
 */
package listen.juyun.com.listen.base;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

public class AttachDialogFragment extends DialogFragment {
    public Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }
}
