/*
 * Wraps a CommunityListSwipeFragment as a child fragment. getInstance stores the CategoryMore in
 * the arguments, and init reads it back and passes it on to the child. The other base hooks do
 * nothing.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;

/**
 * A community channel shown as a page of a channel pager (news tabs, community tabs, company home):
 * holds the refreshable, paged community post list of that channel.
 */
public class CommunityListSecondFrag extends BaseFragment {

    /**
     * Use this factory rather than the bare constructor. init reads the CategoryMore from the
     * arguments under "category_more", so a fragment created without this Bundle has no arguments
     * to read.
     */
    public static CommunityListSecondFrag getInstance(CategoryMore categoryMore) {
        CommunityListSecondFrag fragment = new CommunityListSecondFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_community_list_second;
    }

    @Override
    public void init() {
        // The container is checked rather than saved state. If a child is already in
        // fl_community_list, whether restored by the child fragment manager or left from an
        // earlier init, no second copy is stacked on it.
        if (getChildFragmentManager().findFragmentById(R.id.fl_community_list) == null) {
            CategoryMore categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_community_list, CommunityListSwipeFragment.getInstance(categoryMore))
                    .commit();
        }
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
}
