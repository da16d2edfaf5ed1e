/*
 * Forwards each checkbox change of one channel row to the adapter's listener, passing the row's
 * position, its LiveCategory and the new state.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.ui.LiveListToggleListener;

public class HideChannelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HideChannelAdapter adapter;
    public final HideChannelAdapter.HideChannelHolder holder;
    public final int position;

    public HideChannelCheckedListener(HideChannelAdapter adapter,
                                      HideChannelAdapter.HideChannelHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selected mirrors checked, and adapter.listener must be a LiveListToggleListener, or the
        // cast below throws ClassCastException.
        holder.checkBox.setSelected(isChecked);
        ((LiveListToggleListener) adapter.listener).onLiveChecked(position, adapter.channels.get(position), isChecked);
    }
}
