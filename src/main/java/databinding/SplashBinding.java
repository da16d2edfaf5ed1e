/*
 * Gathers the views of a splash screen that hosts three alternative ConstraintLayout panels under
 * one FrameLayout root. The constructor takes the views by their layout-id names and stores them
 * under role names, so a parameter name often differs from its field. The class only holds
 * references: which panel is visible, and what the buttons do, are decided by the code that uses
 * these fields.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of activity_splash (SplashActivity): welcome (lay_no_data_ui), login form
 * (lay_login) and logged-in (lay_logged_in_ui) layouts.
 */
public final class SplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView backButton;
    public final TextView loginButton;
    public final TextView logoutButton;
    public final TextView okayButton;
    public final TextView okayButton1;
    public final EditText passwordInput;
    public final EditText userIdInput;
    public final ImageView imgBg;
    public final ImageView imgSplashIcon;
    public final ConstraintLayout loggedInLayout;
    public final ConstraintLayout loginFormLayout;
    public final ConstraintLayout welcomeLayout;
    public final LinearLayout linearLayout;
    public final TextView submitLoginButton;
    public final MaterialCardView materialCardView2;
    public final MaterialCardView materialCardView3;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView tvDeviceKey;
    public final TextView tvExpireText;
    public final TextView tvExpireText1;
    public final TextView tvMacAddress;
    public final TextView tvPassword;
    public final TextView tvUserId;
    public final TextView tvWebsite2;
    public final TextView tvWebsite3;

    /**
     * Takes 27 positional arguments, 14 of them TextViews, and a mix-up among same-typed views
     * compiles silently. btnLogin and login are different views, stored as loginButton and
     * submitLoginButton respectively, so passing one for the other swaps their roles.
     */
    public SplashBinding(FrameLayout rootView, ImageView back, TextView btnLogin, TextView btnLogout,
                         TextView btnOkay, TextView btnOkay1, EditText editTextPassword, EditText editTextUserId,
                         ImageView imgBg, ImageView imgSplashIcon, ConstraintLayout layLoggedInUi,
                         ConstraintLayout layLogin, ConstraintLayout layNoDataUi, LinearLayout linearLayout,
                         TextView login, MaterialCardView materialCardView2, MaterialCardView materialCardView3,
                         TextView textView2, TextView textView3, TextView tvDeviceKey, TextView tvExpireText,
                         TextView tvExpireText1, TextView tvMacAddress, TextView tvPassword, TextView tvUserId,
                         TextView tvWebsite2, TextView tvWebsite3) {
        this.rootView = rootView;
        // back is stored as backButton; from here on, each field is the role name for the
        // parameter assigned to it.
        this.backButton = back;
        this.loginButton = btnLogin;
        this.logoutButton = btnLogout;
        // btnOkay and btnOkay1 are two separate views, kept as okayButton and okayButton1.
        // Likewise tvExpireText and tvExpireText1, the two MaterialCardViews and the two website
        // labels keep their numeric suffixes unchanged.
        this.okayButton = btnOkay;
        this.okayButton1 = btnOkay1;
        this.passwordInput = editTextPassword;
        this.userIdInput = editTextUserId;
        this.imgBg = imgBg;
        this.imgSplashIcon = imgSplashIcon;
        // Field names here follow role rather than id. For example, layLogin becomes
        // loginFormLayout.
        this.loggedInLayout = layLoggedInUi;
        this.loginFormLayout = layLogin;
        this.welcomeLayout = layNoDataUi;
        this.linearLayout = linearLayout;
        // The parameter named login, not btnLogin, becomes submitLoginButton.
        this.submitLoginButton = login;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvDeviceKey = tvDeviceKey;
        this.tvExpireText = tvExpireText;
        this.tvExpireText1 = tvExpireText1;
        this.tvMacAddress = tvMacAddress;
        this.tvPassword = tvPassword;
        this.tvUserId = tvUserId;
        this.tvWebsite2 = tvWebsite2;
        this.tvWebsite3 = tvWebsite3;
    }

    /**
     * Returns the FrameLayout root that holds all three panels.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
