/*
 * Bundles the views of a film list screen: a search box, category and favourites rows, and two
 * RecyclerViews, one for films and one for film categories. Views are passed in through the
 * constructor and kept in final fields, and none is looked up or null-checked here.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_films (FilmsActivity).
 */
public final class ActivityFilmsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText edtSearch;
    public final ImageView imgBack;
    public final ImageView imgBg;
    public final LinearLayout lyCategory;
    public final LinearLayout lyFavourite;
    public final RecyclerView rvFilms;
    public final RecyclerView rvFilmsCategory;
    public final TextView txtAll;
    public final TextView txtCategory;

    /**
     * rvFilms and rvFilmsCategory are both RecyclerViews, and lyCategory and lyFavourite are both
     * LinearLayouts. Their argument order is the only thing that ties each field to the intended
     * view.
     */
    public ActivityFilmsBinding(FrameLayout rootView, EditText edtSearch, ImageView imgBack, ImageView imgBg,
                                LinearLayout lyCategory, LinearLayout lyFavourite, RecyclerView rvFilms,
                                RecyclerView rvFilmsCategory, TextView txtAll, TextView txtCategory) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyCategory = lyCategory;
        this.lyFavourite = lyFavourite;
        this.rvFilms = rvFilms;
        this.rvFilmsCategory = rvFilmsCategory;
        this.txtAll = txtAll;
        this.txtCategory = txtCategory;
    }

    /**
     * Gives back the constructor's root as a FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
