/*
 * Lists NewthingsBeanx items in one of two modes. With a non-empty top list, the row at layout
 * position 0 becomes a ViewPager carousel of top items, and every later row shows mList at
 * position minus one. Without a top list, each row shows its own bound item together with a
 * review-status label. Carousel pages come from viewList, which is rebuilt whenever row 0 is bound
 * and served by pageAdapter. The adapter itself listens for page changes to update topTitle and
 * top_position, and the single-tap handler uses top_position to open NewsDetailActivity for the
 * current top item.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.ui.activitys.NewsDetailActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

public class NewthingsAdapter extends BaseQuickAdapter<NewthingsBeanx> implements ViewPager.OnPageChangeListener {
    /**
     * Index of the currently selected carousel page. onPageSelected sets it, and the tap handler
     * reads it to choose which item to open.
     */
    private int top_position = 0;
    private List<NewthingsBeanx> mList = new ArrayList<NewthingsBeanx>();
    /**
     * One ImageView per top item, in topList order, so a page index is also a topList index.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private List<NewthingsBeanx> topList = new ArrayList<NewthingsBeanx>();
    /**
     * Title view of the carousel row, captured when row 0 is bound. onPageSelected writes to it,
     * and that listener is attached in the same binding that sets this field.
     */
    TextView topTitle;

    /**
     * The toplist argument is stored as topList when it is not null.
     */
    public NewthingsAdapter(Context mContext, List<NewthingsBeanx> toplist, List<NewthingsBeanx> listDatas) {
        super(R.layout.jushi_newsthing_item_layout, listDatas);
        // Stores the same list reference that is passed to the base adapter.
        this.mList = listDatas;
        if (toplist != null) {
            this.topList = toplist;
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, NewthingsBeanx item) {
        ChildViewPager newsGallery = (ChildViewPager) helper.getView(R.id.newsGallery);
        CirclePageIndicator indicator = (CirclePageIndicator) helper.getView(R.id.indicator_news);
        FrameLayout topLayout = (FrameLayout) helper.getView(R.id.topLayout);
        TextView topTitle = (TextView) helper.getView(R.id.topTitle);
        LinearLayout downLayout = (LinearLayout) helper.getView(R.id.downLayout);
        ImageView downImageView = (ImageView) helper.getView(R.id.downImageView);
        TextView downTextViewTitle = (TextView) helper.getView(R.id.downTextViewTitle);
        TextView downTextViewContent = (TextView) helper.getView(R.id.downTextViewContent);
        ImageView videoMark = (ImageView)helper.getView(R.id.video_flag_img);
        RelativeLayout relativeLayout = (RelativeLayout)helper.getView(R.id.relativeLayout);
        TextView baoliao_time = (TextView)helper.getView(R.id.baoliao_time_tv);
        TextView down_zhuanti_tv = (TextView)helper.getView(R.id.down_zhuanti_tv);
        baoliao_time.setVisibility(View.VISIBLE);
        // The layout position includes header views. In top-list mode it is used directly to pick
        // between the carousel row and a regular row.
        int position = helper.getLayoutPosition();
        if (ListUtil.isNotEmpty(topList)) {//头部有数据
            if(position == 0){
                this.topTitle = topTitle;
                downLayout.setVisibility(View.GONE);
                if (ListUtil.isNotEmpty(topList)) {
                    // Clearing first stops pages from an earlier bind piling up when row 0 is
                    // bound again.
                    viewList.clear();
                    topLayout.setVisibility(View.VISIBLE);
                    ImageView imageView = null;
                    for (NewthingsBeanx newsBean : topList) {
                        imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Items without a photo show the app logo, centered and unscaled.
                        if (StringUtil.isNotEmpty(newsBean.getPhoto())) {
                            Utils.loadingImage(imageView, newsBean.getPhoto());
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            imageView.setImageResource(R.mipmap.jushi_logo_jushi);
                        }
                        viewList.add(imageView);
                    }
                    topTitle.setText(topList.get(0).getTitle());
                    // The pager and indicator are attached again on each bind of row 0, and the
                    // indicator forwards page changes to this adapter.
                    newsGallery.setAdapter(pageAdapter);
                    indicator.setViewPager(newsGallery);
                    indicator.setOnPageChangeListener(this);
                    newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                        public void onSingleTouch(View v) {
                            Intent intent = new Intent(mContext, NewsDetailActivity.class);
                            // The bean travels as a Serializable extra named "newsBean", so
                            // NewthingsBeanx must implement Serializable or this cast throws
                            // ClassCastException.
                            intent.putExtra("newsBean", (Serializable) topList.get(top_position));
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    topLayout.setVisibility(View.GONE);
                }
            }else {
                // Row 0 is the carousel, so row n shows mList element n-1; e.g. layout position 3
                // shows mList.get(2).
                NewthingsBeanx NewsBean = mList.get(position-1);
                topLayout.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // A non-empty video URL shows the video marker.
                if(StringUtil.isNotEmpty(NewsBean.getVideo())){
                    videoMark.setVisibility(View.VISIBLE);
                }else{
                    videoMark.setVisibility(View.GONE);
                }
                if (StringUtil.isNotEmpty(NewsBean.getPhoto())) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    String url = NewsBean.getPhoto();
                    downImageView.setTag(url);
                    Utils.loadingImage(downImageView, url);
                }else{
                    relativeLayout.setVisibility(View.GONE);
                }
                downTextViewTitle.setText(NewsBean.getTitle());
                String status = NewsBean.getStatus();
                // Status "0" adds a trailing space after the time; every other status shows the
                // time alone.
                if("0".equals(status)){
                    SpannableString spanString = new SpannableString("未审核");
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.YELLOW);
                    spanString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    baoliao_time.setText(NewsBean.getTime()+" ");
                }else{
                    baoliao_time.setText(NewsBean.getTime());
                }
                String content = NewsBean.getContent();
                // Content longer than 30 characters is cut to its first 30 plus "...", so 45
                // characters show as 30 and "...". Shorter content is shown whole.
                if(content.length() > 30){
                    downTextViewContent.setText(content.subSequence(0, 30) + "...");
                }else{
                    downTextViewContent.setText(content);
                }

            }
        }else {//头部无数据
            if(getHeaderLayout() != null){
                position --;
            }
            // Without a top list, the row shows its own bound item.
            NewthingsBeanx NewsBean = item;
            topLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.VISIBLE);
            if(StringUtil.isNotEmpty(NewsBean.getVideo())){
                videoMark.setVisibility(View.VISIBLE);
            }else{
                videoMark.setVisibility(View.GONE);
            }
            // When the photo is missing, the logo with FIT_CENTER takes its place. The scale type
            // is set in both branches because the view may be recycled.
            if (StringUtil.isNotEmpty(NewsBean.getPhoto())) {
                String url = NewsBean.getPhoto();
                downImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                downImageView.setTag(url);
                Utils.loadingImage(downImageView, url);
            }else{
                downImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                downImageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            downTextViewTitle.setText(NewsBean.getTitle());
            String status = NewsBean.getStatus();
            if("0".equals(status)){
                SpannableString spanString = new SpannableString("未审核");
                BackgroundColorSpan span = new BackgroundColorSpan(Color.YELLOW);
                spanString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                baoliao_time.setText(NewsBean.getTime()+" ");
            }else{
                baoliao_time.setText(NewsBean.getTime());
            }
            String content = NewsBean.getContent();
            if(content.length() > 30){
                downTextViewContent.setText(content.subSequence(0, 30) + "...");
                downTextViewContent.setEllipsize(TextUtils.TruncateAt.END);
            }else{
                // Only short content is parsed as HTML; long content is shown as plain truncated
                // text.
                downTextViewContent.setText(Html.fromHtml(content));
                downTextViewContent.setEllipsize(TextUtils.TruncateAt.END);
            }
            // Status "0" shows the label as under review and unselected; any other status shows it
            // as passed and selected.
            if("0".equals(status)){
                down_zhuanti_tv.setSelected(false);
                down_zhuanti_tv.setText("审核中");
            }else{
                down_zhuanti_tv.setSelected(true);
                down_zhuanti_tv.setText("已通过");
            }
        }
    }
    /**
     * Serves the ImageViews in viewList as pages. Each page's key object is the view itself, which
     * is why isViewFromObject compares by identity.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        public int getCount() {
            return viewList.size();
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(viewList.get(position));
            return viewList.get(position);
        }
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }
        @Override
        public void finishUpdate(View arg0) {
        }
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
        @Override
        public Parcelable saveState() {
            // Nothing is saved, so the pager has no page state to restore.
            return null;
        }
        @Override
        public void startUpdate(View container) {
        }
    };
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    /**
     * Keeps the carousel title and top_position in step with the page shown. The index maps into
     * topList because viewList was built from it in the same order.
     */
    public void onPageSelected(int position) {
        topTitle.setText(topList.get(position).getTitle());
        top_position = position;
    }
    public void onPageScrollStateChanged(int state) {
    }
}
