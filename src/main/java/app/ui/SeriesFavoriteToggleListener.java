package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.GalaxytvTV.R;

import db.FavouritesDao;

/**
 * Toggles the series between favourite and not.
 */
public class SeriesFavoriteToggleListener implements View.OnClickListener {
    public final SeriesDetailsActivity activity;

    public SeriesFavoriteToggleListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean newState;
        FavouritesDao dao = activity.roomDb.favouritesDao();
        // isFavourite decides the direction, so it must match the database when the screen opens.
        if (!activity.isFavourite) {
            // The database is written before the button changes. If the DAO throws, the UI and the
            // flag stay as they were.
            dao.addSeries(activity.seriesItem);
            activity.binding.btnFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1_selected);
            newState = true;
        } else {
            // Removal is keyed by seriesId.
            dao.removeSeries(activity.seriesItem.seriesId);
            activity.binding.btnFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1);
            newState = false;
        }
        // Pressed and selected follow the new state so the button's state drawables match.
        activity.binding.btnFavourite
                .setPressed(newState);
        activity.binding.btnFavourite
                .setSelected(newState);
        activity.isFavourite = newState;
    }
}
