/*
 * Binds each ZanInformItemBean into an item_zaninform row: the avatar, user name, an optional
 * level tag, the date, the message text and a gender badge. BaseQuickAdapter calls convert for
 * each bound position, so each view must be set every time or it keeps what the recycled row
 * showed.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listen.juyun.com.bean.ZanInformBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ZanInformAdapter extends BaseQuickAdapter<ZanInformBean.ZanInformItemBean,RecyclerView.ViewHolder> {


    public ZanInformAdapter(Context context, List<ZanInformBean.ZanInformItemBean> data) {
        super(R.layout.item_zaninform, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ZanInformBean.ZanInformItemBean item) {
        RoundedImageView riv_usericon = helper.getView(R.id.riv_usericon);
        TextView tv_focus_name =helper.getView( R.id.tv_focus_name);
        TextView tv_sign_tab = helper.getView(R.id.tv_sign_tab);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        ImageView iv_takephoto = helper.getView(R.id.iv_takephoto);
        Utils.loadingImage(riv_usericon,item.avatar);//头像
        // Registers tv_focus as a child click target, so taps on it go to the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_focus);
        // An empty or null name clears the text, and an empty level hides the tag, so a recycled
        // row never keeps the previous user's values.
        if(!TextUtils.isEmpty(item.username)){
            tv_focus_name.setText(item.username);
        }else tv_focus_name.setText("");
        if(!TextUtils.isEmpty(item.level)){
            tv_sign_tab.setVisibility(View.VISIBLE);
            tv_sign_tab.setText(item.level);
        }else tv_sign_tab.setVisibility(View.GONE);

        tv_focus.setText(item.date);
        helper.setText(R.id.tv_summary,item.msg);//内容
        // 0 hides the badge, 1 shows the male icon and 2 the female icon; any other value leaves
        // the badge as the recycled row had it.
        if(item.gender==0){
            iv_takephoto.setVisibility(View.GONE);
        }else if(item.gender==1){
            iv_takephoto.setVisibility(View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.ic_sign_man);
        }else if(item.gender==2){
            iv_takephoto.setVisibility(View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.ic_sign_female);
        }
    }
}
