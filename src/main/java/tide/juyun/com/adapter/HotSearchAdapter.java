/*
 * Shows hot search terms as strings. It caps the list at ten cells and pads an odd-sized list up
 * to an even count, filling the extra cell with a one-space string.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import calberia.app.zstj.R;

/**
 * 热门搜索Adapter
 */
public class HotSearchAdapter extends BaseQuickAdapter<String, RecyclerView.ViewHolder> {


    public HotSearchAdapter(ArrayList<String> values) {
        super(R.layout.item_hot_search, values);
    }

    /**
     * For example, null gives 0, 3 terms give 4, 6 terms give 6, and 12 terms give 10. Only a list
     * of ten or fewer terms is padded, and any longer list is cut to the first ten.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() <= 10) {
            if (mData.size() % 2 == 1) {
                // 如果是奇数，就加1变成偶数
                return mData.size() + 1;
            } else {
                return super.getItemCount();
            }
        } else if (mData == null) {
            return 0;
        }
        return 10;
    }

    @Override
    public String getItem(int position) {
        // The padding position returned by getItemCount has no backing element, so it gets a
        // single space instead of an index error.
        if (position >= mData.size()) {
            return " ";
        } else {
            return super.getItem(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // A null or empty term leaves the text view unchanged. The one-space padding string is not
        // empty, so it is written.
        if (!TextUtils.isEmpty(s)) helper.setText(R.id.tv_item_hot, s);
    }
}
