/*
 * Feeds a grid of NewsBean entries, each cell showing an image and a title from the same bean. The
 * constructor derives a decode width and the display options once. getView reuses cells through a
 * ViewHolder tag and hands the image to the shared ImageLoader, which loads it asynchronously with
 * memory and disk caching. Photo paths not starting with http are prefixed with NetApi's home URL.
 * A PathListener can be stored for add and delete callbacks.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.http.NetApi;

/**
 * description：gridview适配器
 */

public class ButtonGridViewAdapter extends BaseAdapter {
    // 图片管理器
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    // 图片显示配置
    private DisplayImageOptions mOptions;
    private static final String TAG = "PhotoGridAdapter";
    // 解码配置
    private BitmapFactory.Options mDecodingOptions;
    // 条目数据，是NewsBean的集合
    private ArrayList<NewsBean> mPhotoList;
    private Context mContext;
    // 布局加载器需要用到它
    private LayoutInflater mInflater;

    private PathListener mListener;

    /**
     * 获取屏幕宽度
     */
    private int mScreenWidth;

    /**
     * @param mContext
     * @param photoList
     */
    public ButtonGridViewAdapter(Context mContext, ArrayList<NewsBean> photoList) {
        this.mContext = mContext;
        this.mPhotoList = photoList;
        // Screen width in pixels, read once here, so a later rotation does not change it.
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 初始化解码器
        mDecodingOptions = new android.graphics.BitmapFactory.Options();
        // Example: on a 1080-pixel-wide screen outWidth becomes 360. Integer division drops any
        // remainder.
        mDecodingOptions.outWidth = mScreenWidth / 3;// 屏幕宽度的三分之一
        // 初始化布局加载器
        mInflater = LayoutInflater.from(mContext);
        // The same logo is shown while loading, for an empty URI and on failure. RGB_565 uses two
        // bytes per pixel instead of four.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    public NewsBean getItem(int position) {
        // A null list yields null instead of throwing. An out-of-range position on a non-null list
        // still throws from List.get.
        if (mPhotoList == null) {
            return null;
        } else {
            return mPhotoList.get(position);
        }
    }

    @Override
    public int getCount() {
        // Both a null and an empty list count as zero cells.
        return (mPhotoList == null || mPhotoList.size() == 0) ? 0 : mPhotoList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a context no cell can be inflated, so null is returned.
        if (mContext == null)
            return null;
        NewsBean photo = null;
        // Guards the lookup, so a position past the end leaves photo null instead of throwing.
        if (mPhotoList != null && position < mPhotoList.size()) {
            photo = getItem(position);
        }
        ViewHolder holder = null;
        // Child views are inflated and looked up only for a fresh cell. Recycled cells reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.jushi_item_buttonlist_grid, parent, false);
            holder.iv_item_community = (ImageView) convertView.findViewById(R.id.roundimage);
            holder.tv_button = (TextView) convertView.findViewById(R.id.tv_button);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing bean hides the image with INVISIBLE, which keeps its space, and leaves the
        // title as it was. Otherwise a photo path starting with http is used as is, and any other
        // path is appended to NetApi.getHomeURL(); for example, uploads/a.jpg becomes the home URL
        // followed by uploads/a.jpg.
        if (photo == null) {
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            /** Asynchronously display image */
            mImageLoader.displayImage(photo.getPhoto().startsWith("http")?photo.getPhoto():(NetApi.getHomeURL()+ photo.getPhoto()),
                    holder.iv_item_community, mOptions);

            holder.tv_button.setText(photo.getTitle());
        }

        return convertView;
    }

    /**
     * Caches the cell's image and title views so recycled cells skip findViewById.
     */
    private class ViewHolder {
        ImageView iv_item_community;
        TextView tv_button;

    }

    public interface PathListener {
        /**
         * 添加一个图片
         *
         * @param position
         */
        void onAddPath(int position);


        /**
         * 删除一个图片
         *
         * @param info UploadEntity
         * @param position
         */
        void onPathDeleted(UploadEntity info, int position);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnPathListener(PathListener listener) {
        mListener = listener;
    }
}
