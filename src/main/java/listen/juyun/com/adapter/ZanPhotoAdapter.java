/*
 * Fills each row of a photo-like list with the liker's avatar, name and date from
 * ZanPhotoItemBean; the Context argument is not used.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.ZanPhotoBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class ZanPhotoAdapter extends BaseQuickAdapter<ZanPhotoBean.ZanPhotoItemBean> {


    public ZanPhotoAdapter(Context context, List<ZanPhotoBean.ZanPhotoItemBean> data) {
        super(R.layout.jushi_item_zanphoto, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanPhotoBean.ZanPhotoItemBean item) {
        Utils.loadingImage((ImageView) helper.getView(R.id.cp_zanphoto_icon), item.getAvatar());
        // setText returns the helper, so the name and date setters are chained on one statement.
        helper.setText(R.id.tv_name_zanphoto, item.getName())
                .setText(R.id.tv_date_zanphoto, item.getDate());

    }
}
