/*
 * Closes the account screen on click by calling finish() on the UserAccount activity passed to the
 * constructor.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.UserAccount;

public class AccountCloseClickListener implements View.OnClickListener {
    public final UserAccount account;

    public AccountCloseClickListener(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onClick(View view) {
        this.account.finish();
    }
}
