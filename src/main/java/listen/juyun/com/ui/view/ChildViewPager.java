/*
 * A ViewPager that takes every touch for itself, turns short taps into OnSingleTouchListener
 * callbacks, and advances one page every 3000 ms, wrapping back to the first page. Touch-down and
 * move stop the auto-advance and ask the parent not to intercept, and touch-up restarts it.
 * setCurrentItem wraps indexes by the adapter count, which both the timer and setAdapter rely on.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ChildViewPager extends ViewPager {

	PointF downP = new PointF();
	PointF curP = new PointF();

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ChildViewPager(Context context) {
		super(context);
	}

	/**
	 * Returning true sends every gesture to onTouchEvent, so views inside the pages get no touch
	 * events. Taps reach callers only through onSingleTouch.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	/**
	 * 自动播放
	 */
	public boolean autoShow = true;

	/**
	 * Removing the pending task first keeps a single timer chain alive. run reschedules through
	 * here after each step.
	 */
	public void startAutoShow() {
		handler.removeCallbacks(taskAutoShow);
		autoShow = true;
		handler.postDelayed(taskAutoShow, 3000);
	}

	/**
	 * Only clears the flag. A pending run still fires once, but it neither moves the page nor
	 * reschedules.
	 */
	public void destory() {
		autoShow = false;
	}

	Handler handler = new Handler();
	private Runnable taskAutoShow = new Runnable() {

		@Override
		public void run() {
			if (autoShow) {
				int currentImgIndex = getCurrentItem();
				currentImgIndex++;
				if (getAdapter() == null) {
					System.out.println("getAdapter() == null");
					return;
				}
				if (currentImgIndex >= getAdapter().getCount()) {
					currentImgIndex = 0;
				}
				setCurrentItem(currentImgIndex);
				startAutoShow();
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// 每次进行onTouch事件都记录当前的按下的坐标

		curP.x = ev.getX();
		curP.y = ev.getY();

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 记录按下时候的坐标
			// 切记不可用 downP = curP ，这样在改变curP的时候，downP也会改变
			handler.removeCallbacks(taskAutoShow);
			downP.x = ev.getX();
			downP.y = ev.getY();

			// 此句代码是为了通知他的父ViewPager现在进行的是本控件的操作，不要对我的操作进行干扰
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			handler.removeCallbacks(taskAutoShow);
			getParent().requestDisallowInterceptTouchEvent(true);

		}
		// A release within 10 px of the down point on both axes counts as a tap and is consumed
		// without calling super.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			startAutoShow();
			if (Math.abs(downP.x - curP.x) < 10
					&& Math.abs(downP.y - curP.y) < 10) {
				onSingleTouch(this);
				return true;
			}

		}

		return super.onTouchEvent(ev);
	}
	public int getCurrentIndex() {
		return getCurrentItem();
	}

	/**
	 * 设置首图
	 */
	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		// After super has set the adapter, a non-empty pager is moved to page 0. A null adapter
		// returns early.
		int firstChangeIndex = 0;

		if (adapter == null) {
			return;
		}

		if (adapter.getCount() > 0) {
			setCurrentItem(firstChangeIndex);
		}

	}
	@Override
	public void setCurrentItem(int item) {
		int count = getAdapter().getCount();
		// Wraps the index: with 5 pages, 5 becomes 0 and 7 becomes 2. A count of 0 passes the
		// index through unchanged, which avoids a modulo by zero.
		item = count==0  ? item : (item%getAdapter().getCount());
		super.setCurrentItem(item);
	}
	public void onSingleTouch(View view) {
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch(view);
		}
	}

	public interface OnSingleTouchListener {
		void onSingleTouch(View view);
	}

	OnSingleTouchListener onSingleTouchListener;

	public void setOnSingleTouchListener(
			OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

}
