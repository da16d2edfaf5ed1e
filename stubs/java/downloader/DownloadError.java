// Stands in for the file downloader's error (v2.a_2 in the shrunk build).
package downloader;

public class DownloadError {
}
