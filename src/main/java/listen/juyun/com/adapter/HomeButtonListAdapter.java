/*
 * Binds each NewsBean into a button tile, with its title as text and a rounded image loaded from
 * its photo URL.
 */
package listen.juyun.com.adapter;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class HomeButtonListAdapter extends BaseQuickAdapter<NewsBean> {

    public HomeButtonListAdapter(List<NewsBean> data, Context context) {
        super(R.layout.jushi_item_buttonlist, data);
        // Overwrites the base class's mContext with the context the caller passes in.
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tv_button,item.getTitle());
        RoundedImageView roundimage=helper.getView(R.id.roundimage);
        Utils.loadingImage(roundimage,item.getPhoto());
    }
}
