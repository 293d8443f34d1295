/*
 * Shows an event's chat messages in a paged LoadListView, fetched as JSON over HTTP with xUtils.
 * The hosting LibLiveActivity supplies the arguments (id, session and the live user fields) and
 * gets this fragment registered as its chat-update listener. The polling timer, pull-to-refresh
 * and chatmsgUpdate all restart from the first page, while scrolling to the end requests the next
 * one. Each request sends pageID as min_id: 0 asks for the newest page, and each non-empty parsed
 * page replaces pageID with the response's min_id so the next load continues from there. Pages
 * accumulate in totalList, which is copied into mData, the list the ChatAdapter displays.
 */
package com.live.tidemedia.juxian.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.adapter.ChatAdapter;
import com.live.calberia.juxian.bean.ChatBean;
import com.live.calberia.juxian.bean.ChatUserBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.customListview.LoadListView;
import com.live.tidemedia.juxian.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 聊天fragment
 */
public class ChatFragment extends Fragment implements View.OnClickListener, LibLiveActivity.ChatMsgUpdateListener {
    /**
     * Created lazily by getChatFragment and kept in a static field, so every later call returns
     * this same instance.
     */
    private static ChatFragment chatFragment;
    private List<ChatBean> mData;
    private ImageView chatView;
    public ChatAdapter chatAdapter;
    private LoadListView mlistView;
    private ChatUserBean chatUserBean;
    private TextView numChatMsg;
    private SoftKeyVisibleInterface softChangeListener;
    private String liveUserName, liveUserAvatar, liveUserId;
    private String session;
    /**
     * Event id read from the arguments; it is sent as the id parameter of every chat request and
     * passed to ChatAdapter.
     */
    private int id;
    private String token;

    /**
     * Cursor for the next request, sent as min_id; 0 means start from the newest page and also
     * selects the first-page branches in parseData.
     */
    private int pageID = 0;
    private int page = 1;
    private Handler handler;
    /**
     * All messages loaded since the last reset, in display order; mData is refilled from it after
     * each parsed page.
     */
    private List<ChatBean> totalList;
    private LibLiveActivity libLiveActivity;
    private String username;
    private String avatar;
    private int userId;
    private String sessionid;
    /**
     * Holds num1 from the last parsed response; onLoad treats 0 as no more pages and skips the
     * request.
     */
    private int num1 = 1;
    Timer timer;
    TimerTask task;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a LibLiveActivity, otherwise this cast throws ClassCastException.
        libLiveActivity = (LibLiveActivity) getActivity();
        // Arguments must have been set with setArguments before the view is created; getArguments
        // returns null otherwise and the next line throws NullPointerException.
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        token = bundle.getString("token");
        session=bundle.getString("session");
        liveUserName = bundle.getString("liveUserName");
        liveUserAvatar = bundle.getString("liveUserAvatar");
        liveUserId = bundle.getString("liveUserId");
        return inflater.inflate(R.layout.jx_layout_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Returns the shared instance, creating it on the first call; arguments must still be set on
     * it before it is shown.
     */
    public static ChatFragment getChatFragment() {
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
        }
        return chatFragment;
    }



    private void init(View view) {
        // The timer fires at once, but its work is posted to the main looper and runs only after
        // init returns, so totalList and mlistView exist by the time initData runs.
        startTimer();
        mData = new ArrayList<>();
        totalList = new ArrayList<>();
        // The activity serves as the soft-keyboard listener handed to the adapter, and
        // registerListener lets it call chatmsgUpdate on this fragment.
        softChangeListener=libLiveActivity;
        libLiveActivity.registerListener(this);
        chatView = (ImageView) view.findViewById(R.id.iv_chat);
        chatView.setOnClickListener(this);
        numChatMsg = (TextView) view.findViewById(R.id.tv_chat_num);
        mlistView = (LoadListView) view.findViewById(R.id.list_chat);
        mlistView.setReflashInterface(new LoadListView.RLoadListener() {
            @Override
            public void onRefresh() {
                // Waits 1 s on the UI thread and then restarts from the first page; num1 is zeroed
                // here, so until a response sets it again, onLoad reports that everything is
                // loaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num1 = 0;
                        pageID = 0;
                        totalList.clear();
                        initData();
                    }
                }, 1000);
            }
        });
        mlistView.setInterface(new LoadListView.ILoadListener() {
            @Override
            public void onLoad() {
                // num1 == 0 means the last response reported no further pages, so the footer is
                // closed with a toast instead of issuing a request.
                if (num1 == 0) {
                    Toast.makeText(getActivity(), "已经加载完毕", Toast.LENGTH_SHORT).show();
                    mlistView.loadCompleted();

                } else {
                    getDatafromServer();
                }
            }
        });

        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        // parseData refreshes the display by refilling this same mData list and then calling
        // notifyDataSetChanged on the adapter.
        chatAdapter = new ChatAdapter(mData, libLiveActivity,session,this.id,liveUserName,liveUserAvatar,liveUserId);
        chatAdapter.setSoftKeyVisibleInterface(softChangeListener);
        mlistView.setAdapter(chatAdapter);
    }

    /**
     * Creates the timer and task only when they are absent, then schedules the task to run
     * immediately and every 10000 ms after that.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the Timer's background thread, so the work is posted to
                    // the main looper, where the list and adapter may be touched.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Polls only while the list is scrolled to its top row, so a user
                            // reading older messages is not reset to the first page.
                            if (mlistView != null && mlistView.getFirstVisiblePosition() == 0) {
                                pageID = 0;
                                totalList.clear();
                                initData();
                            }
                        }
                    });
                }
            };
        }

        if (timer != null && task != null) {
            timer.schedule(task, 0, 10000);
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both fields are nulled to let
     * startTimer build fresh ones.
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

    public void toast(String msg){
        Toast.makeText(libLiveActivity,msg,Toast.LENGTH_SHORT).show();

    }

    private void initData() {
        getDatafromServer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("sdk","我是 onresume");
    }

  
    @Override
    public void onDetach() {
        super.onDetach();
        // The polling timer is stopped only here, when the fragment leaves its activity.
        stopTimer();
    }

    /**
     * Fetches one page with the current pageID as min_id. The response is parsed into chatUserBean
     * before parseData runs, and parseData reads its lists from that field, so this order must be
     * kept.
     */
    private void getDatafromServer() {
        RequestParams params = new RequestParams(NetConstant.CHAT_LIST);
        params.addBodyParameter("id", id + "");
        params.addBodyParameter("list_type", "0");
        params.addBodyParameter("min_id", pageID + "");
        LogUtils.e("聊天fragment  "+id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("请求地址:" + NetConstant.CHAT_LIST + "---pageID" + pageID+"\n请求结果:" + result.toString());
                chatUserBean = ChatUserBean.objectFromData(result);
                // A non-200 status shows the server message and leaves the list and pageID
                // unchanged.
                if (chatUserBean.getStatus() == 200) {
                    parseData(result);
                } else {
                    Toast.makeText(libLiveActivity, chatUserBean.getMessage(), Toast.LENGTH_LONG).show();
                }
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
                // Runs once the request ends; the load-more footer closes at once, while the
                // pull-to-refresh header closes 1 s later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mlistView.reflashComplete();
                    }
                }, 1000);
                mlistView.loadCompleted();

            }
        });
    }

    private void parseData(String data) {
        try {
            // The raw JSON is parsed again only to read status and message; a missing message key
            // throws JSONException, which is caught, and the list stays as it was.
            JSONObject root = new JSONObject(data);
            int status = root.optInt("status");
            String message = root.getString("message");
            if (status == 200) {
                List<ChatBean> messageList = chatUserBean.getList().getResult();
                List<ChatBean> topList = chatUserBean.getList().getTop();
                num1 = chatUserBean.getNum1();
                // Items from the top list are flagged with setTop(true) before they are merged
                // with the messages.
                for (int i = 0; i < topList.size(); i++) {
                    topList.get(i).setTop(true);
                }
                // Pinned items are included only with the first page, ahead of the messages. For
                // example, 2 pinned items and 20 messages give 22 rows, and a following page of 20
                // grows totalList to 42.
                if (pageID == 0) {
                    topList.addAll(messageList);
                    totalList.addAll(topList);
                } else {
                    totalList.addAll(messageList);
                }
                // An empty result leaves mData and pageID as they were, so the next request asks
                // for the same cursor again.
                if (totalList == null || totalList.isEmpty()) {
                } else {

                    if (pageID == 0) {
                        mData.clear();
                        mData.addAll(totalList);
                        chatAdapter.notifyDataSetChanged();
                        // Only a first-page load scrolls the list back to its top row.
                        mlistView.setSelection(0);
                        // The response's min_id becomes the cursor for the next load-more request.
                        pageID = chatUserBean.getMin_id();
                    } else {
                        mData.clear();
                        mData.addAll(totalList);
                        chatAdapter.notifyDataSetChanged();
                        pageID = chatUserBean.getMin_id();
                    }
                }
            } else {
                Toast.makeText(libLiveActivity, chatUserBean.getMessage(), Toast.LENGTH_LONG).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Joins the string parameters into key=value pairs separated by & and logs them; for example,
     * id=5 and list_type=0 give id=5&list_type=0 once substring drops the trailing &. With no
     * parameters the buffer is empty, and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public static void getRequestParameters(RequestParams params,String tag){
        List<KeyValue> keyValues = params.getStringParams();
        StringBuffer paramsBuffer=new StringBuffer();
        for (KeyValue kv: keyValues) {
            String key=kv.key;
            paramsBuffer.append(key);
            paramsBuffer.append("=");
            String value=kv.getValueStr();
            paramsBuffer.append(value);
            paramsBuffer.append("&");
        }
        String paramString=paramsBuffer.toString();
        String sParamString=paramString.substring(0,paramString.length()-1);
        LogUtils.e("请求参数"+sParamString);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_chat) {
        }


    }

    @Override
    public void chatmsgUpdate() {
        pageID = 0;
        totalList.clear();
        initData();
        LogUtils.e("我发送了一条消息");
    }
}
