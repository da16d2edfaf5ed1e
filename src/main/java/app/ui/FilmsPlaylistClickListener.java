/*
 * Reloads the films grid from the local database for the playlist id stored under "playListId",
 * then marks the activity initialized.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import utils.PrefUtils;

public class FilmsPlaylistClickListener implements View.OnClickListener {
    public final FilmsActivity activity;
    public FilmsPlaylistClickListener(FilmsActivity filmsActivity) {
        this.activity = filmsActivity;
    }

    @Override
    public void onClick(View view) {
        // clear() empties the old list object before the field is pointed at the query result, so
        // any other holder of that object sees it empty.
        this.activity.films.clear();
        activity.films = (ArrayList) activity.roomDb.getDao().getFilmsByPlayListId(PrefUtils.getInt(this.activity, "playListId"));
        // Passes true, the same flag FilmsResponseListener forwards as its replace value.
        activity.setupFilms(activity.films, true);
        this.activity.initialized = true;
    }
}
