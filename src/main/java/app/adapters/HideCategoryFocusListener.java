/*
 * Keeps the focus highlight for the rows of the category hide list. When its row gains focus, it
 * moves the adapter's current focus position into previous and records its own position. It then
 * resets the colors of the holder that last reported losing focus and paints its own row in the
 * accent color. When its row loses focus, it only records its holder.
 */
package app.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class HideCategoryFocusListener implements View.OnFocusChangeListener {
    public final HideCategoryAdapter adapter;
    public final HideCategoryAdapter.HideCategoryHolder holder;
    public final int position;

    public HideCategoryFocusListener(HideCategoryAdapter adapter, HideCategoryAdapter.HideCategoryHolder holder,
                                     int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d("TAG", "onFocusChange: " + hasFocus);
        if (hasFocus) {
            adapter.previousFocusPosition = adapter.currentFocusPosition;
            adapter.currentFocusPosition = position;
        } else {
            // The row is not repainted here; it is reset when another row next gains focus.
            adapter.lastUnfocusedHolder = holder;
        }
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus
                + ", currentlyFocusedPos: " + adapter.currentFocusPosition
                + ", previouslyFocusedPos: " + adapter.previousFocusPosition);
        // Highlight the focused row and reset the row that last lost focus
        if (hasFocus) {
            // This is null until some row has lost focus, for example when the very first row
            // gains focus.
            if (adapter.lastUnfocusedHolder != null) {
                adapter.lastUnfocusedHolder.layout.setBackgroundColor(Color.parseColor("#25FFFFFF"));
                adapter.lastUnfocusedHolder.title.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.layout.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.title.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
