/*
 * Re-filters the playlist rows on each keystroke by passing the whole current text to the playlist
 * adapter's filter; the before-change and after-change callbacks stay empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

/**
 * Filters the playlist rows of ChangeServerActivity by the typed text.
 */
public class ServerSearchWatcher implements TextWatcher {
    public final ChangeServerActivity activity;

    public ServerSearchWatcher(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is no null check here, so the playlist adapter must exist before this watcher is
        // attached.
        activity.playlistAdapter.filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
