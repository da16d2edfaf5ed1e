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
        // This flips the current checkbox state.
        boolean checked = holder.checkBox.isChecked() ? false : true;
        // When the state changes, setChecked also fires HideCategoryCheckedListener. As a result,
        // onFilmChecked is called both from there and from the next line.
        holder.checkBox.setChecked(checked);
        ((FilmsListToggleListener) adapter.listener).onFilmChecked(position, adapter.categories.get(position), checked);
        adapter.selectedPosition = position;
        // This is a full rebind, so the newly selected row gets the selected colour.
        adapter.notifyDataSetChanged();
    }
}
