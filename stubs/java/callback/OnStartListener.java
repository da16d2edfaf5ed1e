// Stands in for the file downloader's start listener (see downloader.FileDownloader).
package callback;

public interface OnStartListener {
    void onStart();
}
