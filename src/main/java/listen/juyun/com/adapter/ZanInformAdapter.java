/*
 * Fills notification rows from ZanInformBean items: an avatar, a username, an optional level tag,
 * a date, a message and a gender icon. The date view, tv_focus, is also registered with the helper
 * through addOnClickListener for child-click handling. The Context argument is accepted but is not
 * passed to the base class.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.ZanInformBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class ZanInformAdapter extends BaseQuickAdapter< ZanInformBean.ZanInformItemBean> {
    public ZanInformAdapter(Context context, List< ZanInformBean.ZanInformItemBean> data) {
        super(R.layout.jushi_item_zaninform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanInformBean.ZanInformItemBean item) {
        RoundedImageView cp_zaninform_icon = helper.getView(R.id.riv_usericon);
        TextView tv_focus_name = helper.getView(R.id.tv_focus_name);
        TextView tv_sign_tab = helper.getView(R.id.tv_sign_tab);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        ImageView iv_takephoto = helper.getView(R.id.iv_takephoto);
        Utils.loadingImage(cp_zaninform_icon, item.avatar);
        // Registers tv_focus, the view that displays the date, for click handling.
        helper.addOnClickListener(R.id.tv_focus);

        // A null or empty username shows as an empty string.
        tv_focus_name.setText(TextUtils.isEmpty(item.username)?"":item.username);
        // The level tag appears only for a non-empty level and is hidden otherwise.
        if (!TextUtils.isEmpty(item.level)){
            tv_sign_tab.setVisibility(View.VISIBLE);
            tv_sign_tab.setText(item.level);
        }else{
            tv_sign_tab.setVisibility(View.GONE);
        }
        tv_focus.setText(item.date);
        helper.setText(R.id.tv_summary,item.msg);
        // A gender of 0 hides the icon, 1 shows the man icon and 2 shows the female icon; any
        // other value leaves the icon view as it was.
        if (item.gender==0){//保密
            iv_takephoto.setVisibility( View.GONE);
        }else if (item.gender==1){//男
            iv_takephoto.setVisibility( View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.jushi_ic_sign_man);
        }else if (item.gender==2){//女
            iv_takephoto.setVisibility( View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.jushi_ic_sign_female);
        }

    }

}
