/*
 * Shows up to ten hot-search strings and pads an odd count with one extra cell whose item is " ".
 * Empty strings leave the row's text untouched.
 */
package listen.juyun.com.adapter;

import android.text.TextUtils;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

public class HotSearchAdapter extends BaseQuickAdapter<String> {
    public HotSearchAdapter(ArrayList<String> values) {
        super(R.layout.jushi_item_hot_search, values);

    }

    @Override
    public int getItemCount() {
        int count;
        // Examples: 7 items → 8, 6 → the base count, 12 → capped at 10, null → 0.
        if(mData != null && mData.size() <= 10){
            if (mData.size()%2==1){
                count = mData.size()+1;
            }else{
                count=super.getItemCount();
            }
        }else if(mData == null){
            count = 0;
        }else{
            count=10;
        }

        return count;
    }

    @Override
    public String getItem(int position) {
        // The padding position past the data returns " ", which is not empty, so convert writes it
        // and clears the recycled text. mData must be non-null here.
        if (position >=mData.size()){
            return " ";
        }else{
            return super.getItem(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty item skips setText, so a recycled row keeps its previous text.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_item_hot, item);
        }
    }
}
