/*
 * A ViewPager that, after startAutoShow(), advances one page every five seconds and wraps to the
 * first page after the last. Touches pause the rotation. Every down event that passes through
 * interception sends a local broadcast with the action "ismyviewpager". The static isMyViewPager
 * flag is true during down and move events and false after up. setCurrentItem reduces any index
 * modulo the adapter's count.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listen.juyun.com.utils.LogUtil;

public class MyViewPager extends ViewPager {
	
	/**
	 * Static, so it is shared by every instance and reflects the last touch on any of them.
	 */
	public static boolean isMyViewPager = false;
	
	PointF downP = new PointF();// 按下点的坐标
	PointF curP = new PointF();// 当前点的坐标
	
	OnSingleTouchListener onSingleTouchListener;
	
	public boolean autoShow = true;
	
	Handler handler = new Handler();
	
	float dowX = 0;
	float dowY = 0;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MyViewPager(Context context) {
		super(context);
		mContext = context;
	}

	public void startAutoShow(){
		// Removing before posting leaves at most one pending advance, however often this is
		// called.
		handler.removeCallbacks(taskAutoShow);
		autoShow = true;
		handler.postDelayed(taskAutoShow, 5000);
	}

	/**
	 * Only clears the flag. A task that is already posted still runs once, does nothing and does
	 * not post itself again.
	 */
	public void destory(){
		autoShow = false;
	}

	private Runnable taskAutoShow = new Runnable() {
		@Override
		public void run() {
			if (autoShow) {
				int currentImgIndex = getCurrentItem();
				currentImgIndex++;
				if (getAdapter() == null) {
					System.out.println("getAdapter() == null");
				} else {
					// For example, with 3 pages on page 2, the index becomes 3, reaches the count
					// and wraps to 0.
					if (currentImgIndex >= getAdapter().getCount()) {
						currentImgIndex = 0;
					}
					setCurrentItem(currentImgIndex);
					//继续下一次轮播
					startAutoShow();
				}
			}
		}
	};

	private Context mContext = null;


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The broadcast goes out on every down, before the pager decides whether to
				// intercept. The pager's own result is still returned.
				Intent intent = new Intent("ismyviewpager");
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
				return super.onInterceptTouchEvent(ev);
			case MotionEvent.ACTION_MOVE:

				break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {


		curP.x = arg0.getX();
		curP.y = arg0.getY();
		float dow1X = 0;
		float dow1Y = 0;
		if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtil.e("myviewpager", "ACTION_DOWN");
			dow1X = arg0.getX();
			dow1Y = arg0.getY();
			isMyViewPager = true;
			// Touching cancels the pending advance, and nothing in this method posts it again.
			// Rotation resumes only after startAutoShow() is called.
			handler.removeCallbacks(taskAutoShow);
			// 记录按下时候的坐标
			// 切记不可用 downP = curP ，这样在改变curP的时候，downP也会改变
			downP.x = arg0.getX();
			downP.y = arg0.getY();
		}

		if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
			isMyViewPager = true;
			handler.removeCallbacks(taskAutoShow);
			if ((Math.abs(arg0.getX() - dow1X) > Math
					.abs(arg0.getY() - dow1Y))) {// 左右滑动
				if (getCurrentIndex() != 0) {
				}
			} else {
				// 上下滑动
			}
		}

		if (arg0.getAction() == MotionEvent.ACTION_UP) {
			isMyViewPager = false;
		}
		return super.onTouchEvent(arg0);
	}
	
	public int getCurrentIndex(){
		return getCurrentItem();
	}
	

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter with pages always starts on page 0. Through the override below, that index is
		// also taken modulo the count.
		if (adapter != null) {
			if (adapter.getCount() > 0) {
				setCurrentItem(0);
			}
		}
	}

	@Override  
	public void setCurrentItem(int item) {  
	    // An adapter must be set before this is called. A count of 0 passes the index through
	    // unchanged. Otherwise, for example, count 5 and item 7 give page 2.
	    int count = getAdapter().getCount();  
	    super.setCurrentItem(count != 0 ? item % getAdapter().getCount() : item);  
	} 
	
	
	public void onSingleTouch(View v) {
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch(v);
		}
	}

	public interface OnSingleTouchListener {
		public void onSingleTouch(View v);
	}
	
	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener){
		this.onSingleTouchListener = onSingleTouchListener;
	}

}
