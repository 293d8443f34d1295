/*
 * Binds hot-post cards: the post photo, the poster's avatar, the content in tv_name and the name
 * in tv_title. Photo and name views are resized on every bind.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.LayoutParamUtils;
import listen.juyun.com.utils.Utils;

public class HotPostAdapter extends BaseQuickAdapter<CommunityListItemBean> {
    /**
     * This field hides the base class's mContext, and convert uses this one.
     */
    private Context mContext;
    private ArrayList<CommunityListItemBean> mList;
    private LayoutInflater mInflator;

    public HotPostAdapter(Context context, List<CommunityListItemBean> data) {
        super(R.layout.jushi_item_hotpost, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListItemBean item) {

        ImageView iv_photo=helper.getView(R.id.iv_photo);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_title=helper.getView(R.id.tv_title);
        // Both views get layout params computed by LayoutParamUtils from mContext with the same
        // 0.4 and 0.8 factors, and this is repeated on every bind.
        iv_photo.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, iv_photo, 0.4, 0.8));
        tv_name.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, tv_name, 0.4, 0.8));
        Utils.loadingImage(iv_photo,item.getPhoto());
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_icon),item.getAvatar());


        // tv_name receives the content and tv_title receives the name.
        helper.setText(R.id.tv_name,item.getContent());
        helper.setText(R.id.tv_title,item.getName());


    }
}
