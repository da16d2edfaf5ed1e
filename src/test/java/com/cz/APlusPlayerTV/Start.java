/*
 * Boots the whole app in Robolectric against both local servers, on a 960×540 dp landscape screen
 * with native graphics so that drawing produces real pixels. Ports come from the panel.port and
 * account.port system properties, and the device id from the device property. The account server
 * is given the panel's URL, so the playlist URLs it returns point at the panel. The base URL is
 * written straight into the app's preference file, then the launcher activity is resolved from the
 * manifest and started. After the looper is pumped, waited on and pumped again, the visible view
 * tree is printed and the window is drawn into a PNG.
 */
package com.cz.APlusPlayerTV;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.AccountServer;
import stubs.PanelServer;

/**
 * The start command (README), not a test: starts both stand-ins on 127.0.0.1, points the app's
 * settings at them, starts the launcher activity in Robolectric, prints the layout that shows with
 * its texts and saves the screen to target/start.png. Run only through -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class Start {

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns the default when the property is unset or not a number.
        PanelServer panel = PanelServer.start(Integer.getInteger("panel.port", 8081));
        AccountServer account = AccountServer.start(Integer.getInteger("account.port", 8080),
                "http://127.0.0.1:" + panel.port());
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is on disk before the activity reads it. The
        // file and key names are written literally here rather than through PrefUtils.
        context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("baseUrl", "http://127.0.0.1:" + account.port() + "/v2/").commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("device", "a1b2c3d4e5f60718"));
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest. It
        // returns null if there is none, and the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The condition is true at once, so waitFor skips its loop and just idles the main looper
        // once.
        TestSupport.waitFor(() -> true);
        // The pause gives background network threads time to answer. The second idle then delivers
        // the callbacks they posted.
        Thread.sleep(1000);
        TestSupport.waitFor(() -> true);
        System.out.println("Started " + launcher.getSimpleName()
                + " (account stand-in on port " + account.port() + ", panel on port " + panel.port() + ")");
        print(activity.findViewById(android.R.id.content), "");
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and its width or height is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
        account.stop();
        panel.stop();
    }

    // Prints each shown layout that has an id, and the texts shown in it.
    private static void print(View view, String indent) {
        // Invisible and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text matches neither branch, because a TextView is not a
        // ViewGroup, so it prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            // Groups without an id, and the content root, add no line and no indent, so their
            // children print at the parent's depth.
            if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
                System.out.println(indent + "layout " + view.getResources().getResourceEntryName(view.getId()));
                indent += "  ";
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
