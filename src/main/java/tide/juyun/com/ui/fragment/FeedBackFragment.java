/*
 * Collects feedback text and contact details and submits them. The submit button's click runs
 * submitService, which checks that both trimmed fields are non-empty, sends content, contact and
 * site "112" to NetApi.URL_FEEDBACK, shows the server's message, and closes the host activity when
 * the status is 1. onResume and onPause bracket the page visit for StatService.
 */
package tide.juyun.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.HashMap;

import listen.juyun.com.R;

import okhttp3.Call;

import listen.juyun.com.base.BaseFragment;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

public class FeedBackFragment extends BaseFragment{

    @BindView(R.id.yijian)
    EditText yijian;
    @BindView(R.id.lxfs)
    EditText lxfs;
    @BindView(R.id.submit)
    Button submit;

    @Override
    public int setLayoutId() {
        // The layout comes from the calberia R class, but the view ids come from
        // listen.juyun.com.R. Both must match the inflated layout.
        return calberia.app.zstj.R.layout.fragment_feebback;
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

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitService();
                break;
        }
    }


    void submitService(){
        String _yijian = yijian.getText().toString().trim();
        String _lxfs = lxfs.getText().toString().trim();
        // Input is trimmed first, so whitespace alone counts as empty. The feedback field is
        // checked before the contact field, so only one toast appears per tap.
        if("".equals(_yijian )){
            Toast.makeText(mContext, "请填写您的意见问题！",Toast.LENGTH_SHORT).show();
        }else if("".equals(_lxfs)){
            Toast.makeText(mContext, "请填写您的联系方式！",Toast.LENGTH_SHORT).show();
        }else{
            HashMap<String, Object> param = new HashMap<>();
            param.put("content", _yijian);
            param.put("contact", _lxfs);
            param.put("site", String.valueOf("112"));
            Utils.OkhttpGet()
                    .url(NetApi.URL_FEEDBACK)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A transport failure only shows a toast. Both fields keep their text
                            // so the user can retry.
                            showToast("网络错误，反馈失败");
                        }

                        @Override
                        public void onResponse(Call call, String response) {

                            int status = Utils.getErrcode(response);
                            String message = Utils.getErrMsg(response);
                            // The server's message is shown for every response, whether it reports
                            // success or failure.
                            showToast(message);
                            // getActivity is null once the fragment is detached, so a response
                            // that arrives after leaving the screen shows its message but closes
                            // nothing.
                            if (status == 1 && getActivity() != null){
                                getActivity().finish();
                            }
                        }
                    });
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "意见反馈");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page timing that onPause ends under the same page name.
        StatService.onPageStart(getActivity(), "意见反馈");
    }
}
