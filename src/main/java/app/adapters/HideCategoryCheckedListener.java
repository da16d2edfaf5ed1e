/*
 * Forwards each checkbox change of one row to the adapter's listener, passing the row's position,
 * its category and the new state.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.ui.FilmsListToggleListener;

public class HideCategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HideCategoryAdapter adapter;
    public final HideCategoryAdapter.HideCategoryHolder holder;
    public final int position;

    public HideCategoryCheckedListener(HideCategoryAdapter adapter,
                                       HideCategoryAdapter.HideCategoryHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selected mirrors checked, and adapter.listener must be a FilmsListToggleListener, or the
        // cast below throws ClassCastException.
        holder.checkBox.setSelected(isChecked);
        ((FilmsListToggleListener) adapter.listener).onFilmChecked(position, adapter.categories.get(position), isChecked);
    }
}
