/*
 * Binds comment notification rows (CommentInformItemBean) into item_commentinform. Each row shows
 * the name, level, date, the replied-to text, the message, the avatar and a gender badge. Taps on
 * the avatar and on tv_focus go to the adapter's child-click listener with the row position.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import listen.juyun.com.bean.CommentInformBean;
import listen.juyun.com.ui.view.CirclePhoto;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CommentInformAdapter extends BaseQuickAdapter<CommentInformBean.CommentInformItemBean,RecyclerView.ViewHolder> {

    public CommentInformAdapter(Context mContext, ArrayList<CommentInformBean.CommentInformItemBean> mList) {
        super(R.layout.item_commentinform,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInformBean.CommentInformItemBean item) {

        CirclePhoto iv_icon =  helper.getView(R.id.iv_icon);
        ImageView iv_icon_sign = helper.getView(R.id.iv_icon_sign);
        // Registered on every bind, so the host's child-click listener can tell avatar taps from
        // follow taps by view id.
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.tv_focus);
        helper.setText(R.id.tv_name,item.username)
                .setText(R.id.tv_sign_tab,item.level)
                .setText(R.id.tv_time,item.date)
                .setText(R.id.tv_your_topic,item.replaymsg)
                .setText(R.id.tv_comment,item.msg);
        Utils.loadingImage(iv_icon, item.avatar);

        // Gender 0 hides the badge, and 1 or 2 show the man or female icon; any other value leaves
        // the badge as the recycled row last had it.
        if (item.gender==0) {
            iv_icon_sign.setVisibility(View.GONE);

        } else if (item.gender == 1) {
            iv_icon_sign.setVisibility(View.VISIBLE);
            iv_icon_sign.setImageResource(R.mipmap.ic_sign_man);

        } else if (item.gender == 2) {
            iv_icon_sign.setVisibility(View.VISIBLE);
            iv_icon_sign.setImageResource(R.mipmap.ic_sign_female);
        }

    }
}
