/*
 * Shows a set of news channels as swipeable fragment pages under a scrolling title strip. init
 * reads the intent extras and calls getAppConfig, whose callback picks the channel source. When
 * the config's "category" is "0" and type is 0, getChannelsFormColumList posts the user's saved
 * channels; in other cases getChannels fetches a list URL. Both parse a JSON array into newsList
 * and mChannalIDList, then call initAdapterIndicator, which gives the ViewPager a fresh
 * ChannelsAdapter and binds a title navigator to it. An EventBus subscriber later jumps to the
 * page whose channel ID matches an incoming NewsBean.
 */
package listen.juyun.com.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.ChannelItem;
import listen.juyun.com.bean.NewsBean;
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
import listen.juyun.com.ui.fragment.CommunitySecondFrag;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsIndicatorActivity extends BaseActivity {
    private static final String TAG="NewsFragmentIndicator";
    /**
     * Static, so every instance of this activity shares it. It starts as "1" and is overwritten by
     * each config response. When the config request fails, the value left by an earlier response
     * decides which channel source is used.
     */
    private static String isChannelOpen = "1";
    @BindView(2131493204)
    ImageView iv_home_top;
    @BindView(2131493534)
    RelativeLayout rl_home_top;
    @BindView(R.id.channel_add_img)
    ImageView channel_add_im;
    @BindView(R.id.top_channels_ll)
    LinearLayout ll_channel;
    @BindView(R.id.user_info)
    ImageView iv_userinfo;
    @BindView(R.id.indicator)
    MagicIndicator tablayout;
    @BindView(R.id.frag_list_pager)
    ViewPager viewPager;
    @BindView(R.id.status_view)
    TextView view_status;
    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;
    @BindView(R.id.jushi_home_back)
    RelativeLayout rl_back;
    @BindView(R.id.jushi_home_back2)
    RelativeLayout rl_back2;
    @BindView(R.id.jushi_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.ll_ml)
    LinearLayout ll_ml;
    /**
     * Backs both the pager adapter and the navigator adapters. Each successful response clears and
     * refills it in place, so those adapters read the new contents.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    private LinearLayoutManager mCartLinearLayoutManager;
    private ChannelsAdapter mAdapter;// 频道adapter
    private CommonNavigator mCommonNavigator;
    /**
     * Also picks the default channel URL in getChannels. Together with isChannelOpen, it decides
     * whether the user's saved channel list is posted instead.
     */
    private int type = 0;//0 首页，1 听吧，2 社区，3 生活
    /**
     * Filled in the same order as newsList, so an ID's index in this list is the pager position of
     * that channel. onShowMessageEvent relies on this.
     */
    ArrayList<String> mChannalIDList = new ArrayList<String>();
    private boolean isCompany;
    private SqliteHelper sqlHelper;
    @BindView(R.id.tv_title_tab)
    TextView tv_title_tab;
    /**
     * Every channel name joined with no separator and reset on each response. Only its length is
     * used, in the width estimate in initIndicatorZomm.
     */
    private String mClumnTitleSubs="";
    private int mClumnTitleLength;
    /**
     * Replaced in init by the "listUrl" extra, which is null when the extra is absent. A non-empty
     * value overrides the type-based URL in getChannels.
     */
    private String listUrl=" ";
    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout_indicator_act;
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

    @Override
    public void init() {
        // Only starts the config request. The channel fetch happens later, inside that request's
        // callback.
        getAppConfig();
        type = getIntent().getIntExtra("type", 0);
        listUrl=getIntent().getStringExtra("listUrl");
        isCompany = getIntent().getBooleanExtra("company", false);
        if (type == 0) {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        } else {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }

    }

    /**
     * Uses listUrl when it is non-empty, prefixing it with NetApi.getHomeURL() when it lacks
     * "http". For example, "/list" becomes the home URL followed by "/list". The rewrite is stored
     * back into the field. Otherwise the URL comes from type, and a type outside 0 to 3 leaves it
     * empty.
     */
    private void getChannels() {
        String url="";
        if(!TextUtils.isEmpty(listUrl)){
            if(!listUrl.contains("http")){
                listUrl=NetApi.getHomeURL()+listUrl;
            }
            url=listUrl;
        }else{
            if (type == 0)  url = NetApi.HomeChannelList.url;
            if (type == 1)  url = NetApi.AuditionChannellList.url;
            if (type == 2) url = NetApi.CommunityChannelList.url;
            if (type == 3) url = NetApi.LifeChannelList.url;
        }
        Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                // On failure only a toast is shown; newsList and the pager keep whatever they held
                // before.
                Utils.showToast(mContext, "网络错误，获取栏目失败");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    // Clearing happens before parsing. A JSONException partway through leaves only
                    // the entries read before it, and the pager is rebuilt only when the whole
                    // array parses.
                    mChannalIDList.clear();
                    newsList.clear();
                    mClumnTitleSubs = "";
                    JSONArray arr = new JSONArray(s);

                    // Each element must carry all six keys read below. getString and getBoolean
                    // throw JSONException on a missing key, which ends the loop.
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
     * With zero or one channel, a plain title and the second back button are shown and the strip
     * container ll_ml is hidden. The title text is set only when exactly one channel exists. With
     * two or more channels, the reverse applies.
     */
    private void initAdapterIndicator() {
        if (newsList != null) {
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
            // A new adapter per load makes the pager build its fragments again from the refilled
            // newsList.
            mAdapter = new ChannelsAdapter(getSupportFragmentManager());
            mAdapter.notifyDataSetChanged();
            viewPager.setAdapter(mAdapter);
            tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
            initIndicatorZomm();
        }
    }

    /**
     * Builds a strip of colour-fading titles with a line indicator and a divider, padded 15dp,
     * between neighbouring titles.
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
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * Builds the scaling-title strip that initAdapterIndicator uses, with the indicator line drawn
     * above the titles.
     */
    private void initIndicatorZomm() {
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = Utils.getScreenWidth(mContext);
        // A rough width estimate that is only logged. For two channels with two-character names: 4
        // * 20 * 2 = 160, plus 2 * dip2px(20).
        mClumnTitleLength = mClumnTitleSubs.length() * 20 * 2 + newsList.size() * Utils.dip2px(20);

        LogUtil.e(TAG, "screenlength==" + screenlength + "mClumnTitleLength==" + (mClumnTitleSubs.length() * 20 * 2)+"---"+(newsList.size()*Utils.dip2px(20)));
        // With fewer than five channels, adjust mode is on, and getTitleWeight gives each title
        // weight 1.0 so they share the width. Five or more titles keep their natural width and the
        // strip scrolls.
        if (newsList == null || newsList.size() < 5) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSmoothScroll(true); // 设置滚动的平滑动画

        // Sets the scroll pivot to 0.8 of the strip width; it is used when the strip scrolls to
        // keep the selected title in view.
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
                // Titles use size 20 text and scale between the normal and selected states.
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(Utils.dip2px(60));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        tablayout.setNavigator(commonNavigator);

        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * Unlike the other builders, this one drives the indicator through FragmentContainerHelper.
     * The highlight moves only when a page is selected, with a 300 ms overshoot animation, rather
     * than tracking the drag. getCount here has no null check on newsList.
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
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is a drawable reporting an intrinsic width of 15dp, which sets the gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tablayout);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * Uses clipping titles with no indicator line, since getIndicator returns null, and keeps the
     * navigator in mCommonNavigator.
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
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.jushi_main_title_word_color));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.jushi_main_blue));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
     * As a FragmentStatePagerAdapter, it lets pages far from the current one be destroyed, keeping
     * only their saved state. getItem is called again when such a page returns.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            if (listMoreFlag) {
                System.out.println("----=============");
                Fragment fragment = null;
                // A null newsList yields a null fragment. Otherwise position must be below
                // newsList.size(), which getCount guarantees.
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (null == entity) {
                    fragment = null;
                    System.out.println("这里返回为空");
                } else {
                    // Exlink channels and plain channels both get RecyclerViewMoreHeadFrag. Only
                    // community channels without exlink get CommunitySecondFrag; when both flags
                    // are set, exlink wins.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        fragment = CommunitySecondFrag.getInstance(entity);
                    } else {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
                return fragment;
            } else {
                Fragment fragment = null;
                CategoryMore entity2 = newsList == null ? null : newsList.get(position);
                if (null == entity2) {
                    fragment = null;
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity2);
                }
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Zero when the list is null or empty, so the pager then shows no pages.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Appending "" turns a null channel name into the text "null".
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.jushi_home_top_search_img, R.id.jushi_home_top_search_tv, R.id.top_channels_ll,
            R.id.user_info, R.id.jushi_home_back, R.id.jushi_home_back2})
    public void onClick(View view) {
        // The search icon and the search text both open SearchActivity, and both back buttons
        // close this screen.
        switch (view.getId()) {
            case R.id.jushi_home_top_search_img:
            case R.id.jushi_home_top_search_tv:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.top_channels_ll:
                Intent intent = new Intent(mContext, ChannelActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info:
                Intent settingIntent = new Intent(mContext, UserMainActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.jushi_home_back:
            case R.id.jushi_home_back2:
                finish();
                break;
        }


    }
   public  void  getChannelsFormColumList(){
        // Reads the user's saved channels through the lazily created SqliteHelper.
        ArrayList<ChannelItem> userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getUserChannel();
        String channels="";
        if(userChannelList!=null){
            for(int i=0;i<userChannelList.size();i++){
                // This is true only at the last index, so the joined string has no trailing comma.
                // For example, channels a, b and c give "a,b,c". A null or empty list sends an
                // empty string.
                if(i>=userChannelList.size()-1){
                    channels+=userChannelList.get(i).getChannel();
                }else{
                    channels+=userChannelList.get(i).getChannel()+",";
                }

            }
        }
        // Sends the stored session id, or an empty string when none is saved, along with a fixed
        // site value and the joined channels.
        Utils.OkhttpGet().url(NetApi.COLUMN_LIST)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("site", "53")
                .addParams("channel",channels)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                // If the user-channel request fails, the default channel list for the current type
                // is loaded instead.
                getChannels();
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    // Parses with the same rules as getChannels, so both sources fill newsList and
                    // mChannalIDList identically before the pager is rebuilt.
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
    //获取SQL数据库
    public SqliteHelper getSQLHelper() {
        // Created on first use and reused afterwards, so repeated calls share one helper.
        if (sqlHelper == null)
            sqlHelper = new SqliteHelper(mContext);
        return sqlHelper;
    }

    /**
     * Both the failure path and the success path end by loading channels, so pages load even when
     * the config cannot be read.
     */
    public void getAppConfig() {
        Utils.OkhttpGet().url(NetApi.APP_CONFIG).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                if (isChannelOpen.equals("0") && type == 0) {
                    getChannelsFormColumList();
                }else{
                    getChannels();
                }
            }
            @Override
            public void onResponse(String s,int id) {
                try {
                    JSONObject object = new JSONObject(s);
                    // A missing "category" key throws here, before the visibility update. The
                    // catch below then decides using the previous static value.
                    isChannelOpen = object.getString("category");
                    // The channel-edit entry is visible only when user channels are in use, which
                    // is the same condition that picks getChannelsFormColumList.
                    if (isChannelOpen.equals("0") && type == 0) {
                        ll_channel.setVisibility(View.VISIBLE);
                    } else {
                        ll_channel.setVisibility(View.GONE);
                    }
                    if (isChannelOpen.equals("0") && type == 0) {
                        getChannelsFormColumList();
                    }else{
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
     * 广播跳转
     * @param newsBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        // Runs on the main thread, as the subscription requests, so the pager can be changed
        // directly. Both frame and secondcategory must be non-empty. An ID not present in
        // mChannalIDList gives -1 and is ignored; a match scrolls smoothly to that page.
        if(newsBean!=null){
            LogUtil.e(TAG,"收到buttonList跳转广播了---------");
            if(!TextUtils.isEmpty(newsBean.getFrame())
                    &&!TextUtils.isEmpty(newsBean.getSecondcategory())){
                int index=mChannalIDList.indexOf(newsBean.getSecondcategory());
                if(index>=0){
                    viewPager.setCurrentItem(index,true);
                }
            }
        }
    }
}
