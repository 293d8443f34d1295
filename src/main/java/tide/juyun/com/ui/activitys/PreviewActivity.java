/*
 * Displays a list of image paths full screen in a swipeable pager, opening at a requested index.
 * onCreate reads the intent extras first, then finds the views and creates the adapter, then
 * attaches it. That order matters because the adapter's count depends on the list read in
 * initData. Each page is a BigPhotoFragment given its position and the whole list, and page
 * changes are recorded in mPosition.
 */
package tide.juyun.com.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.ArrayList;

import tide.juyun.com.ui.fragment.BigPhotoFragment;
import listen.juyun.com.utils.StatusBarUtil;

import calberia.app.zstj.R;

public class PreviewActivity extends FragmentActivity {
    private static final String TAG = "PreviewActivity";
    /**
     * Index of the page shown first; 0 when the intent gives no position, then updated on each
     * page selection.
     */
    private int mPosition = 0;
    private ArrayList<String> mSelectedList;

    private ViewPager mViewPager;
    private PhotoPagerAdapter mPagerAdapter;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_preview);
        StatusBarUtil.setColor(this,getResources().getColor(listen.juyun.com.R.color.black), 0);

        initData();
        init();
        initDisplay();

    }

    private void init() {
        mViewPager = (ViewPager) findViewById(listen.juyun.com.R.id.view_pager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSelectedList = (ArrayList<String>) intent.getSerializableExtra("selected_path_extra");
            mPosition = intent.getIntExtra("position_extra", 0);
            // A missing or empty list closes the screen, but finish does not return from onCreate,
            // so init and initDisplay still run; getCount then yields 0 for a null list.
            if (mSelectedList == null || mSelectedList.isEmpty()) {
                finish();
            }
        }
    }

    private void initDisplay() {
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.invalidate();
        mPagerAdapter.notifyDataSetChanged();
        // Opens at the index from the intent, e.g. position_extra 2 with three paths shows the
        // third image.
        mViewPager.setCurrentItem(mPosition);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition on the page the user swiped to.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby pages alive and rebuilds fragments through
     * getItem when they come back into range, so getItem must be able to recreate any page from
     * its index alone.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the fragment through its no-argument constructor; it
            // then receives its index and the full path list through setters.
            BigPhotoFragment fragment = (BigPhotoFragment) Fragment.instantiate(PreviewActivity.this,
                    BigPhotoFragment.class.getName());
            fragment.setPosition(position);
            fragment.setImages(mSelectedList);
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 0 when no list was supplied, so the pager shows no pages instead of failing.
            return mSelectedList == null ? 0 : mSelectedList.size();
        }
    }
    /**
     * The body is empty and super is not called, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
