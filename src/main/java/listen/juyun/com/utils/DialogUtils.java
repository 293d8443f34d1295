/*
 * Shows a two-button delete confirmation dialog and reports the choice to a DialogDismissListener
 * as an int code.
 */
package listen.juyun.com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import listen.juyun.com.interfaces.DialogDismissListener;

public class DialogUtils {
    /**
     * The codes passed to DialogDismissListener.onDialogEvents.
     */
    public static final int CANCEL = 0;
    public static final int CONFIRM = 1;

    /**
     * Asks to confirm a delete: of the one chosen item when single, else of the whole list. The
     * listener hears CONFIRM (1) or CANCEL (0).
     */
    public static void showSinglePictureDialog(Context context, final DialogDismissListener listener, boolean single) {
        // The dialog is shown at once and not kept. Closing it with back or a touch outside runs
        // neither button, so the listener hears nothing then. Both buttons call the listener
        // without a null check.
        new AlertDialog.Builder(context)
                .setMessage(single ? "确定删除这一条吗？" : "确定删除全部记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogEvents(CONFIRM);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogEvents(CANCEL);
                    }
                })
                .show();
    }
}
