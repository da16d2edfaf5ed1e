package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AccountServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AccountServer server;
    private Context app;

    @Before
    public void setUp() {
        // Port 0 lets the system pick a free port, so the URL must be built from port() after
        // start rather than from a constant.
        server = AccountServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Fixing ANDROID_ID makes the device id that the activity shows and sends equal to the
        // value asserted below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        PrefUtils.putString(app, AppData.BASE_URL_KEY, "http://127.0.0.1:" + server.port() + "/v2/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns null unless the newest dialog is an appcompat AlertDialog that is still showing. A
     * dismissed alert or a plain Dialog therefore counts as none, which lets waitFor poll it as a
     * condition.
     */
    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String title(AlertDialog dialog) {
        // Reads the title view of the appcompat alert layout. A null dialog throws here, so
        // callers only use it after waitFor has seen an alert.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Starts the splash without stored credentials and waits for the refused automatic login. */
    private SplashActivity startRefused() {
        // setup() takes the activity through create, start and resume. The automatic login
        // therefore starts before waitFor begins polling.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> latestAlert() != null);
        return activity;
    }

    private void submit(SplashActivity activity, String userId, String password) {
        // The order matters: the form is opened before its fields are filled, and submit is
        // clicked last.
        activity.binding.loginButton.performClick();
        activity.binding.userIdInput.setText(userId);
        activity.binding.passwordInput.setText(password);
        activity.binding.submitLoginButton.performClick();
    }

    @Test
    public void welcomeShowsDeviceIdAndRefusedLoginOffersRetry() {
        SplashActivity activity = startRefused();
        assertEquals(View.VISIBLE, activity.binding.welcomeLayout.getVisibility());
        assertEquals("a1b2c3d4e5f60718", activity.binding.tvMacAddress.getText().toString());
        AlertDialog welcome = latestAlert();
        assertEquals("Welcome", title(welcome));

        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The identity check (!=) detects the retry's new AlertDialog even if it has the same
        // title as the welcome alert.
        waitFor(() -> latestAlert() != null && latestAlert() != welcome);
        assertNotSame(welcome, latestAlert());
    }

    @Test
    public void formRejectsEmptyFieldsAndWrongPassword() {
        SplashActivity activity = startRefused();
        // Empty fields are rejected locally with an immediate toast, so no waitFor is needed for
        // the first two submits. An empty user id is reported before an empty password.
        submit(activity, "", "");
        assertEquals("Please Enter User ID First !", ShadowToast.getTextOfLatestToast());
        submit(activity, "100200", "");
        assertEquals("Please Enter Password First !", ShadowToast.getTextOfLatestToast());
        submit(activity, "100200", "wrong");
        waitFor(() -> "Wrong UserId or Password entered, please try again !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.binding.loginFormLayout.getVisibility());
    }

    @Test
    public void rightCredentialsShowLoggedInLayoutAndAreStored() {
        SplashActivity activity = startRefused();
        submit(activity, "100200", "secret12");
        waitFor(() -> activity.binding.loggedInLayout.getVisibility() == View.VISIBLE);
        assertEquals("100200", activity.binding.tvUserId.getText().toString());
        assertEquals("2030-12-31", activity.binding.tvExpireText.getText().toString());
        assertEquals(View.GONE, activity.binding.loginFormLayout.getVisibility());
        assertEquals("secret12", PrefUtils.getString(app, AppData.passwordKey));
        assertTrue(PrefUtils.getString(app, AppData.LOGIN_RESPONSE_KEY).contains("2030-12-31"));
    }

    private SplashActivity startLoggedIn() {
        // The credentials are stored before the activity is built, so its automatic login succeeds
        // without the form.
        PrefUtils.putString(app, AppData.userIdKey, "100200");
        PrefUtils.putString(app, AppData.passwordKey, "secret12");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> activity.binding.loggedInLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void logoutReturnsToWelcomeAndForgetsCredentials() {
        SplashActivity activity = startLoggedIn();
        activity.binding.logoutButton.performClick();
        waitFor(() -> activity.binding.welcomeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.loggedInLayout.getVisibility());
        // contains() is used, so the keys must be removed from preferences, not just set to empty
        // strings.
        assertFalse(PrefUtils.prefs(app).contains(AppData.userIdKey));
        assertFalse(PrefUtils.prefs(app).contains(AppData.passwordKey));
    }

    @Test
    public void okOpensMainAndFinishesSplash() {
        SplashActivity activity = startLoggedIn();
        activity.binding.okayButton1.performClick();
        // Robolectric records the started intent without launching anything. isFinishing() is true
        // only if finish() was called.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesFormThenAsksToExit() {
        SplashActivity activity = startRefused();
        // Dismissing the welcome alert first means the next dialog read with getLatestDialog is
        // the exit dialog.
        latestAlert().dismiss();
        activity.binding.loginButton.performClick();
        // A back press while the form is open returns to the welcome layout instead of asking to
        // exit.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.binding.welcomeLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.loginFormLayout.getVisibility());

        activity.onBackPressed();
        // Read with getLatestDialog directly, because latestAlert returns only AlertDialogs and
        // this dialog is driven through its own btnCancel and btnOk views.
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsToastAndNoInternetAlert() {
        // Clearing the active network before the activity is built makes it see no connection. The
        // toast and alert are asserted without waitFor, so they must appear during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("No Internet Available Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertEquals("No Internet", title(latestAlert()));
    }
}
