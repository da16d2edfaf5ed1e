// Stands in for the file downloader's progress event.
package callback;

public class Progress {
}
