// Stands in for the file downloader's completion listener (v2.b_2 in the shrunk build:
// a() = onDownloadComplete(), b(v2.a_2) = onError(DownloadError)).
package downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
