/*
 * Shows one 爆料 report passed in through the launching Intent. The serialized NewthingsBeanx fills
 * the title, time and HTML-rendered content, and each non-empty photo URL is loaded into its own
 * image slot by the shared Universal Image Loader, using the display options built in onCreate.
 * When the report carries a video address, the video area is also shown, and tapping it hands the
 * address to playVideo, which picks a player. onCreate binds every view before initData runs,
 * because initData writes straight into them.
 */
package listen.juyun.com.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewthingsDetailActivity extends Activity {
	String url = "";
	String id_2 = "";
	ImageLoader imageLoader;
	private RelativeLayout loadingView;
	LinearLayout layout_2;
	/***** 布局 *********/
	ImageView news_detail_back; // 返回
	TextView news_detail_top_title; // 标题
	TextView title; // 暴料标题
	TextView time; // 暴料时间
	ImageView img; // 一级图片
	ImageView img2; // 二级图片
	ImageView img3; // 三级图片
	ImageView img4; // 四级图片
	ImageView img5; // 五级图片
	TextView content; // 暴料内容
	DisplayImageOptions options;
	
	private NewthingsBeanx newthingsbeanx;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting the no-title feature has to come before setContentView, since Android rejects
		// window feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jushi_newthings_detail);
		
		// RGB_565 keeps colour data at two bytes per pixel; an empty or failed URI shows the
		// app logo instead.
		options=new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
		.showImageOnFail(R.mipmap.jushi_logo_jushi)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisk(true)
		.build();
		// The shared loader must already have been initialized with a configuration elsewhere, or
		// displayImage throws.
		imageLoader=ImageLoader.getInstance();
		
		id_2 = getIntent().getStringExtra("id");
		// If the sender put no such extra, this is null and initData is skipped.
		newthingsbeanx = (NewthingsBeanx) getIntent().getSerializableExtra("newthingsbeanx");
		news_detail_back = (ImageView) findViewById(R.id.news_detail_back);
		news_detail_top_title = (TextView) findViewById(R.id.news_detail_top_title);
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		layout_2 = (LinearLayout) findViewById(R.id.news_detail_layout);
		title = (TextView) findViewById(R.id.news_detail_title);
		time = (TextView) findViewById(R.id.news_detail_time);
		img = (ImageView) findViewById(R.id.news_detail_photo);
		img2 = (ImageView) findViewById(R.id.news_detail_photo2);
		img3 = (ImageView) findViewById(R.id.news_detail_photo3);
		img4 = (ImageView) findViewById(R.id.news_detail_photo4);
		img5 = (ImageView) findViewById(R.id.news_detail_photo5);
		content = (TextView) findViewById(R.id.news_detail_summary);
		
		// Without a bean the text and image views keep their layout defaults, but the header title
		// and back handling below are still set.
		if (newthingsbeanx != null)
			initData(newthingsbeanx);
        news_detail_top_title.setText("爆料详情");
		news_detail_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Text fields are set unconditionally, and each photo slot is handled on its own. For example,
	 * photo and photo3 set with photo2 empty shows only the first and third images. The two
	 * branches differ only in that the video one also reveals and wires the video area.
	 */
	private void initData(NewthingsBeanx newthingsbeanx) {
		title.setText(newthingsbeanx.getTitle());
		time.setText(newthingsbeanx.getTime());
		content.setText(Html.fromHtml(newthingsbeanx.getContent()));
		// TextUtils.isEmpty treats null and "" alike, so any non-empty video string, whatever its
		// format, selects the video branch.
		final boolean isVideo = !TextUtils.isEmpty(newthingsbeanx.getVideo())? true:false;
		if (isVideo == false) {
			// An image view is made visible only for a non-null, non-empty URL; otherwise it keeps
			// whatever visibility the layout gives it. A URL that then fails to load shows the
			// logo set in options.
			if (newthingsbeanx.getPhoto() != null && !newthingsbeanx.getPhoto().equals("")) {
				img.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto(), img, options);
			}
			if (newthingsbeanx.getPhoto2() != null && !newthingsbeanx.getPhoto2().equals("")) {
				img2.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto2(), img2, options);
			}
			if (newthingsbeanx.getPhoto3() != null && !newthingsbeanx.getPhoto3().equals("")) {
				img3.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto3(), img3, options);
			}
			if (newthingsbeanx.getPhoto4() != null && !newthingsbeanx.getPhoto4().equals("")) {
				img4.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto4(), img4, options);
			}
			if (newthingsbeanx.getPhoto5() != null && !newthingsbeanx.getPhoto5().equals("")) {
				img5.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto5(), img5, options);
			}
		} else {
			// The video area is looked up only here, so when there is no video it stays as the
			// layout declares it.
			RelativeLayout video_radio_layout = (RelativeLayout) findViewById(R.id.video_radio_layout);
			video_radio_layout.setVisibility(View.VISIBLE);
			final String videoAddress = newthingsbeanx.getVideo();
			if (videoAddress != null && !TextUtils.isEmpty(videoAddress)) {
				video_radio_layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						playVideo(videoAddress);
					}
				});
			}
			if (newthingsbeanx.getPhoto() != null && !newthingsbeanx.getPhoto().equals("")) {
				img.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto(), img, options);
			}
			if (newthingsbeanx.getPhoto2() != null && !newthingsbeanx.getPhoto2().equals("")) {
				img2.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto2(), img2, options);
			}
			if (newthingsbeanx.getPhoto3() != null && !newthingsbeanx.getPhoto3().equals("")) {
				img3.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto3(), img3, options);
			}
			if (newthingsbeanx.getPhoto4() != null && !newthingsbeanx.getPhoto4().equals("")) {
				img4.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto4(), img4, options);
			}
			if (newthingsbeanx.getPhoto5() != null && !newthingsbeanx.getPhoto5().equals("")) {
				img5.setVisibility(ImageView.VISIBLE);
				imageLoader.displayImage(newthingsbeanx.getPhoto5(), img5, options);
			}
		}
	}
	
	/**
	 * Fills the same views from a JSON object with the keys username, time, content, is_video,
	 * video_url, jushi_photo and photo2 to photo5. getString and getBoolean throw when a key is
	 * absent, and the single catch then stops the fill at that point. For example, a missing
	 * photo3 leaves photo4 and photo5 unloaded even if they are present.
	 */
	private void initData(JSONObject result) {
		try {
			title.setText(result.getString("username"));
			time.setText(result.getString("time"));
			content.setText(Html.fromHtml(result.getString("content")));
			final boolean isVideo = result.getBoolean("is_video");
			if (isVideo == false) {
				if (result.getString("jushi_photo") != null && !result.getString("jushi_photo").equals("")) {
					img.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("jushi_photo"), img, options);
				}
				if (result.getString("photo2") != null && !result.getString("photo2").equals("")) {
					img2.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo2"), img2, options);
				}
				if (result.getString("photo3") != null && !result.getString("photo3").equals("")) {
					img3.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo3"), img3, options);
				}
				if (result.getString("photo4") != null && !result.getString("photo4").equals("")) {
					img4.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo4"), img4, options);
				}
				if (result.getString("photo5") != null && !result.getString("photo5").equals("")) {
					img5.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo5"), img5, options);
				}
			} else {
				RelativeLayout video_radio_layout = (RelativeLayout) findViewById(R.id.video_radio_layout);
				video_radio_layout.setVisibility(View.VISIBLE);
				final String videoAddress = result.getString("video_url");
				if (videoAddress != null && !TextUtils.isEmpty(videoAddress)) {
					video_radio_layout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							playVideo(videoAddress);
						}
					});
				}
				if (result.getString("jushi_photo") != null && !result.getString("jushi_photo").equals("")) {
					img.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("jushi_photo"), img, options);
				}
				if (result.getString("photo2") != null && !result.getString("photo2").equals("")) {
					img2.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo2"), img2, options);
				}
				if (result.getString("photo3") != null && !result.getString("photo3").equals("")) {
					img3.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo3"), img3, options);
				}
				if (result.getString("photo4") != null && !result.getString("photo4").equals("")) {
					img4.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo4"), img4, options);
				}
				if (result.getString("photo5") != null && !result.getString("photo5").equals("")) {
					img5.setVisibility(ImageView.VISIBLE);
					imageLoader.displayImage(result.getString("photo5"), img5, options);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Addresses that CommonUtils.isNull rejects are ignored. An address ending in the letters mp4,
	 * or any address on API 14 or newer, goes to CommonUtils.startVideo. Only a non-mp4 address on
	 * an older device, such as one ending in m3u8 on API 10, opens VideoViewPlayingActivity with
	 * the address as the Intent's data URI.
	 */
	private void playVideo(String videoAddress) {
		if (CommonUtils.isNull(videoAddress)) {
			return;
		}
		int apiVersion = Build.VERSION.SDK_INT;
		if (videoAddress.endsWith("mp4")) {
			CommonUtils.startVideo(NewthingsDetailActivity.this, videoAddress);
		} else if (apiVersion >= 14) {
			CommonUtils.startVideo(NewthingsDetailActivity.this, videoAddress);
		} else {
			Intent intent = new Intent(NewthingsDetailActivity.this, VideoViewPlayingActivity.class);
			intent.setData(Uri.parse(videoAddress));
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and returns true so the event is consumed; every other
		// key falls through to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
