/*
 * Click handler that flips the series' favourite state. It adds or removes the series through the
 * DAO from roomDb and swaps the button's background drawable. It then sets the button's pressed
 * and selected flags, and the activity's isFavourite, to the new value.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.GalaxytvTV.R;

import dao.MediaDao;

public class SeriesFavoriteToggleListener implements View.OnClickListener {
    public final SeriesDetailsActivity activity;

    public SeriesFavoriteToggleListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean newState;
        MediaDao dao = activity.roomDb.getDao();
        if (!activity.isFavourite) {
            dao.addSeries(activity.seriesItem);
            activity.binding.lyFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1_selected);
            newState = true;
        } else {
            // Removal goes by seriesId alone, while adding stores the whole seriesItem.
            dao.removeSeries(activity.seriesItem.seriesId);
            activity.binding.lyFavourite
                    .setBackgroundResource(R.drawable.focus_button_yellow1);
            newState = false;
        }
        activity.binding.lyFavourite
                .setPressed(newState);
        activity.binding.lyFavourite
                .setSelected(newState);
        // isFavourite is written last, so the next click takes the opposite branch.
        activity.isFavourite = newState;
    }
}
