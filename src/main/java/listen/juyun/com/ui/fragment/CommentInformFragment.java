/*
 * Shows a paged list of comment notifications with pull-to-refresh and load-more, and lets the
 * user open a post, open a user's post list, or reply to a comment. The first page's response
 * text, read from the inherited string field, is parsed in onSubLoadFirst into mList. initView
 * binds the adapter to mList. onRefresh and onLoadMoreRequested reuse the url saved by setUrl and
 * share the page counter. Replies go doComment, then the popup, then submitComment, with the
 * target comment id and its "@name:" prefix passed through the secondComment and commentName
 * fields.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import butterknife.BindView;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.CommentInformAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CommentInformBean;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.event.MessageEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.CommentPublishPop;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CommentInformFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private CommentInformAdapter commentInformAdapter;
    /**
     * Backing list for the adapter. onSubLoadFirst and onRefresh replace this reference, so after
     * a refresh the adapter only sees the new list because it is handed over through setNewData.
     */
    private ArrayList<CommentInformBean.CommentInformItemBean> mList = new ArrayList<>();
    /**
     * Page number of the latest list request, starting at 1. Load-more raises it before sending
     * and lowers it again on failure, so the same page is requested on the next attempt.
     */
    private int page = 1;
    /**
     * Filled by setUrl and reused as the endpoint for refresh and load-more; it stays empty until
     * setUrl has run.
     */
    private String url = "";
    private View notLoadingView;    //加载完成view
    private static final String TAG = "MyMessageFragment";
    private String secondComment; //回复的第二条评论
    private String commentName;  //回复的第二条评论的用户名

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Stores the flag in the arguments under the key "type"; nothing else is configured here.
     */
    public static CommentInformFragment getInstance(boolean bignum) {
        CommentInformFragment communityListFragment = new CommentInformFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", bignum);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        // Clears the global head flag before asking the base class to hide its head view.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        url = NetApi.TOPIC_MSGMYCOMMENT_LIST;
        return NetApi.TOPIC_MSGMYCOMMENT_LIST;
    }

    /**
     * Maps the first page to a loading state. Status 1 with at least one item gives success and
     * replaces mList. Status 1 with a null or empty result, or any other status, gives empty. Any
     * exception while parsing gives error, including a null parsed bean, which throws when status
     * is read.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = null;
        try {
            CommentInformBean commentInformBean = Utils.fromJson(string, CommentInformBean.class);
            if (commentInformBean.status == 1) {
                if (commentInformBean.result != null && commentInformBean.result.size() > 0) {
                    mList = commentInformBean.result;
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("暂时没有评论通知哦");
                    // Tapping the empty view returns to the main activity; CLEAR_TOP with
                    // SINGLE_TOP reuses an existing instance in the stack instead of stacking a
                    // new one.
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(intent);
                        }
                    });
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                // A non-1 status sets only the hint text; the image and the click handler from the
                // other branch are not set here.
                setEmptyHintText("暂时没有评论通知哦");
                state = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            state = LoadingPage.ResultState.STATE_ERROR;
        }
        return state;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_community;
    }

    @Override
    public void init() {
        // Posts a MessageEvent carrying "1" to EventBus subscribers every time the fragment is
        // initialised.
        EventBus.getDefault().post(new MessageEvent("1"));

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the current mList object. Later reassignments of the field reach it
        // only through setNewData.
        commentInformAdapter = new CommentInformAdapter(mContext, mList);
        commentInformAdapter.openLoadMore(mList.size());
        commentInformAdapter.closeLoadAnimation();

        recyclerview.setAdapter(commentInformAdapter);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        commentInformAdapter.setOnLoadMoreListener(this);

        // A row tap opens the post detail for that row's contentid. A child-view tap is routed by
        // view id, and a null item is ignored in both cases.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CommentInformBean.CommentInformItemBean commentInformItemBean = (CommentInformBean.CommentInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG,"position==="+position);
                if (commentInformItemBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("contentid", (Serializable) commentInformItemBean.contentid);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CommentInformBean.CommentInformItemBean commentInformItemBean = (CommentInformBean.CommentInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG,"item_position==="+position);
                super.onItemChildClick(adapter, view, position);
                if (commentInformItemBean == null){
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_icon:
                        // The avatar opens a user's post list only when logged in; otherwise the
                        // login screen opens.
                        boolean login = SharePreUtil.getBoolean(mContext, "login_state", false);
                        if (login) {
                            CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                            communityListItemBean.setUserid(commentInformItemBean.userid);
                            Intent intent = new Intent(mContext, MyPostListActivity.class);
                            // type 0 marks the tapped user as the current user because the ids are
                            // equal, and 1 marks anyone else. A null userid always counts as
                            // someone else.
                            if (commentInformItemBean.userid != null && commentInformItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                intent.putExtra("type",0);
                            }else {
                                intent.putExtra("type",1);
                            }
                            intent.putExtra("communityListItemBean", communityListItemBean);
                            getContext().startActivity(intent);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.tv_focus:
                        doComment(commentInformItemBean);
                        break;
                }
            }
        });

    }

    private void doComment(final CommentInformBean.CommentInformItemBean commentInformItemBean) {
        secondComment = commentInformItemBean.commentid;
        commentName = "@" + commentInformItemBean.username + ":";
        //展示输入框
        final CommentPublishPop commentPublishPop = new CommentPublishPop(getActivity(), commentName);
        commentPublishPop.showWindow();

        //实现的item点击回调
        commentPublishPop.setOnItemClickListener(new CommentPublishPop.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    //提交
                    case 0:
                        LogUtil.e(TAG, "content==" + content);
                        submitComment(content, commentInformItemBean);
                        break;
                }
            }
        });
    }

    // 提交评论
    private void submitComment(String content, CommentInformBean.CommentInformItemBean commentInformItemBean) {
        // Empty text only shows a toast. A logged-out user gets a toast and the login screen.
        // Otherwise the reply is posted as a form to the comment endpoint. The soft keyboard is
        // toggled in both of the non-empty branches, whether or not a request was sent.
        if (!TextUtils.isEmpty(content)) {
            boolean isLogin = SharePreUtil.getBoolean(mContext, "login_state", false);
            if (isLogin) {
                HashMap<String, String> param = new HashMap<>();

                if (content.startsWith(commentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);  //表示是对某一条评论的回复
                }
                Utils.getSubStringBySign(url, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", "聚视");
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("item_gid", commentInformItemBean.contentid);
                // While the text still starts with the prefix, everything up to and including the
                // first colon is removed. For example, with commentName "@Tom:", the text
                // "@Tom:nice" is sent as "nice".
                if (content.startsWith(commentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("parent", secondComment);
                param.put("site", "53");
                // Effectively final copy so the anonymous callback can read the trimmed text.
                final String content_temp = content;
                ((PostFormBuilder) Utils.OkhttpPost().url(NetApi.TOPIC_COMMENT)).params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server message is shown for every reply whatever its status; only
                        // status 1 clears secondComment.
                        int status = Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !content_temp.equals(commentName)) + "");
                        if (status == 1) {
                            // 评论成功,取消secondComment
                            secondComment = "";
                        }
                    }
                });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));
            }
            Utils.toggleSoftInput(mContext);
        } else {
            Toast.makeText(mContext, "评论不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, so the next load-more asks for page 2.
        page = 1;
        Utils.OkhttpGet().url(url).addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                CommentInformBean homeCommonBean = Utils.fromJson(response, CommentInformBean.class);
                if (homeCommonBean.status == 1) {
                    // Clearing first empties the list object the adapter was showing before the
                    // field is swapped for the new result or a fresh empty list.
                    mList.clear();
                    // result may be null here, in which case an empty list is used instead.
                    mList = homeCommonBean.result != null ? homeCommonBean.result : new ArrayList<CommentInformBean.CommentInformItemBean>();
                    commentInformAdapter.setNewData(mList);
                    // Drops the end-of-list footer added by showLoadCompleteView so paging can
                    // continue after a refresh.
                    commentInformAdapter.removeAllFooterView();
                    swipeLayout.setRefreshing(false);
                } else {
                    // Status 0 empties the list. Any other non-1 status keeps the current rows and
                    // only stops the spinner.
                    if (homeCommonBean.status == 0) {
                        mList.clear();
                        commentInformAdapter.setNewData(mList);
                        commentInformAdapter.removeAllFooterView();
                    }
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after the first page, page becomes 2 for this request. On an error or a non-1
        // status it goes back to 1, so the next attempt asks for page 2 again. A status-1 reply
        // with no items keeps page at 2 and shows the end footer.
        page++;
        Utils.OkhttpGet().url(url).addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showLoadCompleteView();
                page--;
            }

            @Override
            public void onResponse(String response, int id) {
                CommentInformBean goodsRecommentBean = Utils.fromJson(response, CommentInformBean.class);
                if (goodsRecommentBean.status == 1) {
                    if (goodsRecommentBean.result != null && goodsRecommentBean.result.size() > 0) {
                        commentInformAdapter.addData(goodsRecommentBean.result);
                    } else {
                        showLoadCompleteView();
                    }
                } else {
                    page--;
                    showLoadCompleteView();
                }
            }
        });
    }

    /**
     * Ends the adapter's loading state and shows one end-of-list footer view, which is inflated
     * once and reused on later calls.
     */
    private void showLoadCompleteView() {
        // 加载完成
        commentInformAdapter.loadComplete();

        // If the activity is gone on the first call, notLoadingView stays null and no footer is
        // added.
        if (notLoadingView == null && getActivity() != null) {
            // 初始化加载完成view
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        // Old footers are removed and the view is detached from any previous parent first, because
        // Android refuses to add a view that still has a parent.
        commentInformAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup viewParent = (ViewGroup) parent;
            viewParent.removeView(notLoadingView);
        }
        commentInformAdapter.addFooterView(notLoadingView);
    }


}
