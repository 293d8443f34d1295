/*
 * Sets up a fragment around a vertical RecyclerView for a page addressed by a relative url.
 * getInstance stores the url as an argument. init reads it back, gives the list a vertical
 * LinearLayoutManager and turns the url into an absolute address by putting the home URL in front.
 */
package tide.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import listen.juyun.com.base.BaseFragment;
import tide.juyun.com.http.NetApi;

import calberia.app.zstj.R;

public class VideoCastFragment extends BaseFragment {
    private String url = "";
    private LinearLayoutManager mCartLinearLayoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Stores url under the "url" key that init reads back; a null or empty url passes through
     * getFirstData unchanged.
     */
    public static VideoCastFragment getInstance(String url) {
        VideoCastFragment videoCastFragment = new VideoCastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        videoCastFragment.setArguments(bundle);
        return videoCastFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_videocast;
    }

    @Override
    public void init() {
        url = getArguments().getString("url");

        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        getFirstData();
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    // Prefixes the relative url with the home URL
    public void getFirstData() {
        // Each call adds the prefix again, so it must run once per url; init is its only caller
        // here.
        if (!TextUtils.isEmpty(url))
            url = NetApi.getHomeURL() + url;
    }
}
