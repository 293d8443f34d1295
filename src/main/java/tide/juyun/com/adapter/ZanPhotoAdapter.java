/*
 * Binds each ZanPhotoItemBean into an item_zanphoto row by loading its avatar and filling the name
 * and date text views.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.ZanPhotoBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ZanPhotoAdapter extends BaseQuickAdapter<ZanPhotoBean.ZanPhotoItemBean, RecyclerView.ViewHolder> {

    public ZanPhotoAdapter(Context context, List<ZanPhotoBean.ZanPhotoItemBean> data) {
        super(R.layout.item_zanphoto, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanPhotoBean.ZanPhotoItemBean item) {
        ImageView zanPhotoIv = helper.getView(R.id.cp_zanphoto_icon);
        Utils.loadingImage(zanPhotoIv,item.getAvatar());//头像
        // setText returns the holder, so the calls chain; both texts are set on every bind, so
        // recycled rows never keep an old name or date.
        helper.setText(R.id.tv_name_zanphoto,item.getName())
        .setText(R.id.tv_date_zanphoto,item.getDate());//内容
    }
}
