/*
 * Shows one community plate (section): a header with a cover image and a horizontal row of related
 * topics, above a paged list of posts with pull-to-refresh and load-more. init() reads the plate
 * from the launching Intent and starts two independent requests, getTopData() for the header and
 * onRefresh() for page 1; each reply can build the list adapter and attach the shared headView.
 * Taps on a post's child views are routed to commenting, liking, sharing, image viewing or the
 * all-comments screen. Like and comment replies edit the tapped bean in place and refresh its row
 * at position + 1, because the header occupies adapter position 0. onRefresh() and
 * onLoadMoreRequested() share the page counter and the adapter.
 */
package listen.juyun.com.ui.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.CommunityListAdapter;
import listen.juyun.com.adapter.HotTopicAdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListBean;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.PlateDetailTopBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.PostDeleteEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.CommentPublishPop;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.MyItemAnimator;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlateDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "PlateDetailActivity";
    /**
     * Request code passed to requestPermissions() when saving an image needs storage access.
     */
    protected static final int WRITE_EXTERNAL_STORAGE = 101;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Plate passed in under the "plate" extra; when it is absent, plateId stays "" and the title
     * is left unset.
     */
    private TopicCategoryBean.TopicCategoryItemBean plate;
    private CommunityListAdapter communityListAdapter;
    /**
     * Starts empty and is replaced by the header response only when that response has at least one
     * related topic, so an empty reply keeps the previous list.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> mTopicList = new ArrayList<>();
    /**
     * Sent as the "plateid" parameter on the header, refresh and load-more requests.
     */
    private String plateId = "";
    /**
     * Holds the last page-1 result; each successful refresh replaces the reference, and a status-0
     * refresh clears it.
     */
    private ArrayList<CommunityListItemBean> mList = new ArrayList<CommunityListItemBean>();
    private View headView;
    private ImageView iv_head;
    private RoundedImageView iv_head_icon;
    private LinearLayoutManager linearLayoutManager;
    private HotTopicAdapter hotTopicAdapter;
    private TextView tv_head_sign_tab;
    private LinearLayout ll_join;
    private TextView tv_head_count;
    private LinearLayout ll_hottopic;
    private FixedRecyclerView rv_hottopic;
    private TextView myZanView;
    private ArrayList<CommunityListItemBean> topList = new ArrayList<CommunityListItemBean>();
    private ArrayList<CommunityListItemBean> categoryList = new ArrayList<CommunityListItemBean>();
    /**
     * Reply prefix checked in submitComment(); a comment that starts with it has that prefix cut
     * off up to the first ':'.
     */
    private String CommentName = "";
    /**
     * Sent as the "parent" of every submitted comment and reset to "" after a successful post.
     */
    private String secondComment = "";
    /**
     * While true, each successful refresh builds a new adapter and re-attaches the header; the
     * first child-view tap sets it false, and later refreshes then call setNewData() on the
     * existing adapter.
     */
    private boolean isFirstRefresh = true;
    private ShareUtils shareUtils;
    /**
     * Both share ids are captured when the share button is tapped and read later by
     * doShareStatistics().
     */
    private String shareContentid = "";
    private String shareBeWatchUserid = "";
    /**
     * End-of-list footer, inflated once and reused each time the list reports no more data.
     */
    private View notLoadingView;
    /**
     * Page number of the list requests, 1-based: refresh resets it to 1 and load-more increments
     * it, stepping back on failure.
     */
    private int page;
    /**
     * List endpoint read by onRefresh() and onLoadMoreRequested(); init() assigns it before the
     * first refresh.
     */
    private String url;
    private Transferee transferee;
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * Index of the current user's avatar in the tapped post's like list, found before the like
     * request so an unlike can remove that entry; -1 means not found.
     */
    private int mZanPosition = -1;
    /**
     * Like icon of the row tapped most recently; the like reply animates this view, not one looked
     * up by position.
     */
    private ImageView mZanImageView;
    /**
     * Floating "+1"/"-1" style animation shown over the like icon.
     */
    GoodView mGoodView;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_platedetail;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void init() {
        mGoodView = new GoodView(mContext);
        transferee = Transferee.getDefault(mContext);

        // From API 23 the platform's light-status-bar flag is used; below that, only MIUI and
        // Flyme get their vendor-specific light mode, and other systems keep their default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            if (DeviceInfoUtils.getSystem().equals("sys_miui")) { // 小米
                StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
            } else if (DeviceInfoUtils.getSystem().equals("sys_flyme")) {// 魅族
                StatusBarUtil.FlymeSetStatusBarLightMode(getWindow(), true);
            }
        }
        shareUtils = new ShareUtils(mContext);

        // The extra must be a serialized TopicCategoryItemBean; a missing extra leaves plate null.
        plate = (TopicCategoryBean.TopicCategoryItemBean) getIntent().getSerializableExtra("plate");
        if (plate != null) {
            plateId = plate.getPlateid();
            title_name.setText(plate.getTitle());
        }

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        // Inflated with no parent so it can be handed to an adapter as a header; the header
        // widgets below are looked up once and reused for every adapter built later.
        headView = View.inflate(mContext, R.layout.jushi_head_platedetailactivity, null);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        iv_head_icon = (RoundedImageView) headView.findViewById(R.id.iv_head_icon);
        tv_head_sign_tab = (TextView) headView.findViewById(R.id.tv_head_sign_tab);
        ll_join = (LinearLayout) headView.findViewById(R.id.ll_join);
        tv_head_count = (TextView) headView.findViewById(R.id.tv_head_count);
        ll_hottopic = (LinearLayout) headView.findViewById(R.id.ll_hottopic);
        rv_hottopic = (FixedRecyclerView) headView.findViewById(R.id.rv_hottopic);
        // Horizontal manager for the hot-topic row inside the header; the main list gets its own
        // vertical manager below.
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off on the main list.
        recyclerview.setNestedScrollingEnabled(false);
        rv_hottopic.setLayoutManager(linearLayoutManager);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Both requests run asynchronously, so either reply may arrive first; url must be set
        // before onRefresh() because that method builds its request from it.
        getTopData();
        url = NetApi.TOPIC_LIST;
        onRefresh();
    }


    /**
     * 获取top部分详情
     */
    public void getTopData() {
        // Request errors are ignored, and a reply that does not parse leaves the header unbuilt.
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_PLATEHOME_LIST)
                .addParams("plateid", plateId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        PlateDetailTopBean communityHomeBean = Utils.fromJson(s, PlateDetailTopBean.class);
                        if (communityHomeBean != null) {
                            initHead(communityHomeBean);
                        }
                    }
                });
    }

    @Override
    public void initView() {

    }

    /**
     * Fills the header and builds both adapters. The post adapter is created over whatever mList
     * holds at that moment and gets this activity as its load-more listener. The hot-topic adapter
     * is built from mTopicList, and the cover image is loaded only when result is present.
     */
    private void initHead(PlateDetailTopBean communityHomeBean) {
        if (communityHomeBean.result != null && communityHomeBean.result.relatetopic != null && communityHomeBean.result.relatetopic.size() > 0) {
            mTopicList = communityHomeBean.result.relatetopic;
        }
        if (communityHomeBean.result != null) {
            Utils.loadingImage(iv_head, communityHomeBean.result.topicphoto);
        }
        hotTopicAdapter = new HotTopicAdapter(mContext, mTopicList);
        // This adapter starts with the page loaded so far (none when the header comes first), so
        // the header shows whichever reply comes first. onRefresh() replaces it on a first load.
        communityListAdapter = new CommunityListAdapter(mContext, mList);
        communityListAdapter.setOnLoadMoreListener(this);
        rv_hottopic.setAdapter(hotTopicAdapter);

        // A View can have only one parent, so the header is detached from any earlier adapter
        // before it is added to the new one; otherwise addHeaderView would fail with a
        // view-already-has-a-parent error.
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        recyclerview.setAdapter(communityListAdapter);
        recyclerview.setItemAnimator(new MyItemAnimator());
        communityListAdapter.addHeaderView(headView);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        /**
         * 热门话题的item的点击事件
         */
        rv_hottopic.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped hot topic becomes a CategoryMore that points at the topic-category
                // list endpoint and is marked as not an external link; it is opened in
                // PublicUseFirstActivity with page_login 30.
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }
            }
        });

        /**
         * 社区列表的点击事件
         */
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a post row opens its detail screen with the whole bean passed as an
                // extra.
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);

                LogUtil.e(TAG, "position===" + position);
                if (newsBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", newsBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // From here on, refreshes update this adapter's data instead of rebuilding it.
                isFirstRefresh = false;

                // When both topList and categoryList hold items, any position other than 0 is
                // shifted down by one before the lookup, e.g. a tap reported at 3 reads item 2.
                if (topList != null && !topList.isEmpty() && categoryList != null
                        && categoryList.size() > 0) {
                    if (position != 0)
                        position = position - 1;
                }
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean != null) {
                    super.onItemChildClick(adapter, view, position);

                    switch (view.getId()) {
                        /**
                         * 全部评论
                         */
                        case R.id.mycommunity_show_allcomment: {
                            // Opening all comments requires the stored login flag; without it the
                            // login screen opens instead.
                            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                                // type 0 marks the post as the logged-in user's own, judged by
                                // matching its userid to the stored "userid"; any other or null
                                // userid gives type 1.
                                if (newsBean.getUserid() != null && newsBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                    postIntent.putExtra("type", 0);
                                } else {
                                    postIntent.putExtra("type", 1);
                                }
                                postIntent.putExtra("communityListItemBean", newsBean);
                                startActivity(postIntent);
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                            break;
                        }
                        case R.id.tv_community_title:
                            //跳转到贴子详情
                            Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                            intent.putExtra("communityItemBean", newsBean);
                            startActivity(intent);
                            break;
                        case R.id.rv_community_show_img: {
                            //评论图片的点击事件
                            ArrayList<String> imageList = new ArrayList<>();
                            // Only the post's first photo is shown, so the viewer gets a one-item
                            // list and starts at index 0.
                            imageList.add(newsBean.getPhotos().get(0).getPhoto());
                            TransferConfig config = TransferConfig.build()
                                    .setNowThumbnailIndex(0)
                                    .setSourceImageList(imageList)
                                    .setThumbnailImageList(imageList)
                                    .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                                    .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                                    .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(), (ImageView) view))
                                    .setProgressIndicator(new ProgressPieIndicator())
                                    .setIndexIndicator(new NumberIndexIndicator())
                                    .setJustLoadHitImage(true)
                                    .setImageLoader(GlideImageLoader.with(mContext))
                                    .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                        @Override
                                        public void onLongClick(ImageView imageView, int pos) {
                                            //长按保存图片
                                            showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);
                                        }
                                    })
                                    .create();
                            transferee.apply(config).show();
                            break;
                        }
                        case R.id.iv_community_comment: {
                            doComment(newsBean.getTitle(), newsBean.getContentid(), newsBean.getContenturl(), newsBean, position);
                            break;
                        }
                        case R.id.tv_community_dianzan: {
                            // Both views are found through the tapped view's parent, so the like
                            // reply later updates the icon in this same row.
                            mZanImageView = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_community_dianzan);
                            myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_community_dianzan);
                            LogUtil.e(TAG, "position=" + position);
                            // The post's contentid is sent both as "id" and as "docid".
                            doDianZan(newsBean.getZancount(), view, newsBean.getContentid(), newsBean.getContentid(), newsBean, position);
                            break;
                        }
                        case R.id.item_community_share: {
                            shareContentid = newsBean.getContentid();
                            shareBeWatchUserid = newsBean.getUserid();
                            // Shares the first photo, or "" when the post has no photo list.
                            doShare(newsBean.getTitle(), newsBean.getContent(), newsBean.getPhotos() == null ? "" : newsBean.getPhotos().get(0).getPhoto(), newsBean.getShareurl());
                            break;
                        }
                        /**
                         * 赞
                         *
                         */
                        case R.id.iv_community_good:
                            Intent zanPhotoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                            zanPhotoIntent.putExtra("page_login", R.id.iv_community_good);
                            // getItem() is called only when the position is below the adapter's
                            // item count; otherwise the screen opens without a "docid" extra.
                            if (position < communityListAdapter.getItemCount()) {
                                zanPhotoIntent.putExtra("docid", communityListAdapter.getItem(position).getContentid());
                            }
                            startActivity(zanPhotoIntent);
                            break;
                        default:
                            break;
                    }

                }
            }
        });

        /**
         * 热门话题的点击跳转
         */
        ll_hottopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hotTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                // The extra key is spelled "palteId", and the receiver has to read that exact key;
                // page_login 40 selects the hot-topic page.
                hotTopicIntent.putExtra("palteId", plateId);
                hotTopicIntent.putExtra("page_login", 40);
                startActivity(hotTopicIntent);
            }
        });

    }

    /**
     * Confirmation dialog that cannot be dismissed by tapping outside it; confirm closes it and
     * then tries to save the image, cancel only closes it. Each call creates a new dialog and
     * stores it in dialog1.
     */
    private void showDowloadDialog(String url, String types, String message, final ImageView imageview) {
        dialog1 = new Dialog(this, R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog1.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText(message);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                saveImageByGlide(imageview);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Saves only when storage permission is already granted. On the first attempt the permission
     * is requested and nothing is saved, so the user must confirm again. The drawable is cast to
     * GlideBitmapDrawable, which assumes Glide loaded the view. The image title is the current
     * time in milliseconds.
     */
    protected void saveImageByGlide(ImageView imageView) {
        if (checkWriteStoragePermission()) {
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imageView.getDrawable();
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the permission was already granted; otherwise it starts the system
     * request and returns false at once, without waiting for the user's answer.
     */
    private boolean checkWriteStoragePermission() {
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 进入预览界面
     *
     * @param mImageList
     * @param position
     */
    private void launchPreviewActivity(ArrayList<String> mImageList, int position) {
        if (mImageList != null && !mImageList.isEmpty()) {
            LogUtil.e("PlateDetailActivity", mImageList.toString());
            Intent intent = new Intent(mContext, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", position);
            startActivity(intent);
        } else {
            LogUtil.e("PlateDetailActivity", "mImageList为空");
        }
    }


    /**
     * 点赞
     *
     * @param zancount
     * @param view
     */
    private void doDianZan(String zancount, View view, String globalid, String id, CommunityListItemBean bean, int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            mZanPosition = -1;
            if (bean.getZanlist() != null && bean.getZanlist().size() > 0 && bean.getCanzan() == 1) {
                for (int i = 0; i < bean.getZanlist().size(); i++) {
                    if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                        mZanPosition = i;
                    }
                }
            }
            Utils.OkhttpGet()
                    .url(NetApi.TOPIC_ZAN)
                    .addParams("id", globalid)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .addParams("docid", id)
                    .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e("点赞异常", e.toString());
                            Utils.showToast(mContext, "访问接口出错！");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);

                            // The server message is shown as a toast on every reply, whether or
                            // not the status is 1.
                            Utils.showToast(mContext, Utils.getErrMsg(s));
                            if (status == 1) {
                                if (bean.getCanzan() == 0) {
                                    bean.setCanzan(1);
                                    bean.setZancount((Integer.parseInt(zancount) + 1) + "");
                                    good2(mZanImageView);

                                    if (bean.getZanlist() != null && bean.getZanlist().size() == 7) {
                                        bean.getZanlist().remove(0);
                                    }
                                    if (bean.getZanlist() != null) {
                                        bean.getZanlist().add(new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                                    }
                                } else {
                                    bean.setCanzan(0);
                                    bean.setZancount((Integer.parseInt(zancount) - 1) + "");
                                    good(mZanImageView);
                                    if (mZanPosition != -1) {
                                        bean.getZanlist().remove(mZanPosition);
                                    }
                                }
                                // Adapter positions include the header, so the post at data
                                // position 4 is redrawn at adapter position 5.
                                communityListAdapter.notifyItemChanged(position + 1);
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Puts back the unliked heart and floats a "-1" over the icon.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * Shows the liked heart on the icon and floats the same image above it.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }

    /**
     * 分享点击事件
     *
     * @param share_title
     * @param share_content
     * @param share_image
     * @param share_url
     */
    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        // Collecting is hidden in the share window for posts.
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.setCollectVisible(false);
        shareUtils.shareWindow();
    }

    /**
     * 吧板块详情分享
     */
    private void doShareStatistics() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_SHARE)
                .addParams("contentid", shareContentid)
                .addParams("beshareuserid", shareBeWatchUserid)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                    }
                });
    }

    /**
     * 评论
     *
     * @param title
     * @param contentid
     * @param contenturl
     * @param newBean
     * @param position
     */
    private void doComment(final String title, final String contentid, final String contenturl, final CommunityListItemBean newBean, final int position) {
        // Opens the comment input popup; only item 0 (send) submits the typed text with the post's
        // data.
        CommentPublishPop commentPublishPop = new CommentPublishPop(mContext);
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPublishPop.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0:
                        LogUtil.e("PlateDetailActivity", "content==" + content);
                        submitComment(content, title, contentid, contenturl, newBean, position);
                        break;
                }

            }
        });
    }

    /**
     * Posts a comment on the given post. Empty text only shows a toast. Logged-out users get a
     * toast and the login screen. The soft keyboard is toggled whether or not the user is logged
     * in.
     */
    private void submitComment(String content, String title, String contentid, String contenturl, CommunityListItemBean newsBean, int position) {
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i("PlateDetailActivity", content + "youyouyou");
                // "parent" is put again with secondComment further down, so in every case the
                // request carries secondComment as parent.
                if (content.startsWith(CommentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                // The post's content URL is passed through getSubStringBySign() with "userid"
                // before it is sent as "url".
                String tempUrl = Utils.getSubStringBySign(contenturl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", title);
                param.put("url", tempUrl);
                param.put("itemid", contentid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentid);
                // Strips the reply prefix up to the first ':', e.g. with CommentName "Tom",
                // "Tom:hi" is sent as "hi"; without a ':' the whole text is kept, since indexOf
                // returns -1.
                if (!TextUtils.isEmpty(CommentName) && content.startsWith(CommentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("parent", secondComment);
                param.put("site", "53");
                // Copies of the edited text, needed because the callback can only capture
                // effectively final variables and content was reassigned above.
                String finalContent = content;
                String finalContent1 = content;
                Utils.OkhttpPost(param, mContext)
                        .url(NetApi.TOPIC_COMMENT)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String s, int id) {
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                showToast(message);
                                LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                                // On success the new comment is put first in the post's local
                                // comment list; the count becomes "1" when it was null and is
                                // otherwise parsed and incremented, then the row is redrawn at
                                // position + 1 to skip the header.
                                if (status == 1) {
                                    secondComment = "";
                                    newsBean.getCommentlist().add(0, new FavorBean2(finalContent1, SharePreUtil.getString(mContext, "username", ""), newsBean.getName()));
                                    if (newsBean.getCommentcount() == null) {
                                        newsBean.setCommentcount("1");
                                    } else {
                                        newsBean.setCommentcount((Integer.parseInt(newsBean.getCommentcount()) + 1) + "");
                                    }
                                    communityListAdapter.notifyItemChanged(position + 1);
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
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("plateid", plateId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // fromJson may return null for unparsable text, which only stops the
                        // refresh spinner.
                        CommunityListBean homeCommonBean = Utils.fromJson(s, CommunityListBean.class);
                        if (homeCommonBean == null) {
                            swipeLayout.setRefreshing(false);
                            return;
                        }

                        if (homeCommonBean.status == 1 && homeCommonBean.getResult() != null) {
                            mList = homeCommonBean.getResult();
                            if (isFirstRefresh) {
                                communityListAdapter = new CommunityListAdapter(mContext, mList);
                                communityListAdapter.setOnLoadMoreListener(PlateDetailActivity.this);
                                recyclerview.setAdapter(communityListAdapter);
                                //必须把headerView从父控件中移除，不然会报addView already exists
                                ViewParent vp = headView.getParent();
                                if (vp != null) {
                                    ViewGroup parent = (ViewGroup) vp;
                                    parent.removeView(headView);
                                }
                                communityListAdapter.addHeaderView(headView);
                            } else {
                                communityListAdapter.setNewData(mList);
                            }
                            // Clearing the footers removes any end-of-list view left by an earlier
                            // load-more, so paging can resume after a refresh.
                            communityListAdapter.removeAllFooterView();
                            communityListAdapter.closeLoadAnimation();
                            communityListAdapter.openLoadMore(mList.size());
                            swipeLayout.setRefreshing(false);

                        } else {
                            // Status 0 empties the visible list, but only once an adapter exists;
                            // any other status or a missing result just stops the spinner.
                            if (homeCommonBean.status == 0 && communityListAdapter != null) {
                                mList.clear();
                                communityListAdapter.setNewData(mList);
                                communityListAdapter.removeAllFooterView();
                            }
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("plateid", plateId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadCompleteView();
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        CommunityListBean goodsRecommentBean = Utils.fromJson(s, CommunityListBean.class);
                        if (goodsRecommentBean == null) {
                            page--;
                            showLoadCompleteView();
                            return;
                        }
                        if (goodsRecommentBean.status == 1) {
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                                communityListAdapter.addData(goodsRecommentBean.getResult());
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
     * 隐藏加载更多的提示布局
     */
    private void showLoadCompleteView() {
        communityListAdapter.loadComplete();
        if (notLoadingView == null && getLayoutInflater() != null) {
            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        communityListAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        communityListAdapter.addFooterView(notLoadingView);
    }

    @OnClick({R.id.back})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page timer that onResume() starts under the same page name.
        StatService.onPageEnd(this, "社区板块详情");
    }

    /**
     * 收到帖子删除事件后重新刷新列表
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {
        LogUtil.e("PlateDetailActivity", "收到广播了------LoginEventBean");
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the statistics page timer; the name must match the one in onPause() for the two
        // calls to pair up.
        StatService.onPageStart(this, "社区板块详情");
    }
}
