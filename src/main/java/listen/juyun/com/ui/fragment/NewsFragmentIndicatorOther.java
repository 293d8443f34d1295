/*
 * Shows a row of news channels as a swipeable pager with a tab strip on top. It loads the channel
 * list from the server. init reads the fragment arguments, registers on the EventBus and calls
 * getChannels. The network callback fills newsList and mChannalIDList in the same loop, so they
 * stay index-aligned, and then calls initAdapterIndicator. That method attaches ChannelsAdapter to
 * the ViewPager and builds the tab strip in initIndicatorZomm. Channel names are also concatenated
 * into mClumnTitleSubs, which drives both the fit-to-screen check and each tab's width weight. A
 * NewsBean posted on the EventBus later moves the pager to the channel whose id matches.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.indicator.ClipPagerTitleView;
import listen.juyun.com.indicator.ColorTransitionPagerTitleView;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.FragmentContainerHelper;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.ScaleTransitionPagerTitleView;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.indicator.ViewPagerHelper;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragmentIndicatorOther extends BaseFragment implements View.OnClickListener {

    TextView tv_home_top_title;
    RelativeLayout rl_channel_add;
    ImageView iv_home_top;
    LinearLayout ll_top_new;
    LinearLayout ll_ml;
    TextView tv_title_tab;
    private RelativeLayout rl_search;
    private ImageView btn_home_top_search;
    private static final String TAG = "NewsFragmentIndicatorOther";
    TextView view_status;
    MagicIndicator tablayout;
    ViewPager viewPager;
    RelativeLayout rl_home_top;
    public List<CategoryMore> newsList = new ArrayList<>();
    private ChannelsAdapter mAdapter;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Page variant from the arguments: 0 keeps the top bars visible, and 0 to 3 choose a default
     * channel-list endpoint when no listUrl is given.
     */
    private int type = 0;
    private boolean isCompany;

    ImageView iv_back;
    //栏目id列表，收到跳转事件时按id定位到对应栏目
    ArrayList<String> mChannalIDList = new ArrayList<>();
    /**
     * Replaced in init by the "listUrl" argument; a relative value gets the home URL prefixed in
     * getChannels.
     */
    private String listUrl = " ";

    private ProgressDialog mUploadDialog;
    /**
     * Estimated pixel width of all tab titles plus padding, compared with the screen width in
     * initIndicatorZomm.
     */
    private int mClumnTitleLength;
    /**
     * All channel names concatenated; its character count is the denominator of each tab's weight.
     */
    private String mClumnTitleSubs = "";

    /**
     * Packs the three values into the argument Bundle under the keys "type", "listUrl" and
     * "company", which init reads back.
     */
    public static Fragment getInstance(int type, String listUrl, boolean company) {
        NewsFragmentIndicatorOther newsFragment = new NewsFragmentIndicatorOther();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("company", company);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout_indicator_other;
    }

    @Override
    public void init() {
        // Views are looked up from rootView, which BaseFragment inflates from the layout returned
        // by setLayoutId.
        view_status = (TextView) rootView.findViewById(R.id.view_status);
        tablayout = (MagicIndicator) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tv_home_top_title = (TextView) rootView.findViewById(R.id.tv_home_top_title);
        iv_home_top = (ImageView) rootView.findViewById(R.id.iv_home_top);
        rl_home_top = (RelativeLayout) rootView.findViewById(R.id.rl_home_top);
        ll_top_new =  rootView.findViewById(R.id.ll_top_new);
        tv_title_tab = rootView.findViewById(R.id.tv_title_tab);
        ll_ml = rootView.findViewById(R.id.ll_ml);
        rl_channel_add = rootView.findViewById(R.id.rl_channel_add);
        rl_search = (RelativeLayout) rootView.findViewById(R.id.rl_search);
        btn_home_top_search = (ImageView) rootView.findViewById(R.id.btn_home_top_search);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        rl_search.setOnClickListener(this);
        btn_home_top_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Sizes the placeholder view to the status bar height so content starts below the status
        // bar; the placeholder is shown only on API 17 and above.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        if (Build.VERSION.SDK_INT >= 17) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // getArguments() is assumed non-null here, so the fragment should be created through
        // getInstance.
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        isCompany = getArguments().getBoolean("company");
        // Any type other than 0 hides the top title bar and the top news row.
        if (type != 0) {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }
        // Paired with the unregister call in onDestroy; without it onShowMessageEvent never
        // receives events.
        EventBus.getDefault().register(this);

        getChannels();
    }

    /**
     * Picks the endpoint and requests the channel list, sending the stored token as userId and the
     * stored area code, each defaulting to an empty string.
     */
    private void getChannels(){
        String url = "";
        // A non-empty listUrl wins over type. A value without "http" is treated as relative, so
        // "channel/list" becomes home URL + "channel/list". The prefixed value is also written
        // back to the field.
        if (!TextUtils.isEmpty(listUrl)) {
            if (!listUrl.contains("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            url = listUrl;
        } else {
            // With no listUrl, types 0 to 3 map to the four channel endpoints; any other type
            // leaves url empty.
            if (type == 0) {
                url = NetApi.HomeChannelList.url;
            }
            if (type == 1) {
                url = NetApi.AuditionChannellList.url;
            }
            if (type == 2) {
                url = NetApi.CommunityChannelList.url;
            }
            if (type == 3) {
                url = NetApi.LifeChannelList.url;
            }

        }

        Utils.OkhttpGet().url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // On failure only a toast is shown; the pager and tabs stay empty.
                Utils.showToast(mContext, "网络错误，获取栏目失败");
            }

            @Override
            public void onResponse(String s, int id) {
                // Expects a JSON array of objects, each with channelName, channelID, listUrl,
                // exlink, community and baoliao. A missing key or wrong type throws JSONException,
                // and the catch skips initAdapterIndicator, so entries parsed before the bad one
                // stay in the lists.
                try {
                    // Both lists are cleared together and filled in the same loop, so position i
                    // in newsList, mChannalIDList and the pager all refer to the same channel.
                    mChannalIDList.clear();
                    newsList.clear();
                    JSONArray arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        mChannalIDList.add(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setExlink(temp.getBoolean("exlink"));
                        categoryMore.setCommunity(temp.getBoolean("community"));
                        categoryMore.setBaoliao(temp.getBoolean("baoliao"));
                        // mClumnTitleSubs is appended to here and is never reset in this callback.
                        mClumnTitleSubs +=temp.getString("channelName");
                        newsList.add(categoryMore);

                    }

                    initAdapterIndicator();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {



    }

    /**
     * With zero or one channel, the tab strip container ll_ml is hidden and a single title view is
     * shown, holding the one channel's name. With zero channels that title keeps its previous
     * text. Two or more channels show the tab strip instead.
     */
    private void initAdapterIndicator() {
        if (newsList != null) {
            if(newsList != null && newsList.size()<=1){
                rl_channel_add.setVisibility(View.VISIBLE);
                tv_title_tab.setVisibility(View.VISIBLE);
                if(newsList.size()==1){
                    tv_title_tab.setText(newsList.get(0).getChannelName());
                }
                ll_ml.setVisibility(View.GONE);
            }else{
                rl_channel_add.setVisibility(View.GONE);
                tv_title_tab.setVisibility(View.GONE);
                ll_ml.setVisibility(View.VISIBLE);
            }
            // Any exception while building the adapter or indicator is swallowed, which leaves the
            // pager without tabs rather than crashing.
            try {
//            指示器适配器
                mAdapter = new ChannelsAdapter(getChildFragmentManager());
                viewPager.setAdapter(mAdapter);
                tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
                initIndicatorZomm();
            }catch (Exception e){
            }
        }
    }

    //使用ViewPagerHelper辅助gai类，可以使用FragmentContainerHelper工具类
    private void initIndicatorInCenter() {
        // Centered variant: colour-fading titles, a blue line indicator, and a splitter drawable
        // between titles with 15dp vertical padding.
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs.
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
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
                indicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(Utils.dip2px(15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.jushi_simple_splitter));
        ViewPagerHelper.bind(tablayout, viewPager); //一定要
    }

    private void initIndicatorZomm() {
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = Utils.getScreenWidth(mContext);
        // Estimates total title width as characters × 16sp plus 30dp per tab. For example, 4
        // two-character channels at density 3 give 8 × 48 + 4 × 90 = 744px. On a 1080px screen
        // that fits, so adjust mode spreads the tabs across the width instead of scrolling.
        mClumnTitleLength = (mClumnTitleSubs.length() * Utils.sp2px(mContext,16)+newsList.size()*Utils.dip2px(30));
        LogUtil.e(TAG,"screenlength=="+screenlength+"mClumnTitleLength=="+mClumnTitleSubs.length() * Utils.sp2px(mContext,16)+"---" +newsList.size()*Utils.dip2px(30));
        if(mClumnTitleLength<=screenlength){
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSmoothScroll(true);
        // Together with smooth scroll, a pivot of 0.8 keeps the selected tab near the right side
        // of the visible strip while scrolling.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView scales the title as the page changes, on top of
                // the normal-to-selected colour change.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab moves the pager; ViewPagerHelper.bind carries pager
                        // scrolling back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line follows the title's width rather than this fixed
                // value.
                indicator.setLineWidth(Utils.dip2px(40));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.jushi_white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                if (index < newsList.size()) {
                    if (!TextUtils.isEmpty(newsList.get(index).getChannelName())&& !TextUtils.isEmpty(mClumnTitleSubs)) {
                        LogUtil.e(Tag,"weight=="+newsList.get(index).getChannelName().length() / (float)mClumnTitleSubs.length());
                        return newsList.get(index).getChannelName().length() / (float)mClumnTitleSubs.length();
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });
        tablayout.setNavigator(commonNavigator);
        // Binding after setNavigator lets the indicator receive the pager's scroll and selection
        // callbacks.
        ViewPagerHelper.bind(tablayout, viewPager); //一定要

    }

    //使用FragmentContainerHelper工具类，可以使用ViewPagerHelper辅助gai类
    private void initIndicatorAverage() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(Utils.dip2px(50));
                linePagerIndicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return linePagerIndicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });

        // Here selection is forwarded through FragmentContainerHelper rather than ViewPagerHelper.
        // The indicator then animates to the new tab over 300ms with an overshoot, and follows
        // only page selection, not drag offsets.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tablayout);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    //使用ViewPagerHelper辅助类来绑定 ViewPager，不要FragmentContainerHelper工具类了
    private CommonNavigator mCommonNavigator;

    /**
     * Left variant: ClipPagerTitleView titles whose text is re-coloured by a clip as the page
     * slides, with no line indicator since getIndicator returns null.
     */
    private void initIndicatorLeft() {
        // 1 初始化MagicIndicator
        mCommonNavigator = new CommonNavigator(mContext);
        // Skim-over mode lets titles between the old and new page react during a swipe.
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(newsList.get(index).getChannelName());
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.jushi_main_title_word_color));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.jushi_main_blue));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        tablayout.setNavigator(mCommonNavigator);

        ViewPagerHelper.bind(tablayout, viewPager);

    }

    @Override
    public void initListener() {

    }

    /**
     * Delivered on the main thread, so the ViewPager can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        // 收到buttonList跳转广播了
        if (newsBean != null) {

            LogUtil.e("NewsFragmentIndicatorOther", "收到buttonList跳转广播了---------");
            // Both frame and secondcategory must be non-empty. secondcategory is treated as a
            // channel id, and its index in mChannalIDList equals the pager position because both
            // lists are built in the same loop. An unknown id gives -1, and the pager stays where
            // it is.
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                if (index >= 0) {
                    viewPager.setCurrentItem(index, true);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The search bar and the search button both open SearchActivity; the back arrow finishes
        // the host activity.
        if (id == R.id.btn_home_top_search || id == R.id.rl_search) {
            mContext.startActivity(new Intent(mContext, SearchActivity.class));
        } else if (id == R.id.iv_back) {
            getActivity().finish();
        }
    }

    // 指示器适配器
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            BaseFragment fragment = null;

            boolean listMoreFlag = true;
            if (listMoreFlag) {
                System.out.println("----=============");
                // newsList.get throws IndexOutOfBoundsException for a position beyond the list, so
                // getCount must stay in step with newsList.
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                }
                boolean exlink = entity.isExlink();   // 跳链接
                boolean community = entity.isCommunity(); //由主列表来判断是否跳转到一级栏目页面，还是二级栏目交互页面
                if(exlink){
                    fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                } else{
                    if (community) {
                        //跳到嗨政项目
                        fragment = CommunitySecondFrag.getInstance(entity);

                    } else {
                        //跳到原生页面
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }

            } else {

                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                }
                System.out.println("----");
                fragment = RecyclerViewMoreFragment.getInstance(entity);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // A null list gives 0; otherwise the page count equals the channel count.
            return newsList == null ? 0 : newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Concatenating with "" turns a null channel name into the text "null".
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
