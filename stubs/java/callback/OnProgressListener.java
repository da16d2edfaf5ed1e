// Stands in for the file downloader's progress listener (see downloader.FileDownloader).
package callback;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
