package app.adapters;

import android.view.View;

import app.ui.SeriesHideToggleListener;

/**
 * Row click flips the checkbox and reports the new state. It then sets selectedPosition so the full
 * rebind paints this row highlighted.
 */
public class HideRowClickListener implements View.OnClickListener
{
    public final HideSeriesCategoryAdapter adapter;
    public final HideSeriesCategoryAdapter.HideViewHolder holder;
    public final int position;

    public HideRowClickListener(HideSeriesCategoryAdapter adapter, HideSeriesCategoryAdapter.HideViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // setChecked fires HideCheckedListener, which reports the change once.
        boolean checked = !holder.checkBox.isChecked();
        holder.checkBox.setChecked(checked);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
