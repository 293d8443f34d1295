/*
 * Subclasses can replace pictures to supply the list another way. init takes the list once;
 * initView builds a pager whose pages are plain ImageViews, opens it at the clamped start position
 * and fills in the index label. Every page change updates that label.
 */
package listen.juyun.com.ui.activitys;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.utils.Utils;

/**
 * Full-screen pictures to swipe through: the URL list comes as JSON in "imgdatas", the first one
 * shown is "position". The page number shows above; a tap closes the viewer.
 */
public class ShowPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Injected views; initView needs them set before it runs.
     */
    @BindView(R.id.vp_pictures)
    ViewPager vp_pictures;
    @BindView(R.id.tv_index)
    TextView tv_index;

    private List<String> mPictures = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_show_picture;
    }

    @Override
    public void init() {
        List<String> pictures = pictures();
        // A null list, e.g. when there is no imgdatas extra, keeps the empty list, so the pager
        // simply has no pages.
        if (pictures != null) {
            mPictures = pictures;
        }
    }

    /** The URLs to show. */
    protected List<String> pictures() {
        String json = getIntent().getStringExtra("imgdatas");
        // An empty or missing extra gives null; otherwise Gson reads a JSON array of strings.
        return TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
                }.getType());
    }

    @Override
    public void initView() {
        vp_pictures.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, which destroyItem later removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Utils.loadingImage(image, mPictures.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any picture closes the viewer.
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_pictures.addOnPageChangeListener(this);
        // Clamped into the list: with 5 pictures a position of 9 opens page 4 (the fifth), and an
        // empty list gives 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), mPictures.size() - 1));
        vp_pictures.setCurrentItem(position, false);
        // Called directly because setCurrentItem to the page that is already current fires no
        // callback, which would leave the label empty at position 0.
        onPageSelected(position);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onPageSelected(int position) {
        // The label is hidden for a single picture; with three pictures, page index 1 reads 2/3.
        tv_index.setVisibility(mPictures.size() > 1 ? View.VISIBLE : View.GONE);
        tv_index.setText((position + 1) + "/" + mPictures.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
