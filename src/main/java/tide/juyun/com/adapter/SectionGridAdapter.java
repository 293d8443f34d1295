/*
 * Fills a grid of news cells, each with an image, a title and an optional type label, for a
 * classic BaseAdapter-backed grid view. The constructor builds one set of Universal Image Loader
 * options for every cell: a logo placeholder while loading, for an empty URI and on failure,
 * memory and disk caching, and RGB_565 decoding. getView reuses cells through a ViewHolder kept in
 * the view tag. It resolves relative photo paths against NetApi.getHomeURL() and chooses the label
 * from doc type, content_type and picssumary when showtype is "0".
 */
package tide.juyun.com.adapter;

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

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.adapter.ButtonGridViewAdapter;
import listen.juyun.com.bean.UploadEntity;
import tide.juyun.com.http.NetApi;

import calberia.app.zstj.R;

public class SectionGridAdapter  extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private Context mContext;
    /**
     * Screen width in pixels, read once in the constructor; a third of it goes into the decoding
     * options, e.g. 1080 px gives 360.
     */
    private int mScreenWidth;
    private ArrayList<NewsBean> mPhotoList;
    private DisplayImageOptions mOptions;
    private BitmapFactory.Options mDecodingOptions;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private ButtonGridViewAdapter.PathListener mListener;

    public SectionGridAdapter(Context context, ArrayList<NewsBean> photoList) {
        this.mContext = context;
        this.mPhotoList = photoList;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        mDecodingOptions.outWidth = mScreenWidth / 3;

        mInflater = LayoutInflater.from(context);

        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo_jushi)
                .showImageForEmptyUri(R.mipmap.logo_jushi)
                .showImageOnFail(R.mipmap.logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // A null or empty list both give a count of 0.
        return (mPhotoList == null || mPhotoList.size() == 0) ? 0
                : mPhotoList.size();
    }

    @Override
    public NewsBean getItem(int position) {
        // With a null list this returns null; otherwise List.get throws for a position outside the
        // list.
        return (mPhotoList == null) ? null : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)  {
        // Without a context no view can be built, so null is returned.
        if (mContext == null) {
            return null;
        }

        NewsBean item = null;
        // The bounds check leaves item null for a position past the end of the list.
        if (mPhotoList != null && position < mPhotoList.size()) {
            item = this.getItem(position);
        }

        final ViewHolder holder;
        View view = null;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflating with the parent but attachToRoot false applies the grid's layout params
            // without adding the view; the grid adds it itself.
            view = mInflater.inflate(R.layout.layout_gv_section_item, parent, false);
            holder.iv_item_community= (ImageView) view.findViewById(R.id.iv_content);
            holder.tv_button =(TextView)view.findViewById(R.id.tv_content_title);
            holder.downZhuanTiTv =(TextView)view.findViewById(R.id.down_zhuanti_tv);
            // Storing the holder as the tag lets later calls with a recycled convertView skip
            // findViewById.
            view.setTag(holder);
        }  else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        if (item == null) {
            // INVISIBLE keeps the image's space so the cell keeps its size.
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            // Paths starting with "http" (which also covers "https") are used as they are; any
            // other path is appended to NetApi.getHomeURL(), e.g. "/a.jpg" becomes getHomeURL() +
            // "/a.jpg".
            mImageLoader.displayImage(item.getPhoto().startsWith("http")?item.getPhoto():
                    NetApi.getHomeURL()+item.getPhoto(),holder.iv_item_community,mOptions);
            holder.tv_button.setText(item.getTitle());
        }
        String doc =item.getDoc_type();
        String content_type=item.getContent_type();
        String picssumary =item.getPicssumary();
        // The label is shown only for showtype "0"; any other showtype hides it.
        if (item.getShowtype().equals("0")) {
            holder.downZhuanTiTv.setVisibility(View.VISIBLE);
            // For doc types "0", "1" and "3", a non-empty content_type becomes the label; when it
            // is empty the label is hidden, so the default word written after it stays unseen.
            if("0".equals(doc)){//图文
                if(!TextUtils.isEmpty(content_type)){
                    holder.downZhuanTiTv.setText(content_type);
                }else{
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("图文");
                }
            } else if("1".equals(doc)){//视频
                if(!TextUtils.isEmpty(content_type)){
                    holder.downZhuanTiTv.setText(content_type);
                }else{
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("视频");
                }
            } else if("2".equals(doc)){//图集
                // Doc type "2" prefers picssumary, then content_type, and hides the label only
                // when both are empty.
                if(!TextUtils.isEmpty(picssumary)){
                    holder.downZhuanTiTv.setText(picssumary);
                }else if(!TextUtils.isEmpty(content_type)){
                    holder.downZhuanTiTv.setText(content_type);
                }else{
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("图集");
                }
            }else if("3".equals(doc)){//专题
                if(!TextUtils.isEmpty(content_type)){
                    holder.downZhuanTiTv.setText(content_type);
                }else{
                    holder.downZhuanTiTv.setVisibility(View.GONE);
                    holder.downZhuanTiTv.setText("专题");
                }
            } else{
                // Any other doc type, including null, hides the label.
                holder.downZhuanTiTv.setVisibility(View.GONE);
            }
        } else {
            holder.downZhuanTiTv.setVisibility(View.GONE);
        }

        return view;
    }

    public void setOnPathListener(ButtonGridViewAdapter.PathListener listener) {
        mListener = listener;
    }

    /**
     * Holds the cell's three child views so recycled cells are rebound without looking them up
     * again.
     */
    private class ViewHolder {
        ImageView iv_item_community ;
        TextView tv_button;
        TextView downZhuanTiTv;
    }

    public interface PathListener {
        void onAddPath(int position);
        void onPathDeleted(UploadEntity path, int position);
    }
}
