/*
 * Shows filter tags as chips whose look follows each item's own check flag: checked tags get the
 * tab background and blue text, and unchecked ones get no background and black text. mContext here
 * is the field inherited from the base adapter.
 */
package listen.juyun.com.adapter;

import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TabTypeBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

/**
 * Description: 电影筛选标签adapter
 */
public class MovieTabAdapter extends BaseQuickAdapter<TabTypeBean.ChildFieldBean> {
    public boolean isEdit = false;
    private boolean ckechAll = false;
    private OnCheckBoxSelectedChangedListner mListner;


    public MovieTabAdapter(List<TabTypeBean.ChildFieldBean> data) {
        super(R.layout.jushi_item_tab_movie, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TabTypeBean.ChildFieldBean item) {
        int position = helper.getPosition();
        TextView tv_title = helper.getView(R.id.tv_content);
        tv_title.setText(item.getReq());
        // Because the state lives on the item, selecting a tag means setting its flag and then
        // rebinding.
        if (item.isCheck()) {
            tv_title.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.jushi_bg_item_tab_movie));
            tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));
        } else {
            // A null background clears the drawable that a recycled checked chip may still carry.
            tv_title.setBackgroundDrawable(null);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
        }
    }

    /**
     * Stores the flag and rebinds all rows.
     */
    public void setCkechAll(boolean ckechAll) {
        this.ckechAll = ckechAll;
        notifyDataSetChanged();
    }

    public void setOnCheckBoxSelectedChangedListner(OnCheckBoxSelectedChangedListner listner) {
        mListner = listner;
    }

    public interface OnCheckBoxSelectedChangedListner {
        public void onItemChecked(int postion);

        public void onItemUnChecked(int postion);

        public void onRightClick(int postion);
    }
}
