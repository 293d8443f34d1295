/*
 * Hooks a screen implements: its layout resource id plus separate setup steps for general state,
 * views, data and listeners.
 */
package listen.juyun.com.interfaces;

public interface UiOperation {
    /**
     * 加载布局
     *
     * @return 布局id
     */
    int setLayoutId();

    void init();

    void initView();

    void initData();

    void initListener();
}
