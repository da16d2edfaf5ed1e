/*
 * Toggles the checkbox of a clicked channel row, marks that row as selected and redraws the whole
 * list, so the highlight moves to that row.
 */
package app.adapters;

import android.view.View;

import app.ui.LiveListToggleListener;

public class HideChannelClickListener implements View.OnClickListener {
    public final HideChannelAdapter adapter;
    public final HideChannelAdapter.HideChannelHolder holder;
    public final int position;

    public HideChannelClickListener(HideChannelAdapter adapter,
                                    HideChannelAdapter.HideChannelHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !holder.checkBox.isChecked();
        // setChecked fires HideChannelCheckedListener, which reports the change once.
        holder.checkBox.setChecked(checked);
        // Set before notifyDataSetChanged, because the rebind reads it to give this row the accent
        // color.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
