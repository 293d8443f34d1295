/*
 * A list item that inflates a layout with an image and a title. When built from a
 * HomeHot.ListChannel, it sets the title and loads the channel photo with Universal Image Loader.
 * The loader shows the app logo while loading, for an empty URI and on failure, decodes in RGB_565
 * and caches on disk. The XML constructor only inflates and finds the views. It creates no loader
 * or options and sets no data.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import listen.juyun.com.R;
import listen.juyun.com.bean.HomeHot;
import listen.juyun.com.utils.LogUtil;

public class ManagementSectionItem extends LinearLayout {

    private LayoutInflater mInflater;
    private ImageView mRoundImageView;
    private TextView mTitle;
    private DisplayImageOptions options;
    private ImageLoader mImageLoader;


    /**
     * listChannel must be non-null, because setData calls toString on it before reading its
     * fields.
     */
    public ManagementSectionItem(Context context,HomeHot.ListChannel listChannel) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.jushi_view_management_section_item, this);
        mImageLoader = ImageLoader.getInstance();

        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.jushi_logo_jushi) // resource or drawable
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi).showImageOnFail(R.mipmap.jushi_logo_jushi)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
        initView();
        setData(listChannel);
    }

    public ManagementSectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.jushi_view_management_section_item, this);
        initView();
    }

    private void initView() {
        mRoundImageView = (ImageView) findViewById(R.id.management_item_photo_rv);
        mTitle = (TextView) findViewById(R.id.management_item_title);
    }

    private void setData(HomeHot.ListChannel listChannel){
        LogUtil.i("ManagementSectionItem",listChannel.toString());
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        mTitle.setText(""+listChannel.getTitle());
        mImageLoader.displayImage(listChannel.getPhoto(), mRoundImageView, options);
    }
}
