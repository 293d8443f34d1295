/*
 * Binds search results into item_favor rows that show the title, the date prefixed with a
 * publish-time label, and the photo loaded through ImageUtils.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.ImageUtils;

import calberia.app.zstj.R;

public class SearchAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public SearchAdapter(List<NewsBean> data) {
        super(R.layout.item_favor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean baoLiaoBean) {
        int position = helper.getLayoutPosition();
        ImageView downImageView = (ImageView) helper.getView(R.id.downImageView);
        TextView tv_title = (TextView) helper.getView(R.id.downTextViewTitle);
        TextView tv_date = (TextView) helper.getView(R.id.baoliao_time_tv);
        // TextUtils.isEmpty treats null and "" alike; empty fields are set to "" so a recycled row
        // doesn't keep the previous result's text.
        if (!TextUtils.isEmpty(baoLiaoBean.getTitle())) {
            tv_title.setText(baoLiaoBean.getTitle());
        } else {
            tv_title.setText("");
        }
        // The label prefix is added only when a date exists, e.g. "2" becomes "发布时间：2"; otherwise
        // the view is cleared.
        if (!TextUtils.isEmpty(baoLiaoBean.getDate())) {
            tv_date.setText("发布时间：" + baoLiaoBean.getDate());
        } else {
            tv_date.setText("");
        }
        ImageUtils.GildeWithNoCache(mContext, baoLiaoBean.getPhoto(), downImageView);
    }



}
