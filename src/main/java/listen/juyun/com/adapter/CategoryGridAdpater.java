/*
 * Adapts a list of CategoryBean into grid cells with an image above a title. Divider lines are
 * drawn or hidden according to position, so the grid reads as a four-column table. Cells are
 * reused through a ViewHolder tag, and images load through the shared ImageLoader with disk
 * caching. Clicking a cell logs its type when that type is non-empty.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;

public class CategoryGridAdpater extends BaseAdapter {

    /**
     * The constructor replaces this with its argument, which may be null. getCount and getItem
     * treat null as no items.
     */
    private List<CategoryBean> mCategoryMores = new ArrayList<>();
    private LayoutInflater mInflator;
    protected static final String TAG = "CategoryGridAdpater";

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private Context mContext;

    private DisplayImageOptions mOptions;


    public CategoryGridAdpater(Context context, List<CategoryBean> categoryMore) {
        mContext = context;
        this.mCategoryMores = categoryMore;
        mInflator = LayoutInflater.from(context);


        // Only an empty URI and a failed load fall back to the logo. Images are cached on disk but
        // not in memory.
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();

    }

    @Override
    public int getCount() {
        return mCategoryMores == null ? 0 : mCategoryMores.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        // A null list yields null. A position past the end of a non-null list still throws from
        // List.get.
        return mCategoryMores == null ? null : mCategoryMores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null, empty or too-short list returns no view for the requested position.
        if (mCategoryMores == null || mCategoryMores.isEmpty() || mCategoryMores.size() <= position) {
            return null;
        }
        // Judge whether need inflate view or not
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the item's root are not
            // applied.
            convertView = mInflator.inflate(R.layout.jushi_grid_view_item, null);
            holder = new ViewHolder();
            holder.topImageView = (ImageView) convertView.findViewById(R.id.image);
            holder.downTextViewTitle = (TextView) convertView.findViewById(R.id.text);
            holder.horizontalLine = (View) convertView.findViewById(R.id.horizontal_line);
            holder.verticalLine = (View) convertView.findViewById(R.id.vertical_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every fourth cell (positions 3, 7, 11 and so on) hides its vertical line, marking the
        // end of a four-wide row. For example, position 7 gives (7+1)%4 = 0.
        if ((position + 1) % 4 == 0) {
            holder.verticalLine.setVisibility(View.INVISIBLE);
        } else {
            holder.verticalLine.setVisibility(View.VISIBLE);
        }

        // Within each block of eight cells, the first four (position % 8 from 0 to 3) show the
        // horizontal line and the next four hide it. For example, position 5 hides it and position
        // 9, which gives 1, shows it.
        if ((position % 8) <= 3) {
            holder.horizontalLine.setVisibility(View.VISIBLE);
        } else {
            holder.horizontalLine.setVisibility(View.INVISIBLE);
        }
        final CategoryBean categoryMore = mCategoryMores.get(position);
        // Captured as final so the click listener created below can read it.
        final String type = categoryMore.getType();
        System.out.println(categoryMore.getTitle() + "----" + categoryMore.getPhoto());
        holder.downTextViewTitle.setText(categoryMore.getTitle());
        // Concatenating an empty string turns a null photo into the text "null" instead of passing
        // null.
        mImageLoader.displayImage(categoryMore.getPhoto() + "", holder.topImageView, mOptions);

        //添加点击监听
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so a recycled cell logs the type of the
                // item it now shows.
                if (!CommonUtils.isNull(type)) {
                    LogUtil.i(TAG, "onItemClick:type=" + type);
                }

            }
        });

        return convertView;
    }


    /**
     * Holds the cell's views so recycled cells skip findViewById.
     */
    private class ViewHolder {
        // 上部分显示图片
        ImageView topImageView;
        // 下部分显示标题
        TextView downTextViewTitle;
        //分割线
        View horizontalLine;
        View verticalLine;
    }
}
