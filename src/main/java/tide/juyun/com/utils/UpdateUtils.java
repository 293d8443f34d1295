/*
 * Shows an app-update prompt, downloads the APK with OkGo while writing percent progress into a
 * TextView, and launches the system installer on the downloaded file. getInstance must run first.
 * It stores the context, download URL and version in static fields that every later step reads,
 * and it overwrites them on each call even though the instance is created only once. download lets
 * a caller skip the prompt and start fetching at once.
 */
package tide.juyun.com.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.http.NetApi;

import calberia.app.zstj.R;

public class UpdateUtils {
    private static String versioncode;
    private static Context context;
    private static String downLoadUrl;    //下载地址

    private static UpdateUtils updateUtils = null;

    /**
     * 获取updateUtils单例
     */
    public static UpdateUtils getInstance(Context context1, String downUrl, String versionCode) {
        context = context1;
        downLoadUrl = downUrl;
        versioncode = versionCode;
        if (updateUtils == null) {
            updateUtils = new UpdateUtils();
        }
        return updateUtils;
    }

    private UpdateUtils() {

    }

    /**
     * Progress dialog opened by the update button. It is kept in a field so the download callbacks
     * can dismiss it on success or on failure.
     */
    AlertDialog dialog_updating;

    public void showUpdateDialog(String content, String forceupdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps cannot close the prompt.
        builder.setCancelable(false);
        builder.setTitle("新版本" + versioncode);
        builder.setMessage(content);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                AlertDialog.Builder builder_updating = new AlertDialog.Builder(context);
                builder_updating.setCancelable(false);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_updating, null);
                builder_updating.setView(view);

                final TextView iv_update = (TextView) view.findViewById(R.id.iv_update);

                // show() returns the dialog so it can be stored for later dismissal. The download
                // starts only after the progress TextView exists.
                dialog_updating = builder_updating.show();
                downloadApk(iv_update);
            }
        });
        // Any forceupdate value other than "1", including null or empty, adds the postpone button.
        // With "1" the only way out of the prompt is to update.
        if (TextUtils.isEmpty(forceupdate) || !forceupdate.equals("1")) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saves now plus two hours in milliseconds (2*60*60*1000 = 7,200,000) as a
                    // string under "timer". For example, a tap at time 1,000,000 saves "8200000".
                    long timer = System.currentTimeMillis() + (2 * 60 * 60 * 1000);
                    SharePreUtil.saveString(context, "timer", timer + "");
                }
            });
        }
        builder.show();
    }

    private void downloadApk(final TextView textView) {
        // Relative paths get the home URL prepended, so "/apk/app.apk" becomes getHomeURL() +
        // "/apk/app.apk". A URL containing "http" anywhere is used as is. The result is written
        // back to the static field.
        if (!downLoadUrl.contains("http")) {
            downLoadUrl = NetApi.getHomeURL() + downLoadUrl;
        }
        OkGo.get(downLoadUrl)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        // Can be null on the download() path, which opens no dialog of its own.
                        if (dialog_updating != null) {
                            dialog_updating.dismiss();
                        }
                        intallApk(file.getAbsolutePath());
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        // Integer percent, computed by multiplying before dividing so the result
                        // is not truncated to 0. For example, 512 of 2048 bytes gives 512*100/2048
                        // = 25, shown as "25%".
                        long persons = currentSize * 100 / totalSize;
                        String per = persons + "%";
                        textView.setText("正在升级中···     " + per);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        if (dialog_updating != null) {
                            dialog_updating.dismiss();
                        }

                    }
                });

    }

    private void intallApk(String filePath) {
        try {
            File file = new File(filePath);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // From Android N, file URIs may not be handed to other apps, so the APK is exposed
            // through the FileProvider authority with a read grant. Older versions pass the plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so this branch carries only the read grant and not
                // FLAG_ACTIVITY_NEW_TASK.
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "calberia.app.zstj.fileProvider", file);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(installIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads and installs the update at once, for a screen that has already asked the user;
     * the progress is written into progressView.
     */
    public void download(TextView progressView) {
        // Relies on getInstance having already set the URL and context. No dialog is shown, so
        // only progressView reflects the download.
        downloadApk(progressView);
    }

}
