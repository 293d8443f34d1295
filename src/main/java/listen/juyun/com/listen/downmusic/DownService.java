/*
 * Runs a queue of episode downloads inside a started service. onStartCommand edits the static
 * queue and calls startNext, which hands the head id to a one-thread executor as a Download;
 * however that Download ends, it saves its byte counts to DownFileStore and posts finished to the
 * main thread, which drops the id unless it was paused and starts the next. Queue and running
 * belong to the main thread; only byte copying runs on the executor.
 */
package listen.juyun.com.listen.downmusic;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listen.juyun.com.listen.provider.DownFileStore;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the listen section's episodes one at a time, in the order they were queued, into the
 * app's music folder. A paused download keeps what it has fetched and goes on from there when
 * resumed. Commands come as intents (add, pause, resume); progress and list changes go out as
 * broadcasts to the download screen.
 */
public class DownService extends Service {
    private static final String TAG = "DownService";
    private static final String ACTION_ADD = "tide.juyun.com.multidowntaskadd";
    private static final String ACTION_PAUSE = "tide.juyun.com.pausetask";
    private static final String ACTION_RESUME = "tide.juyun.com.resumestarttask";
    private static final String TASK_START = "tide.juyun.com.taskstart";
    private static final String UPDATE_DOWN = "tide.juyun.com.updatedown";
    private static final String TASK_CHANGES = "tide.juyun.com.taskchanges";
    /** Least time between two progress broadcasts, in ms. */
    private static final long UPDATE_INTERVAL = 500;

    /** Ids of the downloads waiting, the running one first; changed on the main thread only. */
    private static final ArrayList<String> prepareTasks = new ArrayList<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    private Handler handler;
    private DownFileStore store;
    private Download running;

    public static ArrayList<String> getPrepareTasks() {
        return new ArrayList<>(prepareTasks);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(getMainLooper());
        store = DownFileStore.getInstance(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        String downloadId = action == null ? null : intent.getStringExtra("downloadid");
        if (ACTION_ADD.equals(action)) {
            addTasks(intent.getStringArrayExtra("names"), intent.getStringArrayExtra("artists"),
                    intent.getStringArrayListExtra("urls"));
        } else if (ACTION_PAUSE.equals(action) && downloadId != null) {
            // Taken off the queue here, before the cancel lands, so finished need not remove it
            // and the id stays off the queue until resumed.
            prepareTasks.remove(downloadId);
            if (running != null && running.entity.getDownloadId().equals(downloadId)) {
                running.cancel();
            }
        } else if (ACTION_RESUME.equals(action) && downloadId != null && !prepareTasks.contains(downloadId)) {
            prepareTasks.add(downloadId);
        }
        sendBroadcast(new Intent(TASK_CHANGES).setPackage(getPackageName()));
        startNext();
        // Not sticky: after the process is killed the service is not restarted, the static queue
        // is gone, and the stored rows keep their last saved progress.
        return START_NOT_STICKY;
    }

    /** Queues each url not yet fully downloaded, as a file named after its title. */
    private void addTasks(String[] names, String[] artists, ArrayList<String> urls) {
        if (names == null || urls == null) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getFilesDir();
        }
        // Names and urls pair by index and the loop stops at the shorter; artists may be missing
        // or shorter, which gives a null artist.
        for (int i = 0; i < urls.size() && i < names.length; i++) {
            String url = urls.get(i);
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            // An url ending in /a/b.mp3 with the title A/B gives the file A_B.mp3; the slash is
            // replaced so a title cannot point into a subfolder.
            File file = new File(dir, names[i].replace('/', '_')
                    + (TextUtils.isEmpty(extension) ? "" : "." + extension));
            String artist = artists != null && i < artists.length ? artists[i] : null;
            // Stored with 0 bytes and an unknown size, but an url already stored keeps its old
            // row, so re-adding a half-done episode does not reset it.
            store.insert(new DownloadDBEntity(url, names[i], artist, file.getPath(), 0, -1));
            // Read back from the store so the existing row decides: a complete episode is not
            // queued again, nor is one already waiting.
            if (!store.getEntity(url).isFinished() && !prepareTasks.contains(url)) {
                prepareTasks.add(url);
            }
        }
    }

    private void startNext() {
        if (running != null || executor.isShutdown()) {
            return;
        }
        if (prepareTasks.isEmpty()) {
            stopSelf();
            return;
        }
        DownloadDBEntity entity = store.getEntity(prepareTasks.get(0));
        // An id with no stored row is dropped and the new head tried; every step shortens the
        // queue, so the recursion ends.
        if (entity == null) {
            prepareTasks.remove(0);
            startNext();
            return;
        }
        running = new Download(entity);
        executor.execute(running);
    }

    /** On the main thread: a paused download was taken off the queue already, any other end takes it off now. */
    private void finished(Download download) {
        running = null;
        // Only a Download that was not cancelled is removed; a failed download is removed too and
        // is not retried unless queued again.
        if (!download.cancelled) {
            prepareTasks.remove(download.entity.getDownloadId());
        }
        sendBroadcast(new Intent(TASK_CHANGES).setPackage(getPackageName()));
        startNext();
    }

    private void report(String action, long completed, long total) {
        sendBroadcast(new Intent(action).setPackage(getPackageName())
                .putExtra("completesize", completed)
                .putExtra("totalsize", total));
    }

    @Override
    public void onDestroy() {
        if (running != null) {
            running.cancel();
        }
        // No new task is accepted after this, so the finished call the cancelled Download still
        // posts finds the executor shut down and starts nothing.
        executor.shutdown();
        super.onDestroy();
    }

    private class Download implements Runnable {
        final DownloadDBEntity entity;
        volatile boolean cancelled;
        private volatile Call call;

        Download(DownloadDBEntity entity) {
            this.entity = entity;
        }

        /**
         * The flag is set before the call is cancelled: if the call does not exist yet, run sees
         * the flag right after creating it; if it is running, OkHttp makes the blocked request or
         * read fail with an IOException.
         */
        void cancel() {
            cancelled = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void run() {
            File file = new File(entity.getFilePath());
            long completed = file.exists() ? file.length() : 0;
            long total = entity.getTotalSize();
            try {
                Request.Builder request = new Request.Builder().url(entity.getUrl());
                if (completed > 0) {
                    request.header("Range", "bytes=" + completed + "-");
                }
                call = client.newCall(request.build());
                if (cancelled) {
                    return;
                }
                Response response = call.execute();
                try {
                    // 416 means nothing lies past the requested offset; the size becomes what is
                    // on disk, so the stored row reads as finished.
                    if (response.code() == 416) {
                        // The file already holds everything the server has.
                        total = completed;
                        return;
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // A server that ignores the range sends the whole file again.
                    boolean append = response.code() == 206;
                    // Only a 206 carries the requested range and is appended; a 200 carries the
                    // whole file, so counting restarts at 0 and the file is overwritten.
                    if (!append) {
                        completed = 0;
                    }
                    long length = response.body().contentLength();
                    // The remaining length is added to the bytes kept: 3000 on disk plus a
                    // 7000-byte body gives 10000; an unknown length leaves -1.
                    total = length < 0 ? -1 : completed + length;
                    report(TASK_START, completed, total);
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buffer = new byte[8192];
                        long lastReport = SystemClock.elapsedRealtime();
                        int read;
                        while (!cancelled && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            completed += read;
                            if (SystemClock.elapsedRealtime() - lastReport >= UPDATE_INTERVAL) {
                                store.updateSize(entity.getDownloadId(), completed, total);
                                report(UPDATE_DOWN, completed, total);
                                lastReport = SystemClock.elapsedRealtime();
                            }
                        }
                    } finally {
                        out.close();
                    }
                    // Only a stream read to its end fixes an unknown size to the bytes received; a
                    // paused one keeps -1 and still counts as unfinished.
                    if (!cancelled && total < 0) {
                        total = completed;
                    }
                } finally {
                    response.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "download stopped: " + entity.getUrl(), e);
            } finally {
                // Runs on every exit, early returns and failures included, so the store, the
                // screen and the queue always learn how the download ended.
                store.updateSize(entity.getDownloadId(), completed, total);
                report(UPDATE_DOWN, completed, total);
                // finished touches the queue and running, which belong to the main thread, so it
                // is posted there rather than called here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished(Download.this);
                    }
                });
            }
        }
    }
}
