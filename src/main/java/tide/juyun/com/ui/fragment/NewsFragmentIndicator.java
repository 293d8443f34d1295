package tide.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.ChannelItem;
import listen.juyun.com.bean.MessageBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.ChannelEvent;
import tide.juyun.com.bean.event.HidePointEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.db.ChannelManage;
import listen.juyun.com.db.SqliteHelper;
import tide.juyun.com.http.NetApi;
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
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.ui.activitys.ChannelActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import tide.juyun.com.ui.activitys.UserMainNewActivity;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ScreenUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.TextUtil;
import tide.juyun.com.utils.Utils;

import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import calberia.app.zstj.R;

public class NewsFragmentIndicator extends BaseFragment{

    private static final String TAG = "NewsFragmentIndicator";
    public List<CategoryMore> newsList = new ArrayList<>();
    private CommonNavigator mCommonNavigator;
    private int type = 0;
    ArrayList<String> mChannalIDList = new ArrayList<String>();
    private static String isChannelOpen = "0";
    private String mClumnTitleSubs = "";
    private int mClumnTitleLength;
    private ProgressDialog mUploadDialog;
    private LinearLayoutManager mCartLinearLayoutManager;
    private String listUrl = " ";
    private boolean isCompany;
    private int size;
    private String siteflag;
    private boolean is_topstyle_white = true;


    public static Fragment getInstance(int position, String listUrl, boolean isCompany,int size) {
        NewsFragmentIndicator newsFragment = new NewsFragmentIndicator();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("company", isCompany);
        bundle.putInt("size",size);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    public static Fragment getInstance(int i, String listUrl, boolean isCompany) {
        NewsFragmentIndicator newsFragment = new NewsFragmentIndicator();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("company", isCompany);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.home_layout_indicator;
    }

    @Override
    public void init() {
        LogUtil.e(TAG, "NewsFragmentIndicator-10");
        is_topstyle_white = (boolean) SharePreUtil.getBoolean(mContext,"is_top_style_white",true);
        TextUtil.setTextSize(tv_search,14);
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        view_status.setBackgroundColor(Color.parseColor(SharePreUtil.getString(mContext, "background_color", "#FFFFFF")));
        ll_top_new.setBackgroundColor(Color.parseColor(SharePreUtil.getString(mContext, "background_color", "#FFFFFF")));
        rl_home_top.setBackgroundColor(Color.parseColor(SharePreUtil.getString(mContext, "background_color", "#FFFFFF")));
        if (Build.VERSION.SDK_INT >= 21) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        getAppConfig();
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        isCompany = getArguments().getBoolean("company");
        size = getArguments().getInt("size");
        if(type==0) {
            if ("1".equals("1") && size != 5) {
                rl_home_top.setVisibility(View.GONE);
                ll_top_new.setVisibility(View.VISIBLE);
                rl_home_top_new_mine.setVisibility(View.GONE);
            }
            if (size == 5) {
                if ("1".equals("2")) {
                    rl_home_top.setVisibility(View.GONE);
                    ll_top_new.setVisibility(View.VISIBLE);
                    rl_home_top_new_mine.setVisibility(View.VISIBLE);
                } else if ("1".equals("3")) {
                    rl_home_top.setVisibility(View.VISIBLE);
                    ll_top_new.setVisibility(View.GONE);
                }
            }
            if (!"1".equals("1") && size < 5) {
                if ("1".equals("2")) {
                    rl_home_top.setVisibility(View.GONE);
                    ll_top_new.setVisibility(View.VISIBLE);
                    rl_home_top_new_mine.setVisibility(View.VISIBLE);
                } else if ("1".equals("3")) {
                    rl_home_top.setVisibility(View.VISIBLE);
                    ll_top_new.setVisibility(View.GONE);
                }
            }
        }else {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);

    }

    private void getChannels() {
        String url = "";
        if (!TextUtils.isEmpty(listUrl)) {
            if (!listUrl.contains("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            url = listUrl;
        } else {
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
        Utils.OkhttpGet()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
                            JSONArray arr = new JSONArray(Utils.convertStandardJSONString(s));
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
                                categoryMore.setWatch(temp.getBoolean("watch"));
                                mClumnTitleSubs += temp.getString("channelName");
                                try {
                                    categoryMore.setTv(temp.getBoolean("tv"));
                                    categoryMore.setChannelType(temp.getString("channelType"));
                                } catch (Exception e) {

                                }
                                newsList.add(categoryMore);
                            }

                            initAdapterIndicator();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    private void initAdapterIndicator() {
        if (!isAdded())
            return;
        if (newsList == null)
            return;
        if (newsList != null && newsList.size() <= 1 && newsList.size() > 0) {
            if (isChannelOpen.equals("0") && type == 0) {
                channel_total.setVisibility(View.VISIBLE);
            } else {
                channel_total.setVisibility(View.GONE);
            }
            if (rl_channel_add != null) {
                rl_channel_add.setVisibility(View.VISIBLE);
            }
            if (tv_title_tab != null) {
                tv_title_tab.setVisibility(View.VISIBLE);
            }
            if (newsList.size() == 1 && tv_title_tab != null) {
                tv_title_tab.setText(newsList.get(0).getChannelName());
            }
            if(ll_ml != null){
                ll_ml.setVisibility(View.GONE);
            }
        } else {
            if (rl_channel_add != null) {
                rl_channel_add.setVisibility(View.GONE);
            }
            if (tv_title_tab != null) {
                tv_title_tab.setVisibility(View.GONE);
            }
            if(ll_ml != null){
                ll_ml.setVisibility(View.VISIBLE);
            }
        }

        mAdapter = new ChannelsAdapter(getChildFragmentManager());
        mAdapter.notifyDataSetChanged();
        viewPager.setAdapter(mAdapter);

        initMagicIndicator();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMsg();
        if (SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
            ViewGroup.LayoutParams layoutParams = channel_total.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.x32);
            channel_total.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = channel_total.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.x35);
            channel_total.setLayoutParams(layoutParams);
        }
    }

    /**
     * 需要滑动效果
     */
    private void initIndicatorInCenter() {
        tablayout.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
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
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(Utils.dip2px(15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * 放大效果
     */
    private void initIndicatorZomm() {
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = (int) (Utils.getScreenWidth(mContext) * 1);
        mClumnTitleLength = mClumnTitleSubs.length() * Utils.sp2px(mContext, 20) + newsList.size() * Utils.dip2px(30);
        LogUtil.e(TAG, "screenlength==" + screenlength + "mClumnTitleLength==" + mClumnTitleSubs.length() * Utils.sp2px(mContext, 20) + "---" + newsList.size() * Utils.dip2px(30));
        if (mClumnTitleLength <= screenlength) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                    Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf");
                    simplePagerTitleView.setTypeface(typeFace);
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(Utils.dip2px(20));
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        tablayout.setNavigator(commonNavigator);

        if (type == 0 && newsList != null && newsList.size() > 0 && !TextUtils.isEmpty(newsList.get(0).getChannelName()) && newsList.get(0).getChannelName().equals("关注")) {
            viewPager.setCurrentItem(1);
            tablayout.onPageSelected(1);
        }
        ViewPagerHelper.bind(tablayout, viewPager);


    }

    int selepos = -1;

    private void initMagicIndicator() {
        CommonNavigator commonNavigator7 = new CommonNavigator(getContext());
        commonNavigator7.setScrollPivotX(0.65f);
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getChannelType() != null && newsList.get(i).getChannelType().equals("listenbook")) {
                selepos = i;
            }
        }
        int screenlength = Utils.getScreenWidth(mContext);
        int maxLength = 0;
        for (int i = 0; i < newsList.size(); i++) {
            if (maxLength < newsList.get(i).getChannelName().length()) {
                maxLength = newsList.get(i).getChannelName().length();
            }
        }
        if (TextUtil.isBigSize) {
            mClumnTitleLength = maxLength * 48 * newsList.size() + newsList.size() * Utils.dip2px(20);
        } else {
            mClumnTitleLength = Utils.sp2px(mContext, 17) * maxLength * newsList.size() + newsList.size() * Utils.dip2px(20);
        }
        if (mClumnTitleSubs.length() > 12) {
            if (mClumnTitleLength <= screenlength) {
                commonNavigator7.setAdjustMode(true);
            }
        } else {
            commonNavigator7.setAdjustMode(true);
        }
        commonNavigator7.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                    Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf");
                    simplePagerTitleView.setTypeface(typeFace);
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                TextUtil.setTextSize(simplePagerTitleView, 16);

                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewPagerHelper.selePos = index;
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimension(R.dimen.y3));
                indicator.setLineWidth(getResources().getDimension(R.dimen.x16));//设置宽度

                indicator.setRoundRadius(ScreenUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator7);
        ViewPagerHelper.bind(selepos, mContext, tablayout, viewPager);

    }


    /**
     * NavigatorAverage平分模式实例
     */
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
                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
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
                linePagerIndicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return linePagerIndicator;
            }

        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });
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


    private void initIndicatorLeft() {
        mCommonNavigator = new CommonNavigator(mContext);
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
                clipPagerTitleView.setTextColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                clipPagerTitleView.setClipColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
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


    private ChannelsAdapter mAdapter;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void getChannelsFormColumList() {
        ArrayList<ChannelItem> userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getUserChannel();
        String channels = "";
        if (userChannelList != null) {
            for (int i = 0; i < userChannelList.size(); i++) {
                if (i >= (userChannelList.size() - 1)) {
                    channels += userChannelList.get(i).getChannel();
                } else {
                    channels += userChannelList.get(i).getChannel() + ",";
                }
            }
        }
        Utils.OkhttpGet()
                .url(NetApi.COLUMN_LIST)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("channel", channels)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        getChannels();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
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
                                categoryMore.setWatch(temp.getBoolean("watch"));
                                mClumnTitleSubs += temp.getString("channelName");
                                try {
                                    categoryMore.setChannelType(temp.getString("channelType"));
                                } catch (Exception e) {

                                }
                                newsList.add(categoryMore);
                            }

                            initAdapterIndicator();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            getChannels();
                        }
                    }
                });

    }

    public SqliteHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SqliteHelper(mContext);
        }
        return sqlHelper;
    }

    private SqliteHelper sqlHelper;

    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int viewPagerid) {
            Fragment tabFragment = null;
            boolean listMoreFlag = true;
            if (listMoreFlag) {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(viewPagerid);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    boolean isVid = entity.isExlink();
                    boolean isCommunity = entity.isCommunity();
                    boolean isWatch = entity.isWatch();
                    boolean isBaoLiao = entity.isBaoliao();
                    if (isWatch) {
                        entity.setListUrl(NetApi.COMPANY_WATCH_LIST);
                    }
                    if (entity.getChannelType() != null && entity.getChannelType().equals("video")) {
                        tabFragment = ScrollVideoListFragment.getInstance(entity);
                    } else if (isVid) {
                        tabFragment = RecyclerViewMoreHeadFrag.getInstance(entity, true);
                    } else if (isCommunity) {
                        tabFragment = CoordCommunityFragment.getInstance(entity);
                    } else if (isBaoLiao) {
                        tabFragment = ReportFragment.getInstance(entity.getListUrl(),false,false);
                    } else {
                        tabFragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
            } else {
                System.out.println("----");
                CategoryMore entity = newsList == null ? null : newsList.get(viewPagerid);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    tabFragment = RecyclerViewMoreFragment.getInstance(entity);
                }

            }

            return tabFragment;
        }

        public int getCount() {
            if (newsList == null) {
                return 0;
            }
            if (newsList.size() == 0) {
                return 0;
            } else {
                return newsList.size();
            }
        }


        public CharSequence getPageTitle(int pos) {
            return (newsList == null) ? "" : "" + newsList.get(pos).getChannelName();
        }
    }


    public void getAppConfig() {

        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (isChannelOpen.equals("0") && type == 0) {
                            getChannelsFormColumList();
                        } else {
                            getChannels();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            JSONObject arr = new JSONObject(s);
                            isChannelOpen = arr.getString("category");
                            siteflag = arr.getString("siteflag");
                            if (!TextUtils.isEmpty(siteflag)) {

                            }
                            // The sign-in and share platforms and the community show where the config says "0".
                            for (String key : new String[]{"is_qq_relative_show", "is_wechat_relative_show", "is_sina_relative_show", "is_community_relative_show"}) {
                                SharePreUtil.saveString(mContext, key, arr.optString(key, "1"));
                            }
                            // Comments go through the sensitive-word check where the config says "1".
                            SharePreUtil.saveString(mContext, "is_sensitive_word", arr.optString("is_sensitive_word", "0"));
                            if (isChannelOpen.equals("0") && type == 0) {
                                ll_channel.setVisibility(View.VISIBLE);
                                ll_channel2.setVisibility(View.VISIBLE);
                            } else {
                                ll_channel.setVisibility(View.GONE);
                                ll_channel2.setVisibility(View.GONE);
                            }

                            if (isChannelOpen.equals("0") && type == 0) {
                                getChannelsFormColumList();
                            } else {
                                getChannels();
                            }

                        } catch (Exception e) {
                            if (isChannelOpen.equals("0") && type == 0) {
                                getChannelsFormColumList();
                            } else {
                                getChannels();
                            }
                        }
                    }
                });
    }

    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.view_status)
    TextView view_status;

    @BindView(R.id.ll_channel)
    LinearLayout ll_channel;

    @BindView(R.id.ll_channel2)
    LinearLayout ll_channel2;

    @BindView(R.id.channel_total)
    RelativeLayout channel_total;

    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;

    @BindView(R.id.rl_channel_add)
    RelativeLayout rl_channel_add;

    @BindView(R.id.tv_title_tab)
    TextView tv_title_tab;

    @BindView(R.id.iv_home_top_new_mine)
    ImageView iv_home_top_new_mine;
    @BindView(R.id.rl_home_top_new_mine)
    RelativeLayout rl_home_top_new_mine;
    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.msgNumMe2)
    TextView msgNumMe2;
    @BindView(R.id.msgNumMe)
    TextView msgNumMe;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.ll_ml)
    LinearLayout ll_ml;



    @OnClick({R.id.channel_add_im,R.id.rl_search,R.id.tv_home_top_title,R.id.iv_home_top,R.id.ll_channel,R.id.ll_channel2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home_top_search:
            case R.id.rl_search:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_home_top:
            case R.id.iv_home_top_new_mine://跳转设置页面
                Intent settingIntent = new Intent(mContext, UserMainNewActivity.class);
                getContext().startActivity(settingIntent);
                break;
            case R.id.ll_channel:
            case R.id.ll_channel2:
                startActivity(new Intent(mContext, ChannelActivity.class));
                break;
        }
    }

    // Drops the child fragment manager reference so a re-attached fragment gets a fresh one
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ChannelEvent newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "自定义频道修改完成后回调广播了---------");
            if (isChannelOpen.equals("0") && type == 0) {
                getChannelsFormColumList();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame())) {
                if (!TextUtils.isEmpty(newsBean.getSecondcategory())) {
                    if (!ListUtil.isEmpty(mChannalIDList)) {
                        if (!TextUtils.isEmpty(newsBean.getSecondcategory())) {
                            int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                            if (index >= 0) {
                                viewPager.setCurrentItem(index, true);
                            }
                        }
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginBean) {
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getMsg())) {
                if (loginBean.getmMsg().equals("login_success")&& isChannelOpen.equals("0") && type == 0) {
                    getChannelsFormColumList();
                }
            }
        }
    }

    private void getMsg(){
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_MSG_LIST)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                    @Override
                    public void onResponse(Call call, String s) {
                        Log.d("getMsg()",s);
                        try {
                           MessageBean messageBean = Utils.fromJson(s,MessageBean.class);
                            List<Integer> list0 = new ArrayList<>();
                            if(messageBean.status==1){
                                if(messageBean.result!=null){
                                    if(!messageBean.result.isEmpty()){
                                        for(int i=0;i<messageBean.result.size();i++){
                                            if(messageBean.result.get(i).readstatus==0){
                                                list0.add(0);
                                            }
                                        }
                                        if (!list0.isEmpty()){
                                            msgNumMe.setVisibility(View.VISIBLE);
                                            msgNumMe2.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(new HidePointEvent(false));
                                        }else {
                                            msgNumMe.setVisibility(View.GONE);
                                            msgNumMe2.setVisibility(View.GONE);
                                            EventBus.getDefault().post(new HidePointEvent(true));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析异常");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(HidePointEvent hidePointEvent) {
        if (msgNumMe != null) {
            if(hidePointEvent.isIshide()){
                msgNumMe.setVisibility(View.GONE);
                msgNumMe2.setVisibility(View.GONE);
            }else {
                msgNumMe.setVisibility(View.VISIBLE);
                msgNumMe2.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
