/*
 * Opens FilmDetailActivity for one film, passing the film under "data" and the adapter's
 * playerListType flag. Film goes through putExtra, so it must be Serializable or Parcelable.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import app.models.Film;

public class FilmClickListener implements View.OnClickListener {
    public final FilmAdapter adapter;
    public final Film film;

    public FilmClickListener(FilmAdapter adapter, Film film) {
        this.adapter = adapter;
        this.film = film;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FilmDetailActivity.class);
        intent.putExtra("data", film);
        intent.putExtra("playerListType", adapter.playerListType);
        adapter.context.startActivity(intent);
    }
}
