/*
 * Opening the screen starts one worker thread. It reuses a cached copy of the document or
 * downloads it, then draws every page to a bitmap. The result comes back through mainHandler,
 * which hides the loading view and either adds the pages or shows an error toast. The cache file's
 * name depends only on the address, so reopening a document whose file is non-empty skips the
 * download. A file that fails to render is deleted, so the next opening downloads it again.
 */
package tide.juyun.com.ui.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.NewsBean;
import okhttp3.Request;
import okhttp3.Response;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Shows a PDF document: downloads the "url" extra into the cache and renders each page as an
 * image (both off the main thread), then shows the pages in a scrolling column. The title is the
 * "newsBean" extra's title.
 */
public class PDFViewActivity extends DetailPageActivity {

    private LinearLayout pages;
    private View loadingView;
    /**
     * Carries the worker thread's result back to the main thread, where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void init() {
        pages = (LinearLayout) findViewById(R.id.ll_pdf_pages);
        loadingView = findViewById(R.id.loadingView);
        NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        initTitleBar(newsBean != null ? newsBean.getTitle() : "");
        final String url = Utils.checkUrl(getIntent().getStringExtra("url"));
        // No thread starts without an address.
        if (url.isEmpty()) {
            showToast("文档地址无效");
            return;
        }
        // Named from the address's hash in hex; for example, a hash of 255 gives pdf_ff.pdf in the
        // app's cache folder.
        final File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        final int width = getResources().getDisplayMetrics().widthPixels;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A non-empty cached file skips the download; a failed download or a failed render
                // yields null.
                final List<Bitmap> rendered = file.length() > 0 || download(url, file) ? render(file, width) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the thread worked; its result is then
                        // dropped.
                        if (isFinishing()) {
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        if (rendered == null) {
                            showToast("文档加载失败");
                        } else {
                            showPages(rendered);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean download(String url, File file) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // The body goes to a .part file that is renamed only when complete, so an interrupted
            // download leaves nothing under the name the cache check reads.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (IOException e) {
            return false;
        }
    }

    /** Each page of the document drawn at the given width on white; null when it cannot be read. */
    private static List<Bitmap> render(File file, int width) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            List<Bitmap> rendered = new ArrayList<>();
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page height scaled to the bitmap width, keeping the aspect ratio. For example,
                // width 1080 and a 612 by 792 page give 1080*792/612 = 1397; Math.max guards
                // against a zero size.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // A new ARGB bitmap is transparent, so it is filled white before the page is drawn
                // on it.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next one opens.
                page.close();
                rendered.add(bitmap);
            }
            return rendered;
        } catch (IOException | RuntimeException e) {
            // An unreadable file is removed so the next opening downloads it again instead of
            // reusing it.
            file.delete();
            return null;
        } catch (OutOfMemoryError e) {
            // Running out of memory keeps the cached file and only reports failure.
            return null;
        }
    }

    private void showPages(List<Bitmap> rendered) {
        for (Bitmap bitmap : rendered) {
            ImageView image = new ImageView(this);
            // The image spans the full width, and adjustViewBounds lets its height follow the
            // page's aspect ratio.
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
