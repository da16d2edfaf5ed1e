package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.AccountServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    static final String DEVICE = "a1b2c3d4e5f60718";
    AccountServer accounts;
    Context context;

    @Before
    public void setUp() {
        accounts = AccountServer.start(0);
        context = RuntimeEnvironment.getApplication();
        PrefUtils.putString(context, AppData.BASE_URL_KEY, "http://127.0.0.1:" + accounts.port() + "/v2/");
        // playlistInfo is a static field, so it is cleared here to keep a value set by another
        // test from carrying over.
        AppData.playlistInfo = null;
    }

    @After
    public void tearDown() {
        accounts.stop();
    }

    UserAccount open(String deviceId) {
        // The id must be written before buildActivity, because the activity is created inside this
        // call.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        return Robolectric.buildActivity(UserAccount.class).setup().get();
    }

    static String text(UserAccount account, int id) {
        return ((TextView) account.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceKeyAndExpiryOfAKnownDeviceAndFailedForAnUnknownOne() {
        UserAccount account = open(DEVICE);
        // The key field starts empty and is filled only when the account reply arrives, so a
        // non-empty key signals that the reply was handled.
        waitFor(() -> text(account, R.id.txtDeviceKey).length() > 0);
        assertEquals("482913", text(account, R.id.txtDeviceKey));
        assertEquals("2030-12-31", text(account, R.id.txtExpireDate));
        assertEquals("Active", text(account, R.id.txtAppStatus));
        assertEquals(DEVICE, text(account, R.id.txtMacAddress));

        ShadowToast.reset();
        open("unknown-device");
        waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void copyPutsTheIdThenTheKeyOnTheClipboard() {
        UserAccount account = open(DEVICE);
        waitFor(() -> text(account, R.id.txtDeviceKey).length() > 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        account.findViewById(R.id.imgCopyMac).performClick();
        assertEquals(DEVICE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The second copy replaces the clip, so only item 0 of the latest primary clip is checked
        // each time.
        account.findViewById(R.id.imgCopyKey).performClick();
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refreshShowsTheAccountInfoAgain() {
        UserAccount account = open(DEVICE);
        waitFor(() -> text(account, R.id.txtDeviceKey).length() > 0);
        ((TextView) account.findViewById(R.id.txtDeviceKey)).setText("");
        ((TextView) account.findViewById(R.id.txtExpireDate)).setText("");
        // btn_logout is the view id that this test clicks to trigger the refresh.
        account.findViewById(R.id.btn_logout).performClick();
        waitFor(() -> text(account, R.id.txtDeviceKey).length() > 0);
        assertEquals("482913", text(account, R.id.txtDeviceKey));
        assertEquals("2030-12-31", text(account, R.id.txtExpireDate));
    }

    @Test
    public void theWebsiteButtonOpensTheStoredWebsite() {
        PrefUtils.putString(context, AppData.KEY_WEBSITE, "portal.test/attach");
        UserAccount account = open("unknown-device");
        account.findViewById(R.id.cvOpenPlayList).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://portal.test/attach", intent.getDataString());

        // Without a browser the button shows the address instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        account.findViewById(R.id.cvOpenPlayList).performClick();
        assertEquals("Open http://portal.test/attach in a browser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheNoInternetToast() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No waitFor is used, so the toast must be raised synchronously while the activity is set
        // up.
        open(DEVICE);
        assertEquals("No Internet Available Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());
    }
}
