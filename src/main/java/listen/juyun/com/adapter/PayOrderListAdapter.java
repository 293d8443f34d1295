/*
 * Shows one PayOderBean per row in R.layout.jushi_item_layout_pay_list: product name, reserve
 * time, a fixed quantity of 1, and the price with a ¥ prefix. A pay-status label is chosen from
 * the numeric pay status.
 */
package listen.juyun.com.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.PayOderBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

public class PayOrderListAdapter extends BaseQuickAdapter<PayOderBean> {
    public boolean isEdit=false;
    private boolean ckechAll=false;
    private OnCheckBoxSelectedChangedListner mListner;
    public PayOrderListAdapter(List<PayOderBean> data) {
        super(R.layout.jushi_item_layout_pay_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayOderBean item) {
        TextView tvTitle=(TextView)helper.getView(R.id.tv_list_title);
        TextView tvDate=(TextView)helper.getView(R.id.tv_pay_date);
        TextView tvNum=(TextView)helper.getView(R.id.tv_pay_num);
        TextView tvPrice=(TextView)helper.getView(R.id.tv_pay_price);
        TextView tv_pay_state=(TextView)helper.getView(R.id.tv_pay_state);
        TextView tv_pay_state_no=(TextView)helper.getView(R.id.tv_pay_state_no);
        //赋值
        tvTitle.setText(item.getProductname());

        tvDate.setText(item.getReservetime());
        // The quantity is fixed text, not read from the bean.
        tvNum.setText("数量 "+"1");
        tvPrice.setText("¥"+item.getPrice());

        // Paystatus 0 shows the unpaid label, 1 shows the paid label, and any other value hides
        // both. Each branch sets both views because rows are recycled.
        if(item.getPaystatus()==0){
            tv_pay_state.setVisibility(View.GONE);
            tv_pay_state_no.setVisibility(View.VISIBLE);
        }else if(item.getPaystatus()==1){
            tv_pay_state.setVisibility(View.VISIBLE);
            tv_pay_state_no.setVisibility(View.GONE);
        }else {
            tv_pay_state.setVisibility(View.GONE);
            tv_pay_state_no.setVisibility(View.GONE);
        }
        // The unpaid label is registered for the base adapter's child-click handling.
        helper.addOnClickListener(R.id.tv_pay_state_no);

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
