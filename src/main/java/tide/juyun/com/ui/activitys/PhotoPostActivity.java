package tide.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.Response;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.utils.FileUtils;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.SharePreUtil;
import okhttp3.Call;
import tide.juyun.com.base.BaseActivity;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.builder.PostFormBuilder;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

/**
 * Base of the screens that post a text with pictures (a community post, a reader report): the
 * pictures are picked from the album, uploaded one after another when the user sends, and the
 * post then goes out with their addresses as photo[0], photo[1]...
 */
public abstract class PhotoPostActivity extends BaseActivity {

    private static final int ALBUM = 2;

    protected final ArrayList<UploadEntity> mPathList = new ArrayList<>();

    /** The grid showing mPathList, redrawn when a picture is added or removed. */
    protected BaseAdapter mPhotoAdapter;

    private ProgressDialog mUploadDialog;

    /** Sends the post; photos holds the uploaded pictures' addresses, see {@link #postTo}. */
    protected abstract void submit(List<String> photos);

    /** The post went through (status 1): the screen closes after this. */
    protected void onPosted() {
    }

    protected void pickPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
    }

    protected void removePhoto(UploadEntity photo) {
        mPathList.remove(photo);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /** A picked picture is kept as a JPEG copy in the cache folder until it is uploaded. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            String path = Constants.CACHE_DIR + "post_" + System.currentTimeMillis() + ".jpg";
            if (bitmap != null && Utils.compressBitmap2file(bitmap, path)) {
                UploadEntity photo = new UploadEntity();
                photo.setPath(path);
                mPathList.add(photo);
                mPhotoAdapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(in);
        }
        showToast("读取图片失败");
    }

    /** Uploads the pictures, then submits. */
    protected void post() {
        if (mUploadDialog == null) {
            mUploadDialog = ProgressDialogUtils.creatProgressDialog(mContext, "发布中...", false);
        }
        mUploadDialog.show();
        upload(0, new ArrayList<String>());
    }

    private void upload(final int index, final List<String> photos) {
        if (index == mPathList.size()) {
            submit(photos);
            return;
        }
        Utils.OkhttpPost()
                .url(NetApi.URL_UPLOAD_PHOTO)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addFile("file", "network_head.jpeg", new File(mPathList.get(index).getPath()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        stopWaiting("网络错误，上传图片失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        UploadEntity uploaded = Utils.getErrcode(s) == 1 ? Utils.fromJson(s, Response.class).getResult() : null;
                        if (uploaded != null) {
                            photos.add(uploaded.getUrl());
                            upload(index + 1, photos);
                        } else {
                            stopWaiting(TextUtils.isEmpty(Utils.errmsg) ? "上传图片失败" : Utils.errmsg);
                        }
                    }
                });
    }

    /** A post to url from the signed-in user with the uploaded pictures' addresses. */
    protected PostFormBuilder postTo(String url, List<String> photos) {
        PostFormBuilder post = Utils.OkhttpPost()
                .url(url)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("site", "112");
        for (int i = 0; i < photos.size(); i++) {
            post.addParams("photo[" + i + "]", photos.get(i));
        }
        return post.addParams("piccount", "" + photos.size());
    }

    /** Sends the built post and shows the server's message; status 1 closes the screen. */
    protected void send(PostFormBuilder post) {
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                stopWaiting("网络错误，发布失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                int status = Utils.getErrcode(s);
                stopWaiting(Utils.errmsg);
                if (status == 1) {
                    onPosted();
                    finish();
                }
            }
        });
    }

    private void stopWaiting(String message) {
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
        showToast(message);
    }
}
