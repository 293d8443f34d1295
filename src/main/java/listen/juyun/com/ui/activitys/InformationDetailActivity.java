/*
 * Shows one article with its comments. setUrl builds the detail request from the intent extras,
 * and onSubLoadFirst parses the JSON array reply into NewsBeans. The first element of that array
 * fills the share fields and the HTML body. initData sets up the comment list with the header view
 * and a title bar that fades in on scroll, then calls flushUi. flushUi fires the comment-list,
 * comment-count and collection-state requests and renders the HTML twice: plain text at once, then
 * with downloaded images built on a pool thread and handed back through mHandler. contentId, the
 * share fields, is_artical_collect and page are shared by the network callbacks.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.base.NetworkBaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.AttachmentItem;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.information.InformationDetail;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.decoration.RecycleViewDivider;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.manager.ThreadManager;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.ui.view.flowlayout.FlowLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.EmojiUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.XMLReader;

/**
 * Registers itself as the adapter's load-more listener and as the click listener for the title-bar
 * icons, so onLoadMoreRequested and onClick are called back from those views.
 */
public class InformationDetailActivity extends NetworkBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private static final String tag = InformationDetailActivity.class.getSimpleName();
    private static final String TAG = "InformationDetailActivity";
    /**
     * Comes from the intent in setUrl. It supplies contentId and is passed on unchanged by
     * jumpToCommentDetail.
     */
    private NewsBean newsBean;
    /**
     * init assigns each of these bound views again with findViewById on the root view it is given.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_information_comment_list)
    RecyclerView rv_information_comment_list;
    @BindView(R.id.v_top_guide_line)
    View v_top_guide_line;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.gv_emoji)
    GridView gv_emoji;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    private ChatHomeAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * These and the other header widgets belong to the inflated header layout, not the activity
     * layout, and are looked up in initView.
     */
    private TextView tv_content, tv_comment;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    private LinearLayout ll_comment, flowLayout;
    private LinearLayout ll_collection;
    private ImageView iv_header_pic;
    private View header;
    private FlowLayout fl_container;
    private View view_guide_line;
    private TextView tv_title;
    /**
     * Height of the comment box when it shows one line, measured once after first layout; the text
     * watcher sizes the box in multiples of it.
     */
    private int mInputHeight;
    /**
     * The image getter appends one entry per img source it is asked for, on the pool thread,
     * whether or not the download succeeds.
     */
    private ArrayList<AttachmentItem> mImageList = new ArrayList<>();
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.fl_title_bar)
    FrameLayout fl_title_bar;
    private LinearLayout ll_status_bar_place_holder;
    @BindView(R.id.ll_top_bg)
    LinearLayout ll_top_bg;

    /**
     * The Handler is created while the activity is built on the main thread, so handleMessage runs
     * there. The pool thread in flushUi sends what 1 with the image-bearing Spannable for
     * tv_content.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Spannable spannable = (Spannable) msg.obj;
                    tv_content.setText(spannable);
                    break;
            }
        }

    };
    private List<InformationDetail.DataBean.ArticleBean.TagListBean> mTabList = new ArrayList<>();
    /**
     * This is the adapter's initial list. getRefreshData replaces the reference and the adapter
     * data when a non-empty page arrives.
     */
    private List<FavorBean2> mCommentList = new ArrayList<>();
    /**
     * article_id and the share fields are filled from intent extras and the first JSON element.
     * They are reused by sharing, collecting, commenting and the fading title.
     */
    private String article_id = "";
    private String share_content = "";
    private String share_href = "";
    private String share_img = "";
    private String share_title = "";
    private ArrayList<NewsBean> infodetailList = new ArrayList<NewsBean>();
    /**
     * Holds the article HTML from the first JSON element, which flushUi renders. submitComment
     * also assigns the outgoing comment text to it.
     */
    private String content = "";
    /**
     * Global id of the article. It keys the comment list, comment count, collection state and
     * collect/delete requests.
     */
    private String contentId = "";
    /**
     * Mirrors the server's collection state. doCollect uses it to choose between adding and
     * deleting.
     */
    private boolean is_artical_collect = false;
    private ProgressDialog dialog;
    /**
     * The "no more" footer, inflated lazily on first need and then reused by every load-more
     * outcome.
     */
    private View notLoadingView;
    /**
     * Page number for comment paging. The first fetch sends no page parameter and counts as page
     * 1, so the first load-more asks for page 2.
     */
    private int page = 1;
    private String commentName = "";
    ShareUtils shareUtils;
    private String secondComment = "";
    /**
     * Measured height of the header image. Scrolling this far down makes the title bar fully
     * opaque.
     */
    private int picHeight;
    private TextView tv_list_empty;
    private ProgressDialog mProgressDialog;

    @Override
    public void initStatusbar() {
        // Lets content draw under the status bar. initView then pushes the title row down by the
        // status bar height.
        StatusBarUtil.setTranslucentForImageView(this, 1, null);
    }

    @Override
    public String setUrl() {
        // The intent must carry a serializable newsBean extra, because getContentID is called on
        // it directly.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        // ContentID is preferred; otherwise the numeric id is turned into text, so an id of 42
        // gives "42".
        if (newsBean.getContentID() != null) {
            contentId = newsBean.getContentID();
        } else {
            contentId = newsBean.getId() + "";
        }
        article_id = getIntent().getStringExtra("article_id");
        // The article id goes into the query string as it is; the base class issues the request
        // with this URL.
        String url = NetApi.ARTICLE_DETAIL + "?article_id=" + article_id;
        return url;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        try {
            infodetailList.clear();
            JSONArray arr = new JSONArray(string);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject temp = (JSONObject) arr.get(i);
                // This local bean shadows the newsBean field, which stays as read from the intent.
                NewsBean newsBean = new NewsBean();
                newsBean.setContent(temp.getString("content"));
                newsBean.setDocfrom(temp.getString("docfrom"));
                newsBean.setPhoto(temp.getString("jushi_photo"));
                newsBean.setPublishdate(temp.getString("publishdate"));
                newsBean.setSharepicurl(temp.getString("shareurl"));
                newsBean.setSummary(temp.getString("summary"));
                newsBean.setTitle(temp.getString("title"));
                if (i == 0) {
                    share_content = temp.getString("summary");
                    share_href = temp.getString("shareurl");
                    share_img = temp.getString("jushi_photo");
                    share_title = temp.getString("title");
                    content = temp.getString("content");
                }
                infodetailList.add(newsBean);
            }
            return infodetailList != null && infodetailList.size() > 0 ? LoadingPage.ResultState.STATE_SUCCESSED : LoadingPage.ResultState.STATE_EMPTY;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a JSONException was caught above.
        return LoadingPage.ResultState.STATE_ERROR;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_information_detail;
    }

    @Override
    public void init(View view) {
        rv_information_comment_list = (RecyclerView) view.findViewById(R.id.rv_information_comment_list);
        v_top_guide_line = view.findViewById(R.id.v_top_guide_line);
        ll_top_bg = (LinearLayout) view.findViewById(R.id.ll_top_bg);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        gv_emoji = (GridView) view.findViewById(R.id.gv_emoji);
        et_comment = (EditText) view.findViewById(R.id.et_comment);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        rl_top_title = (RelativeLayout) view.findViewById(R.id.rl_top_title);
        fl_title_bar = (FrameLayout) view.findViewById(R.id.fl_title_bar);
        tv_top_title = (TextView) view.findViewById(R.id.tv_top_title);
        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
        tv_message_count = (TextView) view.findViewById(R.id.tv_message_count);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        view.findViewById(R.id.iv_collect).setOnClickListener(this);
        view.findViewById(R.id.iv_top_share).setOnClickListener(this);
        view.findViewById(R.id.rL_message_counnt).setOnClickListener(this);
        shareUtils = new ShareUtils(this);
    }

    @Override
    public void initView() {
        header = View.inflate(this, R.layout.jushi_layout_information_detail_header, null);
        iv_header_pic = (ImageView) header.findViewById(R.id.iv_header_pic);
        fl_container = (FlowLayout) header.findViewById(R.id.fl_container);
        ll_comment = (LinearLayout) header.findViewById(R.id.ll_comment);
        view_guide_line = header.findViewById(R.id.view_guide_line);
        tv_comment = (TextView) header.findViewById(R.id.tv_comment);
        flowLayout = (LinearLayout) header.findViewById(R.id.flowLayout);
        tv_content = (TextView) header.findViewById(R.id.tv_content);
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tv_list_empty = (TextView) header.findViewById(R.id.tv_list_empty);
        // LinkMovementMethod is what routes taps to ClickableSpans, including the ClickableImage
        // spans set by MyTagHandler.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        //适配透明状态栏，使顶部的文字向下移动和状态栏一样的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_top_title.getLayoutParams();
            layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    public void initData() {
        // The title bar background starts fully transparent; the scroll listener below raises its
        // alpha.
        ll_top_bg.setAlpha(0);

        ViewTreeObserver vto2 = et_comment.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once. The watcher is attached only after
                // mInputHeight holds a real height, so resizing never multiplies a zero height.
                et_comment.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mInputHeight = et_comment.getHeight();
                et_comment.addTextChangedListener(mTextWatcher);

            }
        });

        mAdapter = new ChatHomeAdapter(mCommentList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_information_comment_list.setAdapter(mAdapter);
        rv_information_comment_list.setLayoutManager(mLinearLayoutManager);
        mAdapter.setOnLoadMoreListener(this);
        // Divider height comes from a 0.5dp dimension and is inset by 15dp.
        RecycleViewDivider divider = new RecycleViewDivider(this, RecyclerView.VERTICAL, (int) Utils.getDimen(R.dimen.dimen_0_5dp), Utils.getColor(R.color.jushi_devider));
        divider.setMargin(Utils.dip2px(15));
        // Declares one header, matching the single addHeaderView call below.
        divider.setHeaderCount(1);
        rv_information_comment_list.addItemDecoration(divider);
        mAdapter.addHeaderView(header);
        iv_header_pic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_header_pic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Measured once after the header is laid out; until then picHeight is 0.
                picHeight = iv_header_pic.getHeight();
            }
        });
        rv_information_comment_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of every dy reported, used as the distance scrolled from the top.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // Example: with picHeight 600 and totalDy 300, scale is 0.5, so the bar and title
                // are half opaque and the guide line is hidden. At 600 or more the bar is opaque,
                // the title text is set and the line is shown.
                float scale = (float) totalDy / picHeight;
                if (totalDy >= picHeight) {
                    ll_top_bg.setAlpha(1);
                    // The title text is set only once past the threshold; below it only the
                    // title's alpha changes.
                    tv_top_title.setText(share_title);
                    v_top_guide_line.setVisibility(View.VISIBLE);

                } else {
                    ll_top_bg.setAlpha(scale);
                    v_top_guide_line.setVisibility(View.INVISIBLE);
                    tv_top_title.setAlpha(scale);
                }
            }
        });
        // Runs last, after the adapter, header and scroll tracking are in place.
        flushUi();
    }

    private void flushUi() {
        // These three requests run independently, and their callbacks update the list, the count
        // badge and the collect icon in whatever order they finish.
        getRefreshData(contentId);
        queryArticalComment(contentId);
        queryArticalColl(contentId);

        // The header image loads only when the first article had a photo URL.
        if (!TextUtils.isEmpty(share_img)) {
            Utils.loadingImage(iv_header_pic, share_img);
        }
        tv_title.setText(share_title);

        mCommentList.clear();
        // The empty label starts visible here; getRefreshData hides it once a non-empty page
        // arrives.
        if (mCommentList.isEmpty()) {
            tv_list_empty.setVisibility(View.VISIBLE);
        } else {
            tv_list_empty.setVisibility(View.GONE);
        }

        mTabList.clear();
        if (mTabList != null && !mTabList.isEmpty()) {
            for (int j = 0; j < mTabList.size(); j++) {
                View view = View.inflate(mContext, R.layout.jushi_tab_information_applicable_disease, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_name);
                textView.setText(mTabList.get(j).name);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        startActivity(intent);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = Utils.dp2px(mContext, 5);
                params.bottomMargin = Utils.dp2px(mContext, 5);
                fl_container.addView(view, params);
            }
        }
        // First pass with no image getter, so the text appears at once without fetching any
        // images.
        Spanned spanned = Html.fromHtml(content);
        tv_content.setText(spanned);
        ThreadManager.ThreadProxyPool threadProxyPool = ThreadManager.getThreadProxyPool();
        // The second pass runs off the main thread because getDrawable opens network streams. The
        // result goes to mHandler instead of touching tv_content here.
        threadProxyPool.execute(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = Html.fromHtml(content, new Html.ImageGetter() {

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }

                    @Override
                    public Drawable getDrawable(String source) {
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.url = source;
                        mImageList.add(attachmentItem);
                        LogUtil.e("Image Path", source);
                        Drawable drawable = null;
                        URL url;
                        try {
                            // Any failure to build the URL or read the stream returns null for
                            // that image.
                            url = new URL(source);
                            drawable = Drawable.createFromStream(url.openStream(), "");
                        } catch (Exception e) {
                            return drawable;
                        }
                        if (drawable == null) {
                            return null;
                        }
                        // Scales the image to the screen width minus 30dp, keeping its aspect
                        // ratio. Example: a 1080px screen at density 3 gives 990px, so a 500x300
                        // image scales by 1.98 to bounds 990x594.
                        int i = Utils.getScreenWidth(Utils.getContext()) - Utils.dip2px(30);
                        float scale = (float) i / drawable.getIntrinsicWidth();
                        int drawableHeight = (int) (drawable.getIntrinsicHeight() * scale);
                        drawable.setBounds(0, 0, Utils.getScreenWidth(Utils.getContext()) - Utils.dip2px(30), drawableHeight);
                        return drawable;
                    }
                }, new MyTagHandler(Utils.getContext()));
                Message message = Message.obtain();
                // what 1 is the only case mHandler handles.
                message.what = 1;
                message.obj = spanned;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches the first comment page, with no page parameter. A non-empty list replaces the
     * adapter data and the comment list reference, passes the received count to openLoadMore, and
     * hides the empty label. An empty list or a request error shows the label. Parse exceptions,
     * including a null result from fromJson, are only printed.
     */
    private void getRefreshData(String contentId) {

        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取评论列表失败");
                        tv_list_empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(response, FavorBean2Response.class);
                            if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                mCommentList = favorResponse.getResult().getList();
                                tv_list_empty.setVisibility(View.GONE);
                                mAdapter.setNewData(favorResponse.getResult().getList());
                                mAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                // Drops any "no more" footer left by an earlier load-more, so the
                                // refreshed list can page again.
                                mAdapter.removeAllFooterView();
                            } else {
                                tv_list_empty.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks for the article's info with parents set to "0" and shows the badge only when the first
     * result's commentnum is above 0. For example, 12 shows "12".
     */
    private void queryArticalComment(String itemid) {

        Utils.OkhttpGet()
                .url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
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
                                tv_message_count.setText(articalInfoResponse.getResult().get(0).getCommentnum() + "");
                            } else {
                                tv_message_count.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            tv_message_count.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void queryArticalColl(String mItemId) {
        // No request is made for an empty id, so the icon keeps its current state.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only errcode 1 counts as collected. Any other code sets the field,
                            // the ShareUtils flag and the icon to uncollected together. A request
                            // error changes nothing.
                            int status = Utils.getErrcode(response);
                            if (status == 1) {
                                is_artical_collect = true;
                                shareUtils.setCollectTrue(is_artical_collect);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            } else {
                                is_artical_collect = false;
                                shareUtils.setCollectTrue(false);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            }
                        }
                    });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        mAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) rv_information_comment_list.getParent(), false);
                        }
                        mAdapter.removeAllFooterView();
                        ViewParent parent;
                        // A view can have only one parent, so the reused footer is detached from
                        // its old parent before being added again.
                        parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parent1 = (ViewGroup) parent;
                            parent1.removeView(notLoadingView);
                        }
                        mAdapter.addFooterView(notLoadingView);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + response);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(response, FavorBean2Response.class);
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                // On success page stays incremented, ready for the next page.
                                mAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                mAdapter.loadComplete();
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) rv_information_comment_list.getParent(), false);
                                }
                                mAdapter.removeAllFooterView();
                                mAdapter.addFooterView(notLoadingView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) rv_information_comment_list.getParent(), false);
                            }
                            mAdapter.removeAllFooterView();
                            mAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }

    /**
     * Grows the comment box by whole lines of mInputHeight, up to four lines.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s.toString().trim();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp.length() <= 0) {
            }
            int lineCount = et_comment.getLineCount();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) et_comment.getLayoutParams();
            if (lineCount <= 1) {
                params.height = mInputHeight;
                et_comment.setLayoutParams(params);
            }
            if (lineCount <= 4) {
                // Example: with mInputHeight 48px, three lines give 144px, and seven lines are
                // capped at 4 x 48 = 192px.
                params.height = mInputHeight * lineCount;
                et_comment.setLayoutParams(params);
            } else {
                params.height = mInputHeight * 4;
                et_comment.setLayoutParams(params);

            }
        }
    };

    private void doShare() {
        // The share fields come from the first article element and must be set on ShareUtils
        // before its window opens.
        shareUtils.setParams(share_title, share_content, share_img, share_href);
        shareUtils.shareWindow();
    }

    private void doCollect() {
        // Removing a collection calls deleteCollect with no login check. Adding one needs
        // login_state to be true; otherwise the user gets a toast and is sent to LoginActivity.
        if (is_artical_collect) {
            deleteCollect();
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentId);
                param.put("url", share_href);
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                // item_gid above already holds the earlier value. Only channelid and later uses of
                // the contentId field see this fixed fallback, which stays for the rest of the
                // screen's life.
                if (CommonUtils.isNull(contentId)) {
                    contentId = "1167996";
                }
                param.put("channelid", contentId);
                Utils.OkhttpGet()
                        .url(NetApi.URL_FAVOR)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("收藏失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The server message is shown whatever the outcome; only errcode 1
                                // marks the article collected.
                                int status = Utils.getErrcode(response);
                                String message = Utils.getErrMsg(response);
                                showToast(message);
                                if (status == 1) {
                                    is_artical_collect = true;
                                    shareUtils.setCollectTrue(true);
                                    iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                                } else {
                                    is_artical_collect = false;
                                    shareUtils.setCollectTrue(false);
                                    iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                                }
                            }
                        });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    private void deleteCollect() {
        // Sends contentId as both item_gid and gid. Only errcode 1 marks it uncollected; any other
        // code leaves the collected state unchanged.
        HashMap<String, String> param = new HashMap<>();
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("gid", contentId);
        Utils.OkhttpPost()
                .url(NetApi.DELETE_COLLECT_URL)
                .params(param)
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
                        showToast(message);
                        if (status == 1) {
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(false);
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the send action the keyboard is hidden and the comment submitted. Returning
                // false lets the editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // submitComment reads the text synchronously, so it must run before the field
                    // is cleared on the next line.
                    submitComment("");
                    et_comment.setText("");
                    et_comment.clearFocus();
                }

                return false;
            }
        });
        rv_information_comment_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the first touch of the list the keyboard closes. Returning false lets the
                // list still receive the touch and scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideGVemoji();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Blank or whitespace-only text only shows a toast. Without login_state the login screen
     * opens. Otherwise the comment is POSTed. The keyboard toggle runs in both non-blank branches.
     */
    private void submitComment(String parent) {
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", share_href);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("item_gid", contentId);
                // A reply that starts with a non-empty name prefix is sent without the text up to
                // the first colon.
                if (!TextUtils.isEmpty(commentName) && content.startsWith(commentName)) {
                    // Example: with commentName "Re" and text "Re:thanks", indexOf gives 2 and
                    // "thanks" is sent. With no colon indexOf is -1, so the whole text is kept.
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("parent", secondComment);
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
                                // The box is cleared on any server reply, even one that reports
                                // failure.
                                et_comment.setText("");
                                int status = Utils.getErrcode(response);
                                String message = Utils.getErrMsg(response);
                                showToast(message);
                                if (status == 1) {
                                    // After a successful post the first page is fetched again and
                                    // page is reset, so the next load-more asks for page 2. The
                                    // count badge is refreshed whatever the status.
                                    page = 1;
                                    getRefreshData(contentId);
                                }
                                queryArticalComment(contentId);
                            }
                        });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();

        }
    }

    protected void onToggleInputEmoji() {
        // If the emoji grid is showing it is hidden. Otherwise the keyboard is hidden first and
        // the grid is shown 100ms later through the shared handler.
        if (gv_emoji.getVisibility() == View.VISIBLE) {
            gv_emoji.setVisibility(View.GONE);
        } else {
            EmojiUtil.hideInputMethod(et_comment);
            Utils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gv_emoji.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    private void hideGVemoji() {
    }

    private List<String> setData() {
        List<String> list = new ArrayList<String>();
        list.add("人之健康与否无非在于气血，津液，精血，所以食为主");
        list.add("人之健康与否无非在于气血，津液，精血。");
        return list;

    }

    @Override
    public void isSubHideHead() {
        // Passes the two flags to the base class and records the same choices in the shared
        // Constants fields.
        subHideHead(true);
        Constants.ISHASHEAD = false;
        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    @Override
    public void onSubFinish() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        hideGVemoji();
    }

    /**
     * Html calls handleTag for the tags it reports. For an img tag this handler lays a
     * ClickableImage over the ImageSpan at the end of the output, so taps reach it through
     * tv_content's LinkMovementMethod.
     */
    public class MyTagHandler implements Html.TagHandler {
        private Context mContext;

        public MyTagHandler(Context context) {
            // Keeps the application context rather than the context passed in.
            mContext = context.getApplicationContext();

        }

        /**
         * Counts img tags seen by this handler, so the first image gets position 0, the second 1,
         * and so on.
         */
        private int index;

        public void handleTag(boolean opening, String tag,
                              Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                // Takes the ImageSpan covering the last character of the output and reuses its
                // source URL for the clickable span over the same character.
                String imgURL = output.getSpans(len - 1, len, ImageSpan.class)[0].getSource();
                output.setSpan(new ClickableImage(mContext, imgURL, index), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        }

        private class ClickableImage extends ClickableSpan {
            private Context context;
            private String url;
            private int position;

            public ClickableImage(Context context, String url, int position) {
                this.context = context;
                this.url = url;
                this.position = position;
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Both share icons lead to doShare.
        int i = view.getId();
        if (i == R.id.iv_back) {
            this.finish();
        } else if (i == R.id.iv_share || i == R.id.iv_top_share) {
            doShare();
        } else if (i == R.id.iv_collect) {
            doCollect();
        } else if (i == R.id.rL_message_counnt) {
            jumpToCommentDetail();
        }
    }


    public void jumpToCommentDetail() {
        // Hands the same newsBean from the intent to CommentFirDetailActivity.
        Intent intent = new Intent(this.mContext, CommentFirDetailActivity.class);
        intent.putExtra("newsBean", newsBean);
        mContext.startActivity(intent);
    }
}
