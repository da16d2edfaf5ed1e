/*
 * Groups the views of a film detail screen into one immutable object: a poster, a background, a
 * rating bar and a column of text fields for age, cast, director, duration, plot, rating and
 * release date. All sixteen views arrive through the constructor and are stored as given. The
 * class does no lookup, formatting or validation, so filling the text views and setting the rating
 * bar is left to its user. getRoot exposes the FrameLayout that contains them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_film_detail (FilmDetailActivity).
 */
public final class ActivityFilmDetailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgBg;
    public final ImageView imgMovie;
    public final LinearLayout layPlayListType;
    public final RatingBar ratingBar;
    public final TextView txtAge;
    public final TextView txtCast;
    public final TextView txtDirector;
    public final TextView txtDuration;
    public final TextView txtFavourite;
    public final TextView txtName;
    public final TextView txtPlay;
    public final TextView txtPlot;
    public final TextView txtRating;
    public final TextView txtReleaseDate;

    /**
     * Twelve of these parameters are TextViews in a fixed order, from txtAge to txtReleaseDate.
     * The compiler cannot tell them apart, so a caller that passes them out of order gets text
     * written into the wrong view without any error.
     */
    public ActivityFilmDetailBinding(FrameLayout rootView, ImageView imgBack, ImageView imgBg, ImageView imgMovie,
                                     LinearLayout layPlayListType, RatingBar ratingBar, TextView txtAge,
                                     TextView txtCast, TextView txtDirector, TextView txtDuration,
                                     TextView txtFavourite, TextView txtName, TextView txtPlay, TextView txtPlot,
                                     TextView txtRating, TextView txtReleaseDate) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgMovie = imgMovie;
        this.layPlayListType = layPlayListType;
        this.ratingBar = ratingBar;
        this.txtAge = txtAge;
        this.txtCast = txtCast;
        this.txtDirector = txtDirector;
        this.txtDuration = txtDuration;
        this.txtFavourite = txtFavourite;
        this.txtName = txtName;
        this.txtPlay = txtPlay;
        this.txtPlot = txtPlot;
        this.txtRating = txtRating;
        this.txtReleaseDate = txtReleaseDate;
    }

    /**
     * Returns the same FrameLayout given to the constructor, typed narrower than ViewBinding's
     * View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
