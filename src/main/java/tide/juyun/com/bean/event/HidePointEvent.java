/*
 * true asks for the message dot to be hidden, false for it to be shown.
 */
package tide.juyun.com.bean.event;

/**
 * 消息红点显示/隐藏
 */
public class HidePointEvent {

    private boolean ishide;

    public HidePointEvent(boolean ishide) {
        this.ishide = ishide;
    }

    public boolean isIshide() {
        return ishide;
    }
}
