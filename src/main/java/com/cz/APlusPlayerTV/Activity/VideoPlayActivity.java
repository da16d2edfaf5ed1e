package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;


import com.cz.GalaxytvTV.R;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import databinding.ActivityVideoPlayBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import app.ui.PlayerEventListener;
import app.ui.VideoPlayTypeToken;
import app.ui.VideoPlayStopClickListener;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

/**
 * Full-screen playback screen. It builds a player in onCreate and keeps it in `player`; playback
 * calls always go through the `player` field.
 */
public class VideoPlayActivity extends AppCompatActivity {

    public ActivityVideoPlayBinding binding;
    public ExoPlayer player;

    @Override
    public void onBackPressed() {
        // Stops playback, then releases the player, before the activity finishes. Both are
        // skipped when building the player threw and `player` stayed null.
        if (player != null) {
            player.stop();
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws. That is why
        // this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is shown, so playback is not cut by
        // the screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View rootView = getLayoutInflater().inflate(R.layout.activity_video_play, null, false);

        // Each required view is looked up in turn; the first one missing is reported below
        int missingId = R.id.exoplayerView;
        PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, R.id.exoplayerView);
        if (exoplayerView != null) {
            missingId = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
            if (imgBack != null) {
                missingId = R.id.imgBg;
                ImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.imgBg);
                if (imgBg != null) {
                    missingId = R.id.lyActionBar;
                    LinearLayout lyActionBar = ViewBindings.findChildViewById(rootView, R.id.lyActionBar);
                    if (lyActionBar != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            // The layout's root element must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            FrameLayout root = (FrameLayout) rootView;
                            binding = new ActivityVideoPlayBinding(root, exoplayerView, imgBack, imgBg, lyActionBar, progressBar);
                            setContentView(root);
                            // Called after setContentView so the flags apply to the installed
                            // decor view. With IMMERSIVE_STICKY, a swipe shows the navigation bar
                            // only briefly before it hides again.
                            getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            binding.imgBack.setOnClickListener(new VideoPlayStopClickListener(this));

                            // URL rule: a non-empty "direct_source" extra is used as given.
                            // Otherwise the URL is built from stored prefs plus extras.
                            // "videoType" and "direct_source" must both be present (empty string
                            // for none), since equalsIgnoreCase is called on them.
                            String urlVideo = "";
                            if (getIntent().getStringExtra("videoType").equalsIgnoreCase("series")) {
                                if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                                    urlVideo = getIntent().getStringExtra("direct_source");
                                } else {
                                    // Series use the String extra "streamId". The extension is
                                    // appended with no separator, so it must carry its own dot.
                                    // For example, base B, user U, password P, id 7 and ".mkv"
                                    // give "B/series/U/P/7.mkv".
                                    urlVideo = "" + PrefUtils.getString(this, "base")
                                            + "/" + getIntent().getStringExtra("videoType") + "/"
                                            + PrefUtils.getString(this, "username") + "/"
                                            + PrefUtils.getString(this, "password") + "/"
                                            + getIntent().getStringExtra("streamId")
                                            + getIntent().getStringExtra("extension");
                                }
                            } else {
                                if (!getIntent().getStringExtra("direct_source").equalsIgnoreCase("")) {
                                    urlVideo = getIntent().getStringExtra("direct_source");
                                } else {
                                    // Other types read the int extra "stream_id", which defaults
                                    // to 0 when absent. For example, "movie" with id 12 and ".mp4"
                                    // gives "B/movie/U/P/12.mp4".
                                    urlVideo = "" + PrefUtils.getString(this, "base")
                                            + "/" + getIntent().getStringExtra("videoType") + "/"
                                            + PrefUtils.getString(this, "username") + "/"
                                            + PrefUtils.getString(this, "password") + "/"
                                            + getIntent().getIntExtra("stream_id", 0)
                                            + getIntent().getStringExtra("extension");
                                }
                            }

                            // Any failure while building the player is only logged. The screen
                            // still shows, but `player` stays null.
                            try {
                                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                parametersBuilder.setMaxVideoSize(256, 144);
                                parametersBuilder.setForceLowestBitrate(true);
                                trackSelector.setParameters(parametersBuilder);
                                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
                                playerBuilder.setTrackSelector(trackSelector);
                                player = playerBuilder.build();
                                // trim() drops stray whitespace picked up from prefs or extras
                                // before the URL is parsed.
                                player.setMediaItem(MediaItem.fromUri(urlVideo.trim()));
                                player.setPlayWhenReady(true);
                                player.prepare();
                                player.addListener(new PlayerEventListener(this));
                                // The view is attached last, after the media item, play flag and
                                // listener are set on the player.
                                binding.exoplayerView.setPlayer(player);
                            } catch (Exception e) {
                                Log.e("MainAcvtivity", " exoplayer error " + e.toString());
                            }

                            UserLoginResponse loginResponse;
                            String loginJson = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
                            loginResponse = new Gson().fromJson(loginJson, new VideoPlayTypeToken(this).getType());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds that view's ID, so
        // the message names the first missing view.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onPause() {
        // Forwards the pause to the player. Like onBackPressed, this skips a null `player`.
        if (player != null) {
            player.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Forwards the resume to the player before the activity resumes. A null `player` is
        // skipped here too.
        if (player != null) {
            player.play();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player however the screen closes; after Back it is already released,
        // and a second release does nothing.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /* Old player interface members; nothing calls them.
    @Override
    public boolean A() {
        return false;
    }

    @Override
    public void B(z0_2.d_2 listener) {

    }

    @Override
    public boolean C() {
        if (player.C()) {
            binding.imgBg.setVisibility(View.VISIBLE);
        } else {
            binding.imgBg.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public int D() {
        return 0;
    }

    @Override
    public o4.c_2 E() {
        return null;
    }

    @Override
    public void F(TextureView textureView) {

    }

    @Override
    public r_2 G() {
        return null;
    }

    @Override
    public void H(z0_2.d_2 listener) {

    }

    @Override
    public int I() {
        return 0;
    }

    @Override
    public int K() {
        return 0;
    }

    @Override
    public boolean L(int i) {
        return false;
    }

    @Override
    public void N(int i) {

    }

    @Override
    public boolean O() {
        return false;
    }

    @Override
    public int P() {
        return 0;
    }

    @Override
    public void Q(SurfaceView surfaceView) {

    }

    @Override
    public void R(SurfaceView surfaceView) {

    }

    @Override
    public boolean S() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int T() {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int V() {
        return 0;
    }

    @Override
    public p1_2 X() {
        return null;
    }

    @Override
    public Looper Y() {
        return null;
    }

    @Override
    public boolean Z() {
        return false;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public long b0() {
        return 0;
    }

    @Override
    public y0_2 c() {
        return null;
    }

    @Override
    public void c0() {

    }

    @Override
    public void d0() {

    }

    @Override
    public void e() {

    }

    @Override
    public void e0(TextureView textureView) {

    }

    @Override
    public void f() {

    }

    @Override
    public void f0() {

    }

    @Override
    public w0_2 g() {
        return null;
    }

    @Override
    public n0_2 g0() {
        return null;
    }

    @Override
    public void h(boolean b) {

    }

    @Override
    public void h0() {

    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public long i0() {
        return 0;
    }

    @Override
    public boolean k0() {
        return false;
    }

    @Override
    public long n() {
        return 0;
    }

    @Override
    public long o() {
        return 0;
    }

    @Override
    public void p(int i, long l) {

    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public void u(boolean b) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public int w() {
        return 0;
    }

    @Override
    public q1_2 x() {
        return null;
    }

    */
}
