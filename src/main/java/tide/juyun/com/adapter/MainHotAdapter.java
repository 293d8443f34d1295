/*
 * Shows each news bean's title in the tv_content view of an item_notice row, at text size 18. It
 * is built without data, so the items must be supplied later through the base adapter.
 */
package tide.juyun.com.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.TextUtil;

import calberia.app.zstj.R;

public class MainHotAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public MainHotAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        // The size is set again on every bind, so recycled rows always show size 18.
        TextUtil.setTextSize(tv_content,18);
        tv_content.setText(item.getTitle());
    }
}
