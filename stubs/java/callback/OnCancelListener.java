// Stands in for the file downloader's cancel listener (see downloader.FileDownloader).
package callback;

public interface OnCancelListener {
    void onCancel();
}
