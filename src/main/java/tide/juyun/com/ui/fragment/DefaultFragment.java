/*
 * Placeholder fragment with a fixed layout that shows a network-error toast when init runs and
 * otherwise does nothing.
 */
package tide.juyun.com.ui.fragment;

import listen.juyun.com.base.BaseFragment;

import calberia.app.zstj.R;

/**
 * 默认页面，提示网络异常
 */
public class DefaultFragment extends BaseFragment{


    @Override
    public int setLayoutId() {
        return R.layout.fragment_default;
    }

    @Override
    public void init() {
        showToast("无网络链接 或 网络异常，请检查网络");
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
}
