/*
 * Saves a list of strings as one preference string joined with SEPARATOR and reads it back by
 * splitting on it; order and duplicates are kept.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists of names kept in the default preferences, joined with "‚‗‚" as FilmsActivity splits them.
 */
public class PreferenceHelper {

    public static final String SEPARATOR = "‚‗‚";
    public SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<String> getList(String key) {
        // A missing key reads as an empty string, which TextUtils.split turns into an empty list
        // rather than one empty entry.
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), SEPARATOR)));
    }

    public void putList(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }
}
