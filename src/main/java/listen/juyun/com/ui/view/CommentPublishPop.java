/*
 * Shows a bottom-anchored comment input in a PopupWindow over an Activity, dimming the Activity
 * while it is open. initShareWindow wires up the views, the popup and a layout listener that pads
 * the input above the keyboard. showWindow saves and lowers the window alpha, shows the popup and
 * toggles the keyboard. Either button passes the text to the listener as index 0 or 1, clears the
 * field and dismisses, and the dismiss listener restores the saved alpha. The Context must be an
 * Activity, because every window access casts it.
 */
package listen.juyun.com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.utils.Utils;

public class CommentPublishPop implements View.OnClickListener {
	private Context mContext;
	private View mCommentView;
	private PopupWindow mCommentWindow;
	private EditText et_content;
	private float mAlpha;
    private String rePlay = "";
	private TextView mSendTv,mLookTv;
	private View view_padd;

	public CommentPublishPop(Context context, String rp) {
		// rePlay must be set before initShareWindow runs, because that is where a non-empty value
		// is copied into the field and the cursor is moved to its end. The one-argument
		// constructor leaves it empty, so the field starts blank.
		this.rePlay = rp;
		this.mContext = context;
		mCommentView = Utils.inflate(R.layout.jushi_comment_publish_dialog);
		initShareWindow();
	}
	public CommentPublishPop(Context context) {
		this.mContext = context;
		mCommentView = Utils.inflate(R.layout.jushi_comment_publish_dialog);
		initShareWindow();
	}
	private void initShareWindow() {
		mSendTv = (TextView) mCommentView.findViewById(R.id.send_tv);
		et_content = (EditText) mCommentView.findViewById(R.id.et_content);
		view_padd = (View) mCommentView.findViewById(R.id.view_padd);
        if (!TextUtils.isEmpty(rePlay)){
            //有人at了我
            et_content.setText(rePlay);
            et_content.requestFocus();
            et_content.setSelection(et_content.getText().length());
        }
		mSendTv.setOnClickListener(this);
		mLookTv = (TextView) mCommentView.findViewById(R.id.look_tv);
		mLookTv.setOnClickListener(this);

		mCommentWindow = new PopupWindow(mCommentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// animation
		mCommentWindow.setAnimationStyle(R.style.bottom_up_down_style);

		// background drawable
		ColorDrawable cd = new ColorDrawable(0x0000000);
		mCommentWindow.setBackgroundDrawable(cd);

		mCommentWindow.setFocusable(true);
		mCommentWindow.setOutsideTouchable(true);
		// restore alpha
		mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setAlpha(false, 0);

			}
		});

		// Runs on every layout pass of the input's view tree. The root view height minus the
		// bottom of the visible frame is taken as the keyboard height and given to view_padd. For
		// example, a root of 1920 and a visible bottom of 1080 give 840 px of padding; when the
		// keyboard closes, the bottom returns to 1920 and the padding to 0.
		et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				//获取当前界面可视部分
				((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				//获取屏幕的高度
				int screenHeight = ((Activity) mContext).getWindow().getDecorView().getRootView().getHeight();
				//获取键盘高度
				int heightDifference = screenHeight - r.bottom;
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view_padd.getLayoutParams();
				param.height = heightDifference;
				view_padd.setLayoutParams(param);
			}
		});
	}

	public void showWindow() {
		setAlpha(true, 0.5f);
		mCommentWindow.showAtLocation(((Activity) mContext).getWindow()
				.getDecorView(), Gravity.BOTTOM, 0, 0);
		et_content.setFocusable(true);
		et_content.setFocusableInTouchMode(true);
		et_content.requestFocus();
		Utils.toggleSoftInput(mContext);
	}

	/**
	 * With before true, the current alpha is saved in mAlpha and the argument applied. With before
	 * false, the argument is ignored and mAlpha is written back, so a restore only makes sense
	 * after a show has saved a value.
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
		int id = v.getId();
		// The text is read for the listener before the field is cleared, so the callback gets what
		// was typed. send_tv reports index 0 and look_tv index 1, and clearing and dismissing
		// happen even when no listener is set.
		if (id == R.id.send_tv) {
				if (mListener != null) {
					mListener.OnItemClick(0,et_content.getText().toString());
				}
				et_content.setText("");
				et_content.clearFocus();
				Utils.hideSoftInput(mContext,et_content);
				dismiss();
		} else if (id == R.id.look_tv) {
				if (mListener != null) {
					mListener.OnItemClick(1,et_content.getText().toString());
				}
				et_content.setText("");
				et_content.clearFocus();
				Utils.hideSoftInput(mContext,et_content);
				dismiss();
		}
	}

	private ItemClickListener mListener;

	/**
	 * set listener
	 * @param listener
	 */
	public void setOnItemClickListener(ItemClickListener listener) {
		this.mListener = listener;
	}

	public interface ItemClickListener {
		/**
		 * click callback
		 */
		void OnItemClick(int index, String ct);
	}
	public void dismiss() {
		if (mCommentWindow != null && mCommentWindow.isShowing()) {
			Utils.hideSoftInput(mContext,et_content);
			et_content.clearFocus();
			mCommentWindow.dismiss();
		}
	}
}
