/*
 * RecyclerView adapter for search history, showing at most four rows with each string placed in
 * tv_item_search_content.
 */
package listen.juyun.com.adapter;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

public class HistorySearchQuickAdapter extends BaseQuickAdapter<String> {
    private List<String> list;
    public HistorySearchQuickAdapter(List<String> data) {
        super(R.layout.jushi_item_history_search, data);
    }

    @Override
    public int getItemCount() {
        int count;
        // Up to four items uses the base count. More than four is capped at 4 (9 → 4), and null
        // gives 0. Unlike HistorySearchAdapter, no padding cell is added.
        if(mData != null && mData.size() <= 4){
            count=super.getItemCount();
        }else if(mData == null){
            count = 0;
        }else{
            count=4;
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_search_content,item);
    }
}
