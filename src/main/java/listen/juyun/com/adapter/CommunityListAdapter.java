/*
 * Reuses MyPostAdapter's row binding and adds the like and comment views as child clicks.
 * treeDestoty walks the rows now in the RecyclerView and sets their nested lists' adapters to
 * null.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.brvahelper.BaseViewHolder;

/**
 * The community post list. Its rows are the ones MyPostAdapter binds (same row layout), and its
 * OnItemClickListener is the one MyPostAdapter declares. The like and comment counts are child
 * clicks of their own, the ones CommunityListFragment answers, ahead of the row's.
 */
public class CommunityListAdapter extends MyPostAdapter {
    /**
     * These are the ids of the nested RecyclerViews in each row.
     */
    private static final int[] NESTED_LISTS = {R.id.rv_photos, R.id.rv_usericons, R.id.rv_second_comment};

    public CommunityListAdapter(Context context, ArrayList<CommunityListItemBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListItemBean item) {
        // The child click ids are registered before the base binds the row.
        helper.addOnClickListener(R.id.tv_community_dianzan).addOnClickListener(R.id.tv_community_comment);
        super.convert(helper, item);
    }

    /**
     * Called when the owning screen is destroyed: each row on screen lets go of its nested lists
     * (photos, likers, replies), so their adapters no longer hold the rows' data.
     */
    public void treeDestoty() {
        // The list comes from the base; if there is none, nothing happens.
        RecyclerView list = getRecyclerView();
        if (list == null) {
            return;
        }
        // Only child views currently attached are visited, not the rows held for recycling.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : NESTED_LISTS) {
                View nested = row.findViewById(id);
                // Ids that are absent, or that are not RecyclerViews, are skipped.
                if (nested instanceof RecyclerView) {
                    ((RecyclerView) nested).setAdapter(null);
                }
            }
        }
    }
}
