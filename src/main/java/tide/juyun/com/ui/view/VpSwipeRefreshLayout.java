/*
 * Pull-to-refresh layout that passes its inflation arguments straight to CustomSwipeRefeshLayout
 * and adds nothing else, so all of its touch handling is inherited.
 */
package tide.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import listen.juyun.com.listen.view.CustomSwipeRefeshLayout;

/**
 * Pull-to-refresh around a ViewPager: sideways drags go to the pager.
 */
public class VpSwipeRefreshLayout extends CustomSwipeRefeshLayout {

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
