/*
 * Stacks rows of horizontally scrolling radio-button chips, one row per add call, and forwards
 * each checked-button change to an OnClickCategoryListener. add picks which chip starts checked
 * from the category string and then attaches the change listener. For categories other than "搜索",
 * it scrolls the row toward the checked chip after the row's first layout. The fields mIsSelect,
 * isFirst and position carry that choice from the button loop to the scroll callback.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.CategoryModelChild;
import listen.juyun.com.utils.LogUtil;

public class CategoryView extends LinearLayout implements
		RadioGroup.OnCheckedChangeListener {

	private LayoutInflater inflater;
	private OnClickCategoryListener mListener;
	private boolean mIsSelect = false;
	private int position = 0;
	private boolean isFirst = true;
	public CategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);

	}

	public CategoryView(Context context) {
		this(context, null);
	}

	/**
	 * An empty data list adds nothing. With category "搜索", the title chip is checked and no scroll
	 * is set up. Otherwise, a title other than "全部" is checked. A "全部" title leaves isFirst true,
	 * so the first child whose title equals category is checked instead, with position set to its
	 * index plus one.
	 */
	public void add(String title, List<CategoryModelChild> data,String category) {
		if (category.equals("搜索")){
			mIsSelect = false;
		}else{
			mIsSelect = true;
		}
		if (data.size() > 0) {
			final View view = inflater.inflate(R.layout.category_container,
					null);

			final HorizontalScrollView scrollview = (HorizontalScrollView) view
					.findViewById(R.id.scrollview);
				scrollview.setFocusable(true);
				scrollview.setFocusableInTouchMode(true);
				scrollview.requestFocus();
			addView(view);
			// 这里取消HorizontalScrollView焦点转移，不用点击TextView就显示滚动的位置。
			RadioGroup radioGroup = (RadioGroup) view
					.findViewById(R.id.container);

			RadioButton bt = newRadioButton(title);

			// RadioGroup gives a generated id to any added button that has none, so bt.getId() can
			// be passed to check().
			radioGroup.addView(bt);
			 if (category.equals("搜索")){
				 radioGroup.check(bt.getId());
				 isFirst = false;
			 }else if(!category.equals("搜索")){
				 if (!bt.getText().toString().equals("全部")){
					 radioGroup.check(bt.getId());
					 isFirst = false;
				 }else{
					 isFirst = true;
				 }
			 }

			for (int j = 0; j < data.size(); j++) {
				CategoryModelChild child = data.get(j);
				bt = newRadioButton(child.title);

				radioGroup.addView(bt);
				if (category.equals(bt.getText().toString())&&mIsSelect  && isFirst){
					radioGroup.check(bt.getId());
					position = j+1;
					isFirst = false;
				}
			}
			// Attached after the initial check calls, so the starting selection does not reach
			// mListener.
			radioGroup.setOnCheckedChangeListener(this);

			if (mIsSelect) {
				// Example: a match at data index 2 gives position 3 and a scroll to 3 * 113 * 2 +
				// 50 = 728 px. The listener removes itself after the first layout pass.
				scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								// 滑动的位置
								int viewWidth = position * 113 * 2;

								scrollview.smoothScrollTo(viewWidth + 50, 0);
								LogUtil.e("滑动了", position * 113 + "");

								scrollview.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								// 重置一下，不然会一直都滑到position的地方
								position = 0;
							}
						});

			}
		}
	}

	/**
	 * Margins and padding are raw pixels, while setTextSize(13) is in sp. The transparent button
	 * drawable leaves the selector background as the chip's only look.
	 */
	private RadioButton newRadioButton(String text) {
		RadioButton button = new RadioButton(getContext());
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.leftMargin = 25;
		params.rightMargin = 25;
		button.setLayoutParams(params);
		button.setPadding(25, 10, 25, 10);

		button.setBackgroundResource(R.drawable.selector_category_bg);
		button.setButtonDrawable(android.R.color.transparent);// 去除默认的radiobutton样式
		button.setTextColor(getResources().getColorStateList(
				R.color.selector_category_text));
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		button.setTextSize(13);
		return button;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Fires for user taps and for later programmatic check calls alike.
		if (mListener != null) {
			mListener.click(group, checkedId);
		}
	}

	public void setOnClickCategoryListener(OnClickCategoryListener l) {
		mListener = l;
	}

	public interface OnClickCategoryListener {
		void click(RadioGroup group, int checkedId);
	}

}
