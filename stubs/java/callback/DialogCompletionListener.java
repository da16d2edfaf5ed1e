// Stands in for the file downloader's start listener (see downloader.FileDownloader).
package callback;

public interface DialogCompletionListener {
    void onCompletion();
}
