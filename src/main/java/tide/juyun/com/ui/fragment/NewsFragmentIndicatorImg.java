package tide.juyun.com.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import calberia.app.zstj.R;

/**
 * The channel tabs of the home screen with a background picture: the same channels and pages as
 * NewsFragmentIndicator, with the status bar and top bars left clear over iv_home_bg. Its views
 * are bound by the given NewsFragmentIndicatorImg_ViewBinding.
 */
public class NewsFragmentIndicatorImg extends NewsFragmentIndicator {

    ImageView iv_home_bg;

    public static Fragment getInstance(int position, String listUrl, boolean isCompany, int size) {
        NewsFragmentIndicatorImg fragment = new NewsFragmentIndicatorImg();
        fragment.setArguments(NewsFragmentIndicator.getInstance(position, listUrl, isCompany, size).getArguments());
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.home_layout_indicator_img;
    }

    @Override
    public void init() {
        // the binding of this class has no field for the search text; the layout has the view
        tv_search = findView(R.id.tv_search);
        super.init();
        view_status.setBackgroundColor(Color.TRANSPARENT);
        ll_top_new.setBackgroundColor(Color.TRANSPARENT);
        rl_home_top.setBackgroundColor(Color.TRANSPARENT);
    }
}
