package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import model.Channel;

/**
 * Fixes List<Channel> as the type argument; the activity is not stored.
 */
public class LiveCategoryTypeToken extends p6.a_2<List<Channel>> {
    public LiveCategoryTypeToken(SettingsActivity settingsActivity) {
    }
}
