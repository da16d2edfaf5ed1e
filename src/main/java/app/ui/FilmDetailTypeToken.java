package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import p6.a_2;
import responses.FilmsListResponse;

public class FilmDetailTypeToken extends a_2<FilmsListResponse> {
    public FilmDetailTypeToken(FilmDetailActivity activity) {
    }
}
