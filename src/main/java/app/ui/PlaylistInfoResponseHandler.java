/*
 * Volley listener for the main screen's playlist info request. The string reply is saved on the
 * activity and deserialized by Gson into AppData.playlistInfo, using the type from
 * PlaylistInfoTypeToken. playlistLoaded is then set. The loading dialog is dismissed whether
 * parsing succeeds or fails, and a network error also shows a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.lang.reflect.Type;
import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import utils.AppData;

public final class PlaylistInfoResponseHandler implements Response.Listener, Response.ErrorListener {
    public final MainActivity activity;

    public PlaylistInfoResponseHandler(MainActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        MainActivity activity = this.activity;
        String response = (String) object;

        try {
            // The raw response text is kept in playlistInfoJson before parsing.
            activity.playlistInfoJson = response;
            Gson gson = new Gson();
            Type type = new PlaylistInfoTypeToken(activity).getType();
            AppData.playlistInfo = gson.fromJson(activity.playlistInfoJson, type);
            // A JSON syntax error throws before this flag is set. An empty reply, which Gson turns
            // into null, still sets the flag, and then fails the null check below, so the catch
            // dismisses the dialog.
            AppData.playlistLoaded = true;
            Objects.requireNonNull(AppData.playlistInfo);
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MainActivity activity = this.activity;
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
