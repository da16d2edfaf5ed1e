/*
 * Inflates a layout with the parent view's context. The adapters pass the parent as root with
 * attachToRoot false, so the layout params come from the RecyclerView, which then attaches the row
 * itself.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View inflate(ViewGroup parent,
                        int layoutRes,
                        ViewGroup root,
                        boolean attachToRoot) {

        return LayoutInflater
                .from(parent.getContext())
                .inflate(layoutRes, root, attachToRoot);
    }
}
