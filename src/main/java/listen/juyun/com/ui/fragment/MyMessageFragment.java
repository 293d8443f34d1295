/*
 * Lists community topic messages with pull-to-refresh and paging. setUrl stores the message URL in
 * url, which onRefresh and onLoadMoreRequested both request, so it must have run before them.
 * onSubLoadFirst parses the inherited first response text into mList and returns a success, empty
 * or error loading state; initView builds MessageAdapter over mList. onRefresh restarts at page 1
 * and replaces the items, onLoadMoreRequested appends the next page, and showLoadCompleteView
 * marks the end of the list with a footer. Each MessageEvent received through EventBus triggers
 * onRefresh; registration happens in init and unregistration in onDestroy.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.MessageAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.MessageBean;
import listen.juyun.com.bean.event.MessageEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import tide.juyun.com.ui.activitys.AddressBookActivity;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MyMessageFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    private MessageAdapter messageAdapter;
    private ArrayList<MessageBean.MessageItemBean> mList=new ArrayList<>();
    /**
     * Pages start at 1. Load-more raises page before sending its request and lowers it again on
     * failure: if page 3 fails, page returns to 2, so the next attempt asks for 3 again.
     */
    private int page=1;
    private String url="";
    /**
     * Inflated on first use in showLoadCompleteView and reused after that.
     */
    private View notLoadingView; //结尾加载完成的底部视图


    public static MyMessageFragment getInstance(boolean isBig) {
        MyMessageFragment communityListFragment = new MyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {  //隐藏头部
        // Sets the shared Constants.ISHASHEAD flag to false before asking the base class to hide
        // the head.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }


    @Override
    public String setUrl() {
        // Besides returning the address, this fills the url field used by refresh and load-more.
        url =NetApi.TOPIC_MSG_LIST; //社区话题消息的url
        return url;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState subCheckData;
        MessageBean messageBean;
        try{
            // A parse failure, or a null bean whose status access throws, both end in the catch
            // and give STATE_ERROR.
            messageBean = Utils.fromJson(string, MessageBean.class);
            if (messageBean.status == 1) {
                if(messageBean.result!=null&&messageBean.result.size()>0){
                    // Replaces mList with the parsed items; MessageAdapter is built from mList in
                    // initView.
                    mList = messageBean.result;
                    subCheckData = LoadingPage.ResultState.STATE_SUCCESSED;   //这里表示有数据
                }else{
                    // An empty but successful result shows a hint, and tapping it returns to
                    // MainActivity. SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and
                    // closes the activities above it.
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("暂时没有消息哦");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() { //空数据的点击事件
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext,MainActivity.class);
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    subCheckData = LoadingPage.ResultState.STATE_EMPTY;
                }
            }else{
                // A status other than 1 also gives the empty state, but only the text is set here
                // and no click handler.
                setEmptyHintText("暂时没有消息哦");
                subCheckData = LoadingPage.ResultState.STATE_EMPTY;
            }
        }catch (Exception e1){
            LogUtil.e(TAG,"解析异常");
            subCheckData = LoadingPage.ResultState.STATE_ERROR;
        }
        return subCheckData;
    }

    @Override
    public int setLayoutId() {
         return R.layout.jushi_fragment_mymessage;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        messageAdapter = new MessageAdapter(mContext,mList);
        recyclerview.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

                MessageBean.MessageItemBean communityListItemBean = (MessageBean.MessageItemBean) adapter.getItem(position);
                LogUtil.e(TAG,"position==="+position+"---"+(communityListItemBean!=null)+"type=="+(communityListItemBean!=null ? String.valueOf(communityListItemBean.type) : "null"));
                if(communityListItemBean!=null){
                     // Message types map to PublicUseFirstActivity page codes: 1 to 50, 2 to 70, 3
                     // to 80 and 4 to 60. Any other type does nothing.
                     switch (communityListItemBean.type){
                         case 1:
                             Intent collectIntent = new Intent(mContext, PublicUseFirstActivity.class);
                             collectIntent.putExtra("page_login",50);
                             getContext().startActivity(collectIntent);
                             break;
                         case 2:
                             Intent purseIntent = new Intent(mContext, PublicUseFirstActivity.class);
                             purseIntent.putExtra("page_login",70);
                             getContext().startActivity(purseIntent);
                             break;
                         case 3:
                             Intent zanIntent = new Intent(mContext, PublicUseFirstActivity.class);
                             zanIntent.putExtra("page_login",80);
                             getContext().startActivity(zanIntent);
                             break;
                         case 4:
                             Intent commentIntent = new Intent(mContext, PublicUseFirstActivity.class);
                             commentIntent.putExtra("page_login",60);
                             getContext().startActivity(commentIntent);
                             break;
                     }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        page=1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page",""+page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyMessageFragment.this.showToast("刷新失败");
                if(swipeLayout!=null){
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                MessageBean homeCommonBean = Utils.fromJson(s, MessageBean.class);
                // A null bean from fromJson only stops the spinner and keeps the current items.
                if (homeCommonBean == null) {
                    if(swipeLayout!=null){
                        swipeLayout.setRefreshing(false);
                    }
                    return;
                }
                if ( homeCommonBean.status == 1) {
                        // A null result becomes an empty list. Removing the footers takes away any
                        // end-of-list marker, so a refreshed list can page again.
                        mList.clear();
                        mList = homeCommonBean.result != null ? homeCommonBean.result : new ArrayList<MessageBean.MessageItemBean>();
                        messageAdapter.setNewData(mList);
                        messageAdapter.removeAllFooterView();
                        if(swipeLayout!=null){
                            swipeLayout.setRefreshing(false);
                        }
                } else {
                    // Status 0 empties the list. Any other status that is not 1 keeps the current
                    // items and only stops the spinner.
                    if(homeCommonBean.status==0){
                        mList.clear();
                        messageAdapter.setNewData(mList);
                        messageAdapter.removeAllFooterView();
                    }
                    if(swipeLayout!=null){
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page=page+1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page",""+page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After a network error the end footer is shown and page is rolled back, so the
                // same page is requested on the next try.
                showLoadCompleteView();
                page=page-1;
            }

            @Override
            public void onResponse(String s, int id) {
                MessageBean goodsRecommentBean = Utils.fromJson(s, MessageBean.class);
                // Status 1 with items appends them. Status 1 with no items shows the end footer
                // and keeps page raised. Any other status rolls page back and shows the footer.
                if (goodsRecommentBean.status == 1) {
                    if (goodsRecommentBean.result != null && goodsRecommentBean.result.size() > 0) {
                        messageAdapter.addData(goodsRecommentBean.result);
                    } else {
                        showLoadCompleteView();
                    }
                }else{
                    page=page-1;
                    showLoadCompleteView();
                }
            }
        });
    }


    /**
     * 显示加载完成条目
     */
    private void showLoadCompleteView() {
        // Ends the adapter's current load-more before any footer is attached.
        messageAdapter.loadComplete();
        // The footer view is inflated once and reused; without an attached activity it cannot be
        // inflated and no footer is added.
        if (notLoadingView == null && getActivity()!=null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        // A View can have only one parent, so the reused footer is detached from wherever it was
        // before being added again; adding a view that still has a parent throws
        // IllegalStateException.
        messageAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if(parent!=null){
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        messageAdapter.addFooterView(notLoadingView);
    }


    @OnClick({R.id.rl_back, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:

                // The back button opens AddressBookActivity with position 0 and does not close
                // this screen.
                Intent intent = new Intent(mContext, AddressBookActivity.class);
                intent.putExtra("position",0);
                startActivity(intent);

                break;
            case R.id.rl_share:
                // The share button only shows a toast.
                showToast("设置");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no MessageEvent reaches this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent loginEventBean){
           // Called on the main thread, so it can touch the adapter and the SwipeRefreshLayout;
           // each event restarts the list from page 1.
           onRefresh();  //收到消息事件后刷新数据
    }

}
