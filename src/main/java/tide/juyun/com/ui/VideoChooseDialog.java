/*
 * Bottom dialog with camera, album and cancel rows, built on the first show and reused after that.
 * The first show call builds and displays the AlertDialog; later calls only re-show it if it is
 * hidden. A click on camera reports 2 and a click on album reports 3 to the registered
 * ItemClickListener, and then the dialog dismisses. The camera row is visible only when the
 * two-argument constructor was given true.
 */
package tide.juyun.com.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import calberia.app.zstj.R;

/**
 * 功能：选择拍照或相册的底部弹窗
 */
public class VideoChooseDialog implements View.OnClickListener {
    private Context mContext;
    private AlertDialog mDialog;
    private View mContentView;

    private TextView mCameraTv;
    private TextView mAlbumTv;
    private TextView mCancelTv;
    /**
     * Defaults to false, so the one-argument constructor hides the camera row.
     */
    private boolean mCameraShow;

    //接口回调
    public interface ItemClickListener {
        public void OnItemClick(int postion);
    }

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private ItemClickListener mListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public VideoChooseDialog(Context context) {
        init(context);
    }

    public VideoChooseDialog(Context context, boolean cameraShow) {
        mCameraShow = cameraShow;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * mCameraShow is read only while building, so changing it has no effect after the first show.
     */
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
        mContentView = LayoutInflater.from(context).inflate(R.layout.video_pop_layout, null);
        mCameraTv = (TextView) mContentView.findViewById(R.id.camera_tv);
        mAlbumTv = (TextView) mContentView.findViewById(R.id.album_tv);
        mCancelTv = (TextView) mContentView.findViewById(R.id.cancel_tv);
        if (mCameraShow) {//需要展示照相这一栏
            mCameraTv.setVisibility(View.VISIBLE);
        } else {//否则不显示拍照这一栏
            mCameraTv.setVisibility(View.GONE);
        }
        mCameraTv.setOnClickListener(this);
        mAlbumTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mDialog.getWindow().setWindowAnimations(R.style.dialog_in_out);
        // setLayout and setContentView are applied after show, on the live window. The sheet then
        // spans the full width, wraps its content height, and shows the inflated view in place of
        // the default AlertDialog content.
        mDialog.show();
        mDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(mContentView);
    }

    @Override
    public void onClick(View v) {
        // Codes sent: 2 for camera and 3 for album; cancel reports nothing to the listener.
        switch (v.getId()) {
            case R.id.camera_tv:
                if (mListener!=null){
                    mListener.OnItemClick(2);
                }
                dismiss();
                break;
            case R.id.album_tv:
                if (mListener!=null){
                    mListener.OnItemClick(3);
                }
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Does nothing before the first show or when the dialog is already hidden.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
