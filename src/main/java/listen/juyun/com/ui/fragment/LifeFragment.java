/*
 * Shows the server's channel list as tabs over a ViewPager with one page fragment per channel.
 * init sizes the status-bar spacer, reads the arguments set by getInstance, registers with
 * EventBus and calls getChannels. getChannels downloads a JSON array, refills newsList and
 * mChannalIDList index for index, and then initAdapter builds a fresh ChannelsAdapter over
 * newsList. A NewsBean event with frame "4" stores the wanted secondcategory and fetches again, so
 * that initAdapter can select the tab whose channel ID matches. The EventBus registration made in
 * init is dropped in onDestroy.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class LifeFragment extends BaseFragment {
    private static final String TAG = "LifeFragment";
    /**
     * ChannelsAdapter reads this list for its count, its pages and its titles; each successful
     * response clears and refills it in place.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ChannelsAdapter mAdapter;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.view_status)
    TextView view_status;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    /**
     * type picks both whether the header is shown and which channel list to fetch when listUrl is
     * empty: 0 for home, 1, 2 and 3 for the others; any other value leaves the URL empty.
     */
    private int type = 0;  //0是首页
    /**
     * Kept parallel to newsList, so the position indexOf finds here is also the tab position.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();
    /**
     * Stays empty until a frame "4" event arrives; initAdapter only jumps to a tab when this is
     * "4".
     */
    private String mFrame = "";
    private String mSecondcategory = "";
    //广播跳转的时候，根据secondcategory去匹配栏目ID

    public static LifeFragment getInstance(int type, String listUrl) {
        LifeFragment newsFragment = new LifeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout_life;
    }

    @Override
    public void init() {
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        // Gives the spacer the status bar's height, so the header below it starts under the status
        // bar.
        param.height = StatusBarUtil.getStatusBarHeight(mContext); //这里设置标题栏的高度
        view_status.setLayoutParams(param); //重新设置
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        if (type == 0) {
            rl_home_top.setVisibility(View.VISIBLE);
        } else {
            rl_home_top.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        getChannels();
    }

    private String listUrl = "";

    //有listUrl时使用listUrl，否则根据type选择栏目列表地址
    private void getChannels() {
        String url = "";
        // A listUrl that has no "http" is treated as relative and prefixed: "list/a.json" becomes
        // NetApi.getHomeURL() + "list/a.json". The field is overwritten, so a later refetch from
        // an event uses the absolute form and the prefix is not added twice.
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
                url = NetApi.ServiceChannelList.url;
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
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络错误，获取栏目失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // The response can arrive after the fragment has been detached; stopping
                        // here keeps it from touching views or getChildFragmentManager.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONArray arr = new JSONArray(s);
                            // Both lists are cleared first, so a refetch replaces the channels
                            // instead of appending to them.
                            mChannalIDList.clear();
                            newsList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                // Each element needs channelName, channelID, listUrl and exlink. A
                                // missing key throws a JSONException into the catch below, leaving
                                // only the earlier entries in the lists and skipping initAdapter.
                                JSONObject temp = (JSONObject) arr.get(i);
                                CategoryMore categoryMore = new CategoryMore();
                                categoryMore.setChannelName(temp.getString("channelName"));
                                categoryMore.setChannelID(temp.getString("channelID"));
                                mChannalIDList.add(temp.getString("channelID"));
                                categoryMore.setListUrl(temp.getString("listUrl"));
                                categoryMore.setExlink(temp.getBoolean("exlink"));
                                newsList.add(categoryMore);
                            }
                            // With three or more channels the tabs become scrollable and centred;
                            // with fewer they keep the layout's default mode.
                            if (newsList != null && newsList.size() >= 3) {
                                tablayout.setTabGravity(Gravity.CENTER);
                                tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }
                            initAdapter();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initAdapter() {
        try {
            // A new adapter on each call makes the pager drop its old pages, and
            // setupWithViewPager rebuilds the tabs from getPageTitle.
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewPager);
            if (mFrame.equals("4")) {
                // For example, channel IDs ["11","12","13"] with secondcategory "13" give index 2.
                // If no ID matches, indexOf returns -1 and the pager stays on its current tab.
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

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            // Events are delivered on the main thread. Only a non-empty frame equal to "4"
            // together with a non-empty secondcategory starts a refetch; any other event is only
            // logged.
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                if(newsBean.getFrame().equals("4")){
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
        EventBus.getDefault().unregister(this);
    }


    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            Fragment fragment = null;
            //获取栏目
            if (!listMoreFlag) {
                CategoryMore entity = (newsList == null) ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            } else {
                //获取栏目
                System.out.println("----=============");
                CategoryMore entity = (newsList == null) ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    // A community channel gets CommunitySecondFrag. Otherwise a type that
                    // CommonUtils.isNull does not report as null gets RecyclerViewMoreFragment,
                    // and the rest get RecyclerViewMoreHeadFrag.
                    boolean community = entity.isCommunity();
                    String type = entity.getType();  //type标签
                    LogUtil.i("sssssssss",type);
                    if (community) {
                        fragment = CommunitySecondFrag.getInstance(entity);
                    } else {
                        if(!CommonUtils.isNull(type)){
                            fragment = RecyclerViewMoreFragment.getInstance(entity);
                        }else {
                            fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                        }
                    }
                }
            }
            return fragment;
        }


        @Override
        public int getCount() {
            // Follows newsList's size, so the pager shows no pages until a response has filled the
            // list.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Appending "" turns the channel name into a String for the tab title.
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }


    }
}
