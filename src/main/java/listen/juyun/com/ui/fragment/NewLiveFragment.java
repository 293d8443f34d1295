/*
 * Displays a list of EPG entries that its creator passes in through setEpgList, using a JmdAdpater
 * in a vertical RecyclerView. init sets the layout manager and initData attaches the adapter, so
 * the list must be set before initData runs.
 */
package listen.juyun.com.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.JmdAdpater;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.ui.view.FixedRecyclerView;

public class NewLiveFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    private JmdAdpater jmdAdpater;
    private ArrayList<Jmd.Epg> epgList = new ArrayList<>();

    public void setEpgList(ArrayList<Jmd.Epg> epgList) {
        this.epgList = epgList;
    }

    public static NewLiveFragment getInstance() {
        NewLiveFragment fragment = new NewLiveFragment();
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_newlive;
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
        // With a null or empty list no adapter is attached and the RecyclerView stays blank.
        if (epgList != null && epgList.size() > 0) {

            jmdAdpater = new JmdAdpater(mContext, epgList);
            recyclerview.setAdapter(jmdAdpater);
        }
    }

    @Override
    public void initListener() {

    }
}
