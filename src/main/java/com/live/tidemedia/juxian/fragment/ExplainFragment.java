/*
 * Shows an event's introduction. Once the view is created, it requests the event info by id over
 * HTTP with xUtils and puts the name and summary into two TextViews. The response's is_show flag
 * decides whether the title row is visible. initView must bind the views before initData runs,
 * because parseData writes to them.
 */
package com.live.tidemedia.juxian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 简介fragment
 */

public class ExplainFragment extends Fragment {
    /**
     * Not held; getExplainFragment returns a new instance on each call.
     */
    private static ExplainFragment explainFragment;
    private int id;
    private String token;
    /**
     * Defaults to "0", the value that hides the title row, until a response sets it.
     */
    private String isShow = "0";
    private TextView tvTitle;
    private TextView actContent;
    private RelativeLayout rl_title;
    private String session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created; of the values read here, only id is
        // sent in the request.
        Bundle bundle = getArguments();
        session = bundle.getString("session");
        id = bundle.getInt("id");
        token = bundle.getString("token");
        return inflater.inflate(R.layout.jx_layout_fragment_explain, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so the views exist when the asynchronous response arrives.
        initView(view);
        initData();
    }

    /**
     * Callers must still call setArguments with at least an id before the fragment is shown.
     */
    public static ExplainFragment getExplainFragment() {
        return new ExplainFragment();
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        actContent = (TextView) view.findViewById(R.id.tv_content);
        rl_title = (RelativeLayout) view.findViewById(R.id.ll_title);
    }

    private void initData() {
        RequestParams params = new RequestParams(NetConstant.ACT_MSG);
        params.addBodyParameter("id", id + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("活动信息    " + result.toString());
                parseData(result);
            }

            // Errors are ignored, and the views keep the contents from their layout.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Non-200 responses are dropped without any message. A missing message or status key throws
     * JSONException, which is caught before any view changes.
     */
    private void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status == 200) {
                // The nested result object is serialized back to a string so that
                // InfoBean.objectFromData can parse it.
                JSONObject jsonStr = jsonObject.getJSONObject("result");
                InfoBean infoBean = InfoBean.objectFromData(jsonStr.toString());
                isShow = infoBean.getIs_show();
                // Only the exact string "0" hides the title row; any other value shows it.
                if (isShow.equals("0")) {
                    rl_title.setVisibility(View.GONE);
                } else {
                    rl_title.setVisibility(View.VISIBLE);
                }
                // Name and summary are set whatever is_show says, so they are filled in even when
                // the title row is hidden.
                tvTitle.setText(infoBean.getName());
                actContent.setText(infoBean.getSummary());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
