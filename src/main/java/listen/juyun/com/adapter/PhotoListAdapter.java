/*
 * Binds a timeline of a user's published photo groups. Each row shows an optional date, a
 * left-hand line sized to the row, and a four-column grid of that group's photos through
 * PhotoListItemAdapter. Tapping a photo collects the group's getPhoto values and starts
 * ShowPictureActivity with them, along with the tapped position and the tapped view's bounds in
 * the window. Each bind builds a fresh inner adapter and replaces the row's touch listener.
 */
package listen.juyun.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.PhotoListBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.ui.activitys.ShowPictureActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.photoview.NormalUtil;
import listen.juyun.com.utils.Utils;

/**
 * 用户发布的照片adapter
 */
public class PhotoListAdapter extends BaseQuickAdapter<PhotoListBean.PhotoListItem> {
    private ArrayList<PhotoListBean.PhotoListItem> mList;
    private Activity mContext;
    private LayoutInflater mInflator;

    public PhotoListAdapter(Activity context, List<PhotoListBean.PhotoListItem> data) {
        super(R.layout.jushi_item_timeline2, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final PhotoListBean.PhotoListItem item) {
        TextView tv_date = holder.getView(R.id.tv_date);
        final FixedRecyclerView rv_second_comment = holder.getView(R.id.rv_second_comment);
        final View view_line = holder.getView(R.id.view_line);
        // A row without a date hides the date view, so a recycled row does not keep an earlier
        // date.
        if (!TextUtils.isEmpty(item.getDate())) {
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(item.getDate());
        } else {
            tv_date.setVisibility(View.GONE);
        }
        //左侧线条的显示
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_line.getLayoutParams();
        // The row count is ceil(n/4), computed as (n+3)/4 in integer math. For example, 5 photos
        // give 2 rows, so the line is 156dp for images plus 55dp fixed plus 6dp of gaps, each
        // converted to pixels separately. With 0 photos only the 55dp part remains.
        params.height = (Utils.dip2px((item.getPhotos().size() + 3) / 4 * 78) + Utils.dip2px(55) + Utils.dip2px((item.getPhotos().size() + 3) / 4 * 3));//线条的高度
        view_line.setLayoutParams(params);
        // A new layout manager and inner adapter are set on every bind because the inner grid is
        // reused across rows with different photo lists.
        rv_second_comment.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_second_comment.setAdapter(new PhotoListItemAdapter(item.getPhotos()));
        // Adds a touch listener on every bind and removes the one from the previous bind, so a
        // recycled row keeps only the listener for its current item.
        Object oldListener = rv_second_comment.getTag(R.id.rv_second_comment);
        if (oldListener != null) {
            rv_second_comment.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (item.getPhotos() == null || item.getPhotos().size() <= 0)
                    return;
                /**
                 * 跳转到查看大图界面
                 */
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < item.getPhotos().size(); i++) {
                    imageList.add(item.getPhotos().get(i).getPhoto());
                }
                // position is the tapped cell's index in the inner grid, which matches the order
                // of the list built above.
                launchPreviewActivity(imageList, position, view, rv_second_comment);
            }
        };
        rv_second_comment.setTag(R.id.rv_second_comment, listener);
        rv_second_comment.addOnItemTouchListener(listener);
    }

    /**
     * Sends the viewer what it needs to start from the tapped thumbnail: the view's window
     * coordinates and size, the full list, the start index, and a fixed three-column layout with
     * 3dp spacing. An empty or null list starts nothing.
     */
    private void launchPreviewActivity(ArrayList<String> mImageList, int pos, View view, RecyclerView mRvGrid) {
        if (mImageList == null || mImageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, ShowPictureActivity.class);
        Bundle bundle = new Bundle();         //来到这一步表示点击了图片，这个时候应该记录图片位置和大小
        int[] location = new int[2];
        view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
        int width = view.getWidth();
        int hight = view.getHeight();
        int x = location[0];
        int y = location[1];
        bundle.putInt("x", x);
        bundle.putInt("y", y);
        bundle.putInt("width", width);
        bundle.putInt("hight", hight);

        // Gson writes the list as a JSON array of strings, e.g. two entries become ["a","b"].
        String imgdatas = new Gson().toJson(mImageList);
        bundle.putString("imgdatas", imgdatas);
        bundle.putInt("position", pos);
        bundle.putInt("column_num", 3);
        bundle.putInt("horizontal_space", NormalUtil.dip2px(mContext, 3));
        bundle.putInt("vertical_space", NormalUtil.dip2px(mContext, 3));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
