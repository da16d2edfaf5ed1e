/*
 * Holds the already-found views of a change-server screen so the screen's code can reach them
 * through typed fields instead of repeated lookups. The caller builds it by passing every view to
 * the constructor. Nothing here searches the view tree or checks for null, so whoever constructs
 * it must supply each view in the listed position. getRoot returns the outer FrameLayout that
 * contains the rest.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_change_server (ChangeServerActivity).
 */
public final class ActivityChangeServerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView cvOpenPlayList;
    public final EditText edtSearch;
    public final ImageView imgBack;
    public final ImageView imgBg;
    public final LinearLayout lyInstructions;
    public final RecyclerView rvPlayList;
    public final ScrollView svInstruction;
    public final TextView txtDeviceKey;
    public final TextView txtMacAddress;

    /**
     * Parameters are positional and several share a type (two ImageViews, two TextViews). Swapping
     * imgBack and imgBg, or txtDeviceKey and txtMacAddress, still compiles but wires the wrong
     * view, and no argument is null-checked.
     */
    public ActivityChangeServerBinding(FrameLayout rootView, CardView cvOpenPlayList, EditText edtSearch,
                                       ImageView imgBack, ImageView imgBg, LinearLayout lyInstructions,
                                       RecyclerView rvPlayList, ScrollView svInstruction,
                                       TextView txtDeviceKey, TextView txtMacAddress) {
        this.rootView = rootView;
        this.cvOpenPlayList = cvOpenPlayList;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyInstructions = lyInstructions;
        this.rvPlayList = rvPlayList;
        this.svInstruction = svInstruction;
        this.txtDeviceKey = txtDeviceKey;
        this.txtMacAddress = txtMacAddress;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's layout type
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
