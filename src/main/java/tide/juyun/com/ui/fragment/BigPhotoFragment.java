/*
 * Shows one image from a list of paths in a zoomable view and lets the user save a web image to
 * the device. The list and position arrive through the constructor or setters and survive
 * recreation through the saved-instance bundle. onViewCreated finds the views and builds the
 * loader options. onActivityCreated then calls initDisplay, which picks the path at mPosition and
 * hands it to the image loader, and the zoom attacher is refreshed once loading completes. A click
 * on the save text or a long press on the image opens a confirmation dialog for paths starting
 * with "http", and confirming starts a download that drives the progress overlay and asks the
 * media scanner to index the file.
 */
package tide.juyun.com.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.calberia.juxian.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import listen.juyun.com.ui.view.photoview.PhotoViewAttacher;
import listen.juyun.com.utils.LogUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 描述: 用于查看的大图的fragment
 */
public class BigPhotoFragment extends Fragment {


    private static final String TAG = "BigPhotoFragment";
	//记录选中状态
    private ArrayList<String> mSelectedList;
    /**
     * Index into mSelectedList of the image to show; an index at or beyond the list size loads
     * nothing and leaves mPhotoUrl empty.
     */
    private int mPosition;
    private Activity mActivity;
    /**
     * Created in initViews around mPhotoImg; it carries the long-press listener and is refreshed
     * by onLoadingComplete once a bitmap arrives.
     */
    private PhotoViewAttacher mAttacher;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private int mScreenWidth;
    private ImageView mPhotoImg ;

    private DisplayImageOptions mOptions;
    /**
     * Set by initDisplay; it stays empty until then, so the startsWith checks in the save handlers
     * fall through to the local-image toast.
     */
    private String mPhotoUrl = "";
    
    /**
     * Replaced by each call to dialog(), so it only refers to the most recently built dialog.
     */
    private AlertDialog finishAlert;
    private TextView tv_save_picture;
    private RelativeLayout rl_progress;
    private TextView tv_progress;
    private RelativeLayout rl_bigphoto;



	public BigPhotoFragment() {
    }


	/**
	 * When the system recreates the fragment it uses the no-argument constructor instead, and
	 * onCreate restores both values from the bundle.
	 */
	public BigPhotoFragment(int position, ArrayList<String> selectedList) {
		super();
		this.mPosition = position;
		this.mSelectedList = selectedList;
	}



	public void setPosition(int position) {
		this.mPosition = position;
	}

	public void setImages(ArrayList<String> selectedList) {
		this.mSelectedList = selectedList;
	}






	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on recreation; if the key is absent, the current mPosition is kept as the default.
		if (savedInstanceState != null) {
			mPosition = savedInstanceState.getInt("position", mPosition);
			mSelectedList = savedInstanceState.getStringArrayList("selectedList");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putInt("position", mPosition);
		outState.putStringArrayList("selectedList", mSelectedList);
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_big_photo, container, false);



        return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        initViews(view);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;

        // The same placeholder appears while loading, for an empty URI and on failure; RGB_565
        // uses 2 bytes per pixel instead of 4, which lowers memory for large photos.
        mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.logo_jushi)
				.showImageForEmptyUri(R.mipmap.logo_jushi)
				.showImageOnFail(R.mipmap.logo_jushi)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();



	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onViewCreated, so mPhotoImg, mOptions and mAttacher are already set when
		// initDisplay uses them.
		initDisplay();
	}



	/**
     * 初始化界面
     */
    private void initViews(View view) {

        tv_save_picture = (TextView) view.findViewById(R.id.tv_save_picture);
        mPhotoImg = (ImageView)  view.findViewById(R.id.photo_img);

        // Must exist before the long-press listener is attached to it further down.
        mAttacher = new PhotoViewAttacher(mPhotoImg);

        rl_progress = (RelativeLayout) view.findViewById(R.id.rl_progress);//保存图片时的进度条布局
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);//保存图片时的进度文字
        rl_bigphoto = (RelativeLayout) view.findViewById(R.id.rl_bigphoto);



        tv_save_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only web paths can be downloaded; any other path is treated as a file already on
                // the device.
                if (mPhotoUrl.startsWith("http")) {//等于网址路径

                    dialog().show();

                } else {

                    Toast.makeText(getActivity(), "已是手机本地图片", Toast.LENGTH_LONG).show();

                }

            }
        });

        // Follows the same rule as the save text; returning true marks the long press as consumed.
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View event) {

				LogUtil.e(TAG,"长按event了。。"+"---mPhotoUrl="+mPhotoUrl);

				if (mPhotoUrl.startsWith("http")) {

					dialog().show();

				} else {

					Toast.makeText(getActivity(), "已是手机本地图片", Toast.LENGTH_LONG).show();


				}
                return true;
            }

        });





    }


    /**
	 * 显示图片
	 */
	private void initDisplay() {


		// A null list loads nothing and leaves mPhotoUrl empty.
		if (mSelectedList != null) {

			int i = 0;
			int imageLength = mSelectedList.size();

			// Example: with 3 paths, positions 0 to 2 load, while position 3 skips loading
			// entirely.
			if (mPosition < imageLength) {
				i = mPosition;

				mPhotoUrl = mSelectedList.get(i);

				if(mPhotoUrl.startsWith("http")){//等于网址路径
					mImageLoader.displayImage(mPhotoUrl, mPhotoImg, mOptions, mLoadingListener);

				}else {
					mImageLoader.displayImage("file://"+mPhotoUrl,mPhotoImg,mOptions,mLoadingListener);

				}

			}
		}
	}

	private ImageLoadingListener mLoadingListener = new ImageLoadingListener() {
		
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			
		}
	
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			
		}
	
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			
			// Tells the attacher that a new bitmap is in place, and is skipped if the image view
			// is missing.
			if (mPhotoImg != null && mPhotoImg.getViewTreeObserver() != null) {
				mAttacher.update();
			}
		}
	
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}
	};

	/**
	 * 保存图片到本地的弹出框
	 */
	protected void showUpdateDialog(final String message) {
		// Built with setCancelable(false), so the user must pick a button; the message parameter
		// is the URL handed to downloadPhoto, not the text shown.
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		builder.setCancelable(false);
		builder.setTitle("下载提示");
		builder.setMessage("保存图片到本地？");

		builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {


				downloadPhoto(message);

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// 稍后再说，则不修改记录
				Long time1 = System.currentTimeMillis();
				Long dateStr = 3600 * 1000 * 2 + time1;

			}
		});

		builder.show();
	}


    /**
     * okgo开始下载图片
     */
    private void downloadPhoto(String pictureUrlStr) {

        // The callbacks below update the progress overlay and text found in initViews.
        OkGo.get(pictureUrlStr).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {

                Toast.makeText(Utils.getContext(),"下载成功",Toast.LENGTH_SHORT).show();
                rl_progress.setVisibility(View.GONE);
                LogUtils.e(TAG,file.getAbsolutePath());


                // Broadcasting the scan intent with the saved file's URI lets gallery apps list
                // the new image.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                Utils.getContext().sendBroadcast(intent);



            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // Integer percent: 512 of 2048 bytes gives 100*512/2048 = 25, shown as "25%".
                // Multiplying first keeps the value that 512/2048 would lose to integer division.
                long i = 100 * currentSize / totalSize;
                String Progress=i+"%";
                // The overlay is shown on every progress tick and hidden again on success or
                // error.
                rl_progress.setVisibility(View.VISIBLE);
                tv_progress.setText(Progress);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                Toast.makeText(Utils.getContext(),"下载失败",Toast.LENGTH_SHORT).show();
                rl_progress.setVisibility(View.GONE);

            }
        });

    }
    /**
     * 长按的自定义dialog
     */
    protected  AlertDialog dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("保存图片到本地？");
        builder.setTitle("下载提示");

        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Downloads whatever mPhotoUrl holds at the moment the button is pressed.
                downloadPhoto(mPhotoUrl);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });

        // Created, not shown; callers call show() on the returned dialog.
        finishAlert = builder.create();
        return finishAlert;
    }

	@Override
	public void onDetach() {
		super.onDetach();

	}




}
