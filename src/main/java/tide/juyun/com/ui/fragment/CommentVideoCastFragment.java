/*
 * Shows a paged list of comments for one news item, either as topic comments or as ordinary
 * comments, depending on the flag passed to getInstance. setUrl reads the arguments and sets the
 * mode, the endpoint and the item id that refresh and load-more reuse later. onSubLoadFirst parses
 * the first response into mlist and total, and initAdaper hands that list to the adapter the mode
 * selects. Pull-to-refresh resets to page 1 and replaces the data, while load-more appends the
 * next page or shows a "no more comments" footer when a page is empty, fails or cannot be parsed.
 * Tapping a comment that has replies opens the reply detail screen, and the like icon sends a like
 * request and updates the count on that row.
 */
package tide.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.adapter.ChatVideoCastAdapter;
import listen.juyun.com.adapter.ComunityTopicListdapter;
import tide.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.activitys.CommentSecDetailActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 功能：显示评论列表页面
 */
public class CommentVideoCastFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Used as the log tag when load-more responses are logged.
     */
    private static final String TAG = "CommentFirDetailActivity";
    private LinearLayoutManager mLinearlayoutManager;
    /**
     * Filled by onSubLoadFirst with the parsed first page and handed to the adapter in initAdaper;
     * the field is replaced by the parsed list rather than appended to.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One-based page index of the last requested page. onRefresh resets it to 1, and
     * onLoadMoreRequested increments it before sending. For example, after the first page it is 1,
     * load-more asks for 2, and a network error sets it back to 1 so the next attempt asks for
     * page 2 again.
     */
    private int page = 1;
    private ChatVideoCastAdapter chatHomeAdapter;
    /**
     * This field and mSelectFavorBean are set when the like icon is tapped and read in doDianZan's
     * response. A second tap before the first response arrives overwrites them, so that response
     * updates the newer row.
     */
    private TextView myZanView;
    private FavorBean2 mSelectFavorBean;
    private String content = "";
    private boolean login_state = false;
    private String shareUrl = "";
    private String share_title = "";
    private String mUrl = "";
    private String share_content = "";
    private String autor = "";
    private boolean is_artical_collect = false;
    /**
     * Inflated lazily once and then reused as the adapter footer on every "no more" case.
     */
    private View notLoadingView;
    private String secondComment = "";
    private String commentName = "";
    private String source = "";
    private NewsBean newsBean;
    /**
     * Comment total from the first page; only the topic adapter receives it.
     */
    private int total;
    private ProgressDialog dialog;
    private RelativeLayout rl_back;
    private ComunityTopicListdapter comunityTopicListdapter;

    /**
     * Item id sent as globalid in every list request; for topic comments it falls back to the
     * global ID when the content ID is empty.
     */
    private String itemid = "";
    private String url = "";
    private boolean isTopicComment = false;
    /**
     * Closes the progress dialog and shows a toast for each share outcome: success, failure or
     * cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享取消");
        }
    };

    ShareUtils shareUtils;


    /**
     * Packs the news item and the mode flag into the fragment arguments. setUrl reads them back
     * under the same "newsBean" and "isTopComment" keys, so those keys must stay in step.
     */
    public static CommentVideoCastFragment getInstance(NewsBean newsBean, boolean isTopComment) {
        CommentVideoCastFragment newsFragment = new CommentVideoCastFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsBean", newsBean);
        bundle.putBoolean("isTopComment", isTopComment);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public String setUrl() {

        // This relies on the fragment having been created through getInstance; without those
        // arguments, getArguments() or newsBean would be null here.
        newsBean = (NewsBean) getArguments().getSerializable("newsBean");
        itemid = newsBean.getContentID();
        isTopicComment = getArguments().getBoolean("isTopComment");
        String s;
        if (isTopicComment) {
            url = NetApi.TOPIC_COMMENT_LIST;
            if (TextUtils.isEmpty(itemid)) {//ContentID为空时改用GlobalID
                itemid = newsBean.getGlobalID();
            }
            // Because url is stored without the query, later requests add globalid as a parameter.
            // For example, a topic whose id is 123 first loads TOPIC_COMMENT_LIST +
            // "?globalid=123".
            s = url + "?globalid=" + itemid;

        } else {
            // In this mode an empty content ID is sent unchanged, with no global ID fallback.
            url = NetApi.COMMENT_LIST;
            s = NetApi.COMMENT_LIST + "?globalid=" + itemid;
        }
        return s;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = LoadingPage.ResultState.STATE_EMPTY;
        try {

            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            if (favorResponse.status == 0) {
                setEmptyHintText(favorResponse.message);
                state = LoadingPage.ResultState.STATE_EMPTY;
            } else if (favorResponse.getResult().getList() == null
                    || favorResponse.getResult().getList().size() <= 0) {
                setEmptyHintText(favorResponse.message);
                state = LoadingPage.ResultState.STATE_EMPTY;
            } else {
                // Stores total and the list so that initAdaper can build the adapter from them.
                total = favorResponse.getResult().getTotal();
                mlist = favorResponse.getResult().getList();
                state = LoadingPage.ResultState.STATE_SUCCESSED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = LoadingPage.ResultState.STATE_ERROR;
        }
        return state;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_commentvideocast;
    }


    @Override
    public void init() {
        shareUtils = new ShareUtils(mContext);
        // The layout manager is attached here so the RecyclerView has one before initAdaper sets
        // its adapter.
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);
    }

    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(listen.juyun.com.R.color.main_blue, com.zxinglib.R.color.colorAccent);
        initAdaper();
    }

    /**
     * 初始化适配器
     */
    private void initAdaper() {
        // isTopicComment is assigned only in setUrl, so that method must run first; otherwise the
        // ordinary comment adapter is always chosen. Each branch opens load-more with the size of
        // the first page.
        if (isTopicComment) {
            comunityTopicListdapter = new ComunityTopicListdapter(mContext, mlist);
            comunityTopicListdapter.setTotalCount(total);
            comunityTopicListdapter.openLoadAnimation();
            comunityTopicListdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(comunityTopicListdapter);
        } else {
            chatHomeAdapter = new ChatVideoCastAdapter(getActivity(), mlist, true, true);
            chatHomeAdapter.openLoadAnimation();
            chatHomeAdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(chatHomeAdapter);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The load-more listener is registered further down on whichever adapter initAdaper
        // created, so initAdaper must run before this method or that adapter is still null.
        swipeLayout.setOnRefreshListener(this);
        //设置item的点击和评论zan监听
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only comments with at least one reply open the detail screen, so tapping a
                // comment without replies does nothing.
                if (adapter.getItem(position) != null && ((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("url", shareUrl);
                    intent.putExtra("title", share_title);
                    // The tapped comment's global ID is sent as secondComment, and the whole
                    // comment object is passed as a Serializable extra.
                    intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                    intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_replay:
                        // Records the reply target: the comment's global ID and a prefix such as
                        // "@abc:" for a user named abc.
                        secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                        commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                        break;
                    case R.id.iv_video_zan:
                        // The count label is looked up in the icon's parent, so the layout must
                        // keep the icon and tv_zan_count inside the same parent view.
                        myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                        mSelectFavorBean = (FavorBean2) adapter.getItem(position);
                        doDianZan(view, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId());
                        break;
                }
            }
        });
        if (isTopicComment) {
            comunityTopicListdapter.setOnLoadMoreListener(this);
        } else {
            chatHomeAdapter.setOnLoadMoreListener(this);
        }
    }

    /**
     * 评论点赞
     */
    private void doDianZan(final View view, String globalid, String id) {
        // Sends a GET request in which id is the comment's global ID and docid is its plain id,
        // along with the stored session (an empty string if none) and the device id.
        Utils.OkhttpGet().url(NetApi.DIANZHAN).addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(Call call, String s) {
                // Only an errcode of 1 counts as success; any other code is ignored and leaves the
                // icon and the count unchanged.
                if (Utils.getErrcode(s) == 1) {
                    // Broadcasts the like on EventBus so subscribers elsewhere can react.
                    EventBus.getDefault().post(new DianZanEvent("success"));
                    ((ImageView) view).setImageResource(R.mipmap.ic_zan_done);
                    // When a count is already shown, the model's count goes up by one. The new
                    // number is displayed unless the description contains "w", in which case the
                    // description is shown as it is. For example, 4 becomes "5". When the label is
                    // empty it shows "1" and the model count is not changed.
                    if (!TextUtils.isEmpty(myZanView.getText())) {//已经有值
                        mSelectFavorBean.setZancount(mSelectFavorBean.getZancount() + 1);
                        if (TextUtils.isEmpty(mSelectFavorBean.getZancount_desc()) || !mSelectFavorBean.getZancount_desc().contains("w")) {
                            myZanView.setText("" + mSelectFavorBean.getZancount());
                        } else {
                            myZanView.setText("" + mSelectFavorBean.getZancount_desc());
                        }
                    } else {
                        myZanView.setText("1");
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Sends the same endpoint and item id that setUrl chose, with page reset to 1.
        page = 1;
        Utils.OkhttpGet().url(url).addParams("globalid", itemid).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("网络异常，刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                    // Only a non-empty result replaces the list. Load-more is reopened with the
                    // new page size and the footers are removed so that paging can resume after a
                    // "no more" hint.
                    if (favorResponse != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        if (isTopicComment) {
                            comunityTopicListdapter.setNewData(favorResponse.getResult().getList());
                            comunityTopicListdapter.openLoadMore(favorResponse.getResult().getList().size());
                            comunityTopicListdapter.removeAllFooterView();
                        } else {
                            chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                            chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                            chatHomeAdapter.removeAllFooterView();
                        }
                        swipeLayout.setRefreshing(false);
                    } else {
                        // An empty or missing result keeps the current list and only stops the
                        // spinner.
                        swipeLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure also stops the spinner so it does not keep spinning.
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before sending, so the request asks for the next page.
        page++;
        Utils.OkhttpGet().url(url).addParams("globalid", itemid).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Rolls the page back so a retry asks for the same page again.
                page--;
                if (isTopicComment) {
                    comunityTopicListdapter.loadComplete();
                } else {
                    chatHomeAdapter.loadComplete();
                }
                if (getActivity() != null) {
                    // Inflates the hint view only once; later failures reuse the same view.
                    if (notLoadingView == null & (getActivity() != null)) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, (ViewGroup) recyclerview.getParent(), false);//添加提示信息图片
                    }
                    // A view can have only one parent, so the reused footer is detached before
                    // being added again.
                    ViewParent parent = notLoadingView.getParent();
                    if (parent != null) {
                        ViewGroup group = (ViewGroup) parent;
                        group.removeView(notLoadingView);
                    }
                    if (isTopicComment) {
                        // Clearing the footers first keeps exactly one hint below the list.
                        comunityTopicListdapter.removeAllFooterView();
                        comunityTopicListdapter.addFooterView(notLoadingView);
                    } else {
                        chatHomeAdapter.removeAllFooterView();
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(TAG, "加载更多的数据:" + s);
                try {
                    FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                    // A non-empty page is appended, and page keeps its new value.
                    if (homeCommonBean != null && homeCommonBean.getResult().getList() != null
                            && homeCommonBean.getResult().getList().size() > 0) {
                        if (isTopicComment) {
                            comunityTopicListdapter.addData(homeCommonBean.getResult().getList());
                        } else {
                            chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                        }
                    } else if (getActivity() != null) {
                        if ((notLoadingView == null) & (getActivity() != null)) {
                            notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, (ViewGroup) recyclerview.getParent(), false);//添加提示信息图片
                        }
                        if (isTopicComment) {
                            comunityTopicListdapter.loadComplete();
                            comunityTopicListdapter.removeAllFooterView();
                            comunityTopicListdapter.addFooterView(notLoadingView);
                        } else {
                            chatHomeAdapter.loadComplete();
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparseable page is handled like an empty one: loading ends and the "no
                    // more" footer is shown.
                    if ((notLoadingView == null) & (getActivity() != null)) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, (ViewGroup) recyclerview.getParent(), false);//添加提示信息图片
                    }
                    if (isTopicComment) {
                        comunityTopicListdapter.loadComplete();
                        comunityTopicListdapter.removeAllFooterView();
                        comunityTopicListdapter.addFooterView(notLoadingView);
                    } else {
                        chatHomeAdapter.loadComplete();
                        chatHomeAdapter.removeAllFooterView();
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish the flows it started in
        // other screens.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void isSubHideHead() {
        // Hides the header and records that in the static Constants.ISHASHEAD flag; the
        // back-header call and its flag are set as a pair in the same way. Because these flags are
        // static, their values outlast this fragment.
        subHideHead(true);
        Constants.ISHASHEAD = false;
        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    @OnClick({R.id.iv_terminal_close})
    public void OnClick(View view) {
        view.getId();
    }

}
