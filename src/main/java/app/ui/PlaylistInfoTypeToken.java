/*
 * Gson gets PlaylistInfo through getType(), read from this subclass's generic superclass.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import com.google.gson.reflect.TypeToken;

import model.PlaylistInfo;

/**
 * Fixes PlaylistInfo as the type argument; the activity is not stored.
 */
public class PlaylistInfoTypeToken extends TypeToken<PlaylistInfo> {
    public PlaylistInfoTypeToken(MainActivity mainActivity) {
    }
}
