/*
 * Lists the user's orders filtered by one payment status, pages through them, and drives payment
 * of a chosen order. The status comes from the "status" argument and is sent with every list
 * request. getorderList restarts at page one and replaces the adapter rows, while getMoreOrderList
 * appends the next page. Tapping a row's pay button opens a PayUtils chooser, whose callback feeds
 * requestOrder, which creates a server order and hands it to paytoMovie. Payment goes through a
 * web activity or the Alipay SDK; on success each path schedules a delayed getOrderStatus, and a
 * paid status asks the parent to rebuild its tabs.
 */
package listen.juyun.com.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.adapter.PayOrderListAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.PayInfoResult;
import listen.juyun.com.bean.PayOderBean;
import listen.juyun.com.bean.event.AuthResult;
import listen.juyun.com.bean.event.PayResult;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemChildClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listener.NotifyFragmentReFresh;
import listen.juyun.com.share.PayUtils;
import listen.juyun.com.ui.activitys.PayOrderInfoWebActivity;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayListChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLinearMannager; //线性布局
    private List<PayOderBean> mList;
    private SwipeRefreshLayout swipeRefreshLayout; //下拉刷新，
    private PayOrderListAdapter mAdapter;
    /**
     * Filter sent as the paystatus parameter on every list request; read from the "status"
     * argument in init and replaced by "" when that is null.
     */
    private String payStatus = ""; // 支付状态
    /**
     * Next page to request. getorderList resets it to 1 and raises it to 2 when the first page has
     * rows; each non-empty load-more raises it again, so an empty first page leaves it at 1.
     */
    private int page = 1;
    private View emptyView,notLoadingView;
    /**
     * Parent callback that getOrderStatus invokes after a confirmed payment; the parent sets it
     * through setNotifyFragmentReFresh right after newInstance.
     */
    private NotifyFragmentReFresh notifyFragmentReFresh;

    /**
     * Message codes read by mHandler; payByAli sends SDK_PAY_FLAG with the SDK result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private PayUtils payUtils;
    /**
     * 以 param1 为键、param2 为值存入 arguments
     */
    public static PayListChildFragment newInstance(String param1, String param2) {
        PayListChildFragment fragment = new PayListChildFragment();
        Bundle args = new Bundle();
        // init reads the key "status", so callers pass "status" as param1 for the filter to take
        // effect.
        args.putString(param1, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_pay_list_child;
    }

    public void setNotifyFragmentReFresh(NotifyFragmentReFresh notifyFragmentReFresh) {
        this.notifyFragmentReFresh = notifyFragmentReFresh;
    }

    @Override
    public void init(){
        // getArguments() has to be non-null here, so the fragment must be created through
        // newInstance.
        payStatus = getArguments().getString("status");
        payUtils = new PayUtils(getActivity(),false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        mLinearMannager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearMannager);

        // mList is still null at this point; rows arrive later through setNewData once
        // getorderList gets a response.
        mAdapter = new PayOrderListAdapter(mList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadMore(10);
        recyclerView.setAdapter(mAdapter);
        // The first page is requested as soon as the list and adapter are wired up.
        getorderList();
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                // The clicked row supplies both the product id handed to the chooser and the
                // product type that later picks comboId or videoId in requestOrder.
                final PayOderBean user = (PayOderBean) adapter.getItem(position);
                switch (id){
                    case R.id.tv_pay_state_no:
                        if(user!=null){
                            doShare(view,user.getProductid(),user.getProduct());
                        }
                        break;
                }

            }
        });
    }

    /**
     * Loads the product id into the PayUtils chooser and shows it; when a platform is picked, the
     * callback's id and action are forwarded to requestOrder along with the row's product type.
     * The view argument is not read.
     */
    private void doShare(View view,String payId,final String type){
        payUtils.setParams("","","","","",payId);
        payUtils.shareWindow();
        payUtils.setOnClickSharePlatform(new PayUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(String mImage, String mTitle, String mContent, String url, String id, String anction) {
                requestOrder(id,anction,type);
            }
        });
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

    @Override
    public void onRefresh() {
       // Pull-to-refresh restarts from page one rather than appending.
       getorderList();
    }

    @Override
    public void onLoadMoreRequested() {
        getMoreOrderList();
    }
    private void setEmptyView() {
        // Inflated without a parent and installed as the adapter's placeholder for an empty list.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jushi_emptyview, null);
        mAdapter.setEmptyView(emptyView);
    }

    private void getorderList() {
        // A null status becomes "" so the query parameter is never null.
        if (payStatus==null){
            payStatus = "";
        }
        Log.e("fragment--支付","         "+payStatus);
        page=1;
        Utils.OkhttpGet().url(NetApi.USER_ORDER_LIST).addParams("paystatus",payStatus).addParams("page",""+page).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                        // The pull-to-refresh spinner is stopped on failure as well as on success.
                        if (swipeRefreshLayout!=null){
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e("","个人界面数据:"+s);
                        if (swipeRefreshLayout!=null){
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        try{
                            JSONObject jsonObject = new JSONObject(s.toString());
                            int status = jsonObject.getInt("status");
                            // Only status 1 changes the list; any other status, or a JSON error,
                            // leaves the current rows as they are.
                            if(status==1){
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // Assigning the parsed page to the field means a refresh discards
                                // every page appended since.
                                mList = PayOderBean.arrayPayOderBeanFromData(jsonArray.toString());

                                // Both branches show the new list; only a non-empty page advances
                                // page, e.g. 1 becomes 2 so the first load-more asks for page 2.
                                if (mList==null || mList.isEmpty()){
                                    mAdapter.setNewData(mList);
                                }else{
                                    page++;
                                    mAdapter.setNewData(mList);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getMoreOrderList() {
        if (payStatus==null){
            payStatus = "";
        }
        // page is not reset here: after the first page and one appended page, this request asks
        // for page 3.
        Utils.OkhttpGet().url(NetApi.USER_ORDER_LIST).addParams("paystatus",payStatus).addParams("page",""+page).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                        // Puts the load-more footer into its failed state instead of leaving it
                        // loading.
                        mAdapter.showLoadMoreFailedView();
                    }
                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e("","个人界面数据:"+s);
                        // Called before parsing, so the loading state ends even if the body fails
                        // to parse.
                        mAdapter.loadComplete();
                        try{
                            JSONObject jsonObject = new JSONObject(s.toString());
                            int status = jsonObject.getInt("status");
                            if(status==1){
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // This local list shadows the field, so appended pages reach the
                                // adapter but never mList.
                                List<PayOderBean> mList = PayOderBean.arrayPayOderBeanFromData(jsonArray.toString());
                                if (mList==null || mList.isEmpty()){
                                    if (getActivity() != null) {
                                        if (notLoadingView == null) {
                                            // Inflated once and then reused; the RecyclerView's
                                            // parent supplies layout params while attach is false.
                                            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerView.getParent(), false);
                                        }
                                        // Taken off the adapter and off any old parent before
                                        // being added again, so repeated empty pages neither stack
                                        // the footer nor add a view that already has a parent.
                                        mAdapter.removeFooterView(notLoadingView);
                                        if (notLoadingView.getParent() != null) {
                                            ((ViewGroup) notLoadingView.getParent()).removeView(notLoadingView);
                                        }
                                        mAdapter.addFooterView(notLoadingView);
                                    }
                                }else{
                                    page++;
                                    mAdapter.addData(mList);
                                    // Load-more is reopened, passing the size of the page just
                                    // added.
                                    mAdapter.openLoadMore(mList.size());
                                }
                            }else{
                                mAdapter.showLoadMoreFailedView();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Creates a server order for the chosen product and payment action. videoId carries the
     * product id: payType "1" sends it as comboId, any other type as videoId. The user token and
     * area code come from shared preferences, defaulting to "". On status 1 the result object
     * becomes a PayInfoResult for paytoMovie; otherwise the server's message is shown.
     */
    private void requestOrder(String videoId, final String anctionID,final String payType) {
        // An empty action means no payment method was chosen, so no request is sent.
        if (anctionID == null || anctionID.equals("")) {
            Utils.showToast(mContext, "请选择支付方式");
            return;
        }
        HashMap<String,String> param = new HashMap<String, String>();
        param.put("action", anctionID);
        if (payType.equals("1")){
            param.put("comboId",videoId);
        }else{
            param.put("videoId",videoId);
        }

        param.put("requesttype","1");
        param.put("device", DeviceInfoUtils.getDeviceId(mContext));
        param.put("site","53");
        param.put("userId", SharePreUtil.getString(mContext,"jushi_token",""));
        param.put("areaCode",SharePreUtil.getString(mContext,"jushi_areaCode",""));

        ((PostFormBuilder)Utils.OkhttpPost().url(NetApi.USER_ORDER)).params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("订单信息获取失败");
                    }
                    @Override
                    public void onResponse(String s, int id) {
                        try{
                            JSONObject jsonObject = new JSONObject(s.toString());
                            String message = jsonObject.optString("message");
                            int status  = jsonObject.getInt("status");
                            if (status==1){
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                PayInfoResult payResultBean = PayInfoResult.objectFromData(jsonObject1.toString());
                                paytoMovie(payResultBean,anctionID,videoId);
                            }else{
                                Utils.showToast(mContext,message);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            // A malformed body shows the same message as a network failure.
                            showToast("订单信息获取失败");
                        }
                    }
                });
    }
    /**
     * Stores the order number and product id in fields because getOrderStatus reads them after the
     * payment flow returns. Action "4" goes to the web activity and "5" to the Alipay task; any
     * other action stops after storing them.
     */
    private void paytoMovie(PayInfoResult payResultBean,String anctionId,String videoId) {
        String payParams = payResultBean.getPayparams();
        orderId = payResultBean.getOrder_no() ;
        productId = videoId;
        if (anctionId.equals("4")) {//微信支付
            payByWechat(payParams,videoId);
        } else if (anctionId.equals("5")) {//支付宝
            payByAli(payParams);
        }
    }
    private void payByWechat(String orderInfo ,String videoId) {
        Intent intent = new Intent(mContext, PayOrderInfoWebActivity.class);
        intent.putExtra("url", orderInfo);
        intent.putExtra("productid",videoId);
        intent.putExtra("orderid",orderId);
        // Request code 0; onActivityResult reacts only to resultCode 1 and does not look at the
        // request code.
        startActivityForResult(intent,0);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”时查询订单状态
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Posted on orderHandler so onDestroy can cancel it; the status query runs
                        // 2000 ms after the SDK reports "9000".
                        orderHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getOrderStatus();
                            }
                        }, 2000);
                    } else {

                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且 result_code 为“200”则视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler orderHandler = new Handler() {
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both queues stops a queued payment result or a pending status query from
        // running after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        orderHandler.removeCallbacksAndMessages(null);
    }

    private void payByAli(String orderInfo) {
        // payV2 blocks until the SDK finishes, so it runs on a new thread and the result map
        // travels back through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(getActivity()).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Order number and product id of the payment in progress; paytoMovie writes them and
     * getOrderStatus reads them, so a second payment overwrites the first.
     */
    private String orderId = "";
    private String productId = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only resultCode 1 from the web activity schedules the status check, 2000 ms later on
            // orderHandler.
            if(resultCode==1){
                orderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderStatus();
                    }
                }, 2000);
            }
    }
    /**
     * Queries the pay status of the stored order and product. Only status 1 with paystatus 2
     * counts as paid: it shows success and asks the parent to rebuild every tab; any other
     * paystatus shows the not-completed toast, and a network failure shows the same toast.
     */
    private void getOrderStatus(){
        Utils.OkhttpGet().url(NetApi.USER_PAY_STATUS).addParams("payorder",orderId).addParams("productid",productId).build()
               .execute(new StringCallback() {
                   @Override
                   public void onError(Call call, Exception e, int id) {
                       Utils.showToast(mContext,"支付未完成");
                   }
                   @Override
                   public void onResponse(String s, int id) {
                       LogUtil.e("","个人界面数据:"+s);
                       try{
                           JSONObject jsonObject = new JSONObject(s.toString());
                           int status = jsonObject.getInt("status");
                           if(status==1){
                               JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                               int payStatus = jsonObject1.getInt("paystatus");
                               if (payStatus==2){
                                   Utils.showToast(mContext,"支付成功");
                                   notifyFragmentReFresh.onRefreshFrament();
                               }else{
                                   Utils.showToast(mContext,"支付未完成");
                               }

                           }
                       }catch (JSONException e){
                           e.printStackTrace();
                       }
                   }
               });
    }
}
