// Stands in for a file downloader library (not served by any registry): downloads one URL into
// dirPath/fileName on a background thread and reports start, progress, completion and error on the
// main looper. Nothing cancels a download, so the cancel listener is taken and never called.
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

import callback.OnStartListener;
import callback.OnCancelListener;
import callback.Progress;
import callback.OnProgressListener;

public class FileDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartListener startListener;
    private OnProgressListener progressListener;

    private FileDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public static FileDownloader download(String url, String dirPath, String fileName) {
        return new FileDownloader(url, dirPath, fileName);
    }

    public FileDownloader setOnStartListener(OnStartListener listener) {
        startListener = listener;
        return this;
    }

    public FileDownloader setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public FileDownloader setOnProgressListener(OnProgressListener listener) {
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

    private void download(final OnDownloadListener listener) {
        if (startListener != null) mainHandler.post(startListener::onStart);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    if (progressListener != null) mainHandler.post(() -> progressListener.onProgress(new Progress()));
                }
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException e) {
            mainHandler.post(() -> listener.onError(new DownloadError()));
        }
    }
}
