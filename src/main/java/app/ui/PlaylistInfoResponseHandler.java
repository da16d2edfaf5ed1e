package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.lang.reflect.Type;
import java.util.Objects;

import h1.p_2;
import h1.t_2;
import j6.j_2;
import utils.AppData;

public final class PlaylistInfoResponseHandler implements p_2.b_2, p_2.a_2 {
    public final MainActivity activity;

    /**
     * The code argument is not stored.
     */
    public PlaylistInfoResponseHandler(MainActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void a(Object object) {
        MainActivity activity = this.activity;
        String response = (String) object;

        try {
            String json = response;
            // The raw response text is kept in playlistUrl before parsing.
            activity.playlistUrl = json;
            j_2 gson = new j_2();
            Type type = new MainMovieTypeToken(activity).b;
            // The parsed result goes into the static AppData, shared across screens.
            AppData.playlistInfo = gson.c(activity.playlistUrl, type);
            // Set as soon as parsing returns, even if the result is null. A parse exception leaves
            // it unchanged.
            AppData.playlistLoaded = true;
            Objects.requireNonNull(AppData.playlistInfo);
            Objects.requireNonNull(null);
            throw null;
        } catch (Exception e) {
            // Failures are logged at debug level, and the loading dialog is closed.
            Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void b(t_2 volleyError) {
        MainActivity activity = this.activity;
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
