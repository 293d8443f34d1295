/*
 * Shows a swipeable, full-screen pager of image paths passed in through the intent, opening at a
 * given index and showing a "current/total" counter above it. init reads the path list, the start
 * index and a source rectangle (width, height, locationX, locationY), and it closes the screen at
 * once if the list is missing or empty. initData builds the adapter, which gives each page a
 * BigPhotoFragment holding its index, the full list and that rectangle. A single tap or the back
 * key closes the screen through the EndCurrentImageListener set with setfinishOnclick, while the
 * back icon calls finish() directly.
 */
package listen.juyun.com.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.ui.fragment.BigPhotoFragment;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.utils.StatusBarUtil;

/**
 * describe:多图预览页面
 */
public class PreviewActivity extends BaseActivity {
    private static final String TAG = "PreviewActivity";
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.view_pager)
    ChildViewPager view_pager;
    private PhotoPagerAdapter mPagerAdapter;
    private ArrayList<String> mSelectedList;  //多图集合
    /**
     * Index of the page on screen. It starts from "position_extra" (default 0) and follows every
     * page selection.
     */
    private int mPosition;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Size and top-left screen position of the source image, read from the "width", "height",
     * "locationX" and "locationY" extras (each defaults to 0). Every page fragment receives these
     * values unchanged.
     */
    private int width,height,mTop,mLeft;

    private float mScaleX;
    private float mScaleY;


    public PreviewActivity() {
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_preview;
    }

    @Override
    public void init() {
        JSMyApplication.getInstance().registerActivity(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.jushi_black),0);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold an ArrayList of path strings, because the cast is unchecked.
            mSelectedList = (ArrayList<String>) intent
                    .getSerializableExtra("selected_path_extra");
            mPosition = intent.getIntExtra("position_extra", 0);
            // Finishing here returns before the screen size, rectangle and counter are set.
            if (mSelectedList == null || mSelectedList.isEmpty()) {
                finish();
                return;
            }
            mScreenWidth = getResources().getDisplayMetrics().widthPixels;
            mScreenHeight = getResources().getDisplayMetrics().heightPixels;

            width = intent.getIntExtra("width", 0);
            height = intent.getIntExtra("height", 0);
            mLeft = getIntent().getIntExtra("locationX", 0);
            mTop = getIntent().getIntExtra("locationY", 0);
            // The counter is 1-based: start index 2 in a list of 5 shows "3/5".
            tv_page.setText((mPosition+1) + "/" + mSelectedList.size());
        }
    }

    // State is intentionally not saved
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        initDisplay();
    }

    @Override
    public void initListener() {

        // Closing goes through the registered listener, so the listener decides how the preview
        // leaves.
        view_pager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                listener.onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        listener.onFinish();
    }

    private void initDisplay() {
        view_pager.setAdapter(mPagerAdapter);
        view_pager.invalidate();
        mPagerAdapter.notifyDataSetChanged();
        // Jumping to the start index only works once the adapter is attached and reports its
        // count. For example, index 2 opens the third image.
        view_pager.setCurrentItem(mPosition);
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter and mPosition in step with swiping.
                tv_page.setText((position+1) + "/" + mSelectedList.size());
                mPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // The back icon skips the listener and closes the screen directly.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        JSMyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * Registers the handler that single taps and the back key call. A later call replaces the
     * earlier handler.
     */
    public void setfinishOnclick(EndCurrentImageListener listener) {
        this.listener = listener;
    }

    EndCurrentImageListener listener;
    public interface EndCurrentImageListener{
        void onFinish();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "多图浏览");
    }
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "多图浏览");
    }

    /**
     * FragmentStatePagerAdapter drops off-screen page fragments and keeps only their saved state,
     * so getItem can run again for the same position.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is created fresh and then receives its index, the full list and the same
            // source rectangle through setters.
            BigPhotoFragment fragment = ((BigPhotoFragment) Fragment.instantiate(
                    PreviewActivity.this, BigPhotoFragment.class.getName()));
            fragment.setPosition(position);
            fragment.setImages(mSelectedList);
            fragment.setImageMsg(width,height,mLeft,mTop);
            return fragment;
        }

        @Override
        public int getCount() {
            // Gives zero pages while the list is not set.
            return mSelectedList == null ? 0 : mSelectedList.size();
        }
    }
}
