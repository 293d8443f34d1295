/*
 * Binds the title, date and optional photo of each related NewsBean into one row layout.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * The related news under an article or video: title, date and picture (hidden when there is
 * none). The screens open the tapped item themselves.
 */
public class NewsAdapterRelative extends BaseQuickAdapter<NewsBean> {

    /**
     * The callers' third flag (always true) names nothing this list shows.
     */
    public NewsAdapterRelative(List<NewsBean> data, Context context, boolean unused) {
        super(R.layout.jushi_item_news_relative, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // The title and date are set as the bean returns them, without checks.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getDate());
        ImageView photo = helper.getView(R.id.iv_photo);
        // Null or empty hides the photo. Visibility is set both ways because rows are recycled.
        if (TextUtils.isEmpty(item.getPhoto())) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            Utils.loadingImage(photo, item.getPhoto());
        }
    }
}
