package tide.juyun.com.immersionbar;

/**
 * 软键盘弹出和隐藏监听参数
 */
public interface OnKeyboardListener {
    /**
     * 软键盘弹出和隐藏会回调此方法
     *
     * @param isPopup        返回true为弹出键盘，返回false是隐藏键盘
     * @param keyboardHeight 软件盘的高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
