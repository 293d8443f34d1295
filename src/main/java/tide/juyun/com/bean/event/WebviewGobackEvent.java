/*
 * Passes a back-key press to the current web tab: the key code and the original KeyEvent travel
 * together, so the receiver can handle them as onKeyDown would.
 */
package tide.juyun.com.bean.event;

import android.view.KeyEvent;

/**
 * 返回键交给当前网页页签处理
 */
public class WebviewGobackEvent {

    private int keyCode;
    private KeyEvent keyEvent;

    public WebviewGobackEvent(int keyCode, KeyEvent keyEvent) {
        this.keyCode = keyCode;
        this.keyEvent = keyEvent;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
