package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.GalaxytvTV.R;

import utils.PrefUtils;

/**
 * Toggles the film between favourite and not.
 */
public class PlaylistFavoriteToggleListener implements View.OnClickListener {
    public final FilmDetailActivity activity;

    public PlaylistFavoriteToggleListener(FilmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FilmDetailActivity activity = this.activity;
        // The favourites list for the stored playListId is reloaded on every click.
        activity.favourites = activity
                .database.favouritesDao()
                .getFavourites(PrefUtils.getString(activity, "playListId"));

        boolean newState;
        if (!activity.isFavourite) {
            // On add, the database is written before the button changes.
            activity.database
                    .favouritesDao().addMovie(activity.film);

            activity.binding.btnFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1_selected);

            activity.binding.btnFavourite
                    .setPressed(true);

            activity.binding.btnFavourite
                    .setSelected(true);

            newState = true;
        } else {
            activity.binding.btnFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1);

            activity.binding.btnFavourite
                    .setPressed(false);

            activity.binding.btnFavourite
                    .setSelected(false);

            // On remove, the button is reset before the database call, keyed by streamId.
            activity.database
                    .favouritesDao()
                    .removeMovie(
                            activity.film.streamId
                    );
            newState = false;
        }
        // The flag changes last and decides the next click's direction.
        activity.isFavourite = newState;
    }
}
