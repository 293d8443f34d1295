/*
 * Pages a slide carousel of NewsBean items, one inflated recommend_page_item per page. Each page's
 * image height is scaled from the screen width before the photo is loaded. A click routes to a
 * screen chosen by jumptype, then doc_type, mediatype and flags. instantiateItem adds its view to
 * the container and returns that view as the page key, which isViewFromObject and destroyItem rely
 * on.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.startcontroller.StartSDKUtils;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import listen.juyun.com.ui.activitys.NewLiveJMDActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import tide.juyun.com.ui.activitys.PDFViewActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class PicAdapter extends PagerAdapter {

	/**
	 * Changed only by addItem and removeItem; getCount reads the slide list, not this counter.
	 */
	private int mSize;

	private ArrayList<NewsBean> mSlideList = new ArrayList<NewsBean>();
	private float mImageCorner = -1;
	private Context mActivity;

	public PicAdapter(Context mContext,
                      ArrayList<NewsBean> list_slide) {
		mActivity = mContext;
		// The caller's list is kept by reference, so changes made to it show up after
		// notifyDataSetChanged.
		this.mSlideList = list_slide;

	}

	@Override
	public int getCount() {
		// Returns 0 when ListUtil reports the list empty; otherwise it returns one page per slide.
		return ListUtil.isEmpty(mSlideList) ? 0 : mSlideList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the view itself, so identity is enough.
		return view == object;
	}


	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		// Removes the view that instantiateItem added for this page.
		view.removeView(((View) object));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		final NewsBean newsBean = mSlideList.get(position);

		// attachToRoot is false because the view is added explicitly at the end, after its image
		// is sized and wired.
		View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.recommend_page_item,
				container, false);
		ImageView imageView = (ImageView) view.findViewById(cn.jzvdt.R.id.image);

		//根据屏幕宽度 判断操作
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// The height is (screen width − 20dp) × 9 / 16, or × 29 / 69 when the address contains
		// either marker. For example, with a 1080px screen where 20dp is 60px, 1020 × 9 / 16 = 573
		// after integer division.
		if (!"http://news-portal.example/".contains("demotv") && !"http://news-portal.example/".contains("203.0.113.10")){
			layoutParams.height = (Utils.getScreenWidth(mActivity)-Utils.dip2px(20)) * 9 / 16;
		}else{
			layoutParams.height = (Utils.getScreenWidth(mActivity)-Utils.dip2px(20)) * 29 / 69;
		}

		imageView.setLayoutParams(layoutParams);

		ImageUtils.GildeWithCacheByDpi(mActivity,mSlideList.get(position).getPhoto(), imageView);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.e("picadapter", "position===" + position);
				// A slide with a non-empty button list only logs on click and does not navigate.
				if(newsBean.getButtonlist()!=null && newsBean.getButtonlist().size()>0){
					LogUtil.e("picadapter", "走没有点击事件了---------");
				}else{//走这个点击事件
					if(newsBean != null){
						//直接取doctype
						jumpByNewsBeanDoctype(newsBean);
					}

				}
			}
		});

		// The pager needs the view added to the container and returned as the key.
		container.addView(view);

		return view;
	}

	/**
	 * 根据doc_type跳转
	 * @param newsBean
	 */
	private void jumpByNewsBeanDoctype(NewsBean newsBean){
		// The checks run in a fixed order. jumptype "1" wins over any doc_type; then doc_type 4,
		// 5, 3, 2, 1, 9 and 10 each open their own screen. Any other slide with a non-empty
		// contentUrl opens an article or web page. A slide matching none of these does nothing.
		if(newsBean != null){
			String doc_type = newsBean.getDoc_type();
			// A null jumptype becomes "" so the equals check below cannot fail on null.
			String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
			int mediatype = newsBean.getMediatype();
			System.out.println("---------"+doc_type+"-------"+newsBean.getTitle());
			// The bean is posted on the default EventBus, and subscribers handle the live-room
			// category click.
			if (jumptype.equals("1")){//呼叫直播间分类点击事件
				EventBus.getDefault().post(newsBean);
			}else  if(!CommonUtils.isNull(doc_type) && "4".equals(doc_type) ){//互动直播
				//跳转互动直播
				StartSDKUtils.startJxLiveManager(mActivity,newsBean);
	  	 	} else  if(!CommonUtils.isNull(doc_type) && "5".equals(doc_type) ){//电子杂志
				Intent intent = new Intent(mActivity, PDFViewActivity.class);
				intent.putExtra("newsBean", newsBean);
				intent.putExtra("url", newsBean.getPdf());
				mActivity.startActivity(intent);
			} else  if(!CommonUtils.isNull(doc_type) && "3".equals(doc_type) ){//专辑
				CategoryMore categoryMore = new CategoryMore();
				categoryMore.setChannelID(newsBean.getContentID());
				categoryMore.setListUrl(newsBean.getContentUrl());
				categoryMore.setTitle(newsBean.getTitle());
				categoryMore.setExlink(newsBean.isExlink());
				categoryMore.setLinkType(newsBean.getType());
				Intent intent = new Intent(mActivity, RecyclerViewMoreHeadAct.class);
				intent.putExtra("category_more",categoryMore);
				mActivity.startActivity(intent);
			}else  if(!CommonUtils.isNull(doc_type) && "2".equals(doc_type) ){//图集
				Intent intent = new Intent(mActivity, PhotoDetailActivity.class);
				intent.putExtra("newsBean", newsBean);
				intent.putExtra("type", "news");
				intent.putExtra("channelid", newsBean.getContentID());
				mActivity.startActivity(intent);
			}else  if(!CommonUtils.isNull(doc_type) && "1".equals(doc_type) ){//视频

				// mediatype 0 opens the on-demand player, while 1 or 2 opens the live screen; any
				// other value does nothing.
				if(mediatype == 0){

					Intent intent = new Intent(mActivity,VideoInfoIJKPlayerActivity.class);
					intent.putExtra("newsBean", newsBean);
					intent.putExtra("type", "news");
					intent.putExtra("channelid", newsBean.getContentID());
					mActivity.startActivity(intent);
				}else if(mediatype == 1 || mediatype == 2){
					Intent intent = new Intent(mActivity, NewLiveJMDActivity.class);
					intent.putExtra("newsBean", newsBean);
					intent.putExtra("type", "news");
					intent.putExtra("channelid", newsBean.getContentID());
					mActivity.startActivity(intent);
				}
			}else  if(!CommonUtils.isNull(doc_type) && "9".equals(doc_type) ){
				String url = newsBean.getContentUrl();
				// A relative URL gets the home URL as prefix; for example, "list/5" becomes the
				// home URL followed by "list/5". contentUrl must be non-null here.
				if (!url.startsWith("http")){
					url = NetApi.getHomeURL()+url;
				}
				Intent intent = new Intent(mActivity, NewsIndicatorActivity.class);
				intent.putExtra("listUrl",url);
				mActivity.startActivity(intent);
			}else  if(!CommonUtils.isNull(doc_type) && "10".equals(doc_type) ){//登录注册
				//判断是否登录
				if (!SharePreUtil.getBoolean(mActivity, "login_state", false)) {
					Intent login_intent= new Intent(mActivity, LoginNewActivity.class);
					mActivity.startActivity(login_intent);
				}
			}else  if(!TextUtils.isEmpty(newsBean.getContentUrl())){//新闻走这里

				//全局不允许评论  并且   单条内容不允许评论  --> 到装饰的评论内容
				if(SharePreUtil.getString(mActivity, "whole_allowcomment", "1").equals("0") &&
						!TextUtils.isEmpty(newsBean.getAllowcomment()) &&
						newsBean.getAllowcomment().equals("0")){

					Intent intent = new Intent(mActivity, ScrollviewRecyclerActivity.class);
					intent.putExtra("newsBean", newsBean);
					intent.putExtra("type", "news");
					intent.putExtra("channelid", newsBean.getContentID());
					mActivity.startActivity(intent);
				}else{
					if(newsBean.isAdvert()){//广告

						// The bean is changed in place: its contentUrl becomes the advert jump URL
						// with its id and site=112. For example, content ID 77 gives
						// ADAVERT_JUMP_URL?id=77&site=112.
						newsBean.setContentUrl(NetApi.ADAVERT_JUMP_URL +"?id="+newsBean.getContentID()+"&site=112");
						Intent intent = new Intent(mActivity, NewsDetailX5WebActivity.class);
						newsBean.setExlink(true);
						intent.putExtra("newsBean", newsBean);
						mActivity.startActivity(intent);


					} else {//广告以外
						Intent intent = new Intent(mActivity, NewsDetailX5WebActivity.class);
						newsBean.setExlink(true);
						intent.putExtra("newsBean", newsBean);
						mActivity.startActivity(intent);
					}
				}
			}

		}
	}

	/**
	 * Raises the counter and refreshes the pager; the page count still comes from the list.
	 */
	public void addItem() {
		mSize++;
		notifyDataSetChanged();
	}

	public void removeItem() {
		mSize--;
		// The counter is clamped at zero: from 0, it goes to −1 and then back to 0.
		mSize = mSize < 0 ? 0 : mSize;
		notifyDataSetChanged();
	}


	/*
	 *
获取圆角位图的方法
* @param bitmap 需要转化成圆角的位图
* @param roundPixels 圆角的度数，数值越大，圆角越大
* @return 处理后的圆角位图
*/
	public Bitmap getRoundCornerImage(Bitmap bitmap, int roundPixels)
	{
		// Draws an anti-aliased rounded rectangle as a mask on a transparent ARGB_8888 canvas the
		// size of the source. roundPixels is used as both corner radii.
		Bitmap roundConcerImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundConcerImage);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect); paint.setAntiAlias(true);
		canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
		// SRC_IN keeps source pixels only where the mask was drawn, so the mask must be drawn
		// first and the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rect, paint);
		return roundConcerImage;
	}



}
