/*
 * Shows a bottom-anchored popup list of NewsBean categories over an Activity, marks the chosen one
 * and reports it to an ItemClickListener. The constructor inflates the layout and then calls
 * initShareWindow, which builds the PopupWindow, the adapter and the listeners. showWindow dims
 * the host window and shows the popup. Both an item tap and an outside touch dismiss it, and the
 * dismiss listener puts the saved window alpha back. The Context must be an Activity, since
 * showWindow and setAlpha cast it.
 */
package listen.juyun.com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.BaoliaoCategoryAdapter;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.Utils;

public class BaoliaoCategorySelectPop implements View.OnClickListener {
	private PopupWindow mBaoliaoCategorySelectWindow;
	private Context mContext;
	private View mBaoliaoCategorySelectView;
	private float mAlpha;

	private ListView lv_baoliaocategory;
	private BaoliaoCategoryAdapter adapter;
	private ArrayList<NewsBean> list = new ArrayList<>();
	private String selectCategory = "";

	public BaoliaoCategorySelectPop(Context context) {
		mContext = context;
		mBaoliaoCategorySelectView = Utils.inflate(R.layout.jushi_baoliaocategoryselectpop);
		initShareWindow();
	}
	/**
	 * The passed list becomes the adapter's data as it is, after the default empty list is
	 * cleared. initShareWindow must run after list and selectCategory are set, because the adapter
	 * is built from them there.
	 */
	public BaoliaoCategorySelectPop(Context context,String mselectCategory, ArrayList<NewsBean> mList) {
		selectCategory = mselectCategory;
		mContext = context;
		mBaoliaoCategorySelectView = Utils.inflate(R.layout.jushi_baoliaocategoryselectpop);
		if (list != null) {
			list.clear();
			list = mList;
		}
		initShareWindow();
	}

	private void initShareWindow() {
		lv_baoliaocategory = (ListView) mBaoliaoCategorySelectView
				.findViewById(R.id.lv_baoliaocategory);
		mBaoliaoCategorySelectWindow = new PopupWindow(
				mBaoliaoCategorySelectView, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		adapter  = new BaoliaoCategoryAdapter(mContext,list,selectCategory);
		lv_baoliaocategory.setAdapter(adapter);
		mBaoliaoCategorySelectWindow
				.setAnimationStyle(R.style.bottom_up_down_style);
		// 0x000000 has a zero alpha byte, so the background is fully transparent. A non-null
		// background is what lets the PopupWindow close on outside touches.
		ColorDrawable cd = new ColorDrawable(0x000000);
		mBaoliaoCategorySelectWindow.setBackgroundDrawable(cd);
		mBaoliaoCategorySelectWindow.setFocusable(true);
		mBaoliaoCategorySelectWindow.setOutsideTouchable(true);
		mBaoliaoCategorySelectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setAlpha(false, 0);
			}
		});
		lv_baoliaocategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's selection is updated before the listener runs. The popup is
				// dismissed afterwards, which restores the window alpha through the dismiss
				// listener.
				adapter.setSelectCategory(adapter.getItem(position).getName());
				if (mListener!=null){
					mListener.OnItemClick(position,adapter.getItem(position));
				}
				dismiss();
			}
		});
	}

	public void showWindow() {
		setAlpha(true, 0.7f);
		mBaoliaoCategorySelectWindow.showAtLocation(((Activity) mContext)
				.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * With before true, the current alpha is saved in mAlpha and replaced; for example, 1.0 is
	 * saved and 0.7 applied. With before false, the alpha argument is ignored and the saved value
	 * is put back, so a restore relies on an earlier save.
	 */
	private void setAlpha(boolean before, float alpha) {
		Window window = ((Activity) mContext).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		if (before) {
			mAlpha = lp.alpha;
			lp.alpha = alpha;
		} else {
			lp.alpha = mAlpha;
		}
		window.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	public interface ItemClickListener {
		void OnItemClick(int position, NewsBean bean);
	}
	private ItemClickListener mListener;

	public void setOnItemClickListener(ItemClickListener listener) {
		mListener = listener;
	}
	public void dismiss() {
		if (mBaoliaoCategorySelectWindow != null
				&& mBaoliaoCategorySelectWindow.isShowing()) {
			mBaoliaoCategorySelectWindow.dismiss();
		}
	}
}
