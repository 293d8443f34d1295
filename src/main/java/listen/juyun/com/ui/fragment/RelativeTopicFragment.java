/*
 * Shows the topics related to one plate as a vertical list and opens a topic's category list on
 * tap. The plate id arrives through the arguments set by getInstance and is read in init, which
 * fetches the plate data at once. The list gets its layout manager and adapter only when the
 * response carries at least one related topic. A tap turns the tapped Child into a CategoryMore
 * and hands it to PublicUseFirstActivity.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.TopicDetailAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.PlateDetailTopBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class RelativeTopicFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    /**
     * init overwrites this from the arguments, so the fragment must be created through getInstance
     * for the bundle to exist.
     */
    private String plateId = " ";
    private TopicDetailAdapter mTopicDetaiAdapter;
    /**
     * Holds the relatetopic list from the last usable response; the adapter is built directly on
     * it.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> mList;

    public static RelativeTopicFragment getInstance(String plateId) {
        RelativeTopicFragment communityListFragment = new RelativeTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("plateId", plateId);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }



    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_relativetopic;
    }

    @Override
    public void init() {

        plateId = getArguments().getString("plateId");
        getTopData();
    }


    public void getTopData() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_PLATEHOME_LIST)
                .addParams("plateid", plateId)
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored without a message, leaving the list empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PlateDetailTopBean communityHomeBean = Utils.fromJson(response, PlateDetailTopBean.class);
                        // A null or empty relatetopic list leaves the list
                        // with no adapter at all.
                        if (communityHomeBean != null && communityHomeBean.result != null &&
                                communityHomeBean.result.relatetopic != null &&
                                communityHomeBean.result.relatetopic.size() >0
                                ) {
                            mList = communityHomeBean.result.relatetopic;
                            initAdapter();
                        }
                    }
                });
    }

    /**
     * Sets a fresh layout manager and adapter each call, passing mList and two flags, with load
     * animation turned off.
     */
    private  void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mTopicDetaiAdapter = new TopicDetailAdapter(mList, false,true);
        mTopicDetaiAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mTopicDetaiAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Taps are caught by a touch listener on the RecyclerView; the item is cast to Child,
        // matching the element type of mList.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, final int position) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    // The opened screen lists the topic's category: title and category from the
                    // item, list URL fixed to TOPIC_CATEGORY_LIST, exlink false.
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setExlink(false);

                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }
            }
        });
    }
}
