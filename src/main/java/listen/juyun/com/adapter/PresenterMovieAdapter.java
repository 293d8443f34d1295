/*
 * Binds each PrensenterMovieBean.ListBean into a jushi_item_presenter row, showing the title, the
 * expiry date and the formal name behind fixed label prefixes, plus a cover image.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.PrensenterMovieBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class PresenterMovieAdapter extends BaseQuickAdapter<PrensenterMovieBean.ListBean> {
    private Context mContext;

    public PresenterMovieAdapter(Context context, List<PrensenterMovieBean.ListBean> data) {
        // The row layout is fixed here, so callers supply only the list, which is handed to the
        // base adapter.
        super(R.layout.jushi_item_presenter, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrensenterMovieBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_presenter = helper.getView(R.id.tv_presenter);
        TextView tv_date = helper.getView(R.id.tv_date);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        tv_title.setText(item.getTitle());
        tv_date.setText("有效期："+item.getExpire_date());
        tv_presenter.setText("赠与人："+item.getFormal_name());
        // The cover URL from getPhoto goes to Utils.loadingImage as it is, with no host prefix
        // added here.
        Utils.loadingImage(iv_cover, item.getPhoto());
    }
}
