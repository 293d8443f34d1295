/*
 * A two-pane topic picker: categories on the left and the selected category's topics on the right.
 * getTopic_category fetches the tree, stores it in topicCategoryBean and builds both adapters,
 * showing the first category. The click listeners then read that shared state: a category tap
 * swaps the right list, a topic tap opens PublicUseFirstActivity, and the focus button toggles a
 * watch through focusTopic. Any FocusTopicEvent posted between registration in init and
 * unregistration in onDestroy refetches everything.
 */
package listen.juyun.com.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.TopicCategoryAdapter;
import listen.juyun.com.adapter.TopicDetailAdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusTopicEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 感兴趣话题
 */

public class InterstingTopicActivity extends BaseActivity {
    @BindView(R.id.rv_province)
    RecyclerView rv_province;
    @BindView(R.id.rv_school)
    RecyclerView rv_school;
    private TopicCategoryBean topicCategoryBean;
    /**
     * Sent as the plateid query parameter on every fetch, and nothing here changes it.
     */
    private String plateid = "0";
    private TopicCategoryAdapter topicCategoryAdapter;
    private TopicDetailAdapter topicDetailAdapter;
    private String mSelectPlate = "";
    /**
     * Holds the fetched category list. The left adapter is built on it, and an index into it picks
     * which topics the right list shows.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList = new ArrayList<>();
    private View notLoadingView;
    /**
     * The focus label of the row last tapped, kept so the asynchronous response can relabel that
     * view.
     */
    private TextView myFocusView;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_interstingtopic;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        rv_school.setLayoutManager(new LinearLayoutManager(mContext));
        rv_province.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initView() {
        getTopic_category();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both listeners read topicCategoryBean and the adapters, which are set only once a fetch
        // has succeeded.
        rv_province.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The bounds check ignores positions past the category list, and a category with
                // null children leaves the right list unchanged.
                if (i < topicCategoryBean.getResult().size()) {
                    topicCategoryAdapter.setSelect(i);
                    if (topicCategoryBean.getResult().get(i).getChild() != null) {
                        topicDetailAdapter.setNewData(topicCategoryBean.getResult().get(i).getChild());
                    }
                }
            }
        });
        rv_school.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only a non-null Child opens the topic list. It passes the topic's title and
                // category key, the list URL, page_login 30 and the CategoryMore under
                // category_more.
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) baseQuickAdapter.getItem(position);
                LogUtil.e(Tag, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent topicCategoryIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    topicCategoryIntent.putExtra("page_login", 30);
                    topicCategoryIntent.putExtra("category_more", category);
                    startActivity(topicCategoryIntent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // Of the row's child views, only the focus button is handled. Its view is found
                // through the row so the later reply can relabel it.
                if (id == R.id.tv_focus) {
                    myFocusView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_focus);
                    focusTopic((TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position), position);
                }
            }
        });
    }

    /**
     * 关注话题
     */
    private void focusTopic(final TopicCategoryBean.TopicCategoryItemBean.Child item, final int position) {
        // Watching requires the stored login flag. Without it, the login screen opens and no
        // request is sent.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            // The request sends only the topic key and no direction, so the reply message decides
            // below whether the count goes up or down.
            Utils.OkhttpGet().url(NetApi.TOPIC_WATCH )
                    .addParams("topiccategory",item.getTopiccategory())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            int status = Utils.getErrcode(s);
                            String msg = Utils.getErrMsg(s);
                            if (status == 1) {
                                // On errcode 1, a watch status of 0 becomes 1 and any other value
                                // becomes 0, and the label text and selected state flip with it.
                                item.setWatchstatus(item.getWatchstatus()==0?1:0);
                                myFocusView.setText(myFocusView.getText().toString().trim().equals("已关注")?"关注":"已关注");
                                myFocusView.setSelected(!myFocusView.isSelected());
                                // The new count is based on the old watch count. Cancelling with
                                // watch count 5 gives 4, and any other message gives 6. The ≥1
                                // guard keeps a cancel from going below 0.
                                if (msg.contains("取消")&&item.getWatchcount() >= 1) {
                                    item.setWatchcount(item.getWatchcount() - 1);
                                } else {
                                    item.setWatchcount(item.getWatchcount() + 1);
                                }
                                // Redraws only the tapped row from the updated item.
                                topicDetailAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public void getTopic_category() {
        Utils.OkhttpGet().url(NetApi.TOPIC_CANWATCH)
                         .addParams("plateid", plateid)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A null, unparsable or empty result keeps the previous lists. A
                        // successful one replaces both adapters, so after a refresh the right list
                        // shows the first category's topics again.
                        topicCategoryBean = Utils.fromJson(s, TopicCategoryBean.class);
                        LogUtil.e("感兴趣话题", s.toString());
                        if (topicCategoryBean != null && topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                            mSelectPlate = topicCategoryBean.getResult().get(0).getTitle();
                            mSelectCategoryList = topicCategoryBean.getResult();
                            initLeftRecyclerView(0, mSelectPlate);
                        }
                    }
                });
    }

    //初始化左边分类recyclerView
    private void initLeftRecyclerView(int position, String mSelectPlate) {
        // position must be a valid index into mSelectCategoryList; the only caller passes 0 after
        // checking the list is non-empty.
        topicCategoryAdapter = new TopicCategoryAdapter(mSelectCategoryList);
        rv_province.setAdapter(topicCategoryAdapter);
        initRightRecyclerView(mSelectCategoryList.get(position).getChild());
    }

    //初始化右侧话题详情
    private void initRightRecyclerView(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topicCategoryItemBean) {
        topicDetailAdapter = new TopicDetailAdapter(topicCategoryItemBean, true, false,false);
        rv_school.setAdapter(topicDetailAdapter);
    }


    @OnClick({R.id.tv_mine, R.id.iv_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mine) {
            Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
            interstTopicIntent.putExtra("page_login", R.id.intersting_topic_mine);
            startActivity(interstTopicIntent);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume uses the same label, so the statistics service pairs the start and end for this
        // screen.
        StatService.onPageEnd(this, "感兴趣话题");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "感兴趣话题");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusTopicEvent loginEventBean) {
        getTopic_category();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, EventBus would keep holding and
        // delivering to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
