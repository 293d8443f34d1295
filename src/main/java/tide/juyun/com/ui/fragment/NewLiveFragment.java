/*
 * Shows a list of Jmd.Epg entries in a RecyclerView, using a list the caller must supply before
 * the data phase runs.
 */
package tide.juyun.com.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import java.util.ArrayList;

import tide.juyun.com.adapter.JmdAdpater;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.ui.view.FixedRecyclerView;

import calberia.app.zstj.R;

public class NewLiveFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;

    private JmdAdpater jmdAdpater;

    /**
     * Starts empty. setEpgList replaces this reference with the caller's list.
     */
    private ArrayList<Jmd.Epg> epgList = new ArrayList<>();


    /**
     * Must be called before initData, because the adapter is built from this field only there.
     * Assigning a new list afterwards does not change what the adapter shows.
     */
    public void setEpgList(ArrayList<Jmd.Epg> list){
        epgList = list;
    }


    public static NewLiveFragment getInstance(){
        NewLiveFragment newLiveFragment = new NewLiveFragment();
        return newLiveFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_newlive;
    }

    @Override
    public void init() {


        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {


        // A null or empty list leaves the RecyclerView without an adapter, so nothing is
        // displayed.
        if(epgList != null && epgList.size() > 0){
            jmdAdpater = new JmdAdpater(mContext, epgList);
            recyclerview.setAdapter(jmdAdpater);
        }
    }

    @Override
    public void initListener() {

    }
}
