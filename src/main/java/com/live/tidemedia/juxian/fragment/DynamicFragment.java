/*
 * Lists an event's dynamic posts in a LoadListView, loading JSON pages over HTTP with xUtils for
 * the event id taken from the fragment arguments. mPage is the min_id cursor. At 0, a request
 * fetches the newest page with its pinned items and rebuilds the adapter; any other value appends
 * the next page's results. The first load, pull-to-refresh and the 10 s polling timer request page
 * 0, and scrolling to the end requests the next page. The refreshState passed to initData tells
 * onFinished which list indicator, if any, to close.
 */
package com.live.tidemedia.juxian.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.adapter.DynamicAdapter;
import com.live.tidemedia.juxian.bean.DynamicBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.customListview.LoadListView;
import com.live.tidemedia.juxian.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 动态fragment
 */

public class DynamicFragment extends Fragment implements LoadListView.RLoadListener, LoadListView.ILoadListener {
    private DynamicAdapter mAdapter;
    /**
     * Rows shown by mAdapter; a page-0 load replaces its contents and later pages append to it.
     */
    private List<DynamicBean.ListBean.ResultBean> mData;
    public static final int MORE_DATA_MAX_COUNT = 3;
    /**
     * Shared instance created on the first getDynamicFragment call and returned by every later
     * call.
     */
    private static DynamicFragment dynamicFragment;
    private LoadListView mListView;
    /**
     * Cursor sent as min_id; 0 selects the first page, and after each parsed page it holds that
     * response's min_id.
     */
    private int mPage = 0;
    private LibLiveActivity mActivity;
    private LinkedList<String> listItems = null;
    private String[] mStrings = {"11111", "2222", "3333", "4444", "5555", "6666", "77777",
            "8888", "99999", "aaaaa", "bbbb", "cccc", "dddd", "eeee"};
    public int moreDataCount = 0;
    private ArrayAdapter<String> adapter;
    /**
     * Result list of the most recently parsed response, assigned only in parseData; onLoad checks
     * whether it is empty to decide whether to request more.
     */
    private List<DynamicBean.ListBean.ResultBean> dynamiclist;
    private int id;
    private String token;
    private boolean dropDown;
    private String session;
    Timer timer;
    TimerTask task;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created, since the id for every request is read
        // from them here.
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        token = bundle.getString("token");
        session = bundle.getString("session");
        initView(view);
    }

    @Override
    public void onLoad() {
        // A non-empty last page means more may follow, so the next page is requested after 1 s
        // with state 2; otherwise only the footer is closed after the same delay.
        if (!dynamiclist.isEmpty()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData(2);

                }
            }, 1000);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.loadCompleted();
                }
            }, 1000);
        }
    }

    /**
     * Pull-to-refresh resets mPage to 0, which is what makes parseData rebuild the list.
     */
    @Override
    public void onRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 0;
                // State 1 makes onFinished close the refresh header once the request ends.
                initData(1);
            }
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a LibLiveActivity, otherwise this cast throws ClassCastException.
        mActivity = (LibLiveActivity) getActivity();
        return inflater.inflate(R.layout.jx_fragment_dynamic, container, false);
    }

    public static DynamicFragment getDynamicFragment() {
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
        }
        return dynamicFragment;
    }

    private void initView(View view) {
        mData = new ArrayList<>();
        mListView = (LoadListView) view.findViewById(R.id.list_dynamic);
        mListView.setInterface(this);
        mListView.setReflashInterface(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                LogUtils.e("");
            }
        });

        // The first load runs at once, and the timer's first tick comes 10 s later.
        initData(0);
        startTimer();

    }

    /**
     * refreshState only affects onFinished: 1 closes the refresh header, 2 refreshes the adapter
     * and closes the footer, each 1 s after the request ends, and 0 does neither.
     */
    private void initData(final int refreshState) {
        RequestParams params = new RequestParams(NetConstant.ACT_DYNAMIC);
        params.addBodyParameter("id", "" + id);
        params.addBodyParameter("list_type", "0");
        params.addBodyParameter("min_id", mPage + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("请求地址:" + NetConstant.ACT_DYNAMIC + "\n请求结果:" + result.toString());
                parseData(result);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (refreshState == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.reflashComplete();
                        }
                    }, 1000);

                } else if (refreshState == 2) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Rows appended by parseData become visible here, because that branch
                            // adds to mData without notifying the adapter.
                            mAdapter.notifyDataSetChanged();
                            mListView.loadCompleted();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status == 200) {
                DynamicBean dynamicBean = DynamicBean.objectFromData(data);
                dynamiclist= dynamicBean.getList().getResult();
                List<DynamicBean.ListBean.ResultBean> topList = dynamicBean.getList().getTop();
                // If either list is missing, nothing is shown and mPage keeps its value.
                if (dynamiclist!= null && topList != null) {
                    for (int i = 0; i < topList.size(); i++) {
                        topList.get(i).setTop(true);
                    }
                    // topList now holds the pinned items first, then the page's results; for
                    // example, 3 pinned items and 10 results make 13 rows.
                    topList.addAll(dynamiclist);
                    if (mPage == 0) {
                        mData.clear();
                        mData.addAll(topList);
                        // A new adapter over mData is built and set on every page-0 load,
                        // including each timer poll.
                        mAdapter = new DynamicAdapter(mData, mActivity);
                        mListView.setAdapter(mAdapter);
                        mPage = dynamicBean.getMin_id();
                    } else {
                        // Later pages append only the results, because the pinned items already
                        // arrived with page 0.
                        mData.addAll(dynamiclist);
                        mPage = dynamicBean.getMin_id();
                    }
                }
            } else {
                // A non-200 status shows the server message and keeps both the list and mPage.
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void startTimer() {
        if (timer == null) {

            timer = new Timer();
        }

        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the list work is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Polls only while the first row is visible, and resets to page 0 so
                            // parseData rebuilds the list.
                            if (mListView.getFirstVisiblePosition() == 0) {
                                mPage = 0;
                                initData(0);
                            }
                        }
                    });
                }
            };
        }

        if (timer != null && task != null) {
            // First run after 10000 ms, then again every 10000 ms.
            timer.schedule(task, 10000, 10000);
        }
    }

    /**
     * The null checks let both onDestroyView and onDetach call this. Nulling the fields lets
     * startTimer create fresh ones, since a cancelled Timer cannot be rescheduled.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

    }

    @Override
    public void onDestroyView() {
        // Polling stops when the view is destroyed, so the task stops working on this view's list.
        stopTimer();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopTimer();
    }
}
