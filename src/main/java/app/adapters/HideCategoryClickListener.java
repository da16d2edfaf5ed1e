/*
 * Toggles the checkbox of a clicked row, marks that row as selected and redraws the whole list, so
 * the highlight moves to that row.
 */
package app.adapters;

import android.view.View;

import app.ui.FilmsListToggleListener;

public class HideCategoryClickListener implements View.OnClickListener {
    public final HideCategoryAdapter adapter;
    public final HideCategoryAdapter.HideCategoryHolder holder;
    public final int position;

    public HideCategoryClickListener(HideCategoryAdapter adapter,
                                     HideCategoryAdapter.HideCategoryHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !holder.checkBox.isChecked();
        // setChecked fires HideCategoryCheckedListener, which reports the change once.
        holder.checkBox.setChecked(checked);
        // Set before notifyDataSetChanged, because the rebind reads it to give this row the accent
        // color.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
