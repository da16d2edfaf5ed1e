package app.ui;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

import p6.a_2;
import responses.FilmsListResponse;

public class SplashTypeToken extends a_2<FilmsListResponse> {
    public SplashTypeToken(SplashActivity activity) {
    }
}
