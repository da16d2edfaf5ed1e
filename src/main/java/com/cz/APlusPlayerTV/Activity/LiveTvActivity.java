/*
 * Plays one live channel full screen in an ExoPlayer-based view. onCreate binds the layout's views
 * by hand, reads the channel from the intent's "data" extra, builds the stream URL, picks a MIME
 * type from the URL's extension and hands the resulting MediaItem to the view's player. Back press
 * releases that player before the normal back handling runs.
 */
package com.cz.APlusPlayerTV.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;

import com.cz.GalaxytvTV.R;
import com.potyvideo.library.AndExoPlayerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import java.util.HashMap;

import app.ui.LiveTvActivityTypeToken;
import app.ui.LiveTvStopClickListener;

import models.LiveChannel;

import databinding.LiveTvBinding;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

public class LiveTvActivity extends AppCompatActivity {

    public LiveTvBinding binding;
    /**
     * The channel to play; onCreate replaces the placeholder with the intent's "data" extra, and
     * its sourceUrl or streamId decides the stream URL.
     */
    public LiveChannel channel;

    /**
     * Releases the player first so playback and its resources stop before the dispatcher performs
     * the default back action.
     */
    @Override
    public void onBackPressed() {
        binding.andExoPlayerView.releasePlayer();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate the layout and bind its views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_live_tv, null, false);
        // missingId is updated before each lookup, so if imgBack is absent the thrown message
        // names imgBack rather than an earlier, found view.
        int missingId = R.id.andExoPlayerView;
        AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(view, R.id.andExoPlayerView);
        if (andExoPlayerView != null) {
            missingId = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(view, R.id.edtSearch);
            if (edtSearch != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgBg;
                    ImageView imgBg = ViewBindings.findChildViewById(view, R.id.imgBg);
                    if (imgBg != null) {
                        binding = new LiveTvBinding((FrameLayout) view, andExoPlayerView, edtSearch, imgBack, imgBg);
                    }
                }
            }
        }
        if (binding == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        // Immersive sticky mode hides the navigation bar; a swipe brings it back only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(view);
        channel = new LiveChannel("", "", "", "", 0);
        binding.edtSearch.setOnClickListener(new LiveTvStopClickListener(this));
        channel = getIntent().getParcelableExtra("data");
        // A channel's own source (an M3U line) plays as it is; an xc channel's URL is built from the
        // saved login, and its ".ts" suffix takes the untyped branch below.
        String url = !channel.sourceUrl.equalsIgnoreCase("") ? channel.sourceUrl
                : PrefUtils.getString(this, "base") + "/live//" + PrefUtils.getString(this, "username") + "/"
                + PrefUtils.getString(this, "password") + "/" + channel.streamId + ".ts";
        HashMap<String, String> headers = new HashMap<>();
        AndExoPlayerView playerView = binding.andExoPlayerView;

        // Pick the MIME type from the file extension of the source
        String extension = "unknown";
        // The extension is everything after the last dot. For ".../live//u/p/42.ts" it is "ts",
        // which falls to the untyped branch; a URL with no dot keeps "unknown"; "a.m3u8?x=1"
        // yields "m3u8?x=1", which also goes untyped.
        int dotIndex = url.lastIndexOf(".");
        if (dotIndex != -1) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        String lowerExtension = extension.toLowerCase();
        MediaItem mediaItem;
        // The comparison uses the lower-cased extension, so "MP4" and "M3U8" match too. Both mp4
        // and mp3 sources are tagged application/mp4.
        if (lowerExtension.equals("mp4") || lowerExtension.equals("mp3")) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);
            builder.setMimeType("application/mp4");
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        } else if (lowerExtension.equals("m3u8")) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);
            builder.setMimeType("application/x-mpegURL");
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        } else {
            // No MIME type is set here, so the player infers the format from the URI itself.
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);
            builder.setDrmLicenseRequestHeaders(headers);
            mediaItem = builder.build();
        }
        // The player is attached to the view and given the view's playWhenReady flag, then given
        // the media item; prepare comes last because it loads whatever item is set at that point.
        playerView.getPlayerView().setPlayer(playerView.player);
        playerView.player.setPlayWhenReady(playerView.playWhenReady);
        playerView.player.setMediaItem(mediaItem);
        playerView.player.prepare();

        String json = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        UserLoginResponse savedResponse = new Gson().fromJson(json, new LiveTvActivityTypeToken(this).getType());
    }
}
