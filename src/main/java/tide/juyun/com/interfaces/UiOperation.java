/*
 * Adds three screen hooks to the library's interface; findView is generic, so callers get the view
 * type they need without a cast.
 */
package tide.juyun.com.interfaces;

/**
 * The app's screen lifecycle: the library's steps plus the status bar hook, view lookup and toast
 * that the base screens provide.
 */
public interface UiOperation extends listen.juyun.com.interfaces.UiOperation {

    void setStatusBar();

    <T> T findView(int id);

    void showToast(CharSequence text);
}
