/*
 * Forwards each edit of the search field to the films adapter's filter, so the grid narrows as the
 * user types; the other two callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

/**
 * Filters the films grid by name as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {
    public final FilmsActivity activity;

    public SearchTextWatcher(FilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text can change before the films are loaded, and until the adapter exists edits are
        // ignored.
        if (activity.filmsAdapter != null) {
            activity.filmsAdapter.filter.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
