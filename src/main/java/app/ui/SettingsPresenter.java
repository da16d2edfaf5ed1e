package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Type token for a FilmsListResponse used by SettingsActivity.
 */
public class SettingsPresenter extends TypeToken<FilmsListResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public SettingsPresenter(SettingsActivity activity) {
    }
}
