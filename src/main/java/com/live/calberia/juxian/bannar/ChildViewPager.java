/*
 * A page carousel that can advance itself and shares touches with an outer scroll container.
 * startAutoShow posts taskAutoShow on handler every 2000 ms; each run moves one page forward,
 * wraps to page 0, and posts itself again. dispatchTouchEvent pauses that loop while a finger is
 * down and restarts it on release. onInterceptTouchEvent and onTouchEvent compare horizontal
 * movement with a third of vertical movement, then tell containerView or the direct parent whether
 * it may take the gesture.
 */
package com.live.calberia.juxian.bannar;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ChildViewPager extends ViewPager {
    /**
     * Gates both the timer task and the pause and resume logic in dispatchTouchEvent.
     * startAutoShow sets it and destory clears it.
     */
    public boolean autoShow = true;
    private boolean isHeightWrapContent = false;
    /**
     * new Handler() binds to the Looper of the constructing thread, so taskAutoShow and its page
     * changes run on that thread.
     */
    Handler handler = new Handler();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用于嵌套滚动，父控件会优先拦截，当一个控件要接收点击事件时设置下
     */
    public ViewGroup getContainerView() {
        return containerView;
    }

    public void setContainerView(ViewGroup containerView) {
        this.containerView = containerView;
    }

    /**
     * Told on every intercepted event whether it may intercept. When it is null, no outer view is
     * told anything from onInterceptTouchEvent.
     */
    ViewGroup containerView;

    /**
     * Only AT_MOST specs are rewritten. For example, an AT_MOST width of 720 becomes EXACTLY
     * min(100, 720) = 100. EXACTLY and UNSPECIFIED specs reach ViewPager unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {// wrap_content
            widthSize = Math.min(100, widthSize);
            widthMode = MeasureSpec.EXACTLY;
        }
        if (heightMode == MeasureSpec.AT_MOST) {// wrap_content
            heightSize = Math.min(100, heightSize);
            heightMode = MeasureSpec.EXACTLY;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    public void setHeightWrapContent(boolean isHeightWrapContent) {
        this.isHeightWrapContent = isHeightWrapContent;
    }

    public void startAutoShow() {
        // Removing the pending task first keeps exactly one timer queued, even when this is called
        // again from the task or from ACTION_UP.
        handler.removeCallbacks(taskAutoShow);
        autoShow = true;
        handler.postDelayed(taskAutoShow, 2000);
    }

    /**
     * 去掉自动切换
     */
    public void destory() {
        // With the flag cleared, a later ACTION_UP or ACTION_CANCEL in dispatchTouchEvent no
        // longer restarts the timer.
        autoShow = false;
        if (null != handler && null != taskAutoShow) {
            handler.removeCallbacks(taskAutoShow);
        }
    }

    /**
     * Reposts itself through startAutoShow only when an adapter is set, so a null adapter ends the
     * loop.
     */
    private Runnable taskAutoShow = new Runnable() {
        @Override
        public void run() {
            if (autoShow) {
                int curImg = getCurrentItem();
                curImg++;
                if (getAdapter() != null) {
                    // With 3 pages and page 2 showing, curImg becomes 3, which is at least 3, so
                    // it wraps to 0.
                    if (curImg >= getAdapter().getCount()) {
                        curImg = 0;
                    }
                    setCurrentItem(curImg);
                    startAutoShow();
                }
            }
        }
    };

    /**
     * Divisor on vertical travel: a gesture counts as horizontal once horizontal travel exceeds
     * one third of vertical travel.
     */
    private static final int RANGE = 3;
    /**
     * Persists between events. ACTION_UP and any other action leave it unchanged, so the last MOVE
     * decision is sent again.
     */
    boolean disallowIntercept = false;
    float xDistance, yDistance, lastX, lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances accumulate from ACTION_DOWN, so the decision reflects the whole
                // gesture so far rather than the last step.
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // With totals x = 5 and y = 12, 12 / 3 = 4 and 5 > 4, so the outer container is
                // told not to intercept.
                if (xDistance > yDistance / RANGE) {
                    disallowIntercept = true;
                } else {
                    disallowIntercept = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Sent on every event, including ACTION_DOWN, which does not reset the flag: a new gesture
        // starts with the previous gesture's decision.
        if (containerView != null)
            containerView.requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean btouch = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Unlike the intercept path, this path addresses getParent() directly and always
                // claims the gesture at touch-down.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Uses only the step since the last event. For example, dx = 10 and dy = 24 gives
                // 10 > 8, which is true.
                btouch = Math.abs(curX - lastX) > Math.abs(curY - lastY) / RANGE;
                lastX = ev.getX();
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(btouch);
                // 继续交给 ViewPager 处理
            case MotionEvent.ACTION_UP:
                // ACTION_MOVE falls through to here, so btouch is overwritten by ViewPager's
                // result. The ratio test only affects the parent request.
                btouch = super.onTouchEvent(ev);
                break;
            case 3://取消事件
                btouch = super.onTouchEvent(ev);
                break;
            default:
                btouch = super.onTouchEvent(ev);
        }
        return btouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch handling runs before ViewPager sees the event, so a drag is never interrupted by
        // an automatic page change.
        if (autoShow) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(taskAutoShow);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handler.removeCallbacks(taskAutoShow);
                    break;
                case MotionEvent.ACTION_UP:
                    startAutoShow();
                    break;
                case 3:
                    startAutoShow();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentIndex() {
        return getCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Routed through the overridden setCurrentItem below, whose modulo is harmless for 0.
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(0);
        }
    }

    /**
     * 把位置限制在适配器的数量范围内
     *
     * @param item
     */
    @Override
    public void setCurrentItem(int item) {
        // Requires an adapter, because getCount is called on getAdapter() without a check. An
        // empty adapter skips the modulo.
        int size = getAdapter().getCount();
        if (size != 0)
            item = item % getAdapter().getCount();
        super.setCurrentItem(item);
    }

    //点击事件
    OnSingleTouchListener onSingleTouchListener;

    public void setOnSingleTouchListener(
            OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(View view);
    }
}
