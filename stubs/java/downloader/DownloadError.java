// Stands in for the file downloader's error.
package downloader;

public class DownloadError {
}
