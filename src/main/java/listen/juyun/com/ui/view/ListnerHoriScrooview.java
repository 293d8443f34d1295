/*
 * A horizontal scroll view that, on every scroll change, checks the scroll offset against the
 * range its first child can scroll. It reports to one optional listener whether it sits at the
 * left edge, at the right edge or inside a middle band. Every constructor reads the screen width
 * once, and one fifth of that width marks where the middle band begins. Calls to the listener are
 * skipped while none is set.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class ListnerHoriScrooview extends HorizontalScrollView{
	private Context mContext = null;
	private int mScreenWidth=0;
	
	public ListnerHoriScrooview(Context context,AttributeSet attrs){
		
		super(context,attrs);
		mContext = context;
		initData();
	}
	
	public ListnerHoriScrooview(Context context){
		
		super(context);
		
		mContext = context;
		initData();
	}
	
	public ListnerHoriScrooview(Context context, AttributeSet attrs, int defStyleAttr){
		
		super(context,attrs,defStyleAttr);
		
		mContext = context;
		initData();
	}
	
	private void initData(){
		
		WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		// The default display's width is cached once here, so the middle band's start does not
		// follow later rotations or resizes.
		mScreenWidth = wm.getDefaultDisplay().getWidth();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		
		super.onScrollChanged(l, t, oldl, oldt);
		
		//子View
		View view = getChildAt(0);
		// d is the largest reachable scrollX, the child's width minus this view's width. For
		// example, a 1500 px child in a 1080 px view gives d = 420.
		int d = view.getMeasuredWidth() - getMeasuredWidth();
		
		if (getScrollX()==0) {
			
			if(listner!=null){listner.onMostLeft();}
		} else if (getScrollX() == d) {
			
			if(listner!=null){listner.onMostRight();}
		}else if(getScrollX() > mScreenWidth/5 && getScrollX() < d){
			if(listner!=null){listner.onMiddle();}
		}
	}
	
	public interface OnScrollLeftOrRightListner{

		void onMostLeft();
		
		void onMostRight();
		
		void onMiddle();
	}
	
	OnScrollLeftOrRightListner listner;

	public void setOnScrollLeftOrRightListner(
			OnScrollLeftOrRightListner mListner) {
		this.listner = mListner;
	}

}
