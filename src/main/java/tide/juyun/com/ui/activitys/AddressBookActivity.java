/*
 * Screen with two tabs, 关注 and 粉丝, each paging a follow-count fragment in a ViewPager linked to a
 * TabLayout. init reads the starting tab from the "position" extra and may set a default font.
 * initData builds the two channel entries; initAdapter then attaches the adapter, narrows each tab
 * to its text width by reflection and selects the starting tab. onResume and onPause mark page
 * start and end in Baidu StatService under the page name 通讯录.
 */
package tide.juyun.com.ui.activitys;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.ui.fragment.FocusCountLeftFragment;
import listen.juyun.com.ui.fragment.FocusCountRigFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AddressBookActivity extends BaseActivity {
    private static final String TAG = "AddressBookActivity";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private ChannelsAdapter mAdapter;
    private List<CategoryMore> newsList = new ArrayList<CategoryMore>();
    private int mPosition;

    @Override
    public int setLayoutId() {
        return R.layout.activity_addressbook;
    }

    @Override
    public void init() {
        // Defaults to tab 0. The value is passed to setCurrentItem without any range check.
        mPosition = getIntent().getIntExtra("position", 0);
        // When is_font_defaut is not stored as true, the jiansong font from assets becomes the
        // Calligraphy default font.
        if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", false)) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/jiansong.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());

        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both entries use the same TOPIC_WATCH_INFO URL and differ only in name. getItem tells
        // them apart by position.
        for (int i = 0; i < 2; i++) {
            CategoryMore categoryMore = new CategoryMore();
            if (i == 0) {
                categoryMore.setChannelName("关注");
                categoryMore.setListUrl(NetApi.TOPIC_WATCH_INFO);
            } else if (i == 1) {
                categoryMore.setChannelName("粉丝");
                categoryMore.setListUrl(NetApi.TOPIC_WATCH_INFO);
            }
            categoryMore.setExlink(false);
            categoryMore.setCommunity(false);
            newsList.add(categoryMore);
        }
        initAdapter();
    }

    @Override
    public void initListener() {

    }

    /**
     * Both back buttons, one from this module's R and one from listen.juyun.com.R, close the
     * screen.
     */
    @OnClick({R.id.iv_back, listen.juyun.com.R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case listen.juyun.com.R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "通讯录");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "通讯录");
    }

    /**
     * Must run after newsList is filled, because the adapter's count and titles come from that
     * list when the tabs are created.
     */
    private void initAdapter() {
        try {
            mAdapter = new ChannelsAdapter(getSupportFragmentManager());
            viewPager.setAdapter(mAdapter);
            // Creates one tab per adapter page, titled by getPageTitle, so the tab strip has two
            // children before the reflection below.
            tablayout.setupWithViewPager(viewPager);//与ViewPager联动
            //让tab下面的线和tab文字一样宽
            try {
                // Reads the TabLayout's private mTabStrip field, and then each tab view's
                // mTextView field, by reflection. If a field is absent, the exception is printed
                // and the remaining tabs keep their default layout.
                Field mTabStripField = tablayout.getClass().getDeclaredField("mTabStrip");
                mTabStripField.setAccessible(true);
                LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tablayout);
                // 25dp converted to pixels and used as the left and right margin of every tab.
                int dp10 = Utils.dip2px(25);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);
                    TextView mTextView = (TextView) mTextViewField.get(tabView);
                    // This read defaults to true, so a missing flag gives Typeface.DEFAULT here.
                    if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                        mTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
                    } else {
                        mTextView.setTypeface(Typeface.DEFAULT);
                    }
                    tabView.setPadding(0, 0, 0, 0);
                    // Before layout, getWidth returns 0, so the text is measured unconstrained;
                    // for example, text measuring 84px gives a tab 84px wide plus the two margins.
                    int width = 0;
                    width = mTextView.getWidth();
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "initAdapter出错");
        }
        viewPager.setCurrentItem(mPosition);
    }

    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * With listMoreFlag set true, the entry at position is only checked for null. Position 0
         * gives FocusCountLeftFragment and any other position gives FocusCountRigFragment, both
         * using TOPIC_WATCH_INFO.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            boolean listMoreFlag=true;//用于判断返回的是 RecyclerViewMoreFragment 还是关注/粉丝页
            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList
                        .get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            } else {
                System.out.println("----=============");
                CategoryMore entity;
                if (newsList == null) {
                    entity = null;
                } else {
                    entity = newsList.get(position);
                }
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {

                    fragment = position == 0 ? FocusCountLeftFragment.getInstance(position,NetApi.TOPIC_WATCH_INFO): FocusCountRigFragment.getInstance(position,NetApi.TOPIC_WATCH_INFO);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero for a null or empty list, otherwise the list size, which is 2 after initData.
            return newsList == null ? 0 : newsList.size() == 0 ? 0 : newsList
                    .size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are the channel names, 关注 and 粉丝.
            return newsList == null ? "" : ""
                    + newsList.get(position).getChannelName();
        }
    }

}
