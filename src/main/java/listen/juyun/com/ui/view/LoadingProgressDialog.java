/*
 * A centred progress dialog with the app's loading style and layout that does not close when the
 * user touches outside it.
 */
package listen.juyun.com.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import listen.juyun.com.R;

public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context, R.style.jushi_LoadingProgressDialog);
        setContentView(R.layout.jushi_loadingprogressdialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
    }
}
