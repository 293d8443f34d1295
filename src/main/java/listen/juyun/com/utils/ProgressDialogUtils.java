/*
 * Builds indeterminate progress dialogs whose content is swapped for a custom layout holding a
 * message TextView, and updates that text later. Both creation overloads show the dialog before
 * calling setContentView. updateProgressMessage finds message_tv through the window's decor view,
 * so it relies on the layout set here.
 */
package listen.juyun.com.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import listen.juyun.com.R;

/**
 * 对话框
 * 
 */
public class ProgressDialogUtils {

    /**
     * 创建对话框
     */
    public static ProgressDialog creatProgressDialog(Context context, String str, boolean cancelable ) {
        ProgressDialog loadingDialog = createProgressDialog(context, cancelable);
        View layout = View.inflate(context, R.layout.jushi_loading_dialog2, null);
        TextView msg = (TextView) layout.findViewById(R.id.message_tv);
        msg.setText(str);
        // show() comes first so the dialog builds its own content; setContentView afterwards
        // replaces it with the custom layout, whose text is already set.
        loadingDialog.show();
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }
    /**
     * 创建对话框
     */
    public static ProgressDialog creatProgressDialog(Context context, int str, boolean cancelable ) {
        ProgressDialog loadingDialog = createProgressDialog(context, cancelable);
        View layout = View.inflate(context, R.layout.jushi_loading_dialog2, null);
        TextView msg = (TextView) layout.findViewById(R.id.message_tv);
        // In this overload str is a string resource id, not literal text.
        msg.setText(str);
        loadingDialog.show();
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    /**
     * update the progress message
     * @param progressDialog
     * @param message
     */
    public static void updateProgressMessage(final ProgressDialog progressDialog, final int message){
        // A null dialog is ignored. message is a string resource id.
        if(progressDialog !=null){
            TextView pb_msg = (TextView) progressDialog.getWindow().getDecorView().findViewById(R.id.message_tv);
            pb_msg.setText(message);
        }
    }

    private static ProgressDialog createProgressDialog(Context context, boolean cancelable) {
        // Applies the CustomProgressDialog style at construction.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.CustomProgressDialog);
        progressDialog.setCancelable(cancelable);

        progressDialog.setIndeterminate(true);
        // The one cancelable flag controls both back-key and outside-touch dismissal.
        progressDialog.setCanceledOnTouchOutside(cancelable);

        return progressDialog;
    }

}
