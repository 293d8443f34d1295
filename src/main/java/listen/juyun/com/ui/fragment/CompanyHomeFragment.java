/*
 * Shows a two-pane picker of followable companies: a category list on the left and, on the right,
 * the companies of the selected category, each with a follow toggle. getTopic_category fetches the
 * categories for plateid and stores the parsed response. It hands the list to
 * initLeftRecyclerView, which fills the left adapter and passes the selected category's children
 * to initRightRecyclerView. The fetch reruns from initData, whenever the fragment is shown again,
 * and on two EventBus events, so the fragment registers in init and unregisters in onDestroy.
 * mCurrentProvincePosi carries the left selection across these refetches.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.TopicCategoryAdapter;
import listen.juyun.com.adapter.TopicDetailAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusTopicEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CompanyHomeActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:二级界面
 */

public class CompanyHomeFragment extends BaseFragment {

    /**
     * Right-hand company list; init also assigns it with findViewById from rootView.
     */
    @BindView(R.id.rv_school)
    RecyclerView rv_school;


    /**
     * Spacer view that init resizes to the status bar height.
     */
    @BindView(R.id.view_status)
    TextView view_status;
    /**
     * Right-pane adapter, created on the first successful response and then reused through
     * setNewData.
     */
    private TopicDetailAdapter topicDetailAdapter;
    /**
     * Sent as the companycategory parameter of the category request; it starts as "0" and this
     * class never changes it.
     */
    private String plateid = "0";
    /**
     * Last parsed category response; left-list clicks read their data from it.
     */
    private TopicCategoryBean topicCategoryBean;

    /**
     * Title of the first category in the latest non-empty response.
     */
    private String mSelectPlate = "";
    private TopicCategoryAdapter topicCategoryAdapter;
    /**
     * List shown by the left adapter; after each non-empty response it points at that response's
     * result list, so it is the same object as topicCategoryBean.getResult().
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList = new ArrayList<>();
    /**
     * Index of the selected left item; it is kept across refetches, so initLeftRecyclerView
     * reselects the same index and shows that category's children.
     */
    private int mCurrentProvincePosi = 0;
    private View notLoadingView;
    /**
     * Follow button of the row whose follow control was tapped last; the response handler in
     * focusTopic flips its text and selected state.
     */
    private TextView myFocusView;
    @BindView(R.id.rv_province)
    RecyclerView rv_province;

    /**
     * Creates the fragment with type and listUrl stored in its argument bundle.
     */
    public static Fragment getInstance(int type, String listUrl) {
        CompanyHomeFragment newsFragment = new CompanyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_companyhome;
    }

    @Override
    public void init() {
        // Looks the three lists and the spacer up from rootView, so they are set even without view
        // binding.
        rv_province = (RecyclerView) rootView.findViewById(R.id.rv_province);
        rv_school = (RecyclerView) rootView.findViewById(R.id.rv_school);
        view_status = (TextView) rootView.findViewById(R.id.view_status);
        // Sizes the spacer to the status bar height so content starts below the bar.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        // The spacer is visible only on API 17 and above; below that it takes no space.
        if (Build.VERSION.SDK_INT >= 17) {
            view_status.setVisibility(View.VISIBLE);
        } else view_status.setVisibility(View.GONE);


        // Registration lets the two @Subscribe methods receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        rv_school.setLayoutManager(new LinearLayoutManager(mContext));
        rv_province.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // First fetch; the lists stay empty until its response arrives.
        getTopic_category();
    }

    @Override
    public void initListener() {

        //左边list的点击事件
        rv_province.addOnItemTouchListener (new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is reached through the last response, so the click is ignored when the
                // position is past its end. A tap before the first response arrives or after a
                // failed parse is ignored as well.
                if (topicCategoryBean != null && topicCategoryBean.getResult() != null
                        && position < topicCategoryBean.getResult().size()) {
                    mCurrentProvincePosi = position;
                    topicCategoryAdapter.setSelect(position);
                    // When the category has no child list, the right pane keeps whatever it showed
                    // before.
                    if (topicCategoryBean.getResult().get(position).getChild() != null){
                        topicDetailAdapter.setNewData(topicCategoryBean.getResult().get(position).getChild());
                    }
                }
            }
        });

        rv_school.addOnItemTouchListener (new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of the right list hold Child items; a non-null one opens the company page
                // with its title as "name" and its companyid as "company".
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    if (communityListItemBean != null) {
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("name", communityListItemBean.getTitle());
                        hotDetailIntent.putExtra("company", communityListItemBean.getCompanyid());
                        startActivity(hotDetailIntent);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the follow button is handled; it is found again through its parent and kept
                // in myFocusView before the request goes out.
                switch (view.getId()) {
                    case R.id.tv_focus:
                        View layout = (View) view.getParent();
                        myFocusView = (TextView) layout.findViewById(R.id.tv_focus);
                        focusTopic((TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position), position);
                        break;
                }
            }

        });
    }


    /**
     * Asks the user to log in unless the "login_state" preference is true, and otherwise sends a
     * single COMPANY_WATCH request with the company id for both following and unfollowing. On
     * status 1 it flips watchstatus between 0 and 1, swaps the button text, and toggles the
     * button's selected state. It then changes the watch count by the server message: with a count
     * of 5, a message containing 取消 gives 4 and any other message gives 6. A failed request or any
     * other status changes nothing.
     */
    private void focusTopic(final TopicCategoryBean.TopicCategoryItemBean.Child item, final int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            // watchstatus 1 表示目前已关注，文字为 已关注 ； watchstatus 0 表示目前未关注，文字为 关注 。
            Utils.OkhttpGet().url(NetApi.COMPANY_WATCH).addParams("bewatchuserid", item.getCompanyid()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    int status = Utils.getErrcode(s);
                    String msg = Utils.getErrMsg(s);
                    if (status == 1) {
                        item.setWatchstatus(item.getWatchstatus() == 0 ? 1 : 0);
                        // The new text is chosen from the current text, not from watchstatus.
                        myFocusView.setText(myFocusView.getText().toString().trim().equals("已关注") ? "关注" : "已关注");
                        myFocusView.setSelected(!myFocusView.isSelected());
                        //取消关注或者关注,从数据源数量加减
                        if (msg.contains("取消") && item.getWatchcount() >= 1) {
                            item.setWatchcount(item.getWatchcount() - 1);
                        } else item.setWatchcount(item.getWatchcount() + 1);
                    }
                }
            });
        } else startActivity(new Intent(mContext, LoginActivity.class));
    }

    //获取所有分类的接口的调用
    public void getTopic_category() {
        // Fetches all categories and their companies for plateid; a network error is ignored and
        // the lists keep their contents.
        Utils.OkhttpGet().url(NetApi.COMPANY_CANWATCH).addParams("companycategory", plateid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                // Cleared first, so a response that fails to parse leaves no stale data behind.
                topicCategoryBean = null;
                // Parsing and filling the lists run in one try, so any exception stops the update
                // and the lists keep their previous contents.
                try {
                    topicCategoryBean = Utils.fromJson(s, TopicCategoryBean.class);
                    LogUtil.e("感兴趣话题", s.toString());
                    // A null or empty result leaves both lists and mSelectCategoryList unchanged.
                    if (topicCategoryBean != null && topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                        mSelectPlate = topicCategoryBean.getResult().get(0).getTitle();
                        // Clears the list the field pointed to before, then points the field at
                        // the new response's list.
                        mSelectCategoryList.clear();
                        mSelectCategoryList = topicCategoryBean.getResult();
                        initLeftRecyclerView(0, mSelectPlate);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * On the first call it creates the left adapter over mSelectCategoryList; on later calls it
     * swaps in the new data and reapplies mCurrentProvincePosi as the selection. Either way the
     * right pane gets the children of the category at mCurrentProvincePosi.
     */
    private void initLeftRecyclerView(final int position, final String mSelectPlate) {
        if (topicCategoryAdapter != null) {
            topicCategoryAdapter.setNewData(mSelectCategoryList);
            topicCategoryAdapter.setSelect(mCurrentProvincePosi);
        } else {
            topicCategoryAdapter = new TopicCategoryAdapter(mSelectCategoryList,true);
            rv_province.setAdapter(topicCategoryAdapter);
        }
        initRightRecyclerView(mSelectCategoryList.get(mCurrentProvincePosi).getChild());
    }

    /**
     * Creates the right adapter on the first call and afterwards only replaces its data, so
     * rv_school keeps one adapter.
     */
    private void initRightRecyclerView(final ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topicCategoryItemBean) {
        if (topicDetailAdapter != null) {
            topicDetailAdapter.setNewData(topicCategoryItemBean);
        } else {
            topicDetailAdapter = new TopicDetailAdapter(topicCategoryItemBean,true, false, true);
            rv_school.setAdapter(topicDetailAdapter);
        }
    }


    /**
     * add_interest opens PublicUseFirstActivity with "page_login" set to the intersting_topic_mine
     * id; finsh_tv closes the hosting activity.
     */
    @OnClick({R.id.add_interest, R.id.finsh_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_interest:
                Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                interstTopicIntent.putExtra("page_login", R.id.intersting_topic_mine);
                startActivity(interstTopicIntent);
                break;

            case R.id.finsh_tv:
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page that onResume starts, under the same page name so the two calls
        // pair up.
        StatService.onPageEnd(mContext, "企业号");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "企业号");
    }


    /**
     * 收到关注话题事件时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusTopicEvent loginEventBean) {
       getTopic_category();
    }


    @Override
    public void onDestroy() {
        super.onDestroy ();
        // Matches the register call in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 刷新数据的逻辑
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refetch; hiding just logs.
        if (hidden) {
            System.out.println("不可见");


        } else {
            // 如果显示就刷新数据
            System.out.println("当前可见");
            getTopic_category();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e(Tag,"isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 刷新数据的事件
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendLeftEvent loginEventBean) {
        getTopic_category();
    }

}
