/*
 * Shows a list of MovieBean.EpisodesBean as number labels, colouring the checked episode blue and
 * the rest black. notifyList checks exactly one episode and redraws. changeListData replaces the
 * contents inside the same list object that was passed to the constructor. Rows are reused through
 * a ViewHolder kept in the view tag. The constructor also builds Universal Image Loader options
 * sized from the screen width.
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
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.MovieBean;
import listen.juyun.com.bean.UploadEntity;

public class XuanjiAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";

    private Context mContext;

    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private LayoutInflater mInflater;

    private List< MovieBean.EpisodesBean > mPhotoList;


    private BitmapFactory.Options mDecodingOptions;

    private int mScreenWidth;

    private ButtonGridViewAdapter.PathListener mListener;

    public XuanjiAdapter(Context context, List< MovieBean.EpisodesBean > photoList) {
        mContext = context;
        mPhotoList = photoList;

        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mDecodingOptions = new BitmapFactory.Options();
        // Stores a third of the screen width in outWidth, so a 720 px screen gives 240. These
        // options reach the loader through decodingOptions.
        mDecodingOptions.outWidth = mScreenWidth / 3;

        mInflater = LayoutInflater.from(context);

        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(
                R.mipmap.jushi_logo_jushi).showImageForEmptyUri(
                R.mipmap.jushi_logo_jushi).showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(mDecodingOptions).bitmapConfig(Bitmap.Config.RGB_565)
                .build();


    }

    /**
     * A null argument is ignored. Otherwise the contents are replaced in place and the adapter
     * redraws.
     */
    public void changeListData(List< MovieBean.EpisodesBean > mList) {
        if (mList != null) {
            // The argument is copied first. If a caller passes the adapter's own list, clear()
            // would otherwise empty it before the loop could copy anything back.
            List< MovieBean.EpisodesBean > items = new ArrayList< MovieBean.EpisodesBean >(mList);
            // Clearing the existing list, rather than assigning a new one, keeps the object the
            // caller handed to the constructor in step; this requires that list to be non-null.
            mPhotoList.clear();
            for (int i = 0; i < items.size(); i++) {
                mPhotoList.add(items.get(i));
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return (mPhotoList == null || mPhotoList.size() == 0) ? 0
                : mPhotoList.size();
    }
    /**
     * Selects one episode: a null or empty list returns with no change; otherwise position must be
     * a valid index.
     */
    public void notifyList(int position) {
        if (mPhotoList == null || mPhotoList.size() == 0){
            return;
        }
        // Every flag is cleared first so only one entry stays checked; checking index 3 after
        // index 1 leaves index 1 unchecked.
        for (MovieBean.EpisodesBean entity : mPhotoList) {
            entity.setCheck(false);
        }
        mPhotoList.get(position).setCheck(true);
        notifyDataSetChanged();
    }
    @Override
    public MovieBean.EpisodesBean getItem(int position) {
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mContext == null)
            return null;
       // A position at or past the list size yields null.
       final  MovieBean.EpisodesBean episodesBean =  (mPhotoList == null || position >= mPhotoList.size()) ? null
                : getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.jushi_xuanji_item_vip,
                    parent, false);
            // Only the episode number view is looked up and cached for this layout.
            holder.tv_button = (TextView) convertView.findViewById(R.id.tv_xuanji_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tv_button.setText(episodesBean.getNum());
        // The colour follows the check flag and both branches set it, so a reused row does not
        // stay blue after its episode is unchecked.
        if(episodesBean.isCheck()){
            holder.tv_button.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));
        }else{
            holder.tv_button.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
        }
        return convertView;
    }

    /**
     * The stored listener has the type ButtonGridViewAdapter.PathListener, not this class's own
     * PathListener.
     */
    public void setOnPathListener(ButtonGridViewAdapter.PathListener l) {
        this.mListener = l;
    }

    public interface PathListener {
        void onAddPath(int id);

        void onPathDeleted(UploadEntity c, int fromWhere);
    }

    private class ViewHolder {
        ImageView iv_item_community;
        TextView tv_button;
        TextView downZhuanTiTv;

    }
}
