/*
 * Shows search results as jushi_item_history rows and turns a row tap into playback. Each bound
 * row loads its cover through the shared Universal Image Loader instance, using placeholder and
 * caching options built once in the constructor. Tapping the row requests the item's content_url,
 * parses the reply into SearchBean and starts PlayingActivity with the item's URL plus the id,
 * name and photo from that reply. A tap on the iv_seclet child is registered with the base adapter
 * instead of being handled here.
 */
package listen.juyun.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class SearchAdapter extends BaseQuickAdapter<NewsBean> {

    private Activity mContext;
    private int mScreenWidth;

    private LayoutInflater mInflater;
    private BitmapFactory.Options mDecodingOptions;
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public SearchAdapter(List<NewsBean> data, Context mContext) {
        super(R.layout.jushi_item_history,data);
        // The cast makes an Activity a precondition: any other Context fails here with
        // ClassCastException. The Activity is needed later for startActivity and
        // overridePendingTransition.
        this.mContext = (Activity)mContext;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        // Decoding width hint of a third of the screen width; for example, a 1080 px wide screen
        // gives 360.
        mDecodingOptions.outWidth = mScreenWidth / 3;

        mInflater = LayoutInflater.from(mContext);

        // One options object is reused for every row. The logo stands in while loading, for empty
        // URLs and on failure, and bitmaps are cached in memory and on disk and decoded as RGB_565
        // at two bytes per pixel.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsBean item) {
        final NewsBean clickedItem = item;

        TextView tv_name = helper.getView(R.id.tv_title);
        TextView tv_writer = helper.getView(R.id.tv_name_writter);
        TextView tv_summary = helper.getView(R.id.tv_summary);
        RoundedImageView iv_cover = helper.getView(R.id.iv_cover);


        // Relative photo paths get the server home URL prepended, and a value starting with "http"
        // is used unchanged.
        String imageURL = item.getPhoto().startsWith("http") ? item.getPhoto()
                : NetApi.getHomeURL()+item.getPhoto();
        mImageLoader.displayImage(imageURL, iv_cover, mOptions);

        tv_name.setText(item.getTitle());
        helper.addOnClickListener(R.id.iv_seclet);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG,"NewsBean:"+clickedItem.toString());
                // The request runs asynchronously; on error only a log line is written and no
                // screen opens.
                Utils.OkhttpGet().url(clickedItem.getContent_url()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(TAG,"e:"+e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG,"e:"+response);
                        SearchBean resultBean = Utils.fromJson(response, SearchBean.class);
                        String url = clickedItem.getContent_url();
                        // The playback extras mix sources: url comes from the tapped item, while
                        // id, title and photo come from the parsed result.
                        String Id = resultBean.getResult().getId();
                        String title = resultBean.getResult().getName();
                        String photo = resultBean.getResult().getPhoto();
                        Intent intent = new Intent(mContext, PlayingActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        intent.putExtra("id", Id);
                        intent.putExtra("photo",photo);
                        mContext.startActivity(intent);
                        // Replaces the default enter animation with jushi_open_enter and uses no
                        // exit animation.
                        mContext.overridePendingTransition(R.anim.jushi_open_enter, 0);
                    }
                });
            }
        });
    }


}
