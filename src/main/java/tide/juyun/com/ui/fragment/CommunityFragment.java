/*
 * Shows a row of channel tabs over a ViewPager, with one page per channel, and fetches the channel
 * list from the server. init reads the arguments, shows the top bar only for type 0, registers for
 * EventBus events and calls getChannels. getChannels picks an endpoint by type, refills newsList
 * and mChannalIDList side by side, chooses the tab mode and calls initAdapter. initAdapter
 * attaches a fresh ChannelsAdapter and can jump to a channel that an earlier event asked for. A
 * NewsBean event with frame "3" empties both lists and starts the fetch again, and a failed
 * request falls back to a single tab.
 */
package tide.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.utils.LogUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CommunityFragment extends BaseFragment {
    private static final String TAG = "ServiceFragment";
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    /**
     * One entry per tab, in tab order. ChannelsAdapter reads this list directly, so clearing it
     * and notifying the adapter empties the pager.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    private ChannelsAdapter mAdapter;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Set only from the arguments in init. Any value outside 0 to 4 leaves the request URL in
     * getChannels empty.
     */
    private int type = 0;//0:首页，1:听见，2:便民，3:生活圈,4:社区
    /**
     * Kept parallel to newsList: entry i is the channel ID of tab i, so indexOf here gives a tab
     * position.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();
    /**
     * mFrame and mSecondcategory are written only by onShowMessageEvent and are never reset, so
     * every later initAdapter call tries to jump to the same channel again.
     */
    private String mFrame = "";
    private String mSecondcategory = "";

    private String listUrl = " ";

    /**
     * The bundle keys "type" and "listUrl" must match those read back in init.
     */
    public static CommunityFragment getInstance(int typeId,String listUrl) {
        CommunityFragment newsFragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeId);
        bundle.putString("listUrl",listUrl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    @Override
    public int setLayoutId() {
        return (R.layout.home_layout);
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        // getArguments() is null unless the fragment was built through getInstance, and this line
        // would then throw.
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        if (type == 0) {
            rl_home_top.setVisibility(View.VISIBLE);
        } else {
            rl_home_top.setVisibility(View.GONE);
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        getChannels();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void getChannels() {
        String url = "";
        if (type == 0) {//首页
            url = NetApi.HomeChannelList.url;
        }
        if (type == 1) {//听见
            url = NetApi.AuditionChannellList.url;
        }
        if (type == 2) {//便民
            url = NetApi.ServiceChannelList.url;
        }
        if (type == 3) {//生活圈
            url = NetApi.LifeChannelList.url;
        }
        if (type == 4) {//社区
            url = NetApi.CommunityChannelList.url;
        }

        // Both callbacks rebuild the two lists from scratch before calling initAdapter, so the
        // lists never mix an old list with a new one.
        Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Fallback: one tab named with a fixed label, an empty channel ID and the topic
                // list URL, with exlink false.
                mChannalIDList.clear();
                newsList.clear();
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setChannelName("社区");
                categoryMore.setChannelID("");
                mChannalIDList.add("");
                categoryMore.setListUrl(NetApi.TOPIC_LIST);
                categoryMore.setExlink(false);
                newsList.add(categoryMore);

                // The list holds exactly one entry here, so 1 > 6 is false and the tabs are always
                // fixed width on this path.
                if (newsList != null && newsList.size() > 6) {
                    tablayout.setTabGravity(17);
                    tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tablayout.setTabGravity(17);
                    tablayout.setTabMode(TabLayout.MODE_FIXED);
                }
                initAdapter();
            }

            @Override
            public void onResponse(Call call, String response) {
                try {
                    // Expects a JSON array of objects, each with the keys channelName, channelID,
                    // listUrl and exlink. A missing key throws JSONException, which leaves the
                    // entries parsed so far in the lists and skips initAdapter.
                    JSONArray arr = new JSONArray(response);

                    mChannalIDList.clear();
                    newsList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        mChannalIDList.add(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setExlink(temp.getBoolean("exlink"));
                        newsList.add(categoryMore);
                    }
                    // More than 7 channels gives scrollable tabs. For example, 8 channels scroll
                    // and 7 share the fixed width.
                    if (newsList != null && newsList.size() > 7) {
                        tablayout.setTabGravity(17);
                        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tablayout.setTabGravity(17);
                        tablayout.setTabMode(TabLayout.MODE_FIXED);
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
            // Built on the child fragment manager, so the channel pages are nested inside this
            // fragment. Each call replaces the previous adapter.
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            // Builds the tabs from the adapter, with titles taken from getPageTitle.
            tablayout.setupWithViewPager(viewPager);

            if (mFrame.equals("3")) {
                // indexOf returns -1 when the requested ID is not among the loaded channels, and
                // in that case the first tab stays selected.
                int index = mChannalIDList.indexOf(mSecondcategory);
                if (index >= 0) {
                    viewPager.setCurrentItem(index, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. It only acts when frame is "3" and secondcategory is non-empty, and
     * it stores both values for initAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                if (newsBean.getFrame().equals("3")) {
                    mFrame = newsBean.getFrame();
                    mSecondcategory = newsBean.getSecondcategory();
                    if (mChannalIDList != null) {
                        mChannalIDList.clear();
                    }
                    if (newsList != null) {
                        newsList.clear();
                    }
                    if (mAdapter != null) {
                        // Notifying after the clear makes getCount return 0, so the pager is empty
                        // until getChannels refills it.
                        mAdapter.notifyDataSetChanged();
                    }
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

    @Override
    public void onDetach() {
        // Uses reflection to set the support Fragment's private mChildFragmentManager field to
        // null. If the field is absent or not accessible, the error is rethrown unchecked.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds each page from the CategoryMore at the same position in newsList.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            BaseFragment fragment;
            if (listMoreFlag) {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    // Only an entry with exlink false and isCommunity true gets a
                    // CoordCommunityFragment. Every other entry gets a RecyclerViewMoreHeadFrag.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();//部落
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        fragment = CoordCommunityFragment.getInstance(entity);
                    } else {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
            } else {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 0 for an empty list, which gives a pager with no pages.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();

        }

    }

}
