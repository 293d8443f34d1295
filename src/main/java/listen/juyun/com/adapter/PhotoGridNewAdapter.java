/*
 * Drives a publish grid of up to nine photos or videos from the shared UploadEntity list. It uses
 * one cell layout that holds both an image section and an add section, so any recycled view fits
 * any position. getCount reserves a trailing add position until nine entries are present. getView
 * shows ll_add_img for that position and, otherwise, ll_img with the entry's photo or video
 * thumbnail. Add and delete taps are reported to the PathListener set by setOnPathListener with
 * the bound position, and the caller owns and updates the list.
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
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.UploadEntity;

public class PhotoGridNewAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    private ArrayList<UploadEntity> mPhotoList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private BitmapFactory.Options mDecodingOptions;
    private int mScreenWidth;
    private PathListener mListener;//删除图片接口

    private LayoutInflater mInflater;

    public PhotoGridNewAdapter(Context context, ArrayList<UploadEntity> photoList) {
        mContext = context;
        mPhotoList = photoList;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(mContext);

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
     * A null or empty list gives 1, four entries give 5 with the add cell at index 4, and nine
     * give 9 with no add cell.
     */
    @Override
    public int getCount() {
        // 未满9张时多出一个添加按钮
        return mPhotoList == null || mPhotoList.size() == 0 ? 1 : mPhotoList.size() == 9 ?
                9 : mPhotoList.size() + 1;
    }

    @Override
    public UploadEntity getItem(int position) {
        // Returns null for a null list; the trailing add position has no list entry of its own.
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (mContext == null) {
            return null;
        }

        // Every holder field is looked up once here because both sections live in the same layout,
        // which is why convertView needs no type check.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.jushi_publish_photo_item, parent, false);
            holder.photoImg = (ImageView) convertView.findViewById(R.id.photo_img);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
            holder.videoFlagImg = (ImageView) convertView.findViewById(R.id.video_flag_img);
            holder.iv_photo_sign = (ImageView) convertView.findViewById(R.id.iv_photo_sign);
            holder.publish_add_photo_iv = (ImageView) convertView.findViewById(R.id.publish_add_photo_iv);
            holder.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);
            holder.ll_add_img = (LinearLayout) convertView.findViewById(R.id.ll_add_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Add position: the image section is hidden and only the add section is shown.
        if (mPhotoList == null || position >= mPhotoList.size() || mPhotoList.isEmpty()) {
            holder.ll_img.setVisibility(View.GONE);
            holder.ll_add_img.setVisibility(View.VISIBLE);
            holder.publish_add_photo_iv.setVisibility(View.VISIBLE);
        } else {
            final UploadEntity path = mPhotoList.get(position);
            holder.ll_img.setVisibility(View.VISIBLE);
            holder.ll_add_img.setVisibility(View.GONE);
            // Delete is reset to visible because a recycled cell may have hidden it for an entry
            // with an empty path.
            holder.deleteImg.setVisibility(View.VISIBLE);
            if (path.isVideo()) {
                if (!TextUtils.isEmpty(path.getPath())) {
                    // The micro thumbnail is decoded on the spot from the local file; a null
                    // result clears the image.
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
            // Captures this render's entry and position for the delete callback.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (mListener != null) {
                        mListener.onPathDeleted(path, position);
                    }
                }
            });
            // With 9 items this hides the add icon that lives in the image cell's layout. It is
            // restored when the view is bound as the add cell.
            if (mPhotoList.size() == 9) {
                holder.publish_add_photo_iv.setVisibility(View.GONE);
            }
        }
        // Bound on every render, image cells included, so the add icon reports the position of the
        // cell it sits in.
        holder.publish_add_photo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mListener.onAddPath(position);
            }
        });
        return convertView;
    }

    /**
     * onAddPath comes from the add icon and onPathDeleted from an image cell's delete button; both
     * pass the grid position.
     */
    public interface PathListener {
        public void onAddPath(int pos);

        public void onPathDeleted(UploadEntity path, int pos);

    }

    public void setOnPathListener(PathListener listener) {
        mListener = listener;
    }


    /**
     * Holds every view of the combined layout. ll_img and ll_add_img are the two sections whose
     * visibility sets the cell's role.
     */
    private class ViewHolder {
        ImageView photoImg, deleteImg, videoFlagImg, iv_photo_sign, publish_add_photo_iv;
        LinearLayout ll_img, ll_add_img;
    }

}
