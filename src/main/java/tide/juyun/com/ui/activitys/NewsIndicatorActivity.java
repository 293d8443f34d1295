/*
 * Shows a swipeable set of channel pages under a tab strip, with one page per channel fetched from
 * the server. init reads the intent extras and calls getAppConfig. The config's "category" value
 * and type decide the source of the channel list. If "category" is "0" and type is 0,
 * getChannelsFormColumList loads the user's saved channels; otherwise getChannels loads a fixed
 * list chosen by listUrl or type. Either response is parsed into the parallel lists newsList and
 * mChannalIDList, and then initAdapterIndicator builds a fresh ChannelsAdapter and the zoom-style
 * indicator over them. An event-bus NewsBean can later switch to the page whose channel ID it
 * names.
 */
package tide.juyun.com.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.ChannelItem;
import listen.juyun.com.bean.NewsBean;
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
import tide.juyun.com.ui.fragment.CoordCommunityFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import tide.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import listen.juyun.com.ui.activitys.ChannelActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.ui.activitys.UserMainActivity;
import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * 首页列表 指示器 Activity
 */
public class NewsIndicatorActivity extends BaseActivity {
    /**
     * Log tag used by initIndicatorZomm and onShowMessageEvent.
     */
    private static final String TAG = "NewsFragmentIndicator";
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_status)
    TextView view_status;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.ll_channel)
    LinearLayout ll_channel;
    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;
    /**
     * Channel entries in page order: entry i backs pager page i, tab title i and mChannalIDList
     * entry i. It is cleared and refilled on each successful channel response.
     */
    public List<CategoryMore> newsList = new ArrayList<CategoryMore>();
    private ChannelsAdapter mAdapter;
    private LinearLayoutManager mCartLinearLayoutManager;
    private SqliteHelper sqlHelper;
    private CommonNavigator mCommonNavigator;
    /**
     * Read from the "type" intent extra, default 0. getChannels maps 0 to 3 to a channel-list
     * endpoint, and only type 0 can take the user-channel path in getAppConfig.
     */
    private int type = 0;

    @BindView(R.id.tv_title_tab)
    TextView tv_title_tab;
    @BindView(R.id.ll_ml)
    LinearLayout ll_ml;
    @BindView(listen.juyun.com.R.id.rl_back2)
    RelativeLayout rl_back2;
    @BindView(listen.juyun.com.R.id.iv_userinfo)
    ImageView iv_userinfo;
    /**
     * Read from the "company" intent extra, default false.
     */
    private boolean isCompany;

    @Override
    public int setLayoutId() {
        return R.layout.home_layout_indicator_act;
    }

    /**
     * Static, so the value is shared by every instance of this activity. It holds the "category"
     * string from the last config response that parsed, starting at "1". When the config request
     * fails, the previous value (or "1") picks the loading path.
     */
    private static String isChannelOpen = "1";

    @Override
    public void init() {
        // The "is_font_defaut" preference defaults to true, meaning the system font. When it is
        // false, Calligraphy's default font becomes the jiansong asset, and the title views below
        // make the same check.
        if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/jiansong.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            );
        }
        // Starts the loading chain; its callbacks read type and listUrl, which are set from the
        // intent just below.
        getAppConfig();
        type = getIntent().getIntExtra("type", 0);
        listUrl = getIntent().getStringExtra("listUrl");
        isCompany = getIntent().getBooleanExtra("company", false);
        // Type 0 is the home list; both branches hide the same two header bars.
        if (type == 0) {
            //首页列表
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        } else {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Channel IDs in the same order as newsList, so the index of an ID is its page index (used by
     * onShowMessageEvent).
     */
    ArrayList<String> mChannalIDList = new ArrayList<String>();

    /**
     * All channel names joined with no separator. initIndicatorZomm uses its character count in
     * the width estimate.
     */
    private String mClumnTitleSubs = "";
    /**
     * Replaced in init by the "listUrl" extra, which is null when absent. TextUtils.isEmpty then
     * treats it as empty, so getChannels falls back to the type-based endpoint.
     */
    private String listUrl = " ";
    /**
     * Chooses a URL, fetches a JSON array of channels, refills the shared lists, and rebuilds the
     * pager and indicator.
     */
    private void getChannels() {
        String url = "";
        // A relative listUrl has the home URL put in front and is written back to the field. For
        // example, "list/a.json" becomes NetApi.getHomeURL() + "list/a.json".
        if (!TextUtils.isEmpty(listUrl)) {
            if (!listUrl.contains("http"))
                listUrl = NetApi.getHomeURL() + listUrl;
            url = listUrl;
        } else {
            // A type outside 0 to 3 leaves url as "".
            if (type == 0)
                url = NetApi.HomeChannelList.url;
            if (type == 1)
                url = NetApi.AuditionChannellList.url;
            if (type == 2)
                url = NetApi.CommunityChannelList.url;
            if (type == 3)
                url = NetApi.LifeChannelList.url;
        }

        Utils.OkhttpGet()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error only a toast is shown; no adapter is built, so the
                        // pager stays as it was.
                        Utils.showToast(mContext, "网络错误，获取栏目失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            // All three are reset first so a repeated response replaces rather
                            // than appends, which keeps the two lists the same length and order.
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
                            // Each element must be an object with channelName, channelID, listUrl,
                            // exlink, community and baoliao. A missing key or wrong type throws
                            // JSONException, which is caught below with the lists partly filled
                            // and no adapter rebuilt.
                            JSONArray arr = new JSONArray(response);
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
                            // Runs only after the whole array parsed, so the adapter sees the
                            // complete list.
                            initAdapterIndicator();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Switches the header between a single-title mode and a tab-strip mode based on the channel
     * count, then rebuilds the pager adapter and indicator.
     */
    private void initAdapterIndicator() {
        if (newsList != null) {
            // With 0 or 1 channels, tv_title_tab and rl_back2 are shown and ll_ml is hidden. For
            // one channel named "News" the title reads "News"; for 0 channels the title text is
            // left as it was.
            if (newsList != null && newsList.size() <= 1) {
                tv_title_tab.setVisibility(View.VISIBLE);
                if (newsList.size() == 1) {
                    tv_title_tab.setText(newsList.get(0).getChannelName());
                }
                rl_back2.setVisibility(View.VISIBLE);
                ll_ml.setVisibility(View.GONE);
            } else {
                rl_back2.setVisibility(View.GONE);
                tv_title_tab.setVisibility(View.GONE);
                ll_ml.setVisibility(View.VISIBLE);
            }
            // A new adapter on each call makes the ViewPager build its pages from the current
            // newsList.
            mAdapter = new ChannelsAdapter(getSupportFragmentManager());
            mAdapter.notifyDataSetChanged();
            viewPager.setAdapter(mAdapter);
            tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
            initIndicatorZomm();
        }
    }

    /**
     * Builds a color-fade title strip with a line indicator and divider drawables between titles,
     * bound to the pager's scrolling.
     */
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
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                    simplePagerTitleView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }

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
        // Dividers are inset 15dp, converted to pixels by Utils.dip2px.
        titleContainer.setDividerPadding(Utils.dip2px(15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Links the pager's page-change and scroll callbacks to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * Estimated total title width, set in initIndicatorZomm.
     */
    private int mClumnTitleLength = 0;

    private void initIndicatorZomm() {
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = Utils.getScreenWidth(mContext);
        // Computed as (characters in all names × 20 × 2) + (channel count × dip2px(20)). For
        // example, 3 channels with 6 characters in total give 240 + 3 × dip2px(20).
        mClumnTitleLength = mClumnTitleSubs.length() * 20 * 2 + newsList.size() * Utils.dip2px(20);
        LogUtil.e(TAG, "screenlength==" + screenlength + "mClumnTitleLength==" + (mClumnTitleSubs.length() * 20 * 2) + "---" + (newsList.size() * Utils.dip2px(20)));
        // With fewer than 5 channels adjust mode is turned on; with 5 or more the navigator keeps
        // its default.
        if (newsList == null || newsList.size() < 5) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScrollPivotX(0.8f);
        //设置indicator的位置
        commonNavigator.setIndicatorOnTop(true);
        // Titles are scale-transition views at text size 20 with the blue line indicator drawn on
        // top; tapping a title selects its page.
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
                    simplePagerTitleView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                simplePagerTitleView.setTextSize(20f);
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
                // The indicator line is 60dp wide.
                indicator.setLineWidth(Utils.dip2px(60));
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return indicator;
            }

            // Every title gets the same weight, 1.0.
            @Override
            public float getTitleWeight(Context context, int i) {
                return 1.0f;
            }
        });
        // setNavigator comes before bind so the helper drives the navigator that is now attached.
        tablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * Unlike the other builders, this one does not bind the pager with ViewPagerHelper. A
     * FragmentContainerHelper is told of each selected page and moves the indicator with an
     * overshoot animation over 300ms.
     */
    private void initIndicatorAverage() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // No null check here, unlike the adapters above; this relies on newsList being
                // non-null.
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
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(Utils.dip2px(50));
                linePagerIndicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return linePagerIndicator;
            }
        });
        tablayout.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A ColorDrawable made with no color draws nothing, so this gives a blank 15dp gap between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });


        //新建一个Helper类，绑定tablayout
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tablayout);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Each call adds another listener to the same ViewPager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * Builds a left-aligned strip of clip-color titles with no indicator line (getIndicator
     * returns null). The navigator is kept in mCommonNavigator.
     */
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

    /**
     * Creates one fragment per newsList entry, read at the time the pager asks for it.
     * initAdapterIndicator replaces this adapter after each reload, so its count matches the new
     * list.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            BaseFragment fragment = null;
            // listMoreFlag is fixed at true, so pages come from the else branch.
            boolean listMoreFlag = true;
            if (!listMoreFlag) {
                // A null entry returns a null fragment.
                CategoryMore entity = newsList == null ? null : newsList.get(i);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                }
                System.out.println("----");
                fragment = RecyclerViewMoreFragment.getInstance(entity);
            } else {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(i);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                }
                boolean exlink = entity.isExlink();
                boolean community = entity.isCommunity();
                // exlink wins: exlink true gives RecyclerViewMoreHeadFrag even if community is
                // true. exlink false with community true gives CoordCommunityFragment(entity,
                // true), and every other entry gets RecyclerViewMoreHeadFrag.
                fragment = exlink ? RecyclerViewMoreHeadFrag.getInstance(entity) : community ? CoordCommunityFragment.getInstance(entity, true) :
                        RecyclerViewMoreHeadFrag.getInstance(entity);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, otherwise the list size.
            return (newsList == null || newsList.size() == 0) ? 0 : newsList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title of each page is its channel name.
            return (newsList == null) ? "" : "" + newsList.get(position).getChannelName();
        }
    }


    /**
     * Runs on the main thread for each posted NewsBean. When both frame and secondcategory are
     * non-empty, secondcategory is looked up among the channel IDs and the pager smoothly scrolls
     * to that page. An unknown ID gives index -1 and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到" + "buttonList" + "跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                if (index >= 0)
                    viewPager.setCurrentItem(index, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both search views open SearchActivity, ll_channel opens ChannelActivity, both back views
     * close this activity, and the user icon opens UserMainActivity.
     */
    @OnClick({listen.juyun.com.R.id.rl_back2, R.id.btn_home_top_search, R.id.rl_search, R.id.ll_channel, R.id.rl_back, listen.juyun.com.R.id.iv_userinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home_top_search:
            case R.id.rl_search:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_channel:
                startActivity(new Intent(mContext, ChannelActivity.class));
                break;
            case R.id.rl_back:
            case listen.juyun.com.R.id.rl_back2:
                finish();
                break;
            case listen.juyun.com.R.id.iv_userinfo:
                Intent settingIntent = new Intent(mContext, UserMainActivity.class);
                startActivity(settingIntent);
                break;
        }
    }

    /**
     * Sends the user's saved channels and the session ID to the column-list endpoint and builds
     * the pager from the answer. A failed request falls back to getChannels.
     */
    public void getChannelsFormColumList() {
        // The user's channel list is read through ChannelManage, using this activity's
        // SqliteHelper from getSQLHelper.
        ArrayList<ChannelItem> userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getUserChannel();
        String channels = "";
        // A null list sends an empty "channel" parameter.
        if (userChannelList != null) {
            for (int i = 0; i < userChannelList.size(); i++) {
                // A comma follows every item but the last, so channels a, b and c give "a,b,c".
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
                .addParams("channel", channels)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the fixed channel list when the column-list request fails.
                        getChannels();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // Uses the same parse as getChannels; a JSONException here only prints the
                        // stack trace, with no fallback to getChannels.
                        try {
                            mChannalIDList.clear();
                            newsList.clear();
                            mClumnTitleSubs = "";
                            JSONArray arr = new JSONArray(response);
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
     * Creates the helper on first use and reuses the same instance for the rest of this activity's
     * life.
     */
    public SqliteHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SqliteHelper(mContext);
        }
        return sqlHelper;
    }

    /**
     * Fetches the app config, stores its "category" string in isChannelOpen, and then loads
     * channels. When "category" is "0" and type is 0 it shows ll_channel and loads the user's
     * channels; otherwise it hides ll_channel and loads the fixed list.
     */
    public void getAppConfig() {
        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request decides with the previous isChannelOpen value; with the
                        // initial "1" it calls getChannels.
                        if (isChannelOpen.equals("0") && type == 0) {
                            getChannelsFormColumList();
                        } else {
                            getChannels();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            isChannelOpen = new JSONObject(response).getString("category");
                            if (isChannelOpen.equals("0") && type == 0) {
                                ll_channel.setVisibility(View.VISIBLE);
                            } else {
                                ll_channel.setVisibility(View.GONE);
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
}
