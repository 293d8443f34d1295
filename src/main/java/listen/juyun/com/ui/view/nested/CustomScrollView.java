/*
 * Watches vertical scroll changes of the single content child and tells the listener when the
 * position lands at the very top or at the last scrollable pixel.
 */
package listen.juyun.com.ui.view.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports reaching its top or its bottom.
 */
public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener mListener;

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        // Nothing fires without a listener or content, or when only the horizontal position
        // changed.
        if (mListener == null || content == null || t == oldt) {
            return;
        }
        if (t == 0) {
            mListener.onScrollToStart();
        } else if (t + getHeight() >= content.getHeight() + getPaddingTop() + getPaddingBottom()) {
            mListener.onScrollToEnd();
        }
    }
}
