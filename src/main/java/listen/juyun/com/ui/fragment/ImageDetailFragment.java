/*
 * Builds a ViewPager in code. Its adapter makes one TouchImageView per ImageBean when a page is
 * needed and removes the view when the pager lets the page go. The pictures and title arrive only
 * through the two-argument constructor; the empty constructor leaves an empty list, so the pager
 * then has no pages. A page-change listener posts the position of each newly selected page on the
 * default EventBus.
 */
package listen.juyun.com.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.ImageBean;
import listen.juyun.com.bean.event.ImagePosChangeEvent;
import listen.juyun.com.ui.view.TouchImageView;
import listen.juyun.com.utils.Utils;

/**
 * The pictures of a photo set, one zoomable page each. Every page change is posted as an
 * ImagePosChangeEvent (position, total, summary) so the host can update its counter.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Starts as an empty list so getCount never meets null. The constructor keeps the caller's
     * list itself, not a copy.
     */
    private List<ImageBean> mList = new ArrayList<>();
    private String mTitle = "";

    public ImageDetailFragment() {
    }

    /**
     * The data is held only in fields, not in a Bundle, so a copy the system rebuilds through the
     * empty constructor has no pictures. A null list keeps the empty default, while a null title
     * is stored as is.
     */
    @SuppressLint("ValidFragment")
    public ImageDetailFragment(List<ImageBean> list, String title) {
        if (list != null) {
            mList = list;
        }
        mTitle = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, because instantiateItem returns the
                // view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new TouchImageView(container.getContext(), null);
                // Through TouchImageView.setScaleType this becomes the attacher's base fit, the
                // whole picture inside the page, from which zooming starts.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setContentDescription(mTitle);
                ImageBean image = mList.get(position);
                // The big picture, or the small one where no big one is given.
                String url = TextUtils.isEmpty(image.getPicbsurl()) ? image.getPicssurl() : image.getPicbsurl();
                Utils.loadingImage(imageView, url);
                // The view has to be added to the container here; returning it without adding it
                // would leave the page blank.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the exact view that instantiateItem added, so a page the pager drops
                // leaves no stale view behind.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only when the page changes, not for the first page shown. The position is
                // zero-based: moving to the third of five pictures posts (2, 5, that picture's
                // summary).
                EventBus.getDefault().post(new ImagePosChangeEvent(position, mList.size(), mList.get(position).getPicssummary()));
            }
        });
        return pager;
    }
}
