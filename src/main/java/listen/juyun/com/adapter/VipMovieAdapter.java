/*
 * Backs a list or grid of SearchMovieBean tiles, each showing a poster, a title, a paid/VIP badge
 * and a score. The constructor builds one Universal Image Loader options object that every row
 * shares: a logo placeholder, memory and disk caching, and RGB_565 decoding. getView inflates a
 * row only when no convertView is given and otherwise reuses the ViewHolder stored in the view's
 * tag. The adapter keeps the caller's list object, so a caller that changes that list must call
 * notifyDataSetChanged itself.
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

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.SearchMovieBean;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.http.NetApi;

public class VipMovieAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";

    private Context mContext;

    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions;
    private LayoutInflater mInflater;

    private List<SearchMovieBean> mPhotoList;


    private BitmapFactory.Options mDecodingOptions;

    private int mScreenWidth;

    private ButtonGridViewAdapter.PathListener mListener;

    public VipMovieAdapter(Context context, List<SearchMovieBean> photoList) {
        mContext = context;
        mPhotoList = photoList;

        // The screen width in pixels feeds the decoding options below.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mDecodingOptions = new BitmapFactory.Options();
        // Stores a third of the screen width in outWidth; a 1080 px wide screen gives 360. These
        // options go to the image loader through decodingOptions.
        mDecodingOptions.outWidth = mScreenWidth / 3;

        mInflater = LayoutInflater.from(context);

        // The same logo appears while loading, for an empty URI and on failure. RGB_565 uses 2
        // bytes per pixel where ARGB_8888 uses 4.
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(
                R.mipmap.jushi_logo_jushi).showImageForEmptyUri(
                R.mipmap.jushi_logo_jushi).showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(mDecodingOptions).bitmapConfig(Bitmap.Config.RGB_565)
                .build();


    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as 0 rows.
        return (mPhotoList == null || mPhotoList.size() == 0) ? 0
                : mPhotoList.size();
    }

    @Override
    public SearchMovieBean getItem(int position) {
        // Returns null when no list was given; otherwise reads the list directly.
        return mPhotoList == null ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a context no row is built and null is returned.
        if (mContext == null)
            return null;
        // A position at or past the list size gives a null bean, which goes to the branch that
        // hides the poster.
        final SearchMovieBean searchMovieBean = (mPhotoList == null || position >= mPhotoList.size()) ? null
                : getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with the parent for layout parameters but not attached (attachToRoot
            // false); the four child views are looked up once and cached in the holder.
            convertView = mInflater.inflate(R.layout.jushi_item_vip_movie,
                    parent, false);
            holder.iv_item_community = (ImageView) convertView
                    .findViewById(R.id.iv_photo);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_money = (TextView) convertView.findViewById(R.id.vip_sign);
            holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (searchMovieBean == null) {

            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            // A photo path that starts with "http" is used as it is; any other path is appended to
            // NetApi.getHomeURL(), so "/img/a.jpg" becomes the home URL followed by "/img/a.jpg".
            mImageLoader.displayImage(searchMovieBean.getPhoto().startsWith
                    ("http") ? searchMovieBean.getPhoto() : NetApi.getHomeURL() + searchMovieBean.getPhoto(), holder.iv_item_community, mOptions);
            holder.tv_title.setText(searchMovieBean.getTitle());
            // A movietype of 0 hides the badge, 1 shows "付费", and any other value shows "VIP".
            // Every branch sets the visibility, so a reused row never keeps the previous tile's
            // badge.
            if(searchMovieBean.getMovietype()==0){
                holder.tv_money.setVisibility(View.GONE);
            }else if(searchMovieBean.getMovietype()==1){
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_money.setText("付费");
            }else{
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_money.setText("VIP");
            }
            holder.tv_grade.setText(searchMovieBean.getScore());
        }
        return convertView;
    }

    /**
     * The stored listener has the type ButtonGridViewAdapter.PathListener, not the PathListener
     * declared inside this class.
     */
    public void setOnPathListener(ButtonGridViewAdapter.PathListener l) {
        this.mListener = l;
    }

    public interface PathListener {
        void onAddPath(int id);

        void onPathDeleted(UploadEntity c, int fromWhere);
    }

    /**
     * getView fills iv_item_community, tv_title, tv_money and tv_grade; the holder lives in the
     * row's tag so reused rows skip findViewById.
     */
    private class ViewHolder {
        ImageView iv_item_community;
        TextView tv_title;
        TextView tv_money;
        TextView tv_grade;
        TextView tv_button;
        TextView downZhuanTiTv;

    }
}
