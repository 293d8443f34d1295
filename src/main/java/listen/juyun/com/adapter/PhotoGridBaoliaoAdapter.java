/*
 * Shows a grid of already chosen photos and videos, one cell per UploadEntity with no add cell,
 * each cropped to a square a quarter of the screen wide. getView recycles a single layout through
 * a ViewHolder. It loads photos through the shared image loader or decodes a video thumbnail
 * directly. Delete taps go to the PathListener registered with setOnPathListener. The list is held
 * by reference and is not modified here.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.UploadEntity;

public class PhotoGridBaoliaoAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    private ArrayList<UploadEntity> mPhotoList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private BitmapFactory.Options mDecodingOptions;
    private int mScreenWidth;
    private PathListener mListener;//删除图片接口

    private LayoutInflater mInflater;

    public PhotoGridBaoliaoAdapter(Context context, ArrayList<UploadEntity> photoList) {
        mContext = context;
        mPhotoList = photoList;
        // Screen width in pixels, read once; getView divides it by four to get the cell size.
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        mDecodingOptions.outWidth = mScreenWidth / 4;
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

    @Override
    public int getCount() {
        // One cell per entry; a null list yields an empty grid.
        return mPhotoList == null ? 0 : mPhotoList.size();
    }

    @Override
    public UploadEntity getItem(int position) {
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // No view is returned when the context is missing, the list is null or empty, or the
        // position is past the end.
        if (mContext == null || mPhotoList == null || mPhotoList.isEmpty() || mPhotoList.size() <= position) {
            return null;
        }

        // Cell size is applied only on inflation, because every cell is the same square. On a
        // screen 1080 pixels wide that square is 270 by 270.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.jushi_publish_photo_grid_item, parent, false);
            holder.photoImg = (ImageView) convertView.findViewById(R.id.photo_img);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
            holder.videoFlagImg = (ImageView) convertView.findViewById(R.id.video_flag_img);
            holder.photoImg.setMaxWidth(mScreenWidth / 4);
            holder.photoImg.setMaxHeight(mScreenWidth / 4);
            holder.photoImg.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth / 4, mScreenWidth / 4));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UploadEntity path = mPhotoList.get(position);

        // CENTER_CROP fills the square and trims whichever side of the picture is longer.
        holder.photoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path.isVideo()) {

            // The path goes to the thumbnail decoder with no empty check. A failed decode returns
            // null, which clears the image.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
            holder.photoImg.setImageBitmap(bitmap);
            holder.videoFlagImg.setVisibility(View.VISIBLE);
        } else {
            // Photos load asynchronously from the local file. The flag is hidden because the view
            // may be recycled from a video cell.
            mImageLoader.displayImage("file://" + path.getPath(), holder.photoImg, mOptions);
            holder.videoFlagImg.setVisibility(View.GONE);
        }
        holder.deleteImg.setVisibility(View.VISIBLE);
        // The callback carries only the entry, with no position, so the owner must find it in its
        // own list.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mListener != null) {
                    mListener.onPathDeleted(path);
                }

            }
        });
        return convertView;
    }

    /**
     * This adapter calls only onPathDeleted; onAddPath is declared but not triggered here.
     */
    public interface PathListener {
        public void onAddPath();

        public void onPathDeleted(UploadEntity path);

    }

    public void setOnPathListener(PathListener listener) {
        mListener = listener;
    }


    private class ViewHolder {
        ImageView photoImg, deleteImg, videoFlagImg;
    }

}
