/*
 * Backs a grid for choosing up to nine photos or videos to publish. Each entry of the shared
 * UploadEntity list gets an image cell with a delete button, and positions past the end of the
 * list get an add cell. getView picks one of two layouts for each position and reuses a recycled
 * view only if its ViewHolder holds that layout's views. Add and delete taps go out through the
 * PathListener set by setOnPathListener, along with the position bound at render time. The adapter
 * never edits the list itself, so the caller changes it and then notifies the adapter.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.UploadEntity;

public class PhotoGridAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    /**
     * Held by reference, so entries the caller adds or removes show up on the next refresh. It may
     * be null; getCount, getItem and getView all handle that case.
     */
    private ArrayList<UploadEntity> mPhotoList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private BitmapFactory.Options mDecodingOptions;
    private int mScreenWidth;
    private PathListener mListener;//删除图片接口

    private LayoutInflater mInflater;

    public PhotoGridAdapter(Context context, ArrayList<UploadEntity> photoList) {
        mContext = context;
        mPhotoList = photoList;
        // Read once at construction and used only to derive the decoding width below, so it is not
        // recomputed later.
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(mContext);

        // One set of display options is shared by every image cell. The logo shows while loading,
        // for an empty URI and on failure. Results are cached in memory and on disk, EXIF
        // orientation is applied, and RGB_565 uses half the memory per pixel of ARGB_8888.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)//是否使用内存缓存
                .cacheOnDisk(true)//是否使用磁盘缓存
                .considerExifParams(true)//设置EXIF
                .decodingOptions(mDecodingOptions)//解码选项
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * One trailing add cell is added unless the list holds nine entries. A null or empty list
     * gives 1 (only the add cell), 5 entries give 6, 9 give 9 with no add cell, and 10 would give
     * 11.
     */
    @Override
    public int getCount() {
        // 未满9张时多出一个添加按钮
        return mPhotoList == null || mPhotoList.size() == 0 ? 1 : mPhotoList.size() == 9 ?
                9 : mPhotoList.size() + 1;
    }

    @Override
    public UploadEntity getItem(int position) {
        // Maps a grid position straight to a list index; with a null list the result is null.
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Two layouts share convertView here: a recycled view of the other kind is not reused.
        ViewHolder holder = null;
        if (mContext == null) {
            return null;
        }

        // Positions at or past the list size are the add cell. With a null or empty list, position
        // 0 lands here.
        if (mPhotoList == null || position >= mPhotoList.size() || mPhotoList.isEmpty()) {
            // A recycled view is an add cell exactly when its holder has publish_add_photo_iv set.
            // An image-cell holder leaves that field null, so a fresh add layout is inflated
            // instead.
            if (convertView == null || ((ViewHolder) convertView.getTag()).publish_add_photo_iv == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.jushi_dynamic_add_item, parent, false);
                holder.publish_add_photo_iv = (ImageView) convertView.findViewById(R.id.publish_add_photo_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (mPhotoList != null && mPhotoList.size() == 9) {
                holder.publish_add_photo_iv.setVisibility(View.GONE);
            }
            // The click is rebound on each render so that the reported position matches this cell.
            holder.publish_add_photo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mListener.onAddPath(position);
                }
            });

        } else {
            // Mirror of the add-cell test: only a holder with photoImg set came from the image
            // layout.
            if (convertView == null || ((ViewHolder) convertView.getTag()).photoImg == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.jushi_publish_photo_grid_item, parent, false);
                holder.photoImg = (ImageView) convertView.findViewById(R.id.photo_img);
                holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
                holder.videoFlagImg = (ImageView) convertView.findViewById(R.id.video_flag_img);
                holder.iv_photo_sign = (ImageView) convertView.findViewById(R.id.iv_photo_sign);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final UploadEntity path = mPhotoList.get(position);
            // Reset to visible first, because a recycled cell may have hidden delete for an entry
            // with an empty path.
            holder.deleteImg.setVisibility(View.VISIBLE);
            if (path.isVideo()) {
                if (!TextUtils.isEmpty(path.getPath())) {
                    // The micro thumbnail is decoded synchronously from the local file. If
                    // decoding fails the platform returns null, and setting a null bitmap clears
                    // the image.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    holder.photoImg.setImageBitmap(bitmap);
                    holder.videoFlagImg.setVisibility(View.VISIBLE);
                } else {
                    holder.videoFlagImg.setVisibility(View.GONE);
                    holder.deleteImg.setVisibility(View.GONE);
                    holder.photoImg.setImageResource(R.mipmap.jushi_icon_addpic_unfocused);
                    holder.iv_photo_sign.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(path.getPath())) {
                    mImageLoader.displayImage("file://" + path.getPath(), holder.photoImg, mOptions);
                    holder.videoFlagImg.setVisibility(View.GONE);
                } else {
                    holder.videoFlagImg.setVisibility(View.GONE);
                    holder.deleteImg.setVisibility(View.GONE);
                    holder.photoImg.setImageResource(R.mipmap.jushi_icon_addpic_unfocused);
                    holder.iv_photo_sign.setVisibility(View.GONE);
                }
            }
            // path and position are captured at bind time, so the listener receives the entry this
            // cell showed when it was last rendered.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (mListener != null) {
                        mListener.onPathDeleted(path, position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Callbacks to the owner: onAddPath comes from the add cell and onPathDeleted from an image
     * cell's delete button, each with the tapped grid position.
     */
    public interface PathListener {
        public void onAddPath(int pos);

        public void onPathDeleted(UploadEntity path, int pos);

    }

    public void setOnPathListener(PathListener listener) {
        mListener = listener;
    }


    /**
     * Holds either the add-cell view or the four image-cell views, never both. Which fields are
     * non-null tells getView which layout a recycled view came from.
     */
    private class ViewHolder {
        ImageView photoImg, deleteImg, videoFlagImg, iv_photo_sign, publish_add_photo_iv;
    }

}
