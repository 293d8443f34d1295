/*
 * Shows a picture-gallery article. setUrl resolves the article address from the NewsBean in the
 * intent. onSubLoadFirst parses the loaded JSON into a picture list and a title. init then hosts
 * ImageDetailFragment over that list and fires background requests for view history, favourite
 * state and comment count. Paging in the fragment arrives back here as ImagePosChangeEvent over
 * EventBus, which updates the counter text. The url, itemid and is_artical_collect fields are
 * shared by the history, comment, favourite and share actions. Registration happens in setLayoutId
 * and is undone in onDestroy.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.NetworkBaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.ImageBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PictureBean;
import listen.juyun.com.bean.event.ImagePosChangeEvent;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.fragment.ImageDetailFragment;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDetailActivity extends NetworkBaseActivity implements View.OnClickListener {
    private static final String TAG = "PhotoDetailActivity";
    /**
     * Resolved article address set by setUrl. It is sent as the url parameter of the history,
     * comment and favourite requests, and is the share link when there is no share picture.
     */
    String url;
    @Override
    public void initStatusbar() {
        StatusBarUtil.setTranslucentForImageView(this, 1, null);
    }
    @Override
    public boolean needOtherstatusbarSet() {
        return true;
    }

    @Override
    public boolean needUserDefinedStatusBar() {
        return true;
    }


    @Override
    public void isSubHideHead() {
        // The Constants flags are static, so the values written here stay set after this screen
        // for any other code that reads them.
        subHideHead(true);
        // 标题栏和返回按钮的显示与隐藏
        Constants.ISHASHEAD = false;
        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    @Override
    public void onSubFinish() {

    }

    @Override
    public String setUrl() {
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        itemid = newsBean.getContentID();
        if (newsBean != null) {
            url = newsBean.getContentUrl();
        }
        if(TextUtils.isEmpty(url)){
            url = newsBean.getUrl();
        }
        if(TextUtils.isEmpty(url)){
            url= NetApi.getHomeURL()+url;
        }
        String mNewsUrl = null;

        if (!TextUtils.isEmpty(url) && !url.equals("")) {
            if (!url.startsWith("http")) {
                url = NetApi.getHomeURL() + url;
            }
            mNewsUrl = url;
        } else {
            // With no address the screen closes and null is returned instead of a URL.
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
            finish();
            if (newsBean != null) {
                mTitleTv.setText(newsBean.getTitle());
            }
        }
        return mNewsUrl;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState resultState;
        LogUtil.e(TAG, string);
        try {
            PictureBean homeCommonBean = Utils.fromJson(string,PictureBean.class);
            if (homeCommonBean.getPics() != null && homeCommonBean.getPics().size() > 0) {
                mList = homeCommonBean.getPics();
                mTitle = homeCommonBean.getTitle();
                resultState = LoadingPage.ResultState.STATE_SUCCESSED;
            }else {
                setEmptyHintText("没有相关图集信息");
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG,"解析异常");
            resultState = LoadingPage.ResultState.STATE_ERROR;
        }
        return resultState;
    }

    @Override
    public int setLayoutId() {
        // Registering here and unregistering in onDestroy lets onEventMainThread receive
        // picture-position events for this screen's whole life.
        EventBus.getDefault().register(this);
        return R.layout.jushi_activity_photo_detail;
    }

    RelativeLayout rl_share;
    NewsBean newsBean = null;
    private GoodView mGoodView;
    TextView size;
    EditText et_comment;
    TextView tv_message_count;
    ImageView iv_collect;
    RelativeLayout rl_back;
    TextView mTitleTv;
    LinearLayout ll_comment  ;
    @Override
    public void init(View view) {

        mTitleTv = (TextView)view.findViewById(R.id.title_name);
        size = (TextView) view.findViewById(R.id.size);
        layou_title_bar = view.findViewById(R.id.layou_title_bar);
        rl_share = (RelativeLayout) view.findViewById(R.id.rl_share);
        et_comment = (EditText)view.findViewById(R.id.et_comment);
        tv_message_count = (TextView) view.findViewById(R.id.tv_message_count);
        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
        ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
        rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        view.findViewById(R.id.rl_share).setOnClickListener(this);
        view.findViewById(R.id.rL_message_counnt).setOnClickListener(this);
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        view.findViewById(R.id.iv_collect).setOnClickListener(this);
        mGoodView = new GoodView(this);
        initScanHistory();
        // An alpha of 80 out of 255 leaves the counter background about 31% opaque.
        size.getBackground().setAlpha(80);
        shareUtils = new ShareUtils(this);
        JSMyApplication.getInstance().registerActivity(this);
        // 设置当前图集数张
        size.setText("1/" + mList.size()+"  "+mList.get(0).getPicssummary());
        queryArticalColl(itemid);
        queryArticalComment(itemid);

        Fragment fragment = new ImageDetailFragment(mList, mTitle);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.content, fragment).commit();



    }
    private void initScanHistory() {

        Utils.OkhttpGet()
                .url(NetApi.HISTORY)
                .addParams("site", "53")
                .addParams("session", (String) SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("globalid", itemid)
                .addParams("url", url)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });

    }

    ShareUtils shareUtils;
    /**
     * Skipped when the id is empty. An errcode of 1 marks the article as a favourite: the flag,
     * shareUtils and the icon are all set to the filled state. Any other code sets them to the
     * empty state. A network error leaves them unchanged.
     */
    private void queryArticalColl(String mItemId) {
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session", (String) SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", "53");
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            int status = Utils.getErrcode(response);
                            if (status == 1) {//已收藏
                                is_artical_collect = true;
                                shareUtils.setCollectTrue(is_artical_collect);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            } else {
                                is_artical_collect = false;
                                shareUtils.setCollectTrue(is_artical_collect);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            }
                        }
                    });
        }
    }
    /**
     * 查询文章信息，评论数等
     */
    private void queryArticalComment(String itemid) {
        Utils.OkhttpGet()
                .url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .addParams("site", "53")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_message_count.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ArticalInfoResponse articalInfoResponse = Utils.fromJson(response, ArticalInfoResponse.class);
                            if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                                tv_message_count.setVisibility(View.VISIBLE);
                                tv_message_count.setText("" + articalInfoResponse.getResult().get(0).getCommentnum());
                            } else {
                                tv_message_count.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }
    @Override
    public void initView() {
        // The title comes from the intent's NewsBean, not from the parsed gallery title.
        mTitleTv.setText(newsBean.getTitle());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // On the keyboard's send action this hides the keyboard using the focused view's
                // window token, posts, then clears the field and its focus. Returning false leaves
                // the event to default handling too.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            PhotoDetailActivity.this
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment();
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                return false;
            }
        });
        // Lifts the comment bar by the keyboard height, recomputed on every layout pass and applied
        // only when it changed (setting the params again would ask for another pass).
        et_comment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
                // 软键盘高度，扣除虚拟按键栏的高度
                int heightDifference = (screenHeight - r.bottom) - Utils.getVirtualBarHeight(mContext);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ll_comment.getLayoutParams();  //取评论栏当前的布局参数
                if (param.bottomMargin != heightDifference) {
                    param.bottomMargin = heightDifference;  // 评论栏的下边距设成软键盘高度
                    ll_comment.setLayoutParams(param); // 使设置好的布局参数应用到评论栏上
                }

            }
        });
    }

    /**
     * Blank or whitespace-only text only shows a toast. A user who is not logged in is sent to
     * LoginActivity. Otherwise the comment is POSTed, and on status 1 the comment count is
     * re-queried so the badge updates.
     */
    private void submitComment() {
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if ((Boolean) SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                System.out.println(SecondComment + "ninini------" + "Content=" + content);
                LogUtil.i(TAG,content+"youyouyou");
                // Text starting with CommentName is treated as a reply: SecondComment goes out as
                // the parent when it is non-empty.
                if (content.startsWith(CommentName) && !"".equals(SecondComment)) {
                    param.put("parent", SecondComment);
                }
                param.put("session", (String) SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title",newsBean.getTitle());
                param.put("url", url);
                param.put("itemid", itemid);
                param.put("userid", (String) SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", (String) SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                if (!TextUtils.isEmpty(CommentName) && content.startsWith(CommentName)) {
                    // Strips the reply prefix up to and including the first ':'. For example, with
                    // CommentName "Re A", the text "Re A:hello" is sent as "hello". The isEmpty
                    // check keeps an empty CommentName, which every string starts with, from
                    // cutting text at a ':'.
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("site", "53");
                Utils.OkhttpPost()
                        .url(NetApi.URL_COMMENT)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                int status = Utils.getErrcode(response);
                                String message = Utils.getErrMsg(response);
                                showToast(message);
                                if (status == 1) {
                                    queryArticalComment(itemid);
                                }
                            }
                        });

            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Runs in both the logged-in and the logged-out branches.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Last submitted text. The two fields below hold the reply parent id and the reply prefix that
     * submitComment checks.
     */
    private String content = "";
    private String SecondComment = "";
    private String CommentName = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
            case R.id.iv_share:
                doShare();
                break;
            case R.id.iv_collect://收藏
                doCollect();
                break;
            case R.id.rL_message_counnt:
                jumpToCommentDetail();
                break;
        }

    }

    /**
     * 跳转到评论详情页面
     */
    public void jumpToCommentDetail() {
        // Passes the counter view's id under "page_login" along with the NewsBean, so the opened
        // screen receives both.
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", newsBean);
        startActivity(interstTopicIntent);
    }

    /**
     * A blank summary is replaced by two spaces before sharing. The fourth share argument is
     * chosen as follows: with no share picture it is the article url; a share picture containing
     * "http" is used as is; any other share picture gets the home URL prepended. The share window
     * opens even when newsBean is null.
     */
    private void doShare() {
        if (newsBean != null && CommonUtils.isNull(newsBean.getSummary())) {
            newsBean.setSummary("  ");
        }
        if (newsBean == null) {
            Toast.makeText(this, "分享数据为空", Toast.LENGTH_SHORT).show();
        } else {
            if(newsBean.getSharepicurl()==null){
                shareUtils.setParams(newsBean.getTitle(), newsBean.getSummary(), newsBean.getPhoto()==null?"":newsBean.getPhoto(), url);
            }else
            if (newsBean.getSharepicurl().contains("http")){
                shareUtils.setParams(newsBean.getTitle(), newsBean.getSummary(), newsBean.getPhoto(), newsBean.getSharepicurl());
            }else {
                shareUtils.setParams(newsBean.getTitle(), newsBean.getSummary(), newsBean.getPhoto(), NetApi.getHomeURL()+newsBean.getSharepicurl());
            }
        }
        shareUtils.shareWindow();
    }
    /**
     * Mirrors the server's favourite state. queryArticalColl, doCollect and deleteCollect set it,
     * and doCollect reads it to choose between adding and removing.
     */
    private boolean is_artical_collect = false;
    /**
     * When already a favourite, it removes without a login check. Otherwise it requires login and
     * sends the add request. Only status 1 flips the flag, fills the icon and plays the GoodView
     * pop-up; other statuses leave everything unchanged.
     */
    private void doCollect() {
        //已收藏
        if (is_artical_collect) {
            deleteCollect();
        } else {
            if ((Boolean) SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("username", (String) SharePreUtil.getString(mContext, "username", ""));
                params.put("item_gid", itemid);
                params.put("url", url);
                params.put("session", (String) SharePreUtil.getString(mContext, "session_id", ""));
                params.put("title", newsBean.getTitle());
                // item_gid was already put above, so only channelid receives this substitute id.
                if(CommonUtils.isNull(itemid)){
                    itemid ="1167996";
                }
                params.put("channelid", itemid);
                params.put("site", "53");

                LogUtil.e(TAG, "收藏请求参数==" + params.toString());
                Utils.OkhttpGet()
                        .url(NetApi.URL_FAVOR)
                        .params(params)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("收藏失败");
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                int status = Utils.getErrcode(response);
                                String message = Utils.getErrMsg(response);
                                if (status == 1) {
                                    is_artical_collect = true;
                                    shareUtils.setCollectTrue(true);
                                    iv_collect.setImageResource(R.mipmap.jushi_collection_choosed); // 收藏
                                    mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_collection_choosed));
                                    mGoodView.show(iv_collect);
                                }
                            }
                        });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    /**
     * POSTs the removal. Only status 1 clears the flag, restores the empty icon and pops "取消收藏" in
     * orange at size 12. Failures show a toast and keep the favourite state.
     */
    private void deleteCollect() {
        Utils.OkhttpPost()
                .url(NetApi.DELETE_COLLECT_URL)
                .addParams("site", "53")
                .addParams("session", (String) SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("item_gid", itemid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("删除收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int status = Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        if (status == 1) {
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(is_artical_collect);
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed); // 未收藏
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                            mGoodView.show(iv_collect);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setLayoutId; JSMyApplication registration likewise pairs
        // with init.
        EventBus.getDefault().unregister(this);
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    private List<ImageBean> mList = new ArrayList<>();
    private String mTitle = "";
    private String itemid = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImagePosChangeEvent videoEvents) {
        LogUtil.e(TAG, "收到广播了---" + mList.get(videoEvents.getPosition()).getPicssummary());
        if (videoEvents != null) {
            size.setText((videoEvents.getPosition() + 1) + "/" + videoEvents.getTotal()+"  "+mList.get(videoEvents.getPosition()).getPicssummary());
        }
    }

    private ProgressDialog dialog;
    View layou_title_bar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Baidu page timing started in onResume under the same label; the two labels must
        // match to pair.
        StatService.onPageEnd(this, "多图浏览");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "多图浏览");
    }
}
