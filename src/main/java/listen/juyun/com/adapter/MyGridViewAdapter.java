/*
 * Feeds a grid of photos and pads some counts up to a multiple of three: 2 becomes 3, 5 becomes 6,
 * and 7 or 8 become 9. Padding positions have no PhotoBean and are shown as invisible cells, while
 * real photos are loaded through ImageUtils. The constructor also builds image-loader display
 * options that use the app logo as the placeholder and turn caching off.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.utils.ImageUtils;

/**
 * Description: GridView 适配器
 */
public class MyGridViewAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private ArrayList<PhotoBean> mPhotoList; // 图片列表
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private Context mContext;
    private LayoutInflater mInflater;

    private PathListener mListener;
    private BitmapFactory.Options mDecodingOptions; // 解码选项
    private int mScreenWidth;
    private DisplayImageOptions mOptions;

    public MyGridViewAdapter(Context context, ArrayList<PhotoBean> list) {
        mContext = context;
        mPhotoList = list;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mDecodingOptions = new BitmapFactory.Options();
        // A third of the screen width in pixels, for example 1080 / 3 = 360, goes into the
        // decoding options passed to the display options below.
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(mContext);
        mOptions = new DisplayImageOptions.Builder().
                showImageOnLoading(R.mipmap.jushi_logo_jushi).
                showImageForEmptyUri(R.mipmap.jushi_logo_jushi).
                showImageOnFail(R.mipmap.jushi_logo_jushi).
                cacheInMemory(false).
                cacheOnDisk(false).
                considerExifParams(true).
                decodingOptions(mDecodingOptions).
                bitmapConfig(Bitmap.Config.RGB_565).
                build();
    }

    @Override
    public int getCount() {
        int photoCount = 0;
        if (mPhotoList != null && mPhotoList.size() != 0) {
            // Counts not listed, such as 1, 4 or 10, pass through unchanged; a null or empty list
            // gives 0.
            if (mPhotoList.size() == 2) {
                photoCount = 3;
            } else if (mPhotoList.size() == 5) {
                photoCount = 6;
            } else if ((mPhotoList.size() == 7) || (mPhotoList.size() == 8)) {
                photoCount = 9;
            } else {
                photoCount = mPhotoList.size();
            }
        }
        return photoCount;
    }

    @Override
    public PhotoBean getItem(int position) {
        // Valid only below the list size; getView checks that before calling it, because padding
        // positions reach past the end.
        return (mPhotoList == null ? null : mPhotoList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // With no context there is nothing to inflate from, so a null view is returned.
        if (mContext == null) {
            return null;
        }
        PhotoBean photoInfo = null;
        // Padding positions, such as index 5 when five photos are counted as six, leave photoInfo
        // null.
        if (mPhotoList != null && position < mPhotoList.size()) {
            photoInfo = getItem(position);
        }

        ViewHolder holder = null;
        // The holder is kept as the view's tag so recycled cells skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.jushi_item_community_item,
                    parent, false);

            holder.iv_item_community = (ImageView) convertView.findViewById(R.id.iv_item_community);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        if (photoInfo == null) {
            // Padding cells are hidden; real photos set VISIBLE again for recycled views.
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_item_community.setVisibility(View.VISIBLE);
            // Each bind starts a new load into the cell, so a recycled cell gets the photo for
            // this position.
            ImageUtils.GildeWithNoCache(mContext, photoInfo.getPhoto(), holder.iv_item_community);
        }

        return convertView;
    }

    public void setOnPathListener(PathListener listener) {
        mListener = listener;
    }


    /**
     * Callbacks carry the affected position; the listener is only stored here.
     */
    public interface PathListener {
        void onPathDeleted(UploadEntity pathToDelete, int position);

        void onAddPath(int position);
    }

    private class ViewHolder {
        ImageView iv_item_community;
    }


}
