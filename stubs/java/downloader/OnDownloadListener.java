// Stands in for the file downloader's completion listener (see downloader.FileDownloader).
package downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
