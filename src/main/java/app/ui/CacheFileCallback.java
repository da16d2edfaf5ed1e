/*
 * Download listener that passes a finished file from the app's cache directory, with the playlist
 * id, to a PlaylistParseTask on a new thread. On error, it closes the activity's loading dialog if
 * that dialog exists and is showing.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.io.File;

import downloader.DownloadError;
import downloader.OnDownloadListener;

/**
 * Once a playlist download completes, parses the downloaded file from the app's cache directory.
 */
public class CacheFileCallback implements OnDownloadListener {
    public final MainActivity activity;
    public final String cacheFileName;
    public final Integer playlistId;

    public CacheFileCallback(MainActivity activity, String cacheFileName, Integer playlistId) {
        this.activity = activity;
        this.cacheFileName = cacheFileName;
        this.playlistId = playlistId;
    }

    @Override
    public void onDownloadComplete() {
        // The file is found by name under getCacheDir, so cacheFileName must match the name the
        // download was saved under. If no such file exists, no parse starts.
        File cacheFile = new File(activity.getCacheDir().getPath() + "/" + cacheFileName);
        if (cacheFile.exists()) {
            new Thread(new PlaylistParseTask(activity, cacheFile, playlistId)).start();
            // deleteOnExit only schedules deletion for when the VM exits, so the file is still
            // present while the parse thread reads it.
            cacheFile.deleteOnExit();
        }
    }

    @Override
    public void onError(DownloadError error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
