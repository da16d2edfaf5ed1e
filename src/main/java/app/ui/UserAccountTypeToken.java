package app.ui;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Records FilmsListResponse as its superclass type argument. The activity argument is unused.
 */
public class UserAccountTypeToken extends TypeToken<FilmsListResponse> {
    public UserAccountTypeToken(UserAccount activity) {
    }
}
