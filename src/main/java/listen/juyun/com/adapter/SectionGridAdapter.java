/*
 * Feeds a grid of NewsBean items through a BaseAdapter that caches child views in a view holder.
 * getView inflates a cell only when no recycled view is offered, then loads the cover through the
 * shared Universal Image Loader and sets the title. Two badges follow: the top one is driven by
 * movietype, and the lower one by showtype, doc type, content_type and picssumary. The constructor
 * builds the image options once, sized to a third of the screen width.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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

public class SectionGridAdapter extends BaseAdapter {

    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<NewsBean> mPhotoList;
    private ButtonGridViewAdapter.PathListener mListener;
    private BitmapFactory.Options mDecodingOptions;
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private int mScreenWidth;

    public SectionGridAdapter(Context mContext, ArrayList<NewsBean> photoList) {
        this.mContext = mContext;
        this.mPhotoList = photoList;
        this.mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        // Decoding width hint of one third of the screen width; for example, 720 px gives 240.
        this.mDecodingOptions.outWidth = (mScreenWidth / 3);

        mInflater = LayoutInflater.from(mContext);

        // Shared by all cells: logo placeholder while loading, for empty URLs and on failure,
        // memory and disk caching, and RGB_565 decoding.
        this.mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(this.mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0 cells.
        return mPhotoList != null && mPhotoList.size() != 0 ? mPhotoList.size() : 0;
    }

    @Override
    public NewsBean getItem(int position) {
        // Returns null for a null list; an out-of-range position still reaches List.get and throws
        // IndexOutOfBoundsException.
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a context no cell is built, and null is returned to the grid.
        if (mContext == null) return null;
        ViewHolder holder;
        // The entity is null when the list is null or the position is past its end; in that case
        // only the image is hidden.
        final NewsBean uploadEntity = mPhotoList != null && position < mPhotoList.size()
                ? getItem(position) : null;
        // Inflation and findViewById run only for new cells, and recycled cells reuse the holder
        // stored in their tag. For that reason the badge visibilities below are set on every path.
        if (convertView == null) {
            holder = new ViewHolder();
            // With attachToRoot false, the grid adds the view itself, and the parent only supplies
            // layout params.
            convertView = mInflater.inflate(R.layout.jushi_layout_gv_section_item, parent, false);
            holder.iv_item_community = (ImageView) convertView
                    .findViewById(R.id.iv_content);
            holder.tv_button = (TextView) convertView
                    .findViewById(R.id.tv_content_title);
            holder.downZhuanTiTv = (TextView) convertView.findViewById(R.id.down_zhuanti_tv);
            holder.downZhuanTiTvtop = (TextView) convertView.findViewById(R.id.down_zhuanti_tv_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (uploadEntity == null) {
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            // Relative photo paths get NetApi.getHomeURL() in front, and values starting with
            // "http" are used unchanged.
            String imageURL = uploadEntity.getPhoto().startsWith("http") ? uploadEntity.getPhoto()
                    : NetApi.getHomeURL()+uploadEntity.getPhoto();
            mImageLoader.displayImage(imageURL, holder.iv_item_community, mOptions);
            holder.tv_button.setText(uploadEntity.getTitle());
        }

        String doc = uploadEntity.getDoc_type();
        String content_type = uploadEntity.getContent_type();
        String picssumary = uploadEntity.getPicssumary();
        String movietype = uploadEntity.getMovietype();

        // Top badge by movietype: "1" shows the paid label, "2" shows VIP, and "0" or any other
        // value hides it.
        if (movietype.equals("0")) {
            holder.downZhuanTiTvtop.setVisibility(View.GONE);
        } else if (movietype.equals("1")) {
            holder.downZhuanTiTvtop.setVisibility(View.VISIBLE);
            holder.downZhuanTiTvtop.setText("付费");
        } else if (movietype.equals("2")) {
            holder.downZhuanTiTvtop.setVisibility(View.VISIBLE);
            holder.downZhuanTiTvtop.setText("VIP");
        } else {
            holder.downZhuanTiTvtop.setVisibility(View.GONE);
        }

        // The lower badge can appear only when showtype is "0"; any other showtype hides it.
        if (uploadEntity.getShowtype().equals("0")) {
            holder.downZhuanTiTv.setVisibility(View.VISIBLE);
            // For doc types 0, 1 and 3 the label is content_type. When that is empty, the badge is
            // hidden, and the default name written to it stays invisible.
            if ("0".equals(doc)) { //0:图文 1：视频，2：图集，3：专题
                if (!TextUtils.isEmpty(content_type)) {
                    holder.downZhuanTiTv.setText(content_type);
                } else {
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("图文");
                }
            } else if ("1".equals(doc)) {
                if (!TextUtils.isEmpty(content_type)) {
                    holder.downZhuanTiTv.setText(content_type);
                } else {
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("视频");
                }
            } else if ("2".equals(doc)) {
                // Doc type 2 prefers picssumary, then content_type; for example, an empty
                // picssumary with a content_type of "X" shows "X".
                if (!TextUtils.isEmpty(picssumary)) {
                    holder.downZhuanTiTv.setText(picssumary);
                } else if (!TextUtils.isEmpty(content_type)) {
                    holder.downZhuanTiTv.setText(content_type);
                } else {
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("图集");
                }
            } else if ("3".equals(doc)) {
                if (!TextUtils.isEmpty(content_type)) {
                    holder.downZhuanTiTv.setText(content_type);
                } else {
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("专题");
                }
            } else {
                // Unknown doc types hide the badge.
                holder.downZhuanTiTv.setVisibility(View.GONE);
            }
        } else {
            holder.downZhuanTiTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setOnPathListener(ButtonGridViewAdapter.PathListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds the four child views, found once at inflation and kept in the cell's tag.
     */
    private class ViewHolder {
        ImageView iv_item_community;
        TextView tv_button;
        TextView downZhuanTiTv;
        TextView downZhuanTiTvtop;
    }

    /**
     * A callback pair: one reports a remaining count after an add, the other reports the removed
     * UploadEntity plus the remaining count after a deletion.
     */
    public interface PathListener {
        void onAddPath(int leftCount);

        void onPathDeleted(UploadEntity removePath, int leftCount);
    }
}
