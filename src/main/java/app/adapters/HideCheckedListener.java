/*
 * Relays a checkbox change on a row of HideSeriesCategoryAdapter. It copies the checked state into
 * the checkbox's selected state, then reports the row position, the item at that position and the
 * new state to the adapter's selectListener.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.ui.SeriesHideToggleListener;

public class HideCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final HideSeriesCategoryAdapter adapter;
    public final HideSeriesCategoryAdapter.HideViewHolder holder;
    public final int position;

    public HideCheckedListener(HideSeriesCategoryAdapter adapter, HideSeriesCategoryAdapter.HideViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        holder.checkBox.setSelected(isChecked);
        ((SeriesHideToggleListener) adapter.selectListener).onSeriesChecked(position, adapter.items.get(position), isChecked);
    }
}
