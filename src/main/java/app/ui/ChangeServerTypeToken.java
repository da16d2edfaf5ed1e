/*
 * The activity argument is ignored; subclassing keeps UserLoginResponse in the generic superclass,
 * where getType() finds it.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

import com.google.gson.reflect.TypeToken;

import responses.UserLoginResponse;

/**
 * Subclassed so the generic argument is available as a Type for JSON parsing.
 */
public class ChangeServerTypeToken extends TypeToken<UserLoginResponse> {
    public ChangeServerTypeToken(ChangeServerActivity activity) {
        super();
    }
}
