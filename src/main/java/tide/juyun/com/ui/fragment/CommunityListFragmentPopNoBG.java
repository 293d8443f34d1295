package tide.juyun.com.ui.fragment;

import listen.juyun.com.ui.fragment.CommunityListFragment;

/**
 * A company home's circle and post tabs: the library's community list of the category, or of one
 * poster's posts, inside the home's own refresh. Its getInstance factories are
 * CommunityListFragment's.
 */
public class CommunityListFragmentPopNoBG extends CommunityListFragment {
}
