/*
 * Collects the views of a user account screen: logout and open-playlist buttons, copy icons, an
 * instructions panel in a scroll view, a logged-out panel, and text fields for credentials, server
 * URL, app status, device key and expiry dates. The constructor takes views under their layout-id
 * names and stores them under role names, so several fields are renamed on the way in. Nothing is
 * looked up or validated, and getRoot returns the FrameLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_user_account (UserAccount). Fields are named by the view's role; the
 * copy-MAC view is also the copy-device-id button.
 */
public final class UserAccountBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView logoutButton;
    public final TextView openPlaylistButton;
    public final ImageView backButton;
    public final ImageView backgroundImage;
    public final ImageView copyDeviceKeyButton;
    public final ImageView copyMacButton;
    public final ImageView copyDeviceIdButton;
    public final LinearLayout instructionsLayout;
    public final ScrollView instructionScroll;
    public final TextView passwordText;
    public final LinearLayout loggedOutLayout;
    public final TextView userIdText;
    public final TextView serverUrlText;
    public final TextView appStatusText;
    public final TextView deviceKeyText;
    public final TextView expiryText;
    public final TextView deviceIdText;
    public final TextView playlistExpiryText;

    /**
     * Eighteen positional arguments fill nineteen fields, because imgCopyMac is assigned twice.
     * tvUnlogin is a LinearLayout despite its prefix, and cvOpenPlayList is a TextView.
     */
    public UserAccountBinding(FrameLayout rootView, TextView btnLogout, TextView cvOpenPlayList,
                              ImageView imgBack, ImageView imgBg, ImageView imgCopyKey,
                              ImageView imgCopyMac, LinearLayout lyInstructions,
                              ScrollView svInstruction, TextView tvPassword, LinearLayout tvUnlogin,
                              TextView tvUserId, TextView tvWebsite, TextView txtAppStatus,
                              TextView txtDeviceKey, TextView txtExpireDate,
                              TextView txtMacAddress, TextView txtPlaylistExpiry) {
        this.rootView = rootView;
        this.logoutButton = btnLogout;
        this.openPlaylistButton = cvOpenPlayList;
        this.backButton = imgBack;
        this.backgroundImage = imgBg;
        this.copyDeviceKeyButton = imgCopyKey;
        this.copyMacButton = imgCopyMac;
        // Both copy fields now refer to one ImageView, so any change made through either, such as
        // a click listener or visibility, is seen through the other.
        this.copyDeviceIdButton = imgCopyMac;
        this.instructionsLayout = lyInstructions;
        this.instructionScroll = svInstruction;
        this.passwordText = tvPassword;
        this.loggedOutLayout = tvUnlogin;
        this.userIdText = tvUserId;
        // The view with id tvWebsite is exposed as serverUrlText.
        this.serverUrlText = tvWebsite;
        this.appStatusText = txtAppStatus;
        this.deviceKeyText = txtDeviceKey;
        this.expiryText = txtExpireDate;
        // The view with id txtMacAddress is exposed as deviceIdText, matching copyDeviceIdButton.
        this.deviceIdText = txtMacAddress;
        this.playlistExpiryText = txtPlaylistExpiry;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
