package app.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Tracks remote or keyboard focus across hide rows and repaints the highlight. One instance is
 * made per bind, so holder and position belong to that bind.
 */
public class HideFocusListener implements View.OnFocusChangeListener
{
    public final HideSeriesCategoryAdapter adapter;
    public final HideSeriesCategoryAdapter.HideViewHolder holder;
    public final int position;

    public HideFocusListener(HideSeriesCategoryAdapter adapter, HideSeriesCategoryAdapter.HideViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        Log.d("TAG", "onFocusChange: "+hasFocus);

        // Gaining focus moves currentFocusPosition into previousFocusPosition. Losing focus stores the row,
        // so the next gain can reset its colors.
        if (hasFocus)
        {
            adapter.previousFocusPosition = adapter.currentFocusPosition;
            adapter.currentFocusPosition = position;
        }
        else
        {
            adapter.lastUnfocusedHolder = holder;
        }

        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + adapter.currentFocusPosition
                + ", previouslyFocusedPos: " + adapter.previousFocusPosition);
        // Relies on the row losing focus being reported before the row gaining it, so
        // lastUnfocusedHolder is the row just left and not this one.
        if (hasFocus)
        {
            // reset the row that last lost focus, then highlight this one
            if (adapter.lastUnfocusedHolder != null)
            {
                adapter.lastUnfocusedHolder.container.setBackgroundColor(Color.parseColor("#25FFFFFF"));
                adapter.lastUnfocusedHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.container.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
