/*
 * Builds a bottom-aligned, full-width AlertDialog on the first show, with four pick entries and a
 * cancel entry, and passes the tapped entry to an ItemClickListener as a code from 0 to 3. Later
 * show calls reuse the built dialog. The second pair of entries is shown or hidden by a flag that
 * is read while building.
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

public class CameraAlbumVideoDialog implements View.OnClickListener {

	private TextView mCameraTv;
	private TextView mAlbumTv, mCancelTv,mCameraTv2,mAlbumTv2;
	private AlertDialog mDialog;
	private Context mContext;
	private View mContentView;
	private ItemClickListener mListener;
	/**
	 * This is read only in build, so setVideoHide takes effect only if it is called before the
	 * first show(). False leaves camera_tv2 and album_tv2 visible.
	 */
	private boolean mVideoHide = false;
	public CameraAlbumVideoDialog(Context context) {
		init(context);
	}
	public void setVideoHide(boolean show){
		this.mVideoHide = show;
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
		mCameraTv2 = (TextView) mContentView.findViewById(R.id.camera_tv2);
		mAlbumTv2 = (TextView) mContentView.findViewById(R.id.album_tv2);
		mCancelTv = (TextView) mContentView.findViewById(R.id.cancel_tv);
		if (mVideoHide){
			mCameraTv2.setVisibility(View.GONE);
			mAlbumTv2.setVisibility(View.GONE);
		}else{
			mCameraTv2.setVisibility(View.VISIBLE);
			mAlbumTv2.setVisibility(View.VISIBLE);
		}
		mCameraTv.setOnClickListener(this);
		mAlbumTv.setOnClickListener(this);
		mCameraTv2.setOnClickListener(this);
		mAlbumTv2.setOnClickListener(this);
		mCancelTv.setOnClickListener(this);
		mDialog.getWindow().setWindowAnimations(R.style.product_popwindow_anim_style);
		// show() comes before setLayout and setContentView, so the full-width layout and the
		// inflated content are applied to the shown window.
		mDialog.show();
		mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mDialog.setContentView(mContentView);
	}

	@Override
	public void onClick(View v) {
		// The codes are camera_tv 0, album_tv 1, camera_tv2 2 and album_tv2 3. The listener is
		// called before dismiss, and cancel dismisses without a callback.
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
		} else if (id == R.id.camera_tv2) {
			if (mListener != null) {
				mListener.OnItemClick(2);
			}
			dismiss();
		} else if (id == R.id.album_tv2) {
			if (mListener != null) {
				mListener.OnItemClick(3);
			}
			dismiss();
		} else if (id == R.id.cancel_tv) {
			dismiss();
		}
	}

	public void dismiss() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	public interface ItemClickListener {
		void OnItemClick(int position);
	}

}
