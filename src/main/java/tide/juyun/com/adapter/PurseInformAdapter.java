/*
 * Fills each row of a purse list with the item's user name, date, message, added score and level,
 * then loads its avatar into a circular image view.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import listen.juyun.com.bean.PurseBean;
import listen.juyun.com.ui.view.CirclePhoto;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class PurseInformAdapter extends BaseQuickAdapter<PurseBean.PurseInformItemBean, RecyclerView.ViewHolder> {


    public PurseInformAdapter(Context mContext, ArrayList<PurseBean.PurseInformItemBean> mList) {
        super(R.layout.item_purse, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurseBean.PurseInformItemBean item) {
        int position = helper.getPosition();
        // The setText calls chain on the helper, each writing one field into its view by id; the
        // values are shown as they are, with no empty or null handling here.
        helper.setText(R.id.tv_title, item.username)
                .setText(R.id.tv_time, item.date)
                .setText(R.id.tv_summary, item.msg)
                .setText(R.id.tv_purse, item.addscore)
                .setText(R.id.tv_sign_tab, item.level);
        CirclePhoto iv_img = helper.getView(R.id.iv_img);
        Utils.loadingImage(iv_img, item.avatar);
    }

}
