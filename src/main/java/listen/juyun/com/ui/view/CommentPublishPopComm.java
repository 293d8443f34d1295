/*
 * Shows the same kind of bottom comment popup as CommentPublishPop: it dims the host Activity,
 * pads the input above the keyboard and reports the text to a listener as index 0 or 1. The
 * one-argument constructor inflates a community layout, while the reply constructor inflates the
 * standard layout with prefilled text. showWindow saves and lowers the window alpha before
 * showing, and the dismiss listener restores it. Its keyboard padding also subtracts the virtual
 * bar height. The Context must be an Activity.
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

public class CommentPublishPopComm implements View.OnClickListener {
	private Context mContext;
	private View mCommentView;
	private PopupWindow mCommentWindow;
	private EditText et_content;
	private float mAlpha;
    private String rePlay = "";
	private TextView mSendTv,mLookTv;
	private View view_padd;

	public CommentPublishPopComm(Context context, String rp) {
		// Set before initShareWindow, which copies a non-empty reply into the field and moves the
		// cursor to its end.
		this.rePlay = rp;
		this.mContext = context;
		mCommentView = Utils.inflate(R.layout.jushi_comment_publish_dialog);
		initShareWindow();
	}
	public CommentPublishPopComm(Context context) {
		this.mContext = context;
		mCommentView = Utils.inflate(R.layout.jushi_comment_publish_dialog_community);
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

		// Fires on each layout pass: root height minus the visible frame's bottom minus the
		// virtual bar height becomes view_padd's height. With a root of 1920, a bottom of 1080 and
		// a bar of 120, the padding is 720. With the keyboard closed and the visible bottom at
		// 1800, 1920 - 1800 - 120 gives 0.
		et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				//获取当前界面可视部分
				((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				//获取屏幕的高度
				int screenHeight = ((Activity) mContext).getWindow().getDecorView().getRootView().getHeight();
				//获取键盘高度
				int heightDifference = screenHeight - r.bottom - Utils.getVirtualBarHeight(mContext);
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view_padd.getLayoutParams();
				param.height = heightDifference ;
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
	 * When before is true, the current alpha is stored in mAlpha and the argument applied; when
	 * false, the argument is ignored and mAlpha is written back.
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
		// The text is handed to the listener before the field is cleared, and hideSoftInput runs
		// here and again inside dismiss.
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
	/**
	 * Does nothing unless the popup is showing, so repeated calls are no-ops. The popup's own
	 * dismiss fires the listener that restores the alpha.
	 */
	public void dismiss() {
		if (mCommentWindow != null && mCommentWindow.isShowing()) {
			Utils.hideSoftInput(mContext,et_content);
			et_content.clearFocus();
			mCommentWindow.dismiss();
		}
	}
}
