/*
 * Binds each home-page section to a row holding its title, a "more" link and a grid of the
 * section's top tracks, shown through ListenGrideviewAdapter.
 */
package listen.juyun.com.listen.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.listen.bean.ListenHomeBean;
import listen.juyun.com.ui.view.MyGridView;

public class ListenHomeAdapter extends BaseQuickAdapter<ListenHomeBean.ListBean, BaseViewHolder> {
    private ListenGrideviewAdapter mAdapter;
    private Activity mContext;

    public ListenHomeAdapter(Context context) {
        super(R.layout.jushi_item_homelist);
        mContext = (Activity) context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ListenHomeBean.ListBean item) {
        MyGridView mGrideView=helper.getView(R.id.gridview);
        TextView view = helper.getView(R.id.tv_more);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        // The "more" link reports through the adapter's item-child-click callback, so the screen
        // that owns this adapter handles it.
        helper.addOnClickListener(R.id.tv_more);
        // A new grid adapter is built on every bind, and the field keeps only the latest one.
        // getTop() must return an ArrayList at runtime, or the cast throws.
        mAdapter=new ListenGrideviewAdapter(mContext, (ArrayList<ListenHomeBean.ListBean.TopBean>) item.getTop());

        mGrideView.setAdapter(mAdapter);
    }
}
