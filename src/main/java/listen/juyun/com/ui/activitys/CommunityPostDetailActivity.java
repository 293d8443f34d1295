/*
 * Shows one community post as a header row above a paged list of its comments, and lets the user
 * comment, reply, like, follow the author, share, delete the post and save its images. init reads
 * the post and its id from the intent. initView inflates the header, fills it from that copy, and
 * then starts the author-info request and the first comment page. When the author-info response
 * arrives it replaces communityListItemBean and redraws the header through initTopicUserInfo.
 * Comment pages come from onRefresh, which replaces the list, and onLoadMoreRequested, which
 * appends to it. Login state, user id, name, avatar and session are read from SharePreUtil at the
 * moment each action runs, and the EventBus registration made in init is undone in onDestroy.
 */
package listen.juyun.com.ui.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.CommunityItemAdapter;
import listen.juyun.com.adapter.CommunityUserIconAdapter;
import listen.juyun.com.adapter.ComunityTopicListdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.TopicUserInfoBean;
import listen.juyun.com.bean.event.FocusFriendRigEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PostDeleteEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.flowlayout.FlowLayout;
import listen.juyun.com.ui.view.flowlayout.TagAdapter;
import listen.juyun.com.ui.view.flowlayout.TagFlowLayout;
import listen.juyun.com.ui.view.photoview.NormalUtil;
import listen.juyun.com.ui.view.theme.ColorTextView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the swipe-refresh and load-more callbacks so a pull-down calls onRefresh and reaching
 * the end of the comment list calls onLoadMoreRequested.
 */
public class CommunityPostDetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CommunityPostDetailActivity";

    /**
     * Vertical manager for the comment list, created in initHeadData.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Comment list; its first row is headView, which is added as the adapter header.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Delete button; initTopicUserInfo shows it only when the post's userid equals the stored
     * userid.
     */
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    /**
     * Like button; its image is the plain heart when canzan is 0 and the selected heart for any
     * other value.
     */
    @BindView(R.id.iv_collect)
    ImageView iv_collect;


    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Comment page number: reset to 1 on refresh, raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Post id sent as globalid for comment lists, as itemid and item_gid for comments, and as
     * contentid for deletion.
     */
    private String itemid = "";// 帖子id
    private String content = "";//评论内容
    /**
     * Used both for sharing and, after passing through getSubStringBySign with "userid", as the
     * url parameter of a comment.
     */
    private String shareUrl = "";
    private String commentName = "";
    private String share_title = "";

    /**
     * Save-image confirmation dialog, kept in a field so its button listeners can dismiss it.
     */
    private Dialog dialog;
    private RelativeLayout rl_pic;
    private CirclePhoto iv_icon;
    private TextView tv_name;
    private TextView tv_sign_tab;
    private ImageView iv_icon_sign;
    private TextView tv_focus;
    private TextView tv_time;
    private TextView tv_comment;
    private RecyclerView rv_photos;
    private ImageView iv_pic_big;
    private LinearLayout ll_community_zantotal;
    private FixedRecyclerView rv_usericons;
    private TextView tv_communityzan_count;
    private ComunityTopicListdapter newsAdapter;
    GoodView mGoodView;
    private View headView;

    private View notLoadingView;
    /**
     * Starts as a single space and is replaced by the intent extra and then by the bean's
     * contentid; it drives author info, likes, comment detail and share statistics.
     */
    private String contentId = " ";
    /**
     * GlobalID of the comment being replied to, sent as parent and cleared after a comment posts
     * successfully.
     */
    private String secondComment = "";
    /**
     * Post data: first the intent copy, then the object returned by the author-info request. The
     * header, the listeners and the like logic all read this one reference.
     */
    private CommunityListItemBean communityListItemBean;
    private TopicUserInfoBean topicUserInfoBean;
    /**
     * Author's user id, taken from the author-info response; it stays empty until that response
     * arrives.
     */
    private String bewatchuserid = "";
    private String shareContent = "";
    private String shareImage = "";
    /**
     * Image viewer, reused for both the single-image preview and the grid preview.
     */
    private Transferee transferee;
    private String otherId = "";
    /**
     * Like count as a string. It is cached when the header shows a non-empty like list and again
     * after each like toggle; while it is empty, doDianZan treats the count as 0.
     */
    private String zancount = "";
    TagFlowLayout fl_topic_note;
    private int mScreenWidth;
    /**
     * Topic tags shown in fl_topic_note. A tag click indexes into this list by the tag's position.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> mSelectCategoryList = new ArrayList<>();
    /**
     * Stays -1 unless an avatar match is found; when several entries match, the last matching
     * index wins.
     */
    private int mZanPosition = -1;//按头像查到的当前用户在点赞列表中的位置

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_ccommunitypostdetail;
    }

    @Override
    public void init() {
        // Registration must be paired with the unregister in onDestroy; it delivers LoginEventBean
        // to onShowMessageEvent.
        EventBus.getDefault().register(this);
        mGoodView = new GoodView(this);
        transferee = Transferee.getDefault(mContext);
        // Callers may pass the whole item bean or only "contentid". When the bean is present its
        // values override the extra; when it is absent, the header stays blank until
        // getTopicUserInfo fills it.
        communityListItemBean = (CommunityListItemBean) getIntent().getSerializableExtra("communityItemBean");
        contentId = getIntent().getStringExtra("contentid");
        itemid = getIntent().getStringExtra("contentid");
        if (communityListItemBean != null) {
            itemid = communityListItemBean.getContentid();
            shareUrl = communityListItemBean.getShareurl();
            share_title = communityListItemBean.getTitle();
            contentId = communityListItemBean.getContentid();
            shareContent = communityListItemBean.getContent();
            // shareImage is the first photo, or stays empty for a post without photos.
            if (communityListItemBean.getPhotos() != null && communityListItemBean.getPhotos().size() > 0) {
                shareImage = communityListItemBean.getPhotos().get(0).getPhoto();
            }
        }
    }

    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        // The header is inflated on its own with no parent, so its children are looked up by hand
        // on headView rather than bound from the activity layout.
        headView = View.inflate(mContext, R.layout.jushi_head_communitypostdetail, null);
        iv_icon = (CirclePhoto) headView.findViewById(R.id.iv_icon);
        fl_topic_note = (TagFlowLayout) headView.findViewById(R.id.id_flowlayout);
        rl_pic = (RelativeLayout) headView.findViewById(R.id.rl_pic);
        iv_pic_big = (ImageView) headView.findViewById(R.id.iv_pic_big);
        iv_icon_sign = (ImageView) headView.findViewById(R.id.iv_icon_sign);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_sign_tab = (TextView) headView.findViewById(R.id.tv_sign_tab);
        tv_time = (TextView) headView.findViewById(R.id.tv_time);
        tv_comment = (TextView) headView.findViewById(R.id.tv_comment);
        tv_focus = (TextView) headView.findViewById(R.id.tv_focus);
        rv_photos = (RecyclerView) headView.findViewById(R.id.rv_photos);
        ll_community_zantotal = (LinearLayout) headView.findViewById(R.id.ll_community_zantotal);
        rv_usericons = (FixedRecyclerView) headView.findViewById(R.id.rv_usericons);
        tv_communityzan_count = (TextView) headView.findViewById(R.id.tv_communityzan_count);
        // initHeadData must run first, because it creates newsAdapter and fills the header views
        // that both asynchronous responses write into. The two requests started after it can
        // complete in either order.
        initHeadData();
        getTopicUserInfo();
        getData();
    }

    /**
     * Fills the header from the intent copy of the post, then builds the comment adapter and
     * attaches the header to it.
     */
    private void initHeadData() {
        title_name.setText("帖子详情");
        LinearLayoutManager photoLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager usericonsLayoutManager = new LinearLayoutManager(mContext);
        usericonsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // rv_usericons keeps usericonsLayoutManager, the later of these two calls; rv_photos gets
        // a grid manager further down, chosen by photo count.
        rv_usericons.setLayoutManager(photoLayoutManager);
        rv_usericons.setLayoutManager(usericonsLayoutManager);
        // With no bean in the intent, only the adapter and the header are set up here; the post
        // fields wait for initTopicUserInfo.
        if (communityListItemBean != null) {
            Utils.loadingImageNoCache(iv_icon, communityListItemBean.getAvatar());
            tv_name.setText(TextUtils.isEmpty(communityListItemBean.getName()) ? "" : communityListItemBean.getName());
            if (TextUtils.isEmpty(communityListItemBean.getContent())) {
                tv_comment.setVisibility(View.GONE);
            } else {
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText(communityListItemBean.getContent());
            }
            if (TextUtils.isEmpty(communityListItemBean.getDate())) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(communityListItemBean.getDate());
            }
            // Layout rule by photo count: 1 photo shows as a big image, exactly 4 show in a
            // 2-column grid (2x2), and any other count of 2 or more uses 3 columns. For example, 5
            // photos give rows of 3 and 2.
            if (communityListItemBean.getPhotos() != null && communityListItemBean.getPhotos().size() > 0) {
                rl_pic.setVisibility(View.VISIBLE);
                if (communityListItemBean.getPhotos().size() == 1) {//一张图片显示大图
                    iv_pic_big.setVisibility(View.VISIBLE);
                    rv_photos.setVisibility(View.GONE);
                    // showImageSize reads mScreenWidth, so it has to be set before that call.
                    mScreenWidth = Utils.getScreenWidth(mContext);
                    showImageSize(communityListItemBean, iv_pic_big);
                    Utils.loadingImageNoCache(iv_pic_big, communityListItemBean.getPhotos().get(0).getPhoto());
                } else {
                    rv_photos.setVisibility(View.VISIBLE);
                    iv_pic_big.setVisibility(View.GONE);
                    if (communityListItemBean.getPhotos().size() == 4) {
                        rv_photos.setLayoutManager(new GridLayoutManager(mContext, 2));
                    } else {
                        rv_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                    }
                    CommunityItemAdapter adapter = new CommunityItemAdapter(communityListItemBean.getPhotos());
                    rv_photos.setAdapter(adapter);
                }
            } else {
                rl_pic.setVisibility(View.GONE);
                rv_photos.setVisibility(View.GONE);
                iv_pic_big.setVisibility(View.GONE);
            }
            iv_collect.setImageResource(communityListItemBean.getCanzan() == 0 ? R.mipmap.jushi_ic_dianzan_xin : R.mipmap.jushi_ic_dianzan_xin_select);
            // zancount is cached only when the like list is non-empty; otherwise it keeps its
            // previous value, which is empty at first.
            if (communityListItemBean.getZanlist() != null && communityListItemBean.getZanlist().size() > 0) {
                zancount = communityListItemBean.getZancount();
                ll_community_zantotal.setVisibility(View.VISIBLE);
                CommunityUserIconAdapter communityUserIconAdapter = new CommunityUserIconAdapter(null, communityListItemBean.getZanlist());
                rv_usericons.setAdapter(communityUserIconAdapter);
                tv_communityzan_count.setText(communityListItemBean.getZancount() + "个赞");
            } else {
                ll_community_zantotal.setVisibility(View.GONE);
            }
        }
        // The adapter starts with no data; onRefresh fills it.
        newsAdapter = new ComunityTopicListdapter(null);
        newsAdapter.setReplayHidden(false);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setAdapter(newsAdapter);
        // A View can have only one parent, and adding an attached view throws
        // IllegalStateException. headView is detached first so that a second run of this method
        // does not fail.
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        newsAdapter.addHeaderView(headView);
    }

    /**
     * Sizes the single large image from the photo's own width and height strings, which must parse
     * as integers or the image keeps its size. The view takes half the screen width less 20dp, keeps
     * the photo's aspect ratio and is capped at 340dp tall. For example, a 1080x720 photo has a
     * scale of 0.667; on a 1080px screen at density 3 the width becomes (1080 - 60) / 2 = 510 and
     * the height 340px, under the cap of 1020px.
     */
    private void showImageSize(CommunityListItemBean item, ImageView image) {
        if (item != null && item.getPhotos() != null && item.getPhotos().size() > 0) {
            ViewGroup.LayoutParams para = image.getLayoutParams();
            LogUtil.e(TAG, "layout height0: " + para.height);
            LogUtil.e(TAG, "layout width0: " + para.width);
            String picWidth = item.getPhotos().get(0).getWidth();
            String picHeight = item.getPhotos().get(0).getHeight();
            int width;
            int height;
            try {
                width = Integer.valueOf(picWidth);
                height = Integer.valueOf(picHeight);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "photo size unavailable");
                return;
            }
            LogUtil.e(TAG, "layout height0: " + height);
            LogUtil.e(TAG, "layout width0: " + width + "mScreenWidth==" + mScreenWidth);
            // The ratio is taken before width is overwritten below. A photo width of 0 makes the
            // ratio infinite, which the 340dp cap then clamps; 0 for both width and height gives
            // NaN, which casts to a height of 0.
            float picScale = height / (float) width;
            width = (mScreenWidth - CommonUtils.dip2px(mContext, 20)) / 2;
            para.width = width;
            height = (int) (width * picScale);
            if (height > Utils.dip2px(340)) {
                height = Utils.dip2px(340);
            }
            para.height = height;
            image.setLayoutParams(para);
            // CENTER_CROP fills the computed box, so a cropped tall photo still covers the whole
            // view.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    /**
     * Nothing to load here; data requests start from initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // newsAdapter must already exist when this runs, because it was built in initHeadData.
        swipeLayout.setOnRefreshListener(this);
        newsAdapter.setOnLoadMoreListener(this);
        iv_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the author's post list, or the login screen when the user is logged out.
                // type is 0 when the post's userid equals the stored userid and 1 otherwise.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                    if (communityListItemBean.getUserid() != null && communityListItemBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                        postIntent.putExtra("type", 0);
                    } else {
                        postIntent.putExtra("type", 1);
                    }
                    postIntent.putExtra("communityListItemBean", communityListItemBean);
                    startActivity(postIntent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        tv_focus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                focusFriend();
            }
        });

        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. submitComment copies the text into content before
                // the request starts, so clearing the field right afterward does not change what
                // is sent. Returning false lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitComment();
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                return false;
            }
        });
        ll_community_zantotal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the like-list page. docid is added only while the like list is non-empty.
                Intent zanPhotoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                zanPhotoIntent.putExtra("page_login", 2131493300);
                if (communityListItemBean.getZanlist() != null && communityListItemBean.getZanlist().size() > 0) {
                    zanPhotoIntent.putExtra("docid", communityListItemBean.getContentid());
                }
                startActivity(zanPhotoIntent);
            }
        });
        iv_pic_big.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Previews the single big image: the source list holds one URL, and iv_pic_big is
                // the origin view for the opening animation.
                if (communityListItemBean != null && communityListItemBean.getPhotos() != null && communityListItemBean.getPhotos().size() > 0) {
                    LogUtil.e(TAG, "getPhotos不为空");
                    final ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(communityListItemBean.getPhotos().get(0).getPhoto());
                    TransferConfig config = TransferConfig.build()
                            .setNowThumbnailIndex(0)
                            .setSourceImageList(imageList)
                            .setThumbnailImageList(imageList)
                            // 进入时动画时显示的占位图
                            .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                            //加载失败时显示的占位图
                            .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                            .setOriginImageList(wrapOriginImageViewList(imageList.size(), iv_pic_big))
                            .setProgressIndicator(new ProgressPieIndicator())
                            .setIndexIndicator(new NumberIndexIndicator())
                            .setJustLoadHitImage(true)
                            .setImageLoader(GlideImageLoader.with(mContext))
                            .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, int pos) {
                                    // A long press asks before saving; the bitmap is read from the
                                    // pressed view in saveImageByGlide.
                                    showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);
                                }
                            })
                            .create();
                    transferee.apply(config).show();
                }
            }
        });
        // Opens the viewer at the tapped index over all photos. Each tap also reloads comment page
        // 1 through onRefresh.
        rv_photos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                onRefresh();
                if (communityListItemBean == null) {
                    LogUtil.e(TAG, "getPhotos为空");
                } else if (communityListItemBean.getPhotos() != null && communityListItemBean.getPhotos().size() > 0) {
                    LogUtil.e(TAG, "rl_photos");
                    final ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < communityListItemBean.getPhotos().size(); i++) {
                        imageList.add(communityListItemBean.getPhotos().get(i).getPhoto());

                    }
                    TransferConfig config = TransferConfig.build()
                            .setNowThumbnailIndex(position)
                            .setSourceImageList(imageList)
                            .setThumbnailImageList(imageList)
                            // 进入时动画时显示的占位图
                            .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                            //加载失败时显示的占位图
                            .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                            .setOriginImageList(wrapOriginImageViewList(imageList.size(), rv_photos))
                            .setProgressIndicator(new ProgressPieIndicator())
                            .setIndexIndicator(new NumberIndexIndicator())
                            .setJustLoadHitImage(true)
                            .setImageLoader(GlideImageLoader.with(mContext))
                            .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, int pos) {
                                    showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);
                                }
                            })
                            .create();
                    transferee.apply(config).show();
                }
            }

        });

        // Only child clicks on tv_replay are handled; plain item clicks do nothing.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_replay:
                        // Stores the reply target: its GlobalID becomes parent, and "@username:"
                        // is put into the input box.
                        secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                        commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                        if (!commentName.equals("")) {
                            et_comment.setText(commentName);
                            Utils.toggleSoftInput(CommunityPostDetailActivity.this);
                            et_comment.requestFocus();
                            // Places the cursor after the prefix so the user types the reply text
                            // after it.
                            et_comment.setSelection(et_comment.getText()
                                    .length());
                        }
                        break;
                }

            }
        });
        // A tag click opens that topic's category list, built from the tag's title and category
        // with the TOPIC_CATEGORY_LIST endpoint.
        fl_topic_note.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // This local, despite its name, is a topic tag taken from mSelectCategoryList, not
                // the post.
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = mSelectCategoryList.get(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTopictitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /**
     * Builds a modal confirmation dialog. Confirm dismisses it and then saves whatever drawable
     * imageview is showing; cancel only dismisses it.
     */
    private void showDowloadDialog(final String url, final String types, String message, final ImageView imageview) {

        dialog = new Dialog(this, R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText(message);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveImageByGlide(imageview);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog, so only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Collects one thumbnail ImageView per photo from the grid for the viewer's origin list; size
     * must not exceed the number of attached children.
     */
    protected List<ImageView> wrapOriginImageViewList(int size, RecyclerView gridview) {
        List<ImageView> originImgList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LinearLayout item = (LinearLayout) gridview.getChildAt(i);
            ImageView thumImg = (ImageView) item.getChildAt(0);
            originImgList.add(thumImg);
        }
        return originImgList;
    }

    /**
     * Single-image overload: ignores size and returns a list holding only the given view.
     */
    protected List<ImageView> wrapOriginImageViewList(int size, ImageView gridview) {
        List<ImageView> originImgList = new ArrayList<>();
        originImgList.add(gridview);
        return originImgList;
    }

    /**
     * Request code passed with the storage permission request.
     */
    protected final static int WRITE_EXTERNAL_STORAGE = 101;

    /**
     * Saves only when the permission is already granted. Otherwise a request is started and
     * nothing is saved, so the user has to long-press again. The cast expects the Glide-loaded
     * drawable, and the image title is the current time in milliseconds.
     */
    protected void saveImageByGlide(ImageView imageView) {
        if (checkWriteStoragePermission()) {
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imageView.getDrawable();
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the permission is already held; requestPermissions is asynchronous,
     * so this call returns false while the prompt is still showing.
     */
    private boolean checkWriteStoragePermission() {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
        } else {
            granted = true;
        }
        return granted;
    }

    /**
     * Starts ShowPictureActivity with the image list as JSON, the start position, and the origin
     * view's window position and size for its entry animation. The grid values are fixed at 3
     * columns with 3dp spacing, and an empty or null list returns early.
     */
    private void launchPreviewActivity(ArrayList<String> mImageList, int position, View view) {
        if (mImageList == null || mImageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, ShowPictureActivity.class);
        Bundle bundle = new Bundle();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int hight = view.getHeight();
        int x = location[0];
        int y = location[1];
        bundle.putInt("x", x);
        bundle.putInt("y", y);
        bundle.putInt("width", width);
        bundle.putInt("hight", hight);
        bundle.putString("imgdatas", new Gson().toJson(mImageList));
        bundle.putInt("position", position);
        bundle.putInt("column_num", 3);
        bundle.putInt("horizontal_space", NormalUtil.dip2px(mContext, 3));
        bundle.putInt("vertical_space", NormalUtil.dip2px(mContext, 3));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        // Zero animations turn off the default activity transition so the picture screen can
        // animate from the origin rectangle itself.
        overridePendingTransition(0, 0);
    }


    /**
     * Toggles following the author. On success it posts FocusFriendRigEvent and sets the button
     * from the server message: a message containing "取消" means unfollowed. On a network error the
     * header is redrawn from the current bean, which puts the button back to its last known state.
     */
    private void focusFriend() {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            // bewatchuserid stays empty until the author-info response arrives, so the request can
            // go out with an empty id.
            Utils.OkhttpGet().url(NetApi.TOPIC_FREIEND_WATCH).addParams("bewatchuserid", bewatchuserid).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    initTopicUserInfo();
                }

                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    String msg = Utils.getErrMsg(response);
                    if (status == 1) {

                        EventBus.getDefault().post(new FocusFriendRigEvent(1));
                        if (msg.contains("取消")) {
                            tv_focus.setText("关注");
                            tv_focus.setSelected(false);
                        } else {
                            tv_focus.setText("已关注");
                            tv_focus.setSelected(true);
                        }
                    }

                }
            });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Posts a comment or a reply. Blankness is checked on the trimmed text, but content keeps the
     * untrimmed text. A logged-out user is sent to login instead.
     */
    private void submitComment() {
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                if (content.startsWith(commentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                String tempUrl = Utils.getSubStringBySign(shareUrl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl);
                param.put("itemid", itemid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                // Strips everything up to the first colon from a reply. For example, commentName
                // "@Tom:" and content "@Tom:nice" send "nice".
                if (!"".equals(commentName) && content.startsWith(commentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("parent", secondComment);
                // site is sent as the fixed value "53", as in doShareStatistics.
                param.put("site", "53");
                Utils.OkhttpPost().url(NetApi.TOPIC_COMMENT).params(param).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int status = Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !content.equals(commentName)));
                        // On success the reply target id is cleared and page 1 is reloaded so the
                        // new comment appears. commentName is kept, so later text starting with
                        // the same prefix still has it stripped.
                        if (status == 1) {
                            secondComment = "";
                            onRefresh();
                        }
                    }
                });
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));

            }
            // The soft keyboard is toggled after both the logged-in and the logged-out branch.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 加载帖子评论
     */
    public void getData() {
        // Loading comments is the same request as a pull-to-refresh.
        onRefresh();
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. An empty or unparsable response only stops the
        // spinner and leaves the old list in place.
        page = 1;
        Utils.OkhttpGet().url(NetApi.TOPIC_COMMENT_LIST).addParams("globalid", itemid).addParams("page", page + "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    FavorBean2Response favorResponse = Utils.fromJson(response, FavorBean2Response.class);
                    if (favorResponse != null) {
                        if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            // Replaces the list, turns load-more on with this page's size, clears
                            // any "no more" footer and records the server's total.
                            newsAdapter.setNewData(favorResponse.getResult().getList());
                            newsAdapter.closeLoadAnimation();
                            newsAdapter.openLoadMore(favorResponse.getResult().getList().size());
                            newsAdapter.removeAllFooterView();
                            newsAdapter.setTotalCount(favorResponse.getResult().getTotal());
                            swipeLayout.setRefreshing(false);
                        } else {
                            swipeLayout.setRefreshing(false);
                        }
                    } else {
                        swipeLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // 开始加载更多的时候
        page++;
        Utils.OkhttpGet().url(NetApi.TOPIC_COMMENT_LIST).addParams("globalid", itemid).addParams("page", page + "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                page--;
                newsAdapter.loadComplete();
                // The "no more comments" footer is inflated once, reused afterward, and detached
                // from any previous parent before being added again.
                if (notLoadingView == null) {
                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment,
                            (ViewGroup) recyclerview.getParent(), false);
                }
                newsAdapter.removeAllFooterView();
                ViewParent parent = notLoadingView.getParent();
                if (parent != null) {
                    ViewGroup parent1 = (ViewGroup) parent;
                    parent1.removeView(notLoadingView);
                }
                newsAdapter.addFooterView(notLoadingView);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG, "加载更多的数据:" + response);
                try {
                    FavorBean2Response homeCommonBean = Utils.fromJson(response, FavorBean2Response.class);
                    if (homeCommonBean != null) {
                        if (homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                            // A non-empty page is appended. An empty list, a null response or a
                            // parse failure each end loading and show the footer.
                            newsAdapter.addData(homeCommonBean.getResult().getList());
                        } else {
                            newsAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment,
                                        (ViewGroup) recyclerview.getParent(), false);
                            }
                            newsAdapter.removeAllFooterView();
                            newsAdapter.addFooterView(notLoadingView);
                        }
                    } else {
                        newsAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment,
                                    (ViewGroup) recyclerview.getParent(), false);
                        }
                        newsAdapter.removeAllFooterView();
                        newsAdapter.addFooterView(notLoadingView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    newsAdapter.loadComplete();
                    if (notLoadingView == null) {
                        notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment,
                                (ViewGroup) recyclerview.getParent(), false);
                    }
                    newsAdapter.removeAllFooterView();
                    newsAdapter.addFooterView(notLoadingView);
                }
            }
        });
    }


    /**
     * Butter Knife click handler for the title-bar buttons; one id is given as a raw number and
     * leads to jumpToCommentDetail.
     */
    @OnClick(value = {R.id.rl_back, R.id.iv_share, 2131493475, R.id.iv_collect, R.id.rl_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                CommunityPostDetailActivity.this.finish();
                break;
            case R.id.iv_share:
                doShare();
                break;
            case 2131493475:
                jumpToCommentDetail();
                break;
            case R.id.iv_collect:
                // contentId is passed as both globalid and docid.
                doDianZan(contentId, contentId, communityListItemBean);
                break;
            case R.id.rl_delete:
                showDeleteDialog("");
                break;
        }
    }

    /**
     * Asks for confirmation before deletePost. The negative button does nothing beyond closing the
     * dialog.
     */
    protected void showDeleteDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("确定删除吗？").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deletePost();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }

                }).create();
        dialog.show();
        // AlertDialog creates its buttons only when shown, so the colours are applied after
        // show(); getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.jushi_main_blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.jushi_main_blue));
    }

    /**
     * On status 1 it posts PostDeleteEvent and closes this screen; network errors and other
     * statuses are ignored.
     */
    private void deletePost() {
        Utils.OkhttpGet().url(NetApi.TOPIC_DELETE).addParams("contentid", itemid).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                int status = Utils.getErrcode(response);
                if (status == 1) {
                    EventBus.getDefault().post(new PostDeleteEvent(1));
                    finish();
                }
            }
        });
    }

    /**
     * Toggles a like and updates the local copy of the post to match. Empty ids, a null bean or a
     * logged-out user stop it before any request is made.
     */
    private void doDianZan(final String globalid, String id, final CommunityListItemBean bean) {
        if (TextUtils.isEmpty(globalid) || TextUtils.isEmpty(id) || bean == null) {
            return;
        }
        if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // When the post is already liked (canzan 1), this finds the current user's entry in
            // the like list by avatar URL, so an unlike can remove it.
            if (bean.getZanlist() != null && bean.getZanlist().size() > 0 && bean.getCanzan() == 1) {
                for (int i = 0; i < bean.getZanlist().size(); i++) {
                    if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                        mZanPosition = i;
                    }
                }
            }
            Utils.OkhttpGet().url(NetApi.TOPIC_ZAN).addParams("id", globalid)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", " "))
                    .addParams("docid", id).addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.e("点赞异常", e.toString());
                    Utils.showToast(mContext, "访问接口出错！");
                }

                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    if (status == 1) {
                        // 没有点赞时 zancount 仍为空串
                        int count = TextUtils.isEmpty(zancount) ? 0 : Integer.parseInt(zancount);
                        // Like path, e.g. zancount "5" with canzan 0: canzan becomes 1, the count
                        // becomes "6" and the user's avatar goes in at index 0. Unlike path:
                        // canzan becomes 0 and the count becomes "4".
                        if (bean.getCanzan() == 0) {
                            bean.setCanzan(1);
                            bean.setZancount((count + 1) + "");
                            good2(iv_collect);
                            // A list already holding 7 entries drops its index-0 entry before the
                            // new one is inserted, so it stays at 7.
                            if (bean.getZanlist() != null && bean.getZanlist().size() == 7) {
                                bean.getZanlist().remove(0);
                            }
                            if (bean.getZanlist() != null) {
                                bean.getZanlist().add(0, new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                            }
                        } else {
                            bean.setCanzan(0);
                            bean.setZancount((count - 1) + "");
                            good(iv_collect);
                            // With mZanPosition at -1, no match was found and the like list is
                            // left as it is.
                            if (mZanPosition != -1) {
                                bean.getZanlist().remove(mZanPosition);
                            }
                        }
                        // The row is rebuilt from communityListItemBean, which is the same object
                        // as bean when called from the collect button. zancount is refreshed here,
                        // with or without likes left, so the next toggle starts from the new number.
                        zancount = communityListItemBean.getZancount();
                        if (communityListItemBean.getZanlist() != null && communityListItemBean.getZanlist().size() > 0) {
                            ll_community_zantotal.setVisibility(View.VISIBLE);
                            CommunityUserIconAdapter communityUserIconAdapter = new CommunityUserIconAdapter(mContext, communityListItemBean.getZanlist());
                            rv_usericons.setAdapter(communityUserIconAdapter);
                            tv_communityzan_count.setText(communityListItemBean.getZancount() + "个赞");
                        } else {
                            ll_community_zantotal.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike feedback: the plain heart plus a floating red "-1" in size 12.
     */
    public void good(View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.mipmap.jushi_ic_dianzan_xin);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * Like feedback: the selected heart, also shown as the floating image.
     */
    public void good2(View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }

    /**
     * Opens the comment screen for this post through PublicUseFirstActivity. Only contentID is set
     * on the NewsBean, and istopiccomment marks it as a topic comment.
     */
    public void jumpToCommentDetail() {
        NewsBean newsBean = new NewsBean();
        newsBean.setContentID(contentId);
        Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
        intent.putExtra("page_login", R.id.rL_message_counnt);
        intent.putExtra("istopiccomment", true);
        intent.putExtra("newsBean", newsBean);
        mContext.startActivity(intent);
    }

    /**
     * Shares the post title, text, first photo and URL; the collect option is hidden in the share
     * window.
     */
    private void doShare() {
        ShareUtils shareUtils = new ShareUtils(mContext);
        shareUtils.setParams(share_title, shareContent, shareImage, shareUrl);
        shareUtils.setCollectVisible(false);
        shareUtils.shareWindow();
    }

    /**
     * Reports a share to the server for this post and author; both callbacks ignore the result.
     */
    private void doShareStatistics() {
        Utils.OkhttpGet().url(NetApi.TOPIC_SHARE)
                .addParams("contentid", contentId)
                .addParams("beshareuserid", bewatchuserid)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Fetches author and post data. Status 500 shows the server message and closes the screen. A
     * valid result replaces communityListItemBean and redraws the header, while a network error is
     * ignored and the intent copy stays on screen.
     */
    public void getTopicUserInfo() {
        Utils.OkhttpGet().url(NetApi.TOPIC_USER_INFO).addParams("contentid", contentId).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                topicUserInfoBean = Utils.fromJson(response, TopicUserInfoBean.class);
                if (topicUserInfoBean != null && topicUserInfoBean.status == 500) {
                    showToast(topicUserInfoBean.message);
                    finish();
                } else {
                    if (topicUserInfoBean != null && topicUserInfoBean.result != null) {
                        bewatchuserid = topicUserInfoBean.result.getUserid();
                        // From here on, likes and the header work on this fetched object, not on
                        // the intent copy.
                        communityListItemBean = topicUserInfoBean.result;
                        initTopicUserInfo();
                    }

                }
            }
        });
    }

    /**
     * Redraws the whole header from the current bean. Besides the fields initHeadData sets, it
     * fills the level tag, the follow button, the gender icon, the delete button and the topic
     * tags. With no bean, only the follow button is hidden.
     */
    private void initTopicUserInfo() {
        if (communityListItemBean == null) {
            tv_focus.setVisibility(View.GONE);
        } else {
            tv_sign_tab.setText(communityListItemBean.getLevel());
            tv_focus.setText(communityListItemBean.getHaswatch() == 0 ? "关注" : "已关注");
            // The follow button is hidden on the user's own post by comparing names, while the
            // delete button below is decided by comparing user ids.
            if (communityListItemBean.getName().equals(SharePreUtil.getString(mContext, "username", ""))) {
                tv_focus.setVisibility(View.GONE);
            } else {
                tv_focus.setVisibility(View.VISIBLE);
            }
            tv_focus.setSelected(communityListItemBean.getHaswatch() == 0 ? false : true);
            // Gender 0 shows no icon, 1 shows the male icon, and any other value shows the female
            // icon.
            if (communityListItemBean.getGender() == 0) {
                iv_icon_sign.setVisibility(View.GONE);
            } else if (communityListItemBean.getGender() == 1) {
                iv_icon_sign.setVisibility(View.VISIBLE);
                iv_icon_sign.setImageResource(R.mipmap.jushi_ic_sign_man);
            } else {
                iv_icon_sign.setVisibility(View.VISIBLE);
                iv_icon_sign.setImageResource(R.mipmap.jushi_ic_sign_female);
            }
            iv_collect.setImageResource(communityListItemBean.getCanzan() == 0 ? R.mipmap.jushi_ic_dianzan_xin : R.mipmap.jushi_ic_dianzan_xin_select);
            if (communityListItemBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                rl_delete.setVisibility(View.VISIBLE);
            } else {
                rl_delete.setVisibility(View.GONE);
            }
            Utils.loadingImage(iv_icon, communityListItemBean.getAvatar());
            tv_name.setText(TextUtils.isEmpty(communityListItemBean.getName()) ? "" : communityListItemBean.getName());
            if (TextUtils.isEmpty(communityListItemBean.getContent())) {
                tv_comment.setVisibility(View.GONE);
            } else {
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText(communityListItemBean.getContent());
            }
            if (TextUtils.isEmpty(communityListItemBean.getDate())) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(communityListItemBean.getDate());
            }
            if (communityListItemBean.getPhotos() != null && communityListItemBean.getPhotos().size() > 0) {
                rl_pic.setVisibility(View.VISIBLE);
                if (communityListItemBean.getPhotos().size() == 1) {
                    iv_pic_big.setVisibility(View.VISIBLE);
                    rv_photos.setVisibility(View.GONE);
                    mScreenWidth = Utils.getScreenWidth(mContext);
                    showImageSize(communityListItemBean, iv_pic_big);
                    Utils.loadingImage(iv_pic_big, communityListItemBean.getPhotos().get(0).getPhoto());
                } else {
                    rv_photos.setVisibility(View.VISIBLE);
                    iv_pic_big.setVisibility(View.GONE);
                    if (communityListItemBean.getPhotos().size() == 4) {
                        rv_photos.setLayoutManager(new GridLayoutManager(mContext, 2));
                    } else {
                        rv_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                    }
                    CommunityItemAdapter adapter = new CommunityItemAdapter(communityListItemBean.getPhotos());
                    rv_photos.setAdapter(adapter);
                }
            } else {
                rl_pic.setVisibility(View.GONE);
                rv_photos.setVisibility(View.GONE);
                iv_pic_big.setVisibility(View.GONE);
            }
            if (communityListItemBean.getZanlist() != null && communityListItemBean.getZanlist().size() > 0) {
                zancount = communityListItemBean.getZancount();
                ll_community_zantotal.setVisibility(View.VISIBLE);
                CommunityUserIconAdapter communityUserIconAdapter = new CommunityUserIconAdapter(null, communityListItemBean.getZanlist());
                rv_usericons.setAdapter(communityUserIconAdapter);
                tv_communityzan_count.setText(communityListItemBean.getZancount() + "个赞");
            } else {
                ll_community_zantotal.setVisibility(View.GONE);
            }
            // The topic tags are drawn last, after every other header field.
            initFlowLayout();
        }

    }

    /**
     * Shows the topic tags. mSelectCategoryList is replaced only by a non-empty list, but the
     * adapter always receives the bean's own list.
     */
    private void initFlowLayout() {
        fl_topic_note.setVisibility(View.VISIBLE);
        if (communityListItemBean != null && communityListItemBean.getTopiclist() != null
                && communityListItemBean.getTopiclist().size() > 0) {
            mSelectCategoryList = communityListItemBean.getTopiclist();
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        fl_topic_note.setAdapter(new TagAdapter<TopicCategoryBean.TopicCategoryItemBean.Child>(communityListItemBean.getTopiclist()) {
            @Override
            public View getView(FlowLayout parent, int position, TopicCategoryBean.TopicCategoryItemBean.Child child) {
                // Each tag is inflated with fl_topic_note as the parent for layout params but is
                // not attached; the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.jushi_tv_communitypost_tag,
                        fl_topic_note, false);
                tv.setText(child.getTopictitle());
                return tv;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the superclass; nothing is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        super.onDestroy();
        // Focus is cleared on the input field, and EventBus is unregistered to match the register
        // in init.
        if (et_comment != null) {
            et_comment.clearFocus();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // The follow state, like state and delete button depend on who is logged in, so both login
        // and logout re-fetch the author info.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            getTopicUserInfo();
        }
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "onPause");
        super.onPause();
        // Baidu page statistics: the end here is paired with the start in onResume, and both must
        // use the same page name.
        StatService.onPageEnd(this, "社区帖子详情");
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "onResume");
        super.onResume();
        StatService.onPageStart(this, "社区帖子详情");
    }

    @Override
    protected void onRestart() {
        // Logs the restart and then defers to the superclass.
        LogUtil.e(TAG, "onRestart");
        super.onRestart();
    }

}
