package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

public class FilmDetailTypeToken extends TypeToken<FilmsListResponse> {
    public FilmDetailTypeToken(FilmDetailActivity activity) {
    }
}
