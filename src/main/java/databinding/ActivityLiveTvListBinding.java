/*
 * Inflates a live TV list layout and resolves each child view by id, so a missing id fails at
 * construction instead of surfacing later as a null field. inflate is the only way in. It inflates
 * the layout without a parent, casts the root to FrameLayout and hands it to the private
 * constructor, which calls find once per field. The bound views include an ExoPlayer PlayerView, a
 * loading ProgressBar and a RecyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.GalaxytvTV.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of activity_live_tv_list (LiveTvListActivity).
 */
public final class ActivityLiveTvListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView btnFavorite;
    public final TextView btnSearch;
    public final ImageView imgChannelLogo;
    public final ProgressBar loadingView;
    public final FrameLayout playerLayout;
    public final PlayerView playerView;
    public final RecyclerView rvLive;
    public final TextView txtChannelName;
    public final TextView txtChannelTitle;
    public final TextView txtDescription;
    public final TextView txtInfo;
    public final TextView txtProgram;

    /**
     * Each find call throws on the first id it cannot resolve. If a layout change drops or renames
     * any of these twelve ids, inflate fails and the message names that id, so a partly bound
     * instance is never returned.
     */
    private ActivityLiveTvListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        btnFavorite = find(rootView, R.id.btnFavorite);
        btnSearch = find(rootView, R.id.btnSearch);
        imgChannelLogo = find(rootView, R.id.imgChannelLogo);
        loadingView = find(rootView, R.id.loadingView);
        playerLayout = find(rootView, R.id.playerLayout);
        playerView = find(rootView, R.id.playerView);
        rvLive = find(rootView, R.id.rvLive);
        txtChannelName = find(rootView, R.id.txtChannelName);
        txtChannelTitle = find(rootView, R.id.txtChannelTitle);
        txtDescription = find(rootView, R.id.txtDescription);
        txtInfo = find(rootView, R.id.txtInfo);
        txtProgram = find(rootView, R.id.txtProgram);
    }

    /**
     * A null parent with attachToRoot false leaves the root without parent layout params. The cast
     * throws ClassCastException if the layout's root element is anything other than a FrameLayout.
     */
    public static ActivityLiveTvListBinding inflate(LayoutInflater inflater) {
        return new ActivityLiveTvListBinding((FrameLayout) inflater.inflate(R.layout.activity_live_tv_list, null, false));
    }

    /**
     * T is fixed by the field each result is assigned to, so a view of the wrong class under that
     * id fails with ClassCastException at the assignment in the constructor, not inside this
     * method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, which makes
            // the message readable instead of showing a raw integer.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
