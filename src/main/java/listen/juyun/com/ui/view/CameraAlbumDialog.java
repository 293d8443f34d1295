/*
 * Builds a bottom-aligned, full-width AlertDialog on the first show, with camera, album and cancel
 * entries, and maps taps to position codes for an ItemClickListener. The constructors only store
 * the context and the visibility flags, which build reads once. Later show calls reuse the dialog
 * and re-show it only if it is hidden.
 */
package listen.juyun.com.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import listen.juyun.com.R;

public class CameraAlbumDialog implements View.OnClickListener {

	private TextView mCameraTv;
	private TextView mAlbumTv, mCancelTv,mCameraTv2,mAlbumTv2;
	private AlertDialog mDialog;
	private Context mContext;
	private View mContentView;
	private ItemClickListener mListener;

	private boolean mVideoShow = false;
	/**
	 * Unless the three-argument constructor passes true, this stays false and camera_tv is hidden.
	 */
	private boolean mCameraShow;

	public CameraAlbumDialog(Context context) {
		init(context);
	}
	public CameraAlbumDialog(Context context,boolean show) {
		init(context);
		this.mVideoShow = show;
	}
	public CameraAlbumDialog(Context context,boolean show,boolean carmeraShow) {
		init(context);
		this.mVideoShow = show;
		this.mCameraShow  = carmeraShow;
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		mListener = listener;
	}

	private void init(Context context) {
		mContext = context;
	}

	public void show() {
		if (mDialog == null) {
			build(mContext);
		} else {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}
	}

	private void build(Context context) {
		mDialog = new AlertDialog.Builder(context).create();
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.getWindow().setGravity(Gravity.BOTTOM);
		mContentView = LayoutInflater.from(context).inflate(
				R.layout.jushi_camera_album_pop_layout, null);
		mCameraTv = (TextView) mContentView.findViewById(R.id.camera_tv);
		mAlbumTv = (TextView) mContentView.findViewById(R.id.album_tv);
		mCancelTv = (TextView) mContentView.findViewById(R.id.cancel_tv);
		mCameraTv2 = (TextView) mContentView.findViewById(R.id.camera_tv2);
		mAlbumTv2 = (TextView) mContentView.findViewById(R.id.album_tv2);
			if (mVideoShow){
				mCameraTv2.setVisibility(View.VISIBLE);
				mAlbumTv2.setVisibility(View.VISIBLE);
			}else{
				mCameraTv2.setVisibility(View.GONE);
				mAlbumTv2.setVisibility(View.GONE);
			}
			if (mCameraShow){
				mCameraTv.setVisibility(View.VISIBLE);
			}else{
				mCameraTv.setVisibility(View.GONE);
			}
		mCameraTv.setOnClickListener(this);
		mAlbumTv.setOnClickListener(this);
		mCancelTv.setOnClickListener(this);
		mDialog.getWindow().setWindowAnimations(R.style.product_popwindow_anim_style);
		mDialog.show();
		// Layout and content view are applied after show(), once the dialog's window is shown, so
		// the panel spans the screen width.
		mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mDialog.setContentView(mContentView);
	}

	@Override
	public void onClick(View v) {
		// camera_tv reports 0 and album_tv reports 1, each before dismissal. Cancel only
		// dismisses, without calling the listener.
		int id = v.getId();
		if (id == R.id.camera_tv) {
			if (mListener != null) {
				mListener.OnItemClick(0);
			}
			dismiss();
		} else if (id == R.id.album_tv) {
			if (mListener != null) {
				mListener.OnItemClick(1);
			}
			dismiss();
		} else if (id == R.id.cancel_tv) {
			dismiss();
		}
	}

	/**
	 * Does nothing if the dialog was never built or is already hidden.
	 */
	public void dismiss() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	public interface ItemClickListener {
		void OnItemClick(int position);
	}

}
