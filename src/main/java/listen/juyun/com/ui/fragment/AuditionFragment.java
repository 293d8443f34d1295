/*
 * Hosts a tab strip and pager of channels, whose list is fetched as a JSON array. init sizes the
 * status-bar spacer and reads the type and listUrl arguments. It hides the header for any type
 * other than 0, registers for EventBus events and starts getChannels. getChannels fills newsList
 * and mChannalIDList in the same order, styles the tabs by channel count, and rebuilds
 * ChannelsAdapter through initAdapter. A NewsBean event with frame "2" stores a target channel ID
 * and fetches again, so that initAdapter can jump to that channel's page.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditionFragment extends BaseFragment {
    private static final String TAG = "AuditionFragment";
    /**
     * Channels from the last successful fetch. ChannelsAdapter reads it for the page count, the
     * titles and the fragment chosen for each page.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    /**
     * Picks the default channel URL (0 to 3) when listUrl is empty. Any value other than 0 hides
     * the top header.
     */
    private int type = 0;

    /**
     * Packs the type and the list address into the arguments that init reads.
     */
    public static AuditionFragment getInstance(int type, String listUrl) {
        AuditionFragment newsFragment = new AuditionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_status)
    View view_status;

    private ChannelsAdapter mAdapter;
    /**
     * Channel IDs in the same order as newsList, so an ID's index is also its pager page.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();    //返回的频道的ID List

    private LinearLayoutManager mCartLinearLayoutManager;

    /**
     * Set only by onShowMessageEvent. The value "2" makes initAdapter jump to mSecondcategory.
     */
    private String mFrame = "";                                     //频道的标识

    /**
     * Channel ID to select after the next fetch, matched against mChannalIDList.
     */
    private String mSecondcategory = "";

    private String listUrl = " ";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout_other;
    }

    @Override
    public void init() {
        // Makes the spacer exactly as tall as the status bar, so the content starts below it.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        if (type != 0) {
            ll_top_new.setVisibility(View.GONE);
            rl_home_top.setVisibility(View.GONE);
        }
        // Registers before the first fetch so that later jump events are received. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        getChannels();
    }

    /**
     * 获取栏目
     */
    private void getChannels() {
        // The URL stays empty when listUrl is empty and type is outside 0 to 3.
        String url = "";
        if (!TextUtils.isEmpty(listUrl)) {
            // Writes the absolute form back into listUrl, so later fetches triggered by events
            // reuse it without prefixing it again.
            if (!listUrl.contains("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            url = listUrl;
        } else {
            if (type == 0) url = NetApi.HomeChannelList.url;
            if (type == 1) url = NetApi.AuditionChannellList.url;
            if (type == 2) url = NetApi.ServiceChannelList.url;
            if (type == 3) url = NetApi.LifeChannelList.url;
        }
        // The request runs asynchronously, and its callbacks update the views.
        Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a toast is shown, and the tabs already built stay as
                // they were.
                Utils.showToast(mContext, "网络错误，获取栏目失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment has been detached. Using getResources
                // or getChildFragmentManager at that point would throw.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONArray arr = new JSONArray(response);
                    // Both lists are cleared together so that a refetch does not append duplicates
                    // and the two lists stay index-aligned.
                    mChannalIDList.clear();
                    newsList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        // A missing key makes getString or getBoolean throw JSONException. The
                        // lists then keep only the entries parsed so far, and the adapter is not
                        // rebuilt.
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        mChannalIDList.add(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setExlink(temp.getBoolean("exlink"));
                        categoryMore.setCommunity(temp.getBoolean("community"));
                        categoryMore.setBaoliao(temp.getBoolean("baoliao"));
                        newsList.add(categoryMore);
                    }
                    // Four or more channels switch the tab strip to scrolling. For example, five
                    // tabs scroll, while three keep the layout's default mode.
                    if (newsList != null && newsList.size() >= 4) {
                        tablayout.setTabGravity(Gravity.CENTER);
                        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                    // With zero or one channel the tab strip is hidden and textView shows the
                    // single channel's name. With zero channels textView keeps whatever text it
                    // had.
                    if (newsList != null && newsList.size() <= 1) {
                        tablayout.setVisibility(View.GONE);
                        if (!newsList.isEmpty()) {
                            textView.setText(newsList.get(0).getChannelName());
                        }
                        textView.setVisibility(View.VISIBLE);
                        tablayout.setTabTextColors(getResources().getColor(R.color.jushi_main_title_word_color), getResources().getColor(R.color.jushi_main_title_word_color));
                        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.jushi_white));
                    } else {
                        tablayout.setTabTextColors(getResources().getColor(R.color.jushi_main_title_word_color), getResources().getColor(R.color.jushi_main_blue));
                        view_line.setVisibility(View.GONE);
                        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.jushi_main_blue));
                    }
                    initAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化广播频道适配器
     */
    private void initAdapter() {
        try {
            // A new adapter is built on every fetch, using the child fragment manager because the
            // pages are nested inside this fragment.
            mAdapter = new ChannelsAdapter(getChildFragmentManager()); //初始化广播子频道适配器
            viewPager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewPager);
            if (mFrame.equals("2")) {  //广播 具体频道
                // indexOf returns -1 for an unknown ID, and the pager then stays on the new
                // adapter's first page. For example, IDs [a, b, c] with target "c" move to page 2.
                int index = mChannalIDList.indexOf(mSecondcategory);
                if (index >= 0) {
                    viewPager.setCurrentItem(index, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        //监听tablayout滑动
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.e(TAG, "onTabSelected");
                int position = tab.getPosition();
                Utils.setTabTextStyle(tablayout, true, position);
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Utils.setTabTextStyle(tablayout, false, position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    //接收 播视广播事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG,"收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                if (newsBean.getFrame().equals("2")) {
                    mFrame = newsBean.getFrame();
                    mSecondcategory = newsBean.getSecondcategory();
                    getChannels();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in init. Without it, the bus would keep delivering
        // events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds only the state of pages that are off screen, and builds each page from the newsList
     * entry at the same position.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            BaseFragment fragment = null;
            if (listMoreFlag) {//如果 开启 就采用本地的list586recyclerview
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    // Community channels get CommunitySecondFrag. Other channels with a non-null
                    // type get RecyclerViewMoreFragment, and the rest get
                    // RecyclerViewMoreHeadFrag.
                    boolean community = entity.isCommunity();    //互动版块
                    String type = entity.getType();
                    LogUtil.i("sssssssss",type);
                    if (community) {
                        fragment = CommunitySecondFrag.getInstance(entity);
                    } else if (!CommonUtils.isNull(type)) {
                        fragment = RecyclerViewMoreFragment.getInstance(entity);
                    } else {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
            } else {//如果 未开启 就采用本地的listMorefragment
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero pages when there are no channels, so the pager shows nothing until a fetch
            // succeeds.
            return (newsList == null || newsList.size() == 0) ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the channel names in newsList order, which is what
            // setupWithViewPager uses to label the tabs.
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();
        }

    }


}
