package listen.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Layout that reports a finished swipe over it: sideways swipes as scrollByX, up or down swipes
 * as scrollByY, with the distance moved in pixels. Sideways swipes are taken from its children.
 */
public class MyRelativeLayout extends RelativeLayout {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private LayoutScrollListner mListener;

    public interface LayoutScrollListner {
        void scrollByX(int dis);

        void scrollByY(int dis);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLayoutScrollListner(LayoutScrollListner listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int dx = (int) (ev.getX() - mDownX);
                int dy = (int) (ev.getY() - mDownY);
                if (mListener != null) {
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mListener.scrollByX(dx);
                    } else if (Math.abs(dy) > mTouchSlop) {
                        mListener.scrollByY(dy);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
