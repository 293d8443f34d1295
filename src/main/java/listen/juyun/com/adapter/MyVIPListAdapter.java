/*
 * Shows each ViptypeBean.ComboBean in R.layout.jushi_item_vip_list as a colored HTML line of name
 * and price plus a summary. The open button is registered for child clicks.
 */
package listen.juyun.com.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.ViptypeBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

public class MyVIPListAdapter extends BaseQuickAdapter<ViptypeBean.ComboBean> {
    public boolean isEdit=false;
    private boolean ckechAll=false;
    private OnCheckBoxSelectedChangedListner mListner;

    public MyVIPListAdapter(List<ViptypeBean.ComboBean> data) {
        super(R.layout.jushi_item_vip_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ViptypeBean.ComboBean item) {
        final int position=helper.getPosition();
        TextView tv_title=(TextView)helper.getView(R.id.tv_vip_money);
        TextView tv_sign=(TextView)helper.getView(R.id.tv_money_sign);
        TextView tv_money_symbol=(TextView)helper.getView(R.id.tv_money_sign);
        TextView tv_open_baoyue=(TextView)helper.getView(R.id.tv_open_baoyue);
        helper.addOnClickListener(R.id.tv_open_baoyue);
        if(!TextUtils.isEmpty(item.getName())){
            String price;
            // Any "元" is removed from the price because the HTML adds its own "元" after it. For
            // example, a price of "30元" renders as the name in black, 30 in orange, then 元 in
            // black.
            if(item.getPrice().contains("元"))
                price=item.getPrice().replaceAll("元","");
            else price=item.getPrice();
            String priceStr="<font color='#000000'>"+item.getName()+"</font>"+"<font color='#FF6600'> "+price+"</font>"+"<font color='#000000'>     元</font>";
            tv_title.setText(Html.fromHtml(priceStr));
        }else tv_title.setText("");

        // The summary is written only when it is non-empty.
        if(!TextUtils.isEmpty(item.getSummary())){
            tv_sign.setText(item.getSummary());
        }
    }
    /**
     * Stores the flag and redraws every row.
     */
    public void setCkechAll(boolean ckechAll){
        this.ckechAll=ckechAll;
        notifyDataSetChanged();
    }
    public void setOnCheckBoxSelectedChangedListner(OnCheckBoxSelectedChangedListner listner){
        mListner=listner;
    }
    /**
     * Callback contract for check, uncheck and right-side taps, each identified by row position.
     */
    public interface OnCheckBoxSelectedChangedListner{
        void onItemChecked(int position);
        void onItemUnChecked(int position);
        void onRightClick(int position);

    }
}
