/*
 * Shows one photo at full screen width with a zoom transition from the thumbnail it was opened
 * from. initView reads the photo URL, the thumbnail's screen position and size, and the photo's
 * pixel size from intent extras, and sizes the view. It then waits for the first pre-draw to
 * compute the offset and scale that shrink the laid-out view onto the thumbnail. activityEnterAnim
 * grows it from there while fading the black background in, and a tap or back press plays the
 * reverse and finishes. Glide downloads the file meanwhile and decodes it into the view when
 * ready.
 */
package listen.juyun.com.ui.activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.ui.view.TouchImageView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StatusBarUtil;

public class CommunityPhotoPreActivity extends BaseActivity {
    private static final String TAG = "CommunityPhotoPreActivi";
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    private String url;
    private TouchImageView showPhotoImg;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Thumbnail geometry from the intent: width and height are its size, and left and top are its
     * screen position.
     */
    private int width;
    int left;
    int top;
    private int height;
    float x;
    /**
     * The photo's own pixel size, passed as decimal strings under "w" and "h".
     */
    private String pHeight;
    private String pwidth;
    /**
     * Set once in onPreDraw and read by both animations, so the exit animation ends exactly where
     * the enter animation started.
     */
    private int mLeft;
    private int mTop;
    private float mScaleX;
    private float mScaleY;
    private RelativeLayout mLayout;
    /**
     * Kept as a field because both animations fade this drawable's alpha, which fades the layout's
     * black background.
     */
    private Drawable mBackground;
    int mOriginCenterX;
    int mOriginCenterY;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_community_photo_pre;
    }

    @Override
    public void init() {
        StatusBarUtil.setTranslucentForImageView(this,iv_photo);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("jushi_photo");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        x = width / height;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        showPhotoImg = (TouchImageView) findViewById(R.id.iv_photo);
        //得到当前控件的坐标位置
         left = getIntent().getIntExtra("locationX", 0);
         top = getIntent().getIntExtra("locationY", 0);
        pwidth = getIntent().getStringExtra("w");
        pHeight = getIntent().getStringExtra("h");
        // Needs mScreenWidth and mScreenHeight set above; "w" and "h" must be integer strings or
        // Integer.valueOf throws.
        showImageSize();
        mLayout = (RelativeLayout) findView(R.id.id_layout);
        mBackground = new ColorDrawable(getResources().getColor(R.color.jushi_black));
        mLayout.setBackground(mBackground);
        showPhotoImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The view's size and screen position exist only after layout, and removing the
                // listener first makes this run once rather than restarting the zoom on every
                // redraw.
                showPhotoImg.getViewTreeObserver().removeOnPreDrawListener(this);
                mOriginCenterX = left + (width) / 2;
                mOriginCenterY = top + (height) / 2;
                int[] location = new int[2];
                showPhotoImg.getLocationOnScreen(location);
                // Example: a thumbnail at (40, 600) sized 300x200, with the view laid out at (0,
                // 555) sized 1080x810, gives mLeft 40, mTop 45, mScaleX about 0.28 and mScaleY
                // about 0.25.
                mLeft = left - location[0];
                mTop = top - location[1];
                mScaleX = width * 1.0f / showPhotoImg.getWidth();
                mScaleY = height * 1.0f / showPhotoImg.getHeight();
                LogUtil.e("dev", "========resId========" + showPhotoImg.getWidth());
                LogUtil.e("dev", "========resId========" + mScaleY);
                activityEnterAnim();
                return true;
            }
        });
        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), getBitmapOption(1));
                        showPhotoImg.setImageBitmap(bitmap);
                    }
                });
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests a garbage collection before a full-size decode, since the only caller passes a
        // sample size of 1; inPurgeable lets the system reclaim the pixel memory.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        /**
         * inSampleSize 是缩放的倍数。
         * 当这个参数大于1时，比如n时，会返回一个宽度和高度为原始图片 1/n 的图片，
         * 像素数变成原来的 1/n^2。
         */
        options.inSampleSize = inSampleSize;
        return options;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        showPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityExitAnim(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

            }
        });
    }

    /**
     * 按图片宽高比设置图片控件的显示尺寸
     */

    private void showImageSize() {
        ViewGroup.LayoutParams para;
        para = showPhotoImg.getLayoutParams();
        LogUtil.e(TAG, "layout height0: " + para.height);
        LogUtil.e(TAG, "layout width0: " + para.width);
        String widthStr = pwidth;
        String heightStr = pHeight;
        int width = Integer.valueOf(widthStr);
        int height = Integer.valueOf(heightStr);
        LogUtil.e(TAG, "layout height0: " + height);
        LogUtil.e(TAG, "layout width0: " + width);
        // Example on a 1080x1920 screen: w 800 and h 600 give tHeight 810, under the 1280 limit,
        // so the view is 1080x810 with FIT_CENTER. w 600 and h 1200 give 2160, so the view takes
        // the full screen height with CENTER_CROP.
        float ratio = (float) height / width;
        para.width = mScreenWidth;
        int tHeight = (int) (mScreenWidth * ratio);
        if (tHeight > (mScreenHeight * 2) / 3) {
            para.height = mScreenHeight;
            showPhotoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            para.height = tHeight;
            showPhotoImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        showPhotoImg.setLayoutParams(para);

    }

    /**
     * Activity Enter Animator
     */
    private void activityEnterAnim() {
        // With the pivot at the top-left corner, scaling keeps that corner fixed, so the
        // translation alone puts it on the thumbnail's corner.
        showPhotoImg.setPivotX(0);
        showPhotoImg.setPivotY(0);
        showPhotoImg.setScaleX(mScaleX);
        showPhotoImg.setScaleY(mScaleY);
        showPhotoImg.setTranslationX(mLeft);
        showPhotoImg.setTranslationY(mTop);
        showPhotoImg.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 0, 255);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Activity Exit Animator
     */
    private void activityExitAnim(Runnable runnable) {
        showPhotoImg.setPivotX(0);
        showPhotoImg.setPivotY(0);
        showPhotoImg.animate()
                .scaleX(mScaleX)
                .scaleY(mScaleY)
                .translationX(mLeft)
                .translationY(mTop)
                .withEndAction(runnable)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 255, 0);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // super is not called, because the runnable closes the activity after the exit animation.
        // overridePendingTransition(0, 0) turns off the window transition.
        activityExitAnim(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume uses the same page label, so the statistics service pairs the start and end for
        // this screen.
        StatService.onPageEnd(this, "单图浏览");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "单图浏览");
    }
}
