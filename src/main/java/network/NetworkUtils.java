/*
 * Offers static connectivity checks and, on an instance, two text helpers. isConnected asks
 * ConnectivityManager for the active network and reports true only if one exists and is connected;
 * isNetworkAvailable runs the same check. format converts HTML through Html.fromHtml with the
 * flags fixed at construction and returns null for null input.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;

/**
 * Connectivity checks, and the clean-up of panel text: format turns HTML entities in names and
 * credits into plain text (Html flags given to the constructor); decode undoes percent-encoding.
 */
public class NetworkUtils {

    public final int flags;

    public NetworkUtils(int flags) {
        this.flags = flags;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // turns that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public String format(String text) {
        // toString drops any spans. For example, "Tom &amp; Jerry" becomes "Tom & Jerry".
        return text == null ? null : Html.fromHtml(text, flags).toString();
    }

    public String decode(String text) {
        // Uri.decode turns "%20" into a space but leaves "+" as it is.
        return Uri.decode(text);
    }
}
