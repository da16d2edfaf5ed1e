/*
 * Inflates a series list layout and binds, by id, its back button, a favourites row, two
 * RecyclerViews (series and series categories) and two labels. Construction goes only through
 * inflate, which creates the view tree with no parent and passes its FrameLayout root to the
 * private constructor. The constructor resolves each field through find, which throws if an id is
 * absent, so every field of a returned instance is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.GalaxytvTV.R;

/**
 * View binding of activity_series (SeriesActivity).
 */
public final class ActivitySeriesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imgBack;
    public final LinearLayout lyFavourite;
    public final RecyclerView rvSeries;
    public final RecyclerView rvSeriesCategory;
    public final TextView txtAll;
    public final TextView txtCategory;

    /**
     * Lookups run in field order, and the first missing id ends construction with an exception.
     */
    private ActivitySeriesBinding(FrameLayout rootView) {
        this.rootView = rootView;
        imgBack = find(rootView, R.id.imgBack);
        lyFavourite = find(rootView, R.id.lyFavourite);
        rvSeries = find(rootView, R.id.rvSeries);
        rvSeriesCategory = find(rootView, R.id.rvSeriesCategory);
        txtAll = find(rootView, R.id.txtAll);
        txtCategory = find(rootView, R.id.txtCategory);
    }

    /**
     * The layout's root must be a FrameLayout; otherwise the cast throws before any lookup runs.
     */
    public static ActivitySeriesBinding inflate(LayoutInflater inflater) {
        return new ActivitySeriesBinding((FrameLayout) inflater.inflate(R.layout.activity_series, null, false));
    }

    /**
     * Returns the child cast to whatever type the receiving field expects. A null result becomes a
     * NullPointerException naming the id, so callers never see a null field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
