/*
 * Holds final references to the series details screen's views, handed over all at once by the
 * constructor; getRoot returns the FrameLayout at the top. Nothing here inflates the layout or
 * looks views up, so whoever builds it must pass views from one inflated activity_series_details.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_series_details (SeriesDetailsActivity looks the views up itself).
 */
public final class SeriesDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgBg;
    public final ImageView imgSeries;
    public final LinearLayout layDesc;
    public final LinearLayout lyContent;
    public final LinearLayout lyFavourite;
    public final RatingBar ratingBar;
    public final RecyclerView rvEpisode;
    public final Spinner spSessions;
    public final TextView txtFavourite;
    public final TextView txtPlot;
    public final TextView txtRating;
    public final TextView txtSeriesName;

    /**
     * Arguments are stored as given, in this order; swapping two of the same type, such as txtPlot
     * and txtRating, still compiles but wires each field to the other's view.
     */
    public SeriesDetailsBinding(FrameLayout rootView, ImageView imgBack, ImageView imgBg, ImageView imgSeries,
            LinearLayout layDesc, LinearLayout lyContent, LinearLayout lyFavourite, RatingBar ratingBar,
            RecyclerView rvEpisode, Spinner spSessions, TextView txtFavourite, TextView txtPlot,
            TextView txtRating, TextView txtSeriesName) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgSeries = imgSeries;
        this.layDesc = layDesc;
        this.lyContent = lyContent;
        this.lyFavourite = lyFavourite;
        this.ratingBar = ratingBar;
        this.rvEpisode = rvEpisode;
        this.spSessions = spSessions;
        this.txtFavourite = txtFavourite;
        this.txtPlot = txtPlot;
        this.txtRating = txtRating;
        this.txtSeriesName = txtSeriesName;
    }

    @Override
    public FrameLayout getRoot() {
        // This root is the view to pass to setContentView.
        return rootView;
    }
}
