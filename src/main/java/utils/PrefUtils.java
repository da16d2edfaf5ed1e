/*
 * Wraps one private preference file, looking it up again by name on every call, so reads see what
 * earlier writes stored. Writes use apply, which updates the in-memory values at once and writes
 * them to disk later.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in "my_app_shared_prefs". "playListId" is kept as an int; getString reads any
 * stored value as text.
 */
public class PrefUtils {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reads through getAll instead of SharedPreferences.getString, which would throw
        // ClassCastException on the int kept under playListId. Here a stored 7 comes back as "7".
        Object value = prefs(context).getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
