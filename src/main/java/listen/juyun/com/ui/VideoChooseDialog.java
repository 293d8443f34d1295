/*
 * A choice dialog anchored to the bottom that offers camera, album and cancel; it is built on the
 * first show and reused afterwards. The first show inflates the layout, wires the three views to
 * this class's onClick and displays the dialog; later calls reshow it only if it is hidden. Camera
 * and album taps report codes 2 and 3 to the listener, if one is set, and then close the dialog;
 * cancel only closes it.
 */
package listen.juyun.com.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import listen.juyun.com.R;

public class VideoChooseDialog implements View.OnClickListener{
    private ItemClickListener mListener;
    private Context mContext;
    private View mContentView;
    private AlertDialog mDialog;

    /**
     * Defaults to false with the one-argument constructor, which hides the camera entry. It is
     * read only once, in build.
     */
    private boolean mCameraShow;//是否显示相机按钮

    private TextView mAlbumTv;
    private TextView mCameraTv;
    private TextView mCancelTv;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public VideoChooseDialog(Context context) {
        init(context);
    }

    public VideoChooseDialog(Context context, boolean cameraShow) {
        mCameraShow = cameraShow;
        init(context);
    }

    //初始化
    private void init(Context context) {
        mContext = context;
    }

    public void show() {
        if (mDialog == null) {
            // The first call builds and shows the dialog in one step; calling show while it is
            // visible does nothing.
            build(mContext);
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void build(Context context) {
        // Tapping outside the dialog closes it, and its window sits at the bottom of the screen.
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mContentView = LayoutInflater.from(context).inflate(R.layout.jushi_video_pop_layout, null);

        mCameraTv = (TextView) mContentView.findViewById(R.id.camera_tv);
        mAlbumTv = (TextView) mContentView.findViewById(R.id.album_tv);
        mCancelTv = (TextView) mContentView.findViewById(R.id.cancel_tv);

        if (mCameraShow) {
            mCameraTv.setVisibility(View.VISIBLE);
        } else {
            mCameraTv.setVisibility(View.GONE);
        }

        mCameraTv.setOnClickListener(this);
        mAlbumTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);


        mDialog.getWindow().setWindowAnimations(R.style.jushi_dialog_in_out);
        // show comes first so that the later setContentView replaces the content the AlertDialog
        // installs when it is created; setLayout then makes the window full width.
        mDialog.show();
        mDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(mContentView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_tv) {
            if (mListener != null) {
                // The listener is optional; without one the tap only closes the dialog.
                mListener.OnItemClick(2);
            }
            dismiss();

        } else if (id == R.id.album_tv) {
            if (mListener != null) {
                mListener.OnItemClick(3);
            }
            dismiss();
        } else if (id == R.id.cancel_tv) {
            dismiss();
        }
    }

    //关闭对话框
    public void dismiss() {
        // Does nothing before the first show or while the dialog is hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Receives 2 for camera or 3 for album; cancel sends nothing.
     */
    public interface ItemClickListener {
        public void OnItemClick(int position);
    }
}
