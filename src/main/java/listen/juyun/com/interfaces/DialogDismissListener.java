/*
 * Single callback; its int type argument tells dialog events apart for the receiver.
 */
package listen.juyun.com.interfaces;

/**
 * dialog消失的时候，给fragment一个回调
 */
public interface DialogDismissListener {
    void onDialogEvents(int type);
}
