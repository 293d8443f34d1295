/*
 * A grid adapter for a photo list that shows each photo with Universal Image Loader. Some list
 * sizes are padded up to the next multiple of three, and the padding cells are left blank but
 * still take up space. A URL without an http prefix is joined to NetApi.getHomeURL() before it is
 * loaded. A PathListener can be registered, and it is kept in mListener.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.UploadEntity;
import tide.juyun.com.http.NetApi;

import calberia.app.zstj.R;

public class MyGridViewAdapter extends BaseAdapter {

    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    private ArrayList<PhotoBean> mPhotoList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private BitmapFactory.Options mDecodingOptions;

    private int mScreenWidth;
    private PathListener mListener;

    public MyGridViewAdapter(Context context, ArrayList<PhotoBean> photoList) {
        this.mContext = context;
        this.mPhotoList = photoList;
        // The screen width is read once here, and a third of it is put into the decoding options.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mDecodingOptions = new BitmapFactory.Options();
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(context);
        // The same options object is shared by every cell. The logo is shown while loading and for
        // empty or failed URIs. Memory and disk caching are off, and EXIF orientation is honoured.
        // RGB_565 uses 2 bytes per pixel where ARGB_8888 uses 4.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo_jushi)
                .showImageForEmptyUri(R.mipmap.logo_jushi)
                .showImageOnFail(R.mipmap.logo_jushi)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 cells.
        if (mPhotoList == null || mPhotoList.size() == 0) {
            return 0;
        }
        // 当数组大小为2的时候，显示3个
        if (mPhotoList.size() == 2) {
            return 3;
        }
        // 当数组大小为5的时候，显示6个
        if (mPhotoList.size() == 5) {
            return 6;
        }
        if (mPhotoList.size() == 7 || mPhotoList.size() == 8) {
            return 9;
        }
        return mPhotoList.size();
    }

    @Override
    public PhotoBean getItem(int position) {
        // This guards against a null list but not against a bad index. getView checks the index
        // before it calls this method.
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // With a null context nothing is built and null is returned.
        if (null != mContext) {
            ViewHolder holder;
            PhotoBean photoBean = null;
            // Padding positions are at or past the list size, so they keep photoBean null and
            // never call getItem.
            if (mPhotoList != null && position < mPhotoList.size()) {
                photoBean = getItem(position);
            }
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_community_item, parent, false);
                holder.iv_item_community = convertView.findViewById(R.id.iv_item_community);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A recycled cell that was hidden is made visible again when it later
            // holds a photo.
            if (photoBean == null) {
                // INVISIBLE keeps the cell's space in the grid, where GONE would collapse it.
                holder.iv_item_community.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_item_community.setVisibility(View.VISIBLE);
                String photoUrl = photoBean.getPhoto();
                // startsWith("http") also matches https URLs. A relative value such as
                // "upload/a.jpg" is loaded from NetApi.getHomeURL() followed by "upload/a.jpg". A
                // null photo string would throw here.
                mImageLoader.displayImage(photoUrl.startsWith("http") ? photoUrl : NetApi.getHomeURL() + photoUrl, holder.iv_item_community, mOptions);
            }
            view = convertView;
        }
        return view;
    }

    /**
     * Holds the single image view of an item_community_item cell, stored in the cell's tag.
     */
    private class ViewHolder {
        ImageView iv_item_community;
    }

    /**
     * Callbacks for adding a path at a position and for removing an upload entity at a position.
     * The listener is set through setOnPathListener.
     */
    public interface PathListener {

        /**
         * 添加路径时回调
         */
        void onAddPath(int position);

        /**
         * 删除路径时回调
         */
        void onPathDeleted(UploadEntity path, int position);
    }

    /**
     * 设置添加路径监听器
     */
    public void setOnPathListener(PathListener listener) {
        this.mListener = listener;
    }


}
