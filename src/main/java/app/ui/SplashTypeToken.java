package app.ui;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

import com.google.gson.reflect.TypeToken;

import responses.FilmsListResponse;

public class SplashTypeToken extends TypeToken<FilmsListResponse> {
    public SplashTypeToken(SplashActivity activity) {
    }
}
