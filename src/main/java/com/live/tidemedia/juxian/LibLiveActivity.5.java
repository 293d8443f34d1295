package com.live.tidemedia.juxian;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.live.tidemedia.juxian.bannar.ChildViewPager;
import com.live.tidemedia.juxian.bannar.CirclePageIndicator;
import com.live.tidemedia.juxian.bean.AdListBean;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.fragment.ChatFragment;
import com.live.tidemedia.juxian.fragment.WebCoreFragment;
import com.live.tidemedia.juxian.fragment.WebExpandFragment;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.ui.WebCommentActivity;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.Utils;
import com.live.tidemedia.juxian.util.liveutil.SpaceItemDecoration;
import com.live.tidemedia.juxian.view.HorizontalMarqueeView;
import com.live.tidemedia.juxian.view.PagerSlidingTabStrip;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener
        , SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {
    private static final String TAG = LibLiveActivity.class.getSimpleName();
    public LibLiveActivity mActivity = this;
    private RelativeLayout content;
    private PagerSlidingTabStrip tabLayout;
    private ViewPager viewPager;
    private RelativeLayout rlSendMsg;
    private Fragment dynamicFragment;
    private Fragment chatFragment;
    private Fragment explainFragment;
    private String dynamicTitle;
    private String chatTitle;
    private String introduceTitle;
    private String title_custom1;
    private String companyId;
    private Button chat_more;
    private int isDynamic;
    private int isChat;
    private boolean isshowKey = true;
    private List<InfoBean.Menu> menuList;
    private RelativeLayout rootView;

    private RecyclerView chat_more_recy;
    private ChildViewPager ad_viewpager;
    private int screenWidth;
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private List<String> bannerUrlList = new ArrayList<>();
    private List<String> image_list = new ArrayList<>();
    private CirclePageIndicator banner_indicator_news;
    private RelativeLayout rl_ad, rl_act_ad;
    private HorizontalMarqueeView tv_market_ad, tv_act_ad;
    private int mPosition = 0;
    private String session;
    private int[] imgheights;


    Timer acttimer = null;
    TimerTask acttask = null;

    private int id_2;

    /**
     * 加载banner方法
     */
    private void initAdList() {
        RequestParams params = new RequestParams(NetConstant.ACT_AD);
        params.addBodyParameter("id", "" + id_2);
        params.addBodyParameter("type", "1");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("initAdList浏览入库的信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    // Any status other than 200 shows the server message and builds nothing.
                    if (status == 200) {
                        JSONObject jsonObject = root.getJSONObject("result");
                        AdListBean adListBean = AdListBean.objectFromData(jsonObject.toString());
                        List<AdListBean.ListBean> bannaList = adListBean.getList();
                        initActInfo(adListBean.getSort());
                        initBannerViewNew(bannaList);
                    } else
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                initActInfo(null);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens a dialog for every shown entry of type 1, so several such entries stack several
     * dialogs. Tapping an image opens its link in WebCommentActivity.
     */
    private void checkAd(List<AdListBean.ListBean> bannaList) {
        //检查是否有跳转广告
        for (int i = 0; i < bannaList.size(); i++) {
            if (bannaList.get(i).getIs_show().equals("1")) {
                if (bannaList.get(i).getType().equals("1")) {
                    String imgUrl = bannaList.get(i).getPhoto();
                    final String adUrl = bannaList.get(i).getUrl();
                    final Dialog dia = new Dialog(this, R.style.ShowImageDialog);
                    dia.setContentView(R.layout.show_img_dialog);
                    ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
                    Glide.with(this).load(imgUrl).asBitmap().error(R.mipmap.jx_nor_pic).into(imageView);
                    dia.show();
                    dia.setCanceledOnTouchOutside(true);
                    Window w = dia.getWindow();
                    WindowManager.LayoutParams lp = w.getAttributes();
                    lp.x = 0;
                    // Shifts the dialog 40 from its default gravity position.
                    final int y = 40;
                    lp.y = y;
                    dia.onWindowAttributesChanged(lp);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, WebCommentActivity.class);
                            intent.putExtra("url", adUrl);
                            mActivity.startActivity(intent);
                        }
                    });
                }
            }
        }
    }


    /**
     * 界面固定加载广告
     */
    private void initBannerViewNew(List<AdListBean.ListBean> list_slide) {
        if (list_slide != null && !list_slide.isEmpty()) {
            int i = 0;
            viewList.clear();
            // Every shown entry adds an ImageView to viewList, but only type 3 entries with a
            // non-empty photo feed image_list and bannerUrlList, which drive the pager. Type 4 and
            // type 5 entries start the two marquee texts instead.
            for (AdListBean.ListBean topBanner : list_slide) {
                if (topBanner.getIs_show().equals("1")) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    viewList.add(imageView);
                    String photoUrl = topBanner.getPhoto();
                    String url = topBanner.getUrl();
                    Log.e(TAG, "photoUrl: " + photoUrl);
                    if (photoUrl != null && !photoUrl.equals("") && topBanner.getType().equals("3")) {
                        // bannerUrlList and image_list are appended together so a page position
                        // indexes matching photo and link. They are never cleared here, so a
                        // second call adds entries after the earlier ones.
                        bannerUrlList.add(url);
                        image_list.add(photoUrl);
                        i++;
                    } else if (topBanner.getType().equals("4")) {
                        tv_market_ad.setMarqueeTv(topBanner.getSummary().toString());
                        tv_market_ad.setVisibility(View.VISIBLE);
                        tv_market_ad.setAnimDuration(20);
                        tv_market_ad.startAndTextAnim();
                        LogUtils.e("tv_market_ad:" + topBanner.getSummary().toString(), null);
                    } else if (topBanner.getType().equals("5")) {
                        tv_act_ad.setMarqueeTv(topBanner.getSummary().toString());
                        rl_act_ad.setVisibility(View.VISIBLE);
                        tv_act_ad.setAnimDuration(20);
                        tv_act_ad.startAndTextAnim();
                        LogUtils.e("tv_act_ad:" + topBanner.getSummary().toString(), null);
                    } else {
                        imageView.setImageResource(R.mipmap.jx_nor_pic);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
            // The banner area is shown only if at least one image banner exists.
            if (viewList != null && !viewList.isEmpty()
                    && image_list.size() > 0) {
                rl_ad.setVisibility(View.VISIBLE);
                Glide.with(this).load(image_list.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Only the first banner image is measured up front; its height-to-width
                        // ratio at screen width becomes the default pager height until each page
                        // reports its own.
                        float scale = (float) resource.getHeight() / (float) resource.getWidth();
                        int defaultheight = (int) (screenWidth * scale);
                        initViewPager(defaultheight);
                    }
                });
            }
        }
    }

    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it draws the drawable into a
     * new ARGB_8888 bitmap at its intrinsic size, which must be positive or createBitmap throws.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    //加载ad_viewpager;
    private void initViewPager(final int defaultheight) {
        ad_viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The per-page height cache is resized here because getCount is the first adapter
                // call after image_list changes; a stale array would make imgheights[position]
                // throw in setResource or onPageScrolled. Resizing discards all measured heights,
                // which then fall back to defaultheight.
                if (imgheights == null || (imgheights.length != image_list.size())) {
                    imgheights = null;
                    imgheights = new int[image_list.size()];
                }
                return image_list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(LibLiveActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewGroup.LayoutParams params = ad_viewpager.getLayoutParams();
                params.height = defaultheight;
                ad_viewpager.setLayoutParams(params);

                Glide.with(LibLiveActivity.this.getApplicationContext()).load(image_list.get(position)).asBitmap().into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap loadedImage) {
                        if (loadedImage != null) {
                            float scale = (float) loadedImage.getHeight() / (float) loadedImage.getWidth();
                            // Stores the height this image needs at full screen width, e.g. an
                            // 800x400 bitmap on a 1080px screen gives 1080 * 0.5 = 540.
                            imgheights[position] = (int) (screenWidth * scale);
                            imageView.setImageBitmap(loadedImage);
                        } else {
                            Toast.makeText(LibLiveActivity.this, "图片为空", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pages with an empty link do nothing on tap.
                        if (bannerUrlList.get(position) != null && !bannerUrlList.get(position).equals("")) {
                            Intent intent = new Intent(mActivity, WebCommentActivity.class);
                            intent.putExtra("url", bannerUrlList.get(position).toString());
                            startActivity(intent);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ad_viewpager.startAutoShow();
        ad_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends the current and next page heights by scroll offset so the pager height
                // follows the swipe, e.g. heights 300 and 500 at offset 0.25 give 0.75*300 +
                // 0.25*500 = 350. The last page is skipped because position + 1 would be out of
                // range.
                if (position != imgheights.length - 1) {
                    // A zero entry means that image has not loaded yet, so the first image's
                    // height is used instead.
                    float v1 = (1 - positionOffset) * (imgheights[position] == 0 ? defaultheight : imgheights[position]);
                    float v2 = positionOffset * (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]);
                    int i = (int) (v1 + v2);
                    ViewGroup.LayoutParams params = ad_viewpager.getLayoutParams();
                    params.height = i;
                    ad_viewpager.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_indicator_news.setViewPager(ad_viewpager);
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                //防止触摸滑动viewpager时候，侧滑关闭activity
                mSwipeBackHelper.setSwipeBackEnable(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void clearAllSource() {
    }

    private void initDynamic(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        if (isDynamic == 1) {
            pages.add(dynamicFragment);
            titls.add(dynamicTitle);
        }
    }

    private void initChat(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        if (isChat == 1) {
            pages.add(chatFragment);
            titls.add(chatTitle);
        }
    }

    private void initIntroduce(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        pages.add(explainFragment);
        titls.add(introduceTitle);
    }

    private void initCustom(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls,
                            InfoBean infoBean) {
        // Adds at most one custom tab, for the first menu entry whose name matches title_custom1.
        // Content_type 1 loads a URL page and any other value shows the inline content. With no
        // match, no tab and no title are added, so pages and titls stay the same length.
        if (!"".equals(title_custom1)) {
            for (int j = 0; j < infoBean.getMenu().size(); j++) {
                if (infoBean.getMenu().get(j).getName().equals(title_custom1)) {
                    String customUrl = infoBean.getMenu().get(j).getUrl();
                    String content = infoBean.getMenu().get(j).getContent();
                    titls.add(title_custom1);
                    if (infoBean.getMenu().get(j).getContent_type() == 1) {
                        pages.add(WebExpandFragment.newInstance(customUrl, id_2 + "", session));
                        return;
                    } else {
                        pages.add(WebCoreFragment.newInstance(content));
                        return;
                    }
                }
            }
        }
    }

    private void initContentTitle(InfoBean infoBean, List<String> sort) {
        ArrayList<android.support.v4.app.Fragment> pages = new ArrayList<>();
        List<String> titls = new ArrayList<>();
        // With at least five entries, sort supplies the tab order: indices 0, 1, 2 and 4 give the
        // positions of the dynamic, chat, introduce and custom tabs, and index 3 is not read. Each
        // entry must parse as an integer or parseInt throws.
        if (sort != null && sort.size() >= 5) {
            List<Integer> sort_list = new ArrayList<>();
            sort_list.add(Integer.parseInt(sort.get(0)));
            sort_list.add(Integer.parseInt(sort.get(1)));
            sort_list.add(Integer.parseInt(sort.get(2)));
            sort_list.add(Integer.parseInt(sort.get(4)));
            // Positions are map keys, so two tabs with the same position keep only the later one
            // and the other tab is dropped. Sorting the keys turns the positions into display
            // order.
            Map<Integer, String> map = new HashMap<>();
            map.put(sort_list.get(0), "dynamicTitle");
            map.put(sort_list.get(1), "chatTitle");
            map.put(sort_list.get(2), "introduceTitle");
            map.put(sort_list.get(3), "title_custom1");
            Object[] key = map.keySet().toArray();
            Arrays.sort(key); //按照key值排序
            for (int i = 0; i < key.length; i++) {//循环输出map值
                Log.i("sang", "value=>" + map.get(key[i]));
                if (map.get(key[i]).equals("dynamicTitle")) {//获取指定的值
                    initDynamic(pages, titls);
                } else if (map.get(key[i]).equals("chatTitle")) {
                    initChat(pages, titls);
                } else if (map.get(key[i]).equals("introduceTitle")) {
                    initIntroduce(pages, titls);
                } else if (map.get(key[i]).equals("title_custom1")) {
                    initCustom(pages, titls, infoBean);
                }
            }
        } else {
            initDynamic(pages, titls);
            initChat(pages, titls);
            initIntroduce(pages, titls);
            initCustom(pages, titls, infoBean);
        }

        //查看直播间是否有其他功能菜单
        if (menuList == null || menuList.isEmpty()) {
            chat_more.setVisibility(View.GONE);
        } else {
            chat_more.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            chat_more_recy.setLayoutManager(layoutManager);
            chat_more_recy.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(getApplicationContext(), 12), Utils.dp2px(getApplicationContext(), 10)));
            Myadapter ad = new Myadapter();
            chat_more_recy.setAdapter(ad);
        }
        //焦点默认在在第一个上，设置键盘的状态
        if (pages.get(0) instanceof ChatFragment) {
            isshowKey = true;
            rlSendMsg.setVisibility(View.VISIBLE);
        } else {
            isshowKey = false;
            rlSendMsg.setVisibility(View.GONE);
        }
        AbFragmentPagerAdapter fp = new AbFragmentPagerAdapter(getSupportFragmentManager(), pages, titls);
        viewPager.setAdapter(fp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                mPosition = pos;
                //防止触摸滑动viewpager时候，侧滑关闭activity
                mSwipeBackHelper.setSwipeBackEnable(pos == 0);
                LogUtils.e("当前的fragment的位置" + pos);
                LogUtils.e("" + pages.get(pos).getClass());
                if (pages.get(pos) instanceof ChatFragment) {
                    isshowKey = true;
                    rlSendMsg.setVisibility(View.VISIBLE);
                } else {
                    // Leaving the chat tab also hides rootView so the panel does not stay open
                    // over a page without an input bar.
                    if (rootView.getVisibility() == View.VISIBLE) {
                        rootView.setVisibility(View.GONE);
                    }
                    isshowKey = false;
                    rlSendMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps every tab's fragment alive so switching tabs does not rebuild web or chat content.
        viewPager.setOffscreenPageLimit(titls.size());
        tabLayout.setViewPager(viewPager);
        setTabsValue();
        // Clears the message badges at tab indices 2, 4 and 6.
        tabLayout.setMsgToast(2, false);
        tabLayout.setMsgToast(4, false);
        tabLayout.setMsgToast(6, false);
    }


    /**
     * Runs initDescActInfo once now and then every 5 seconds on the timer's background thread. A
     * Timer cannot be rescheduled after cancel and a TimerTask cannot be scheduled twice, so
     * stopTimer nulls both and the next start makes fresh ones.
     */
    private void startTimer() {
        initDescActInfo();  //每次可能不一样
        if (acttimer == null) {
            acttimer = new Timer();
        }
        if (acttask == null) {
            acttask = new TimerTask() {
                @Override
                public void run() {
                    initDescActInfo();  //每次可能不一样
                }
            };
        }
        if (acttimer != null && acttask != null) {
            acttimer.schedule(acttask, 5000, 5000); //5s轮询
        }
    }

    /**
     * Cancels and drops both objects so startTimer can create new ones.
     */
    private void stopTimer() {
        if (acttimer != null) {
            acttimer.cancel();
            acttimer = null;
        }
        if (acttask != null) {
            acttask.cancel();
            acttask = null;
        }
    }

    //浏览量入库
    private void TongjiRecord() {
        RequestParams params = new RequestParams(NetConstant.ACT_TONGJI);
        params.addBodyParameter("id", id_2 + "");
        params.addBodyParameter("type", "0");
        params.addBodyParameter("p", "1");
        params.addBodyParameter("token", companyId + "");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("浏览入库的信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    if (status != 200)
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mActivity, "网络数据出错", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
