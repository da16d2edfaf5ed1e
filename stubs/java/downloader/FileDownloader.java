// Stands in for the file downloader library of the original build (shrunk there to v2.* and
// callback.*; not served by any registry): downloads one URL into dirPath/fileName on a background
// thread and reports start, progress, cancel, completion and error on the main looper.
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callback.DialogCompletionListener;
import callback.DialogDismissListener;
import callback.DialogResultEvent;
import callback.DialogResultListener;

public class FileDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private DialogCompletionListener startListener;
    private DialogDismissListener cancelListener;
    private DialogResultListener progressListener;
    private volatile boolean cancelled;

    private FileDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public static FileDownloader download(String url, String dirPath, String fileName) {
        return new FileDownloader(url, dirPath, fileName);
    }

    public FileDownloader setOnStartListener(DialogCompletionListener listener) {
        startListener = listener;
        return this;
    }

    public FileDownloader setOnCancelListener(DialogDismissListener listener) {
        cancelListener = listener;
        return this;
    }

    public FileDownloader setOnProgressListener(DialogResultListener listener) {
        progressListener = listener;
        return this;
    }

    public FileDownloader start(final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }).start();
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    private void download(final OnDownloadListener listener) {
        if (startListener != null) mainHandler.post(startListener::onCompletion);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) break;
                    out.write(buffer, 0, n);
                    done += n;
                    final DialogResultEvent event = new DialogResultEvent(done, total);
                    if (progressListener != null) mainHandler.post(() -> progressListener.onResult(event));
                }
            }
            if (cancelled) {
                file.delete();
                if (cancelListener != null) mainHandler.post(cancelListener::onDismiss);
                return;
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (final IOException e) {
            mainHandler.post(() -> listener.onError(new DownloadError(e.toString())));
        }
    }
}
