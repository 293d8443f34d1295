/*
 * Hosts three order-list tabs, one PayListChildFragment per status "0", "1" and "2", in a
 * ViewPager under a MagicIndicator title bar. initView builds the children, their titles and the
 * pager adapter, relying on init having already found both views. Every child holds this fragment
 * as its refresh callback; when one confirms a payment, onRefreshFrament builds three fresh
 * children and swaps them in through ChannelsAdapter.setFragments, so each tab reloads from page
 * one.
 */
package listen.juyun.com.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.ScaleTransitionPagerTitleView;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.indicator.ViewPagerHelper;
import listen.juyun.com.listener.NotifyFragmentReFresh;
import listen.juyun.com.utils.Utils;

public class PayListFragment extends BaseFragment implements NotifyFragmentReFresh{
    private MagicIndicator tablayout;//指示器
    private ViewPager viewPager;
    private List<String> newsList;
    private ChannelsAdapter mAdapter;
    /**
     * Titles in newsList and fragments in statuList share indices; the pager's page count comes
     * from the titles.
     */
    private ArrayList<Fragment> statuList;

    /**
     * 创建实例，参数未被使用
     */
    public static PayListFragment newInstance(String param1, String param2) {
        PayListFragment fragment = new PayListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setLayoutId() {
        return  R.layout.jushi_fragment_pay_list;
    }

    @Override
    public void init(){
        tablayout = (MagicIndicator) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    }

    @Override
    public void initView() {
        newsList = new ArrayList<>();
        statuList = new ArrayList<>();
        PayListChildFragment payListChildFragment = PayListChildFragment.newInstance("status", "0"); // 全部
        PayListChildFragment payListChildFragment2 = PayListChildFragment.newInstance("status", "1");// 未付款
        PayListChildFragment payListChildFragment3 = PayListChildFragment.newInstance("status", "2");// 已付款

        // Each child reports confirmed payments back to onRefreshFrament.
        payListChildFragment.setNotifyFragmentReFresh(this);
        payListChildFragment2.setNotifyFragmentReFresh(this);
        payListChildFragment3.setNotifyFragmentReFresh(this);

        statuList.add(payListChildFragment);
        statuList.add(payListChildFragment2);
        statuList.add(payListChildFragment3);

        newsList.add("全部订单");
        newsList.add("待付款");
        newsList.add("已付款");
        // The child fragment manager makes the tab fragments belong to this fragment, and
        // setFragments later removes them through it.
        mAdapter = new ChannelsAdapter(getChildFragmentManager(),statuList);
        viewPager.setAdapter(mAdapter);
        //添加指示器
        tablayout .setBackgroundColor(Color.parseColor("#ffffff"));
        initIndicatorZomm();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Builds the title bar: adjust mode with a weight of 1 per title gives each title an equal
     * share of the width, tapping a title moves the pager to that index, and the indicator line is
     * 36 dp converted to pixels.
     */
    private void initIndicatorZomm(){
        tablayout .setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);

        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);// 平滑滑动
        commonNavigator.setScrollPivotX(0.8f);// 支持滚动比例
        commonNavigator.setIndicatorOnTop(true);// 指示器在顶部显示

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList==null?0 :newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(Utils.dip2px(36));
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // Pager and indicator are both put on tab 0 before binding, so the highlight starts on the
        // first tab; later page changes reach the indicator through ViewPagerHelper.
        viewPager.setCurrentItem(0);
        tablayout.onPageSelected(0);
        ViewPagerHelper.bind(tablayout, viewPager);
    }
    /**
     * Pager adapter over a replaceable fragment list, with its count and titles taken from
     * newsList.
     */
    private class ChannelsAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragmentList = null; // list of fragments
        private FragmentManager fm;
        public ChannelsAdapter(FragmentManager fm,ArrayList<Fragment> fragmentList){
            super(fm);
            this.mFragmentList = fragmentList;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag;
            // A position past the fragment list falls back to the first fragment; with three
            // fragments and four titles, position 3 would show the "0" tab again.
            if(position<mFragmentList.size()){
                frag =  mFragmentList.get(position);
            }else{
                frag = (Fragment)(mFragmentList.get(0));
            }
            return frag;
        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged and
            // call getItem again, which is how the fragments from setFragments get shown.
            return POSITION_NONE;
        }
        @Override
        public int getCount() {
            // The count follows the titles, not the fragment list, so the two lists must be kept
            // the same length.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return newsList == null ? "":newsList.get(position);
        }

        /**
         * Old fragments are removed in one transaction, and executePendingTransactions applies it
         * at once, so the manager no longer holds them when the pager asks getItem for pages from
         * the new list.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            if(this.mFragmentList != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for( Fragment f:this.mFragmentList){
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }

            this.mFragmentList = fragments;
            notifyDataSetChanged();
        }
    }
    @Override
    public void onRefreshFrament() {
        // Does nothing until initView has created the adapter.
        if (mAdapter!=null){
            ArrayList<Fragment> mList = new ArrayList<>();
            PayListChildFragment payListChildFragment = PayListChildFragment.newInstance("status", "0"); // 全部
            PayListChildFragment payListChildFragment2 = PayListChildFragment.newInstance("status", "1");// 未付款
            PayListChildFragment payListChildFragment3 = PayListChildFragment.newInstance("status", "2");// 已付款
            payListChildFragment.setNotifyFragmentReFresh(this);
            payListChildFragment2.setNotifyFragmentReFresh(this);
            payListChildFragment3.setNotifyFragmentReFresh(this);
            mList.add(payListChildFragment);
            mList.add(payListChildFragment2);
            mList.add(payListChildFragment3);
            mAdapter.setFragments(mList);
        }
    }
}
