/*
 * Binds each download entry to a row that shows its name and a selection icon following the
 * entry's isCheck flag.
 */
package listen.juyun.com.listen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import listen.juyun.com.R;
import listen.juyun.com.listen.bean.PlayDetailBean;

public class DownLoadFileAdapter extends BaseQuickAdapter<PlayDetailBean.ListBean, BaseViewHolder> {
    public DownLoadFileAdapter() {
        super(R.layout.jushi_item_download_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDetailBean.ListBean item) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView iv_seclet = helper.getView(R.id.iv_seclet);
        title.setText(item.getName());
        if (item.isCheck()) {
            iv_seclet.setImageResource(R.mipmap.jushi_single_seclet_yes);
        } else {
            iv_seclet.setImageResource(R.mipmap.jushi_single_selector_no);
        }
        // Sends icon taps to the adapter's child-click callback. Nothing here flips isCheck, so
        // the handler must change the flag and refresh the row.
        helper.addOnClickListener(R.id.iv_seclet);
    }
}
