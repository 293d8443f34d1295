/*
 * Shows a row of channel tabs above a ViewPager of channel pages, and fetches the channel list
 * over HTTP when the fragment initializes. init reads the factory arguments, registers with
 * EventBus and calls getChannels. The response fills newsList and the parallel mChannalIDList,
 * then initAdapterIndicator chooses the single-channel or multi-channel header views and attaches
 * ChannelsAdapter and the tab navigator. Tab titles and page fragments both index the same
 * newsList, so it must stay in step with mChannalIDList. EventBus events, setViewpagerCurrentItem
 * and tab clicks all switch pages by finding a channel ID's position in mChannalIDList.
 */
package tide.juyun.com.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import tide.juyun.com.adapter.FragmentStatePagerAdapterCompat;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.bean.event.SecondcategoryEvent;
import tide.juyun.com.bean.event.ZbShowEvent;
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
import tide.juyun.com.ui.activitys.InterstingTopicActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.PuplishTopicActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ScreenUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.TextUtil;
import tide.juyun.com.utils.Utils;

import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import calberia.app.zstj.R;

public class NewsFragmentIndicatorOther extends BaseFragment {
    private static final String TAG = "NewsFragmentIndicatorOther";
    /**
     * Channels from the last parsed response, in tab order. ChannelsAdapter and every navigator
     * adapter read it, so entry i is both tab i and page i.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.tv_publish_submit)
    TextView tv_publish_submit;
    @BindView(R.id.tv_hot_topic)
    TextView tv_hot_topic;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;

    @BindView(R.id.view_status)
    TextView view_status;
    @BindView(R.id.rl_channel_add)
    RelativeLayout rl_channel_add;
    @BindView(R.id.tv_title_tab)
    TextView tv_title_tab;
    @BindView(R.id.ll_ml)
    LinearLayout ll_ml;
    @BindView(R.id.tv_hot_topic_ll)
    TextView tv_hot_topic_ll;
    @BindView(R.id.tv_publish_submit_ll)
    TextView tv_publish_submit_ll;
    @BindView(R.id.channel_total)
    RelativeLayout channel_total;
    /**
     * Picks one of the built-in channel-list endpoints (0 to 3) when listUrl is empty. Any
     * non-zero value also hides the top bars in init.
     */
    private int type = 0;
    private ChannelsAdapter mAdapter;
    /**
     * Replaced in init by the "listUrl" argument before getChannels reads it. getChannels may then
     * rewrite it to an absolute URL.
     */
    private String listUrl = " ";
    private CommonNavigator mCommonNavigator;
    /**
     * Channel ID to preselect or switch to. It is compared against the IDs in mChannalIDList, not
     * against channel names.
     */
    private String mSecondcategory;
    /**
     * Holds the channelID of each newsList entry at the same index, so indexOf on this list gives
     * the tab position. An index of -1 means the channel is not shown by this fragment.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();
    /**
     * Every parsed channel name is appended here. Its character count drives the adjust-mode test
     * and the tab weights; for example, names "要闻" and "本地" give a four-character string.
     */
    private String mClumnTitleSubs = "";
    private boolean isCompany;
    private boolean is_topstyle_white = true;

    /**
     * Packs the arguments into a Bundle, and init reads them back with getArguments, so the
     * fragment has to be built through a factory like this. This overload sets no
     * "secondcategory", so mSecondcategory stays null and no channel is preselected.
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

    /**
     * @param type            栏目类型
     * @param listUrl         栏目列表地址
     * @param company         单位信息入口
     * @param mSecondcategory 默认选中的二级栏目
     */
    public static Fragment getInstance(int type, String listUrl, boolean company, String mSecondcategory) {
        NewsFragmentIndicatorOther newsFragment = new NewsFragmentIndicatorOther();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("company", company);
        // Stored under "secondcategory"; init copies it to mSecondcategory, and initIndicatorZomm
        // uses it to preselect a tab by channel ID.
        bundle.putString("secondcategory", mSecondcategory);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.home_layout_indicator_other;
    }

    @Override
    public void init() {
        is_topstyle_white = SharePreUtil.getBoolean(mContext, "is_top_style_white", true);
        // The status-bar spacer is given the real status-bar height first. It then takes that
        // height when shown on Lollipop and later, and is removed from layout on older versions.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // These reads assume the Bundle set by getInstance. A missing "secondcategory" gives null,
        // and a missing "listUrl" gives null, which getChannels treats as empty.
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        isCompany = getArguments().getBoolean("company");
        mSecondcategory = getArguments().getString("secondcategory");
        // Any non-zero type hides both top bars, leaving only the tab area.
        if (type != 0) {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }

        // Subscribing before the request starts means events can arrive while mChannalIDList is
        // still empty; their lookups return -1 and nothing changes. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        getChannels();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 给第一次加载fragment的时候获取栏目，根据type
     */
    private void getChannels() {
        // A non-empty listUrl always wins over type. A relative path gets the home URL prepended,
        // so "channel/list" becomes NetApi.getHomeURL() + "channel/list". Any value containing
        // "http", https included, is used unchanged. The result is stored back into listUrl.
        String url = "";
        if (!TextUtils.isEmpty(listUrl)) {//外链的子栏目
            if (!listUrl.contains("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            url = listUrl;
        } else {//获取所有栏目集合
            // With no listUrl, types 0 to 3 each pick one endpoint. Any other type leaves url
            // empty.
            if (type == 0) {
                url = NetApi.HomeChannelList.url;
            }
            if (type == 1) {//试听频道
                url = NetApi.AuditionChannellList.url;
            }
            if (type == 2) {//社区频道
                url = NetApi.CommunityChannelList.url;
            }
            if (type == 3) {//生活频道
                url = NetApi.LifeChannelList.url;
            }
        }
        Utils.OkhttpGet().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a failed request only a toast is shown: newsList keeps any earlier contents
                // and no adapter is set.
                Utils.showToast(mContext, "网络错误，获取栏目失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    // Both lists are cleared together so a later response replaces, rather than
                    // appends to, the earlier channels and the two lists keep matching indexes.
                    mChannalIDList.clear();
                    newsList.clear();
                    JSONArray arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        // getString and getBoolean throw JSONException when one of channelName,
                        // channelID, listUrl, exlink, community or baoliao is missing. That exits
                        // the loop to the outer catch, so initAdapterIndicator is skipped and the
                        // lists keep only the entries parsed before it.
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        mChannalIDList.add(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setExlink(temp.getBoolean("exlink"));
                        categoryMore.setCommunity(temp.getBoolean("community"));
                        categoryMore.setBaoliao(temp.getBoolean("baoliao"));
                        // tv and companyid are optional but share one try block, so a missing tv
                        // also leaves companyid unset.
                        try {
                            categoryMore.setTv(temp.getBoolean("tv"));
                            categoryMore.setCompanyid(temp.getString("companyid"));
                        } catch (JSONException e) {
                        }

                        mClumnTitleSubs += temp.getString("channelName");
                        // channelType is optional; when it is absent it stays null, which getItem
                        // and initMagicIndicator both check before comparing.
                        try {
                            categoryMore.setChannelType(temp.getString("channelType"));
                        } catch (Exception e) {

                        }
                        newsList.add(categoryMore);
                    }
                    //设置viewpager
                    initAdapterIndicator();

                } catch (JSONException e) {
                    // A malformed response is only printed; no tabs or pages are created.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 初始化indicator和viewpager的适配器
     */

    private void initAdapterIndicator() {
        // An empty list leaves the header and pager untouched.
        if (newsList != null && newsList.size() > 0) {
            // Together these bounds mean exactly one channel. That case shows the plain title
            // header, hides the tab row ll_ml, and sets the top-bar topic buttons from that one
            // channel's community flag.
            if (newsList != null && newsList.size() <= 1 && newsList.size() > 0) {
                LogUtil.e(TAG, "走这里了");
                if (rl_channel_add != null) {
                    rl_channel_add.setVisibility(View.VISIBLE);
                }
                if (tv_title_tab != null) {
                    tv_title_tab.setVisibility(View.VISIBLE);
                }
                if (newsList.size() == 1) {
                    tv_title_tab.setText(newsList.get(0).getChannelName());
                }
                if (ll_ml != null) {
                    ll_ml.setVisibility(View.GONE);
                }
                if (newsList.get(0).isCommunity()) {
                    tv_hot_topic.setVisibility(View.VISIBLE);
                    tv_publish_submit.setVisibility(View.VISIBLE);
                } else {
                    tv_hot_topic.setVisibility(View.GONE);
                    tv_publish_submit.setVisibility(View.GONE);
                }
            } else {//没走单栏目
                // Two or more channels: the tab row replaces the single-title header.
                LogUtil.e(TAG, "走这里了222");
                if (rl_channel_add != null) {
                    rl_channel_add.setVisibility(View.GONE);
                }
                if (tv_title_tab != null) {
                    tv_title_tab.setVisibility(View.GONE);
                }
                if (ll_ml != null) {
                    ll_ml.setVisibility(View.VISIBLE);
                }
                // The in-row topic and publish buttons appear as soon as any channel is a
                // community channel; the loop stops at the first match. Otherwise they keep
                // whatever visibility the layout gave them.
                if (!ListUtil.isEmpty(newsList) && newsList.size() > 1) {
                    for (int i = 0; i < newsList.size(); i++) {
                        if (newsList.get(i).isCommunity()) {
                            tv_hot_topic_ll.setVisibility(View.VISIBLE);
                            tv_publish_submit_ll.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
            // The adapter uses the child fragment manager, so the page fragments belong to this
            // fragment. Any exception while building the adapter or navigator is swallowed, which
            // leaves the pager without pages.
            try {
                mAdapter = new ChannelsAdapter(getChildFragmentManager());
                viewPager.setAdapter(mAdapter);
                LogUtil.e(TAG, "initadpater了");
                tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
                initMagicIndicator();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a changed font preference resizes the channel bar when
        // the user comes back: 40dp with the default font, 50dp otherwise.
        if (SharePreUtil.getBoolean(mContext, "is_font_defaut", false)) {
            ViewGroup.LayoutParams layoutParams = channel_total.getLayoutParams();
            layoutParams.height = Utils.dip2px(40);
            channel_total.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = channel_total.getLayoutParams();
            layoutParams.height = Utils.dip2px(50);
            channel_total.setLayoutParams(layoutParams);
        }
    }

    /**
     * 将每个标签的长度相加，然后设置。
     */

    private int mClumnTitleLength;

    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        int screenlength = Utils.getScreenWidth(mContext);
        // The estimate treats every tab as being as wide as the longest name: longest length ×
        // pixels per character × tab count, plus 20dp of padding per tab. With 4 channels, a
        // longest name of 4 characters, and sp2px giving 51 and dip2px(20) giving 60, the result
        // is 4×51×4 + 4×60 = 1056.
        int maxLength = 0;
        for (int i = 0; i < newsList.size(); i++) {
            if (maxLength < newsList.get(i).getChannelName().length()) {
                maxLength = newsList.get(i).getChannelName().length();
            }
        }
        // In big-size text mode each character counts as a fixed 48 px instead of 17sp converted
        // to pixels.
        if (TextUtil.isBigSize) {
            mClumnTitleLength = maxLength * 48 * newsList.size() + newsList.size() * Utils.dip2px(20);
        } else {
            mClumnTitleLength = maxLength * Utils.sp2px(mContext, 17f) * newsList.size() + newsList.size() * Utils.dip2px(20);
        }
        // Adjust mode (tabs split the width) is off only when the names total more than 12
        // characters and the estimate is wider than the screen. With 16 characters, 1056 on a 1080
        // px screen keeps adjust mode; 1200 leaves it off so the strip scrolls.
        if (!(mClumnTitleSubs.length() > 12 && mClumnTitleLength > screenlength)) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title view loads the bundled font from assets unless the default-font
                // preference is set. Size, colors and tab click are the same for every tab.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", false)) {
                    simplePagerTitleView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click only moves the pager; the navigator follows through the
                        // ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a 4dp-high, 20dp-wide line with 5dp rounded corners. It
                // accelerates at the start of a move and decelerates at the end.
                indicator.setMode(2);
                indicator.setLineHeight(ScreenUtil.dip2px(context, 4));
                indicator.setLineWidth(ScreenUtil.dip2px(context, 20));
                indicator.setRoundRadius(ScreenUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // pos ends as the index of the last channel whose channelType is "listenbook", or -1 if
        // there is none. It is handed to ViewPagerHelper.bind with the context.
        int pos = -1;
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getChannelType() != null && newsList.get(i).getChannelType().equals("listenbook")) {
                pos = i;
            }
        }
        ViewPagerHelper.bind(pos, mContext, tablayout, viewPager);
    }

    /**
     * 原来标题在中央显示,没滑轮
     */
    private void initIndicatorInCenter() {
        // Alternative tab setup: color-transition titles with the default font, a plain blue line,
        // and a divider between tabs.
        tablayout.setBackgroundColor(Color.WHITE);
        //新建CommonNavigator的适配器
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
        // Dividers go in the middle only, with 15dp padding, using the simple_splitter drawable.
        tablayout.setNavigator(commonNavigator);

        //设置切换栏目的分隔线
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(Utils.dip2px(15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // 绑定viewpager,tablayout
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * 标题平分了
     */
    private void initIndicatorZomm() {
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        int screenlength = Utils.getScreenWidth(mContext);
        // Unlike initMagicIndicator, this counts every character of all names. For 8 characters
        // over 3 tabs, with sp2px(20) and dip2px(20) both 60, the estimate is 8×60 + 3×60 = 660,
        // which fits a 1080 px screen, so adjust mode is turned on.
        mClumnTitleLength = mClumnTitleSubs.length() * Utils.sp2px(mContext, 20) + newsList.size() * Utils.dip2px(20);
        //一下这样理解：下标字体大小是一样的，但是不同的标题是不同的长度，因此应该是哪个长度和总长比较。
        LogUtil.e(TAG, "screenlength==" + screenlength + "mClumnTitleLength==" + mClumnTitleSubs.length() * Utils.sp2px(mContext, 20) + "---" + newsList.size() * Utils.dip2px(20));
        if (mClumnTitleLength <= screenlength) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScrollPivotX(0.8f);//设置滚动的参考参数
        // Draws the indicator above the titles, as a white 20dp line.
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
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", false)) {
                    simplePagerTitleView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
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
                        // Besides switching pages, a tab whose name equals that exact literal also
                        // posts ZbShowEvent.
                        if (newsList.get(index).getChannelName().equals("主播秀")) {
                            EventBus.getDefault().post(new ZbShowEvent());
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(Utils.dip2px(20));
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Each tab's weight is its share of the total name length; with no name or no
                // total it stays 1. With names of 2, 2 and 4 characters (total 8) the weights are
                // 0.25, 0.25 and 0.5. When Utils.test returns true the divisor is three times the
                // total, so a 2-character name gets 2/24 ≈ 0.083.
                float weight = 1;
                if (index < newsList.size() && !TextUtils.isEmpty(newsList.get(index).getChannelName()) && !TextUtils.isEmpty(mClumnTitleSubs)) {
                    LogUtil.e(Tag, "weight==" + (float) (newsList.get(index).getChannelName().length() / (float) mClumnTitleSubs.length()));
                    if (Utils.test(newsList.get(index).getChannelName())) {
                        weight = (float) newsList.get(index).getChannelName().length() / (3 * mClumnTitleSubs.length());
                    } else {
                        weight = (float) newsList.get(index).getChannelName().length() / (float) mClumnTitleSubs.length();
                    }
                }
                return weight;
            }
        });
        tablayout.setNavigator(commonNavigator);

        LogUtil.e(TAG, "mSecondcategory==" + mSecondcategory);
        // Preselects the requested channel and calls tablayout.onPageSelected so the tabs match
        // the pager before binding. An ID that is not found leaves the first page.
        if (!TextUtils.isEmpty(mSecondcategory)) {
            int index = mChannalIDList.indexOf(mSecondcategory);
            if (index >= 0) {//只有找到栏目才切换
                viewPager.setCurrentItem(index, true);
                tablayout.onPageSelected(index);
            }
        }
        // 绑定viewpager,tablayout
        ViewPagerHelper.bind(tablayout, viewPager);
    }

    /**
     * Tabs are spaced by a 15dp divider. The navigator is not bound with ViewPagerHelper; a
     * FragmentContainerHelper driven by the page-change listener moves the selection instead.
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
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(Utils.dip2px(50));
                linePagerIndicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return linePagerIndicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so this divider only adds a 15dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });
        // Selection changes animate over 300 ms with an overshoot.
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

    /**
     * 用于剪裁的标题显示
     */
    private void initIndicatorLeft() {
        // Clip-style titles with no indicator line (getIndicator returns null). The navigator is
        // kept in mCommonNavigator.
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
     * 根据二级栏目切换到对应的栏目
     */
    public void setViewpagerCurrentItem(NewsBean viewpagerCurrentItem) {
        // mSecondcategory is updated even when the ID is not in the list, so later preselection
        // uses the new value. Any exception, for example from a null bean, is only logged.
        try {
            mSecondcategory = viewpagerCurrentItem.getSecondcategory();
            int index = mChannalIDList.indexOf(viewpagerCurrentItem.getSecondcategory());
            if (index >= 0) {//只有找到栏目才切换
                viewPager.setCurrentItem(index, true);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "setCurrentItem出错");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private child manager to null through reflection, so a
            // later attach builds a new one. If the field is missing or not accessible, the
            // exception is rethrown as a RuntimeException.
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
    public void onShowMessageEvent(final NewsBean newsBean) {
        // Switches only when frame is non-empty or secondcategory is empty. A bean with a
        // secondcategory and no frame is ignored here, even when that ID is present.
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了" + "---------+mChannalIDList==" + mChannalIDList.toString()+"--Secondcategory="+newsBean.getSecondcategory());
            if (!TextUtils.isEmpty(newsBean.getFrame()) || TextUtils.isEmpty(newsBean.getSecondcategory())) {
                int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                if (index >= 0) {//只有找到栏目才切换
                    viewPager.setCurrentItem(index, true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(final SecondcategoryEvent newsBean) {
        // Any non-empty ID that matches a loaded channel switches the pager with animation; an
        // unknown ID does nothing.
        if (!TextUtils.isEmpty(newsBean.getSecondcategory())) {
            LogUtil.e(TAG, "getSecondcategory==" + newsBean.getSecondcategory());

            int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
            if (index >= 0) {//只有找到栏目才切换
                viewPager.setCurrentItem(index, true);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so both event handlers stay active until the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_home_top_search, R.id.tv_hot_topic, R.id.tv_publish_submit, R.id.tv_hot_topic_ll, R.id.tv_publish_submit_ll, R.id.rl_search})
    public void onClick(View view) {
        // Both search views open SearchActivity without a login check.
        switch (view.getId()) {

            case R.id.rl_search:
            case R.id.btn_home_top_search:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.tv_hot_topic:
            case R.id.tv_hot_topic_ll:
                // Topic and publish actions check the "login_state" preference and open the login
                // screen instead when it is false or missing.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, InterstingTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.tv_publish_submit:
            case R.id.tv_publish_submit_ll:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
        }
    }

    /**
     * 指示器和ViewPager的设置适配器
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapterCompat {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                }
                System.out.println("----");
                return RecyclerViewMoreFragment.getInstance(entity);
            } else {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                } else {
                    // Page type is picked in priority order: a "video" channelType wins over every
                    // flag, then exlink, community and baoliao, else the default list page. A
                    // video channel with exlink true still gets ScrollVideoListFragment.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    boolean baoliao = entity.isBaoliao();
                    if (entity.getChannelType() != null && entity.getChannelType().equals("video")) {//视频类型
                        return ScrollVideoListFragment.getInstance(entity);
                    }
                    if (exlink) {
                        return RecyclerViewMoreHeadFrag.getInstance(entity, true);
                    } else if (community) {
                        return CoordCommunityFragment.getInstance(entity);
                    } else if (baoliao) {
                        // Baoliao channels pass only their listUrl, with both flags false, instead
                        // of the whole CategoryMore.
                        return ReportFragment.getInstance(entity.getListUrl(), false, false);
                    } else {
                        return RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the pager shows no pages before channels
            // load.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come straight from newsList, so they match the navigator's tab names at the
            // same index.
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }

    }

}
