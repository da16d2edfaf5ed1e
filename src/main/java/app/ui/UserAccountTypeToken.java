package app.ui;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Records UserLoginResponse as its superclass type argument. The activity argument is unused.
 */
public class UserAccountTypeToken extends TypeToken<UserLoginResponse> {
    public UserAccountTypeToken(UserAccount activity) {
    }
}
