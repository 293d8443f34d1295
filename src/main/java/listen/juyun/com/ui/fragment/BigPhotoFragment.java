/*
 * Shows one image from a list of URLs or local paths full-screen inside a PreviewActivity, growing
 * it out of a thumbnail's screen rectangle on entry and shrinking it back into that rectangle
 * before the activity closes. The host supplies the index and list (constructor or setters) and
 * the thumbnail's size and position (setImageMsg) before the view is built. initView then
 * registers the fragment as the activity's finish listener and calls initDisplay, which loads the
 * image and, on the first pre-draw pass, turns the thumbnail rectangle into offsets and scale
 * factors shared by the enter and exit animations. Saving goes through a confirmation dialog that
 * downloads the URL with OkGo, shows a percentage overlay and asks the media scanner to index the
 * file.
 */
package listen.juyun.com.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.ui.activitys.PreviewActivity;
import listen.juyun.com.ui.view.photoview.PhotoViewAttacher;
import listen.juyun.com.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BigPhotoFragment extends BaseFragment implements PreviewActivity.EndCurrentImageListener {
    private static final String TAG = "BigPhotoFragment";
    private int mPosition;
    private ArrayList<String> mSelectedList;
    private PhotoViewAttacher mAttacher;
    private DisplayImageOptions mOptions;
    @BindView(R.id.photo)
    ImageView mPhotoImg;
    /**
     * Entry chosen by initDisplay; the save button of dialog() downloads it, so it stays empty
     * until initDisplay has picked an entry.
     */
    private String mPhotoUrl = "";
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private RelativeLayout mLayout;
    /**
     * Black drawable set as the root layout's background; its alpha runs from 0 to 255 on enter
     * and back on exit, so the backdrop fades in and out with the image.
     */
    private Drawable mBackground;
    /**
     * Pixel offset from the view's on-screen corner to the thumbnail's corner, computed once in
     * onPreDraw; the start value of the enter animation and the end value of the exit animation.
     */
    private int mTop, mLeft;
    /**
     * Thumbnail size divided by the view's laid-out size, used as the starting and ending scale of
     * the two animations.
     */
    private float mScaleX, mScaleY;
    /**
     * Set on the first pre-draw pass so measurement and the enter animation happen only once.
     */
    private boolean isOnMeasure;
    /**
     * Thumbnail rectangle in screen pixels as passed to setImageMsg; if it is never called all
     * four stay 0, giving a scale of 0, so the image grows from a single point.
     */
    private int width;
    private int height;
    private int left;
    private int top;
    private PreviewActivity mActivity;
    private int mScreenWidth, mScreenHeight;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    @BindView(R.id.rl_bigphoto)
    RelativeLayout rl_bigphoto;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    /**
     * Holds the last dialog built by dialog().
     */
    private AlertDialog finishAlert;


    /**
     * No-argument constructor used when the system re-creates the fragment; then the list stays
     * null until setImages is called, and initDisplay shows nothing.
     */
    public BigPhotoFragment() {

    }

    /**
     * The values are kept only in fields; the display options built here are rebuilt identically
     * in initView.
     */
    @SuppressLint("ValidFragment")
    public BigPhotoFragment(int position, ArrayList<String> selectedList) {
        mPosition = position;
        mSelectedList = selectedList;
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Non-cancelable, so the user must pick a button; saving downloads the URL passed in rather
     * than mPhotoUrl.
     */
    protected void showUpdateDialog(final String finalImageUrl) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("下载提示");
        builder.setMessage("保存图片到本地？");
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadPhoto(finalImageUrl);


            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Long.valueOf(System.currentTimeMillis() + 7200 * 1000);
            }
        });
        builder.show();
    }

    /**
     * Downloads with OkGo's FileCallback, which hands over the saved file on success and reports
     * byte counts while it runs.
     */
    private void downloadPhoto(String url) {
        OkGo.get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                rl_progress.setVisibility(View.GONE);
                LogUtil.e(TAG, file.getAbsolutePath());
                // The scan broadcast lets gallery apps see the new file; it is sent through
                // mActivity, so initView must already have run.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // Multiplying by 100 before the integer division keeps the result from truncating
                // to 0, e.g. 350 of 1000 bytes gives 35000 / 1000 = 35%.
                String percent = 100 * currentSize / totalSize + "%";
                // The overlay is shown again on each tick and hidden only by onSuccess or onError.
                rl_progress.setVisibility(View.VISIBLE);
                tv_progress.setText(percent);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                rl_progress.setVisibility(View.GONE);
            }
        });
    }

    // 保存图片的
    protected AlertDialog dialog() {
        // Builds the dialog without showing it, so the caller must call show(); the save button
        // uses mPhotoUrl, which is only set after initDisplay.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("保存图片到本地？");
        builder.setTitle("下载提示");
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadPhoto(mPhotoUrl);

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        finishAlert = builder.create();
        return finishAlert;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_big_photo;
    }

    @Override
    public void init() {
        // Only the width is read; mScreenHeight is never filled here.
        mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void initView() {
        // The host must be a PreviewActivity, or this cast throws ClassCastException.
        mActivity = (PreviewActivity) getActivity();
        mLayout = (RelativeLayout) findView(R.id.rl_bigphoto);
        mBackground = new ColorDrawable(getResources().getColor(R.color.jushi_black));
        mLayout.setBackground(mBackground);
        // Rebuilt here so a fragment made with the no-argument constructor also has display
        // options.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // After this, the activity's finish request runs onFinish, which plays the exit animation
        // before closing.
        mActivity.setfinishOnclick(this);
        initDisplay();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Takes effect only if called before initView, because initDisplay reads the index once.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public void setImages(ArrayList<String> selectedList) {
        mSelectedList = selectedList;
    }

    /**
     * Screen rectangle of the thumbnail the image should grow from and shrink back into.
     */
    public void setImageMsg(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    private void initDisplay() {
        if (mSelectedList != null) {
            int imageLength = mSelectedList.size();
            if (mPosition <= imageLength) {
                mPhotoUrl = mSelectedList.get(mPosition);
                if (mPhotoUrl.startsWith("http")) {
                    mImageLoader.displayImage(mPhotoUrl, mPhotoImg, mOptions, mLoadingListener);
                } else {
                    mImageLoader.displayImage("file://" + mPhotoUrl, mPhotoImg, mOptions, mLoadingListener);
                }

                // A pre-draw listener runs after layout, so getWidth, getHeight and
                // getLocationOnScreen already hold real values.
                mPhotoImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (!isOnMeasure) {
                            isOnMeasure = true;
                            // Removing the listener stops further calls; the flag above also
                            // covers a call already queued.
                            mPhotoImg.getViewTreeObserver().removeOnPreDrawListener(this);
                            int[] location=new int[2];
                            mPhotoImg.getLocationOnScreen(location);
                            // Example: thumbnail left 100 with the view at screen x 0 gives mLeft
                            // 100; thumbnail width 270 on a 1080-pixel-wide view gives mScaleX
                            // 0.25.
                            mLeft = left-location[0];
                            mTop = top-location[1];
                            mScaleX = width * 1.0f / mPhotoImg.getWidth();
                            mScaleY = height * 1.0f / mPhotoImg.getHeight();
                            LogUtil.e("zgy", "========resId========" + mPhotoImg.getWidth());
                            LogUtil.e("zgy", "========resId========" + mScaleY);
                            activityEnterAnim();
                        }
                        // Returning true lets this frame draw; the view already carries the
                        // thumbnail geometry set by activityEnterAnim.
                        return true;
                    }
                });
            }
        }
    }
    /**
     * With the pivot at the top-left corner, scale and translation together place the view exactly
     * over the thumbnail; it then returns to full size over 200 ms while the backdrop fades in
     * over 300 ms.
     */
    private void activityEnterAnim() {
        mPhotoImg.setPivotX(0f);
        mPhotoImg.setPivotY(0f);
        mPhotoImg.setScaleX(mScaleX);
        mPhotoImg.setScaleY(mScaleY);
        mPhotoImg.setTranslationX(mLeft);
        mPhotoImg.setTranslationY(mTop);
        mPhotoImg.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
        // The "alpha" property drives Drawable.setAlpha(int), whose range is 0 to 255.
        ObjectAnimator objectAnimator=ObjectAnimator.ofInt(mBackground,"alpha",0,255);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }
    /**
     * Reverse of the enter animation over 500 ms; the runnable runs through withEndAction once the
     * scale and translation finish.
     */
    private void activityExitAnim(Runnable runnable) {
        mPhotoImg.setPivotX(0f);
        mPhotoImg.setPivotY(0f);
        mPhotoImg.animate().scaleX(mScaleX).scaleY(mScaleY)
                .translationX(mLeft).translationY(mTop)
                .withEndAction(runnable)
                .setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
        ObjectAnimator objectAnimator=ObjectAnimator.ofInt(mBackground,"alpha",255,0);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private ImageLoadingListener mLoadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view,
                                    FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };

    /**
     * Called by PreviewActivity; the activity closes only after the image has shrunk back, and
     * overridePendingTransition(0, 0) stops the system window animation from playing on top.
     */
    @Override
    public void onFinish() {
        activityExitAnim(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        });

    }

}
