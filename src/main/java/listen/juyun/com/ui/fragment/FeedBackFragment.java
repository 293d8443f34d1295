/*
 * A feedback form that checks that both the comment and contact fields are filled, then sends them
 * with a fixed site value in one GET request. The server's message is shown as a toast, and the
 * hosting activity closes when the status is 1.
 */
package listen.juyun.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class FeedBackFragment extends BaseFragment {

    @BindView(R.id.yijian)
    EditText yijian;
    @BindView(R.id.lxfs)
    EditText lxfs;
    @BindView(R.id.submit)
    Button submit;

    public FeedBackFragment() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_feebback;
    }

    @Override
    public void init() {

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

    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitService();
                break;
        }
    }

    /**
     * Checks the trimmed fields in order, comment first, and shows one toast for the first empty
     * field; no request is sent until both have text.
     */
    void submitService() {
        String _yijian = yijian.getText().toString().trim();
        String _lxfs = lxfs.getText().toString().trim();
        if (_yijian.equals("")) {
            Toast.makeText(mContext, "请填写您的意见问题！", Toast.LENGTH_SHORT).show();
        } else if (_lxfs.equals("")) {
            Toast.makeText(mContext, "请填写您的联系方式！", Toast.LENGTH_SHORT).show();
        } else {
            // Query parameters of the request: the comment as content, the contact as contact, and
            // site fixed at "53".
            HashMap<String, String> param = new HashMap<>();
            param.put("content", _yijian);
            param.put("contact", _lxfs);
            param.put("site", "53");
            Utils.OkhttpGet()
                    .url(NetApi.URL_FEEDBACK)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure keeps the form and its text, so the user can
                            // submit again.
                            showToast("网络错误，反馈失败");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            // The server message is shown whatever the status; only status 1 leads
                            // on to closing.
                            int status = Utils.getErrcode(s);
                            String message = Utils.getErrMsg(s);
                            showToast(message);
                            if (status == 1 && getActivity() != null){
                                // Closes the hosting activity, if the fragment is still
                                // attached when the response arrives.
                                getActivity().finish();
                            }

                        }
                    });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name matches onResume, so start and end pair up in the statistics.
        StatService.onPageEnd(getActivity(), "意见反馈");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "意见反馈");
    }
}
