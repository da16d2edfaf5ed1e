/*
 * Gson gets the type through getType(), which reads it from this subclass's generic superclass.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import com.google.gson.reflect.TypeToken;

import responses.UserLoginResponse;

/**
 * Fixes UserLoginResponse as the type argument; the activity is not stored.
 */
public class MainTypeToken extends TypeToken<UserLoginResponse> {
    public MainTypeToken(MainActivity mainActivity) {
    }
}
