/*
 * Shows a row of channel tabs over a ViewPager with one list page per channel, fetching the
 * channel list from the server at startup and again after certain EventBus events. init binds the
 * views and starts getAppConfig, whose "category" flag picks one of two fetches: for type 0 with
 * the flag at "0" it asks for the user's subscribed columns (getChannelsFormColumList, falling
 * back to getChannels on network error), otherwise it asks for the default list (getChannels).
 * Both fetches refill newsList, mChannalIDList and mClumnTitleSubs from a JSON array and then call
 * initAdapterIndicator. initAdapterIndicator builds a new ChannelsAdapter and a new scaling tab
 * navigator, and both read the shared newsList directly. EventBus handlers jump to a channel page
 * or re-run the subscribed fetch.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import listen.juyun.com.bean.ChannelItem;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.ChannelEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.db.ChannelManage;
import listen.juyun.com.db.SqliteHelper;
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
import listen.juyun.com.ui.activitys.ChannelActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.utils.ListUtil;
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

/**
 * Handles its own header clicks through onClick, so every clickable header view registered in init
 * shares one dispatch method.
 */
public class NewsFragmentIndicator extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NewsFragmentIndicator";
    /**
     * Channel entries in server order: index i is both pager page i and tab i. Both fetch
     * callbacks clear and refill this same list object rather than replacing it, so the adapter
     * and navigator always read the current contents.
     */
    public List<CategoryMore> newsList =
            new ArrayList<>();
    private SqliteHelper sqlHelper;
    /**
     * Picks the default channel URL in getChannels (0 to 3) when no listUrl is given. Only 0 shows
     * the top header and allows the subscribed-column path; any other value leaves the default URL
     * empty.
     */
    private int type = 0;
    /**
     * Channel IDs kept parallel to newsList (filled in the same loop), so indexOf on an ID gives
     * the matching page index.
     */
    ArrayList<String> mChannalIDList = new ArrayList<String>();
    /**
     * All channel names joined with no separator; only its length is used, to estimate how wide
     * the tab strip would be.
     */
    private String mClumnTitleSubs = "";
    private int mClumnTitleLength;
    private ChannelsAdapter mAdapter;
    /**
     * Incremented once per ChannelsAdapter construction, giving each adapter instance a distinct
     * generation number for its item ids.
     */
    private int mAdapterGeneration;

    private ProgressDialog mUploadDialog;
    /**
     * Static, so one value is shared by every instance and kept across re-creation. It starts at
     * "0", so if the config request fails before ever succeeding, type 0 still takes the
     * subscribed-column path.
     */
    private static String isChannelOpen = "0";
    /**
     * May hold a relative path; getChannels prefixes the home URL when it does not contain "http"
     * and writes the result back here.
     */
    private String listUrl = " ";
    private boolean isCompany;

    /**
     * Spacer whose height init sets to the status bar height, so the header sits below the status
     * bar.
     */
    TextView view_status;

    private LinearLayoutManager mCartLinearLayoutManager;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the
     * arguments Bundle carries the real inputs.
     */
    public NewsFragmentIndicator() {
    }

    /**
     * Stores the inputs under the keys "type", "listUrl" and "company", which init reads back with
     * getArguments().
     */
    public static Fragment getInstance(int type, String listUrl, boolean company) {
        NewsFragmentIndicator newsFragment = new NewsFragmentIndicator();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("company", company);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout_indicator;
    }

    @Override
    public void initView() {

    }

    MagicIndicator tablayout;
    ViewPager viewPager;
    TextView tv_home_top_title;
    RelativeLayout rl_home_top;
    LinearLayout ll_top_new;
    TextView tv_title_tab;
    LinearLayout ll_ml;
    ImageView channel_add_im;
    LinearLayout ll_channel;
    RelativeLayout rl_channel_add;
    LinearLayout ll_channel2;
    RelativeLayout rl_search;
    ImageView btn_home_top_search;

    @Override
    public void init() {
        view_status = (TextView) rootView.findViewById(R.id.view_status);
        tablayout = (MagicIndicator) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tv_home_top_title = (TextView) rootView.findViewById(R.id.tv_home_top_title);

        rl_home_top = (RelativeLayout) rootView.findViewById(R.id.rl_home_top);
        ll_top_new = (LinearLayout) rootView.findViewById(R.id.ll_top_new);
        tv_title_tab = (TextView) rootView.findViewById(R.id.tv_title_tab);
        ll_ml = (LinearLayout) rootView.findViewById(R.id.ll_ml);
        channel_add_im = (ImageView) rootView.findViewById(R.id.channel_add_im);
        ll_channel = (LinearLayout) rootView.findViewById(R.id.ll_channel);
        rl_channel_add = (RelativeLayout) rootView.findViewById(R.id.rl_channel_add);
        ll_channel2 = (LinearLayout) rootView.findViewById(R.id.ll_channel2);
        rl_search = (RelativeLayout) rootView.findViewById(R.id.rl_search);
        btn_home_top_search = (ImageView) rootView.findViewById(R.id.btn_home_top_search);

        ll_channel.setOnClickListener(this);
        ll_channel2.setOnClickListener(this);
        rootView.findViewById(R.id.iv_home_top).setOnClickListener(this);
        rootView.findViewById(R.id.iv_home_top_new_mine).setOnClickListener(this);
        rl_search.setOnClickListener(this);
        btn_home_top_search.setOnClickListener(this);

        // Sizes the spacer to the status bar height before deciding whether it is visible.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);

        // The spacer is shown only on API 17 and above; on older versions it is removed from the
        // layout.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }

        // The config request starts before type, listUrl and isCompany are assigned just below.
        // Its callbacks read type, so they rely on the response arriving after init returns.
        getAppConfig();
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        isCompany = getArguments().getBoolean("company");

        // Only type 0 shows the top header; ll_top_new is hidden in both branches.
        if (type == 0) {
            rl_home_top.setVisibility(View.VISIBLE);
            ll_top_new.setVisibility(View.GONE);
        } else {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy; the three @Subscribe handlers below
        // receive events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    private CommonNavigator mCommonNavigator;

    /**
     * Chooses the URL: a non-empty listUrl wins, made absolute if needed, for example "/col/list"
     * becomes NetApi.getHomeURL() + "/col/list". Because the field is overwritten, a second call
     * finds "http" and does not prefix it twice. Without a listUrl, the type picks one of four
     * default endpoints.
     */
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

        // Sends the stored token as userId and the stored area code; either is sent as an empty
        // string when nothing is stored.
        Utils.OkhttpGet()
                .url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the existing tabs and pages are
                        // left as they were.
                        Utils.showToast(mContext, "网络错误，获取栏目失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONArray arr;
                        try {
                            // Clears all three collections first so a refresh replaces the list
                            // instead of appending to it. Any missing key or wrong value type
                            // throws JSONException, which is only printed, so initAdapterIndicator
                            // is not called for that response.
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
                            arr = new JSONArray(s);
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
                                // Names are joined with no separator, e.g. two two-character names
                                // give a length of 4 for the width estimate.
                                mClumnTitleSubs += temp.getString("channelName");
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
    public void onStart() {
        super.onStart();

    }

    /**
     * Returns early when the fragment is not attached, because the steps below need
     * getChildFragmentManager and resources. With zero or one channel it shows the single title
     * label and channel-add area instead of the tab strip; with exactly one it shows that
     * channel's name, and with zero the label keeps its old text. A new adapter is built on every
     * call, and its new generation keeps its item ids apart from the previous adapter's.
     */
    private void initAdapterIndicator() {
        if (!isAdded()) {
            return;
        }
        if (newsList != null) {
            if (newsList != null && newsList.size() <= 1) {
                rl_channel_add.setVisibility(View.VISIBLE);
                tv_title_tab.setVisibility(View.VISIBLE);
                if (newsList.size() == 1) {
                    tv_title_tab.setText(newsList.get(0).getChannelName());
                }
                ll_ml.setVisibility(View.GONE);
            } else {
                rl_channel_add.setVisibility(View.GONE);
                tv_title_tab.setVisibility(View.GONE);
                ll_ml.setVisibility(View.VISIBLE);
            }

            if (isAdded()) {
                mAdapter = new ChannelsAdapter(getChildFragmentManager());
                viewPager.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
            initIndicatorZomm();
        }
    }

    //居中
    private void initIndicatorInCenter() {
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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

        ViewPagerHelper.bind(tablayout, viewPager);
    }

    //缩放
    private void initIndicatorZomm() {
        // Builds the tab strip used by initAdapterIndicator: scaling title views, a white
        // underline and equal tab weights, bound to the ViewPager.
        tablayout.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = Utils.getScreenWidth(mContext);
        // Rough strip width: each name character counts as 20sp and each tab adds 30dp of padding.
        // For example, if sp2px(20) returns 60 and dip2px(30) returns 90, three two-character
        // names give 6*60 + 3*90 = 630 px. On a 1080 px screen that fits, so adjust mode spreads
        // the tabs over the full width; otherwise the strip scrolls.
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
                // Matches the 20sp per character assumed in the width estimate above.
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager. The bind call at the end of the method
                        // carries pager scrolling back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Fixed 40dp white line marking the selected tab.
                indicator.setLineWidth(Utils.dip2px(40));
                indicator.setColors(getResources().getColor(R.color.jushi_white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weight for every tab, which is how the width is shared when adjust mode is
                // on.
                return 1.0f;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // For the home type the first page is selected and the indicator is told directly, so the
        // new navigator highlights tab 0 even though binding happens only afterwards.
        if (type == 0) {
            viewPager.setCurrentItem(0);
            tablayout.onPageSelected(0);
        }
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    //均分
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
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(Utils.dip2px(50));
                linePagerIndicator.setColors(getResources().getColor(R.color.jushi_main_blue));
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

    //左对齐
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
     * 按用户订阅的频道获取栏目列表，失败时退回默认栏目
     */
    public void getChannelsFormColumList() {
        // Builds a comma-separated list of the user's channels from the local database, e.g.
        // channels "a", "b", "c" give "a,b,c"; a null or empty list sends an empty string. The
        // request uses the stored session_id and a fixed site value of "53".
        ArrayList<ChannelItem> userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getUserChannel();
        String channels = "";
        if (userChannelList != null) {
            for (int i = 0; i < userChannelList.size(); i++) {
                // True only for the last element, which is why it gets no trailing comma.
                if (i >= userChannelList.size() - 1) {
                    channels += userChannelList.get(i).getChannel();
                } else {
                    channels += userChannelList.get(i).getChannel() + ",";
                }
            }
        }
        Utils.OkhttpGet()
                .url(NetApi.COLUMN_LIST)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("site", "53")
                .addParams("channel", channels)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a network error falls back to the default list; a malformed
                        // response is just printed below and leaves the tabs unchanged.
                        getChannels();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONArray arr;
                        try {
                            // Same parsing as getChannels: tab order follows the order of the
                            // response array, and the ID list stays parallel to newsList.
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
                            arr = new JSONArray(s);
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
                                mClumnTitleSubs += temp.getString("channelName");
                                newsList.add(categoryMore);
                            }
                            initAdapterIndicator();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Creates the helper on first use and reuses it on later calls.
     */
    public SqliteHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SqliteHelper(mContext);
        }
        return sqlHelper;
    }

    /**
     * Fetches the app config, then runs one channel fetch. The choice is the same in all three
     * outcomes: subscribed columns when isChannelOpen is "0" and type is 0, otherwise the default
     * list.
     */
    public void getAppConfig() {
        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the flag keeps its previous value (initially "0"),
                        // and the channel-button visibility is not updated.
                        if (isChannelOpen.equals("0") && type == 0) {
                            getChannelsFormColumList();
                        } else {
                            getChannels();
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // A missing "category" key or a non-JSON body throws and is handled by
                            // the catch below, which makes the same choice using whatever value
                            // the flag held before.
                            isChannelOpen = obj.getString("category");
                            if (isChannelOpen.equals("0") && type == 0) {
                                // The channel-edit buttons open ChannelActivity. They are shown
                                // only in the case that loads subscribed columns, the same case in
                                // which the ChannelEvent handler refetches.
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

    /**
     * Switches to a channel page on request. It acts only when both frame and secondcategory are
     * non-empty, treats secondcategory as a channel ID, and ignores IDs not in the current list
     * (indexOf gives -1). When an ID appears twice, the first page is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                //收到id跳转二级栏目
                if (!ListUtil.isEmpty(mChannalIDList) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                    int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                    if (index >= 0) {
                        // Uses a smooth scroll. The index is valid for the pager because
                        // mChannalIDList and newsList are filled together.
                        viewPager.setCurrentItem(index, true);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in init, so no events reach this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The two search views open SearchActivity, the two channel views open ChannelActivity, and
     * the two top images finish the host activity; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_home_top_search && id != R.id.rl_search) {
            if (id != R.id.ll_channel && id != R.id.ll_channel2) {
                if (id == R.id.iv_home_top || id == R.id.iv_home_top_new_mine) {
                    getActivity().finish();
                }
            } else {
                startActivity(new Intent(mContext, ChannelActivity.class));
            }
        } else {
            mContext.startActivity(new Intent(mContext, SearchActivity.class));
        }
    }

    /**
     * Reads newsList live for its count, titles and pages. Each instance takes the next generation
     * number when it is constructed.
     */
    private class ChannelsAdapter extends FragmentPagerAdapter {

        /**
         * The prefix increment means the first adapter gets generation 1, the second 2, and so on.
         */
        private final long mGeneration = ++mAdapterGeneration;

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Example: generation 2, position 3 gives (2 << 32) + 3 = 8589934595. Since a position is
         * a non-negative int below 2^32, ids from different generations never overlap.
         */
        @Override
        public long getItemId(int position) {
            // Each adapter gets its own id range, so pages from an earlier channel list are not reused.
            return (mGeneration << 32) + position;
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            BaseFragment fragment;

            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            } else {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    // An external-link channel always gets RecyclerViewMoreHeadFrag even when it
                    // is also marked community. A community channel that is not exlink gets
                    // CommunitySecondFrag, and all others get RecyclerViewMoreHeadFrag; the
                    // baoliao flag is not consulted here.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community){
                        fragment = CommunitySecondFrag.getInstance(entity);
                    } else {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Evaluates to newsList.size() whenever the list is non-null, so an empty list gives
            // zero pages.
            return newsList == null ? 0 : newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The + "" turns a null channel name into the text "null" rather than returning null.
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Sets the support Fragment's private child fragment manager field to null on detach, so
     * getChildFragmentManager must create a new one after a later attach. If the field is absent
     * or inaccessible, the reflection exception is rethrown as a RuntimeException during detach.
     */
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

    /**
     * Refetches the subscribed columns after a channel change, but only under the same condition
     * getAppConfig uses; in every other case the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ChannelEvent newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "自定义频道修改完成后回调广播了---------");
            if (isChannelOpen.equals("0") && type==0) {
                getChannelsFormColumList();
            }
        }
    }

    /**
     * Requires a non-empty getMsg() and then compares getmMsg() with "login_success". On a match
     * it reloads the subscribed columns under the same isChannelOpen and type condition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if (loginEventBean != null && !TextUtils.isEmpty(loginEventBean.getMsg())) {
            if (loginEventBean.getmMsg().equals("login_success") && isChannelOpen.equals("0") && type==0) {
                getChannelsFormColumList();
            }
        }
    }

}
