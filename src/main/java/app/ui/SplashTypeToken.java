/*
 * Gson type token whose getType() yields UserLoginResponse; it keeps nothing from the splash
 * activity it receives.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

import com.google.gson.reflect.TypeToken;

import responses.UserLoginResponse;

public class SplashTypeToken extends TypeToken<UserLoginResponse> {
    public SplashTypeToken(SplashActivity activity) {
    }
}
