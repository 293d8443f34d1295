/*
 * Shows a two-pane programme guide, with a left list of days and a right list of the selected
 * day's programmes, both filled from one EPG list request keyed by contentId and the stored
 * session id. init reads the arguments and registers for EventBus, and initData sends the first
 * request. Each response replaces mJmds, selects the last day and rebuilds both panes through
 * initLeftRecyclerView and then initRightRecyclerView. Tapping a day swaps the right list and
 * scrolls toward the programme airing now. Tapping a programme marks it playing and, if it has
 * started, builds a time-shifted URL from the video URL template and hands it to the host
 * activity. Cast events, media-type events and becoming visible again all repeat the request.
 */
package tide.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.calberia.juxian.util.LogUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.ProgramDetailAdapter;
import tide.juyun.com.adapter.ProgramWeekAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.Jmd;
import tide.juyun.com.bean.event.MediaTypeChangeEvent;
import tide.juyun.com.bean.event.VideoCastEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ProgramFragment extends BaseFragment {
    /**
     * Sent as globalid in each EPG request and replaced when a MediaTypeChangeEvent arrives.
     */
    private String contentId="";
    /**
     * Programme taps are ignored when this is 0 or 2, and the value is also passed to each
     * ProgramDetailAdapter built here.
     */
    private int mMediaType;
    /**
     * Index of the selected day, set to the last index after each non-empty load and to the tapped
     * row on a day tap.
     */
    private int mCurrentProvincePosi = 0;
    @BindView(R.id.rv_week)
    RecyclerView rv_week;
    @BindView(R.id.rv_program)
    RecyclerView rv_program;
    private ProgramWeekAdapter programWeekAdapter;
    private ProgramDetailAdapter programDetailAdapter;
    private ArrayList<Jmd.JmdBean> mJmds = new ArrayList<>();
    private ArrayList<Jmd.JmdBean> mJmdsNews = new ArrayList<>();
    private ArrayList<Jmd.Epg> mCurrentEpgs = new ArrayList<>();
    private static final String TAG = "ProgramFragment";
    /**
     * Token searched for in mVideoUrl and replaced by the programme's time range when a playback
     * URL is built, then written back in place of td_liveid.
     */
    private String mTss;
    private String mVideoUrl;
    private String mCurrentPath;
    private String td_liveid;
    /**
     * Row of the right list tapped last, whose playing flag is cleared on the next programme tap.
     */
    private int mPlayingPosition = 0;
    private int selectPage = -1;
    private int selectItem = -1;
    /**
     * Day tapped last, copied into selectedWeekPosition only after a playback URL has been built.
     */
    private int weekPosition;
    /**
     * Day whose programmes had their playing flags set last, so the next programme tap can clear
     * them.
     */
    private int selectedWeekPosition;
    private int pos_2;

    /**
     * The keys written here must match the ones init reads back, and the "tts" key is what fills
     * mTss.
     */
    public static Fragment getInstance(int mediatype, String contentid, String tts, String liveid, String videourl) {
        ProgramFragment newsFragment = new ProgramFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mediatype", mediatype);
        bundle.putString("contentid", contentid);
        bundle.putString("tts", tts);
        bundle.putString("liveid", liveid);
        bundle.putString("videourl", videourl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_program;
    }

    @Override
    public void init() {
        rv_week.setLayoutManager(new LinearLayoutManager(mContext));
        rv_program.setLayoutManager(new LinearLayoutManager(mContext));

        contentId=getArguments().getString("contentid");
        mMediaType=getArguments().getInt("mediatype");
        mTss=getArguments().getString("tts");
        mVideoUrl=getArguments().getString("videourl");
        td_liveid=getArguments().getString("liveid");
        LogUtil.e(TAG,"contentId=="+contentId+"--mMediaType=="+mMediaType+"mTss=="+mTss+"--mVideoUrl=="+mVideoUrl+"--td_liveid=="+td_liveid);
        // Paired with the unregister in onDestroy, and until then both event handlers can trigger
        // a reload.
        EventBus.getDefault().register(this);
    }

    /**
     * The result arrives in the callback, and a failed call is ignored, so both panes keep what
     * they last showed.
     */
    private void getRefreshData(String contentId) {
            Utils.OkhttpGet()
                    .url(NetApi.EPG_LIST)
                    .addParams("globalid", contentId)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                        }
                        @Override
                        public void onResponse(Call call, String response) {
                            // The old list is cleared even when the new response is empty or fails
                            // to parse. In that case the lists are rebuilt so both panes show their
                            // empty state.
                            mJmds.clear();
                            try {
                                Jmd favorResponse = Utils.fromJson(response, Jmd.class);
                                if (favorResponse.getList() != null && favorResponse.getList().size() > 0) {
                                    // The parsed list replaces the field, so the adapters receive
                                    // this new list and not the one just cleared.
                                    mJmds = favorResponse.getList();
                                    // Example: a response holding 7 days sets the selection to
                                    // index 6, the last day, and selectedWeekPosition follows it.
                                    mCurrentProvincePosi = mJmds.size()-1;
                                    selectedWeekPosition=mCurrentProvincePosi;
                                    initLeftRecyclerView();

                                } else {
                                    initLeftRecyclerView();
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "解析错误");
                                initLeftRecyclerView();//没数据也是显示空的
                                e.printStackTrace();
                            }
                        }
                    });
    }

    /**
     * Reuses the existing adapter when there is one, so the RecyclerView keeps its adapter, and
     * setSelect or the constructor's third argument carries the selected day.
     */
    private void initLeftRecyclerView() {
        if (programWeekAdapter != null) {
            programWeekAdapter.setNewData(mJmds);
            programWeekAdapter.setSelect(mCurrentProvincePosi);
        } else {
            programWeekAdapter = new ProgramWeekAdapter(mJmds, true,mCurrentProvincePosi);
            rv_week.setAdapter(programWeekAdapter);
        }
        programWeekAdapter.closeLoadAnimation();
        // After a non-empty load mCurrentProvincePosi is the last index, so this picks the last
        // day's programmes, while an empty list or a day without programmes falls to the branch
        // that gives the right pane null data.
        if (!ListUtil.isEmpty(mJmds) && mJmds.size() != 0 && mJmds.size() - 1 <= mCurrentProvincePosi && !ListUtil.isEmpty(mJmds.get(mCurrentProvincePosi).getEpg())) {
            initRightRecyclerView(mJmds.get(mCurrentProvincePosi).getEpg());
        } else {//没数据也是显示空布局
            if (programDetailAdapter != null) {
                programDetailAdapter.setNewData(null);
            } else {
                programDetailAdapter = new ProgramDetailAdapter(rv_program, null, mContext,mMediaType);
                rv_program.setAdapter(programDetailAdapter);
            }
        }
    }

    /**
     * Shows the given programmes and scrolls so that the one airing now sits a few rows below the
     * top.
     */
    private void initRightRecyclerView(ArrayList<Jmd.Epg> topicCategoryItemBean) {
        if (programDetailAdapter != null) {
            programDetailAdapter.setNewData(topicCategoryItemBean);
        } else {
            programDetailAdapter = new ProgramDetailAdapter(rv_program, topicCategoryItemBean, mContext,mMediaType);
            rv_program.setAdapter(programDetailAdapter);
        }

        // The live-programme search runs only while some day is loaded.
        if(mJmds!=null&&mJmds.size()>0) {
            mCurrentEpgs = topicCategoryItemBean;
            int living_position=0;
            if (mCurrentEpgs != null && mCurrentEpgs.size() > 0) {
                // The loop keeps the last match, so a later programme wins over an earlier one,
                // and because it compares strings it orders times correctly only when both sides
                // use the same fixed-width date format.
                for (int i = 0; i < mCurrentEpgs.size(); i++) {
                    // An exception for one programme, such as a null end time, is swallowed and
                    // the loop moves on to the next one.
                    try {
                       String currentDate = CommonUtils.getCurrentDate2();
                        String clickStartDate = mCurrentEpgs.get(i).getStarttime();
                        String clickEndDate = mCurrentEpgs.get(i).getEndtime();
                        if (clickStartDate!=null&&clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                            living_position = i;
                            LogUtil.e(TAG, "living_position==" + living_position);
                            ;
                        }
                    }catch (Exception e){}
                }
            }
            // Example: a live programme at row 10 scrolls the list to row 7, leaving three rows
            // above it, and a match in rows 0 to 2 leaves the list where it is.
            if(living_position-3>=0) {
                rv_program.scrollToPosition(living_position - 3);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getRefreshData(contentId);
    }

    @Override
    public void initListener() {
        rv_week.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps that arrive while the list is empty or shorter than the tapped row.
                if(!ListUtil.isEmpty(mJmds)&&position<mJmds.size()) {
                    mCurrentProvincePosi = position;
                    // Kept apart from selectedWeekPosition until a programme of this day is
                    // actually played.
                    weekPosition =position;
                    programWeekAdapter.setSelect(position);
                    // When the tapped day has no programme list, the right pane keeps showing the
                    // previous day's programmes.
                    if(mJmds.get(position).getEpg()!=null) {
                        programDetailAdapter.setNewData(mJmds.get(position).getEpg());
                    }
                    if(mJmds!=null&&mJmds.size()>0&&mJmds.size()>=position) {
                        mCurrentEpgs = mJmds.get(position).getEpg();
                        // If no programme is airing, the scroll target stays the tapped day's
                        // index.
                        int living_position=position;
                        if (mCurrentEpgs != null && mCurrentEpgs.size() > 0) {
                            for (int i = 0; i < mCurrentEpgs.size(); i++) {
                                String currentDate = CommonUtils.getCurrentDate2();
                                String clickStartDate = mCurrentEpgs.get(i).getStarttime();
                                String clickEndDate = mCurrentEpgs.get(i).getEndtime();
                                // Unlike initRightRecyclerView, there is no try/catch here.
                                // A programme with a null start or end time is skipped.
                                if (clickStartDate != null && clickEndDate != null && clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                                    living_position = i;
                                    LogUtil.e(TAG, "living_position==" + living_position);
                                    ;
                                }
                            }
                        }
                            // Scrolls the live row itself into view, without the three-row offset
                            // used after a load.
                            rv_program.smoothScrollToPosition(living_position);
                    }
                }

            }
        });
        rv_program.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                view.getId();
            }

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Jmd.Epg jmd = programDetailAdapter.getItem(position);
                // Taps do nothing for media types 0 and 2, and for a row with no item.
                if (jmd != null && mMediaType != 0 && mMediaType != 2) {
                    // Clears the flags on the day where playback last started, which may not be
                    // the day shown now, and the bounds check covers a shorter list after a
                    // reload.
                    List<Jmd.Epg> epg = selectedWeekPosition < mJmds.size() ? mJmds.get(selectedWeekPosition).getEpg() : null;
                    if (epg != null) {
                        for (Jmd.Epg klg : epg) {
                            klg.setPlaying(false);
                        }
                    }
                    jmd.setPlaying(true);
                    // Also clears the row tapped previously in the list shown now, when that index
                    // still exists.
                    if (position != mPlayingPosition && mPlayingPosition < programDetailAdapter.getData().size()) {
                        programDetailAdapter.getItem(mPlayingPosition).setPlaying(false);
                    }

                    // A full redraw, because flags may have changed on any row.
                    programDetailAdapter.notifyDataSetChanged();
                    LogUtils.i(TAG, "播放的节目名称，时间->" + jmd.getTitle() + "," + jmd.getStarttime());
                    // Recorded before the start-time check, so a tap on a future programme also
                    // becomes the row cleared next time.
                    mPlayingPosition = position;
                        String currentDate = CommonUtils.getCurrentDate2();
                        String clickStartDate = jmd.getStarttime();
                        String clickEndDate = jmd.getEndtime();
                        // A programme whose start string equals the current time also counts as
                        // not started.
                        if (clickStartDate.compareTo(currentDate) >= 0) {
                            LogUtils.i(TAG, "还没开始，不能播放");
                            showToast("还未开始，不能播放");
                        } else {
                            try {
                                // Both times are parsed with this pattern, and a ParseException is
                                // caught below so that nothing is played.
                                long startLong = CommonUtils.stringToLong(clickStartDate, "yyyy-MM-dd HH:mm:ss");
                                long endLong = CommonUtils.stringToLong(clickEndDate, "yyyy-MM-dd HH:mm:ss");
                                String templateurl = mVideoUrl;
                                String liveId = td_liveid;
                                if (!CommonUtils.isNull(templateurl) && !CommonUtils.isNull(mTss)) {
                                    // Example: with mVideoUrl "a/T/L", mTss "T", td_liveid "L",
                                    // start 1000 and end 2000, the first replace gives
                                    // "a/1000,2000/L" and the second gives "a/1000,2000/T".
                                    mCurrentPath = templateurl.replace(mTss, startLong + "," + endLong).replace(td_liveid, mTss);
                                    LogUtils.i(TAG, "111->" + mCurrentPath);
                                // Playback is handed over only when the host is a
                                // JMDCanSwitchActivity.
                                if (getActivity() != null && getActivity() instanceof JMDCanSwitchActivity) {
                                    ((JMDCanSwitchActivity) getActivity()).playVideo(mCurrentPath);
                                }
                                    if (((JMDCanSwitchActivity) getActivity()).mVideoPlayer != null) {
                                        // Live mode is switched on when the current time falls
                                        // inside the programme, and off for a programme that has
                                        // already ended.
                                        if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                                            ((JMDCanSwitchActivity) getActivity()).mVideoPlayer.isLive(true);
                                        } else {
                                            ((JMDCanSwitchActivity) getActivity()).mVideoPlayer.isLive(false);
                                        }

                                    }

                                    // Only now does the tapped day become the one whose flags are
                                    // cleared on the next programme tap.
                                    selectedWeekPosition=weekPosition;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                }
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(VideoCastEvent loginEventBean) {
        // A cast event reloads the guide for the current contentId.
        getRefreshData(contentId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MediaTypeChangeEvent loginEventBean) {
        LogUtil.e(TAG,"onShowMessageEvent---contentId=="+loginEventBean.getContentid());
        // Stored so that later reloads, such as on becoming visible again, fetch the new content.
        contentId=loginEventBean.getContentid();
        getRefreshData(contentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done in onDestroy, matching the register call in init.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            System.out.println("不可见");//相当于onPause,走到这里说明fragment不可见
        }else{
            System.out.println("当前可见");//相当于onResume,走到这里说明fragment当前可见
            // Reloads each time the fragment is shown again through a show or hide.
            getRefreshData(contentId);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e(Tag, "isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);
    }

}
