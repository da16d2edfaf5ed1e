/*
 * Holds the views of a live TV player screen: an AndExoPlayerView player widget, a search box and
 * two images. All are supplied through the constructor and kept as final fields, and getRoot
 * returns the enclosing FrameLayout.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.potyvideo.library.AndExoPlayerView;

/**
 * View binding of activity_live_tv (LiveTvActivity).
 */
public final class LiveTvBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AndExoPlayerView andExoPlayerView;
    public final EditText edtSearch;
    public final ImageView imgBack;
    public final ImageView imgBg;

    /**
     * No argument is checked, so a null view is stored as given and fails only where it is later
     * used.
     */
    public LiveTvBinding(FrameLayout rootView, AndExoPlayerView andExoPlayerView, EditText edtSearch,
                         ImageView imgBack, ImageView imgBg) {
        this.rootView = rootView;
        this.andExoPlayerView = andExoPlayerView;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
