/*
 * Click handler for the live TV search dialog. It closes the dialog, then passes any non-empty
 * typed text to the channel adapter's filter and sets reloadPending on the activity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

public class SearchFilterListener implements View.OnClickListener {
    public final LiveTvListActivity activity;
    public final Dialog dialog;
    public final EditText searchText;

    public SearchFilterListener(LiveTvListActivity activity, Dialog dialog, EditText searchText) {
        this.activity = activity;
        this.dialog = dialog;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // An empty entry only closes the dialog; the filter and reloadPending keep their earlier
        // state.
        if (!searchText.getText().toString().equalsIgnoreCase("") && !searchText.getText().toString().equalsIgnoreCase(null)) {
            activity.channelAdapter.filter.filter(searchText.getText().toString());
            activity.reloadPending = true;
        }
    }
}
