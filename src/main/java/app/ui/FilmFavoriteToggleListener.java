/*
 * Click handler for the film detail screen's favourite button, working on FilmDetailActivity's
 * public state (database, film, favourites, isFavourite, binding): it writes the stored movies and
 * restyles txtFavourite. Each click flips the state, so isFavourite must match the database before
 * the first click.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.GalaxytvTV.R;

import utils.PrefUtils;

/**
 * Toggles the film between favourite and not.
 */
public class FilmFavoriteToggleListener implements View.OnClickListener {
    public final FilmDetailActivity activity;

    public FilmFavoriteToggleListener(FilmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FilmDetailActivity activity = this.activity;
        // The favourites list for the stored playListId is reloaded on every click.
        activity.favourites = activity
                .database.getDao()
                .getFilmsByPlayListId(PrefUtils.getInt(activity, "playListId"));

        boolean newState;
        // The direction comes only from isFavourite: false adds the film and selects the button,
        // true clears the button and removes the film.
        if (!activity.isFavourite) {
            // On add, the database is written before the button changes.
            activity.database
                    .getDao().addMovie(activity.film);

            activity.binding.txtFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1_selected);

            activity.binding.txtFavourite
                    .setPressed(true);

            activity.binding.txtFavourite
                    .setSelected(true);

            newState = true;
        } else {
            activity.binding.txtFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1);

            activity.binding.txtFavourite
                    .setPressed(false);

            activity.binding.txtFavourite
                    .setSelected(false);

            // On remove, the button is reset before the database call, keyed by streamId.
            activity.database
                    .getDao()
                    .removeMovie(
                            activity.film.streamId
                    );
            newState = false;
        }
        // The flag changes last and decides the next click's direction.
        activity.isFavourite = newState;
    }
}
