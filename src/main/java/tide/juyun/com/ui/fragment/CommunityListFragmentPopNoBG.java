package tide.juyun.com.ui.fragment;

import android.os.Bundle;

import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.ui.fragment.CommunityListFragment;

/**
 * A company home's circle and post tabs: the library's community list of the category, or of one
 * poster's posts, inside the home's own refresh.
 */
public class CommunityListFragmentPopNoBG extends CommunityListFragment {

    public static CommunityListFragmentPopNoBG getInstance(CategoryMore categoryMore) {
        CommunityListFragmentPopNoBG fragment = new CommunityListFragmentPopNoBG();
        Bundle args = new Bundle();
        args.putSerializable("category_more", categoryMore);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The poster's posts; canGoToPost decides whether tapping an avatar opens that user's post list.
     */
    public static CommunityListFragmentPopNoBG getInstance(CategoryMore categoryMore, String userid, boolean canGoToPost) {
        CommunityListFragmentPopNoBG fragment = getInstance(categoryMore);
        fragment.getArguments().putString("userid", userid);
        fragment.getArguments().putBoolean("canGoToPost", canGoToPost);
        return fragment;
    }
}
