/*
 * Renders PurseBean.PurseInformItemBean entries as jushi_item_purse rows. The user name, date,
 * message, added score and level go into text views through chained setText calls, and the avatar
 * URL is loaded into a CirclePhoto.
 */
package listen.juyun.com.adapter;

import android.content.Context;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.PurseBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.utils.Utils;

public class PurseInformAdapter extends BaseQuickAdapter<PurseBean.PurseInformItemBean> {


    public PurseInformAdapter(Context mContext, ArrayList<PurseBean.PurseInformItemBean> mList) {
        // Only the row layout and the list are passed on to the base adapter.
        super(R.layout.jushi_item_purse, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurseBean.PurseInformItemBean item) {
        int position = helper.getPosition();
        helper.setText(R.id.tv_title, item.username).setText(R.id.tv_time, item.date)
                .setText(R.id.tv_summary, item.msg).setText(R.id.tv_purse, item.addscore)
                .setText(R.id.tv_sign_tab,item.level);
        CirclePhoto iv_img = helper.getView(R.id.iv_img);
        Utils.loadingImage(iv_img, item.avatar);
    }
}
