/*
 * Wraps the platform dialog builder behind a chained API that takes View click listeners: each
 * setter forwards to the builder and returns this, and show builds the dialog.
 */
package listen.juyun.com.listen.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm dialog: a message over a negative and a positive button; either button runs its
 * listener and closes the dialog. The platform's AlertDialog does the work.
 */
public class AlertDialog {
    private final android.app.AlertDialog.Builder mBuilder;

    public AlertDialog(Context context) {
        mBuilder = new android.app.AlertDialog.Builder(context);
    }

    /**
     * Returns this unchanged, so a chain can begin with new AlertDialog(context).builder().
     */
    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mBuilder.setMessage(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        mBuilder.setPositiveButton(text, onClick(listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, onClick(listener));
        return this;
    }

    /** Hands the button's click to the listener with the button as its view. */
    private static DialogInterface.OnClickListener onClick(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which is the platform's button constant, so getButton returns the pressed
                    // Button itself; a null listener leaves the button only closing the dialog.
                    listener.onClick(((android.app.AlertDialog) dialog).getButton(which));
                }
            }
        };
    }

    public void show() {
        // Each call builds and shows a new dialog from the builder's current settings.
        mBuilder.show();
    }
}
