/*
 * Four visibility options for the system bars: hide the status bar, hide the navigation bar, hide
 * the bars, or show them.
 */
package tide.juyun.com.immersionbar;

/**
 * 隐藏状态栏或NavigatonBar
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,           //隐藏状态栏
    FLAG_HIDE_NAVIGATION_BAR,       //隐藏NavigationBar
    FLAG_HIDE_BAR,                  //隐藏状态栏或NavigationBar
    FLAG_SHOW_BAR                   //显示状态栏或NavigationBar
}
