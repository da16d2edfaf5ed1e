// Stands in for the file downloader's progress event: bytes written so far and the total (-1 unknown).
package callback;

public class DialogResultEvent {
    public final long currentBytes;
    public final long totalBytes;

    public DialogResultEvent(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
