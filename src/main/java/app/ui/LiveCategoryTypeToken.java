package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import models.Channel;

/**
 * Fixes List<Channel> as the type argument; the activity is not stored.
 */
public class LiveCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<Channel>> {
    public LiveCategoryTypeToken(SettingsActivity settingsActivity) {
    }
}
