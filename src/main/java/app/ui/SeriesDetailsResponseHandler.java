package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import java.lang.reflect.Type;

import h1.p_2;
import h1.t_2;
import j6.j_2;

public final class SeriesDetailsResponseHandler implements p_2.b_2, p_2.a_2 {
    public final SeriesDetailsActivity activity;

    /**
     * The code argument is not stored.
     */
    public SeriesDetailsResponseHandler(SeriesDetailsActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void a(Object object) {
        SeriesDetailsActivity activity = this.activity;
        String response = (String) object;

        try {
            String jsonString = response;
            // The raw text is kept on the activity before parsing, so episodesJson is set even
            // when parsing fails.
            activity.episodesJson = jsonString;
            j_2 gson = new j_2();
            Type type = new SeriesInfoTypeToken(activity).b;
            activity.playlistHelper = gson.c(activity.episodesJson, type);
            activity.loadEpisodeKeys();
            throw null;
        } catch (Exception e) {
            Log.e("crash", "" + e);
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void b(t_2 volleyError) {
        SeriesDetailsActivity activity = this.activity;
        // On a request error the user sees a toast and the loading dialog closes.
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
