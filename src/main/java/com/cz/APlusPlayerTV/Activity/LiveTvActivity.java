package com.cz.APlusPlayerTV.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c3.m0_2;

import com.cz.GalaxytvTV.R;
import com.potyvideo.library.AndExoPlayerView;

import e.h_2;

import gson.Gson;

import java.util.HashMap;

import app.ui.LiveTvPresenter;
import app.ui.LiveTvStopClickListener;

import models.LiveChannel;

import databinding.LiveTvBinding;

import responses.FilmsListResponse;

import utils.AppData;
import utils.PrefsUtil;

public class LiveTvActivity extends h_2 {

    public LiveTvBinding binding;
    public LiveChannel channel;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back is handled entirely by these two calls.
        binding.andExoPlayerView.E();
        k.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate the layout and bind its views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_live_tv, null, false);
        // Same lookup chain as FilmsActivity: missingId names the first view whose lookup returned
        // null.
        int missingId = R.id.andExoPlayerView;
        AndExoPlayerView andExoPlayerView = (AndExoPlayerView) d.c_2.d(view, R.id.andExoPlayerView);
        if (andExoPlayerView != null) {
            missingId = R.id.edtSearch;
            EditText edtSearch = (EditText) d.c_2.d(view, R.id.edtSearch);
            if (edtSearch != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = (ImageView) d.c_2.d(view, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgBg;
                    ImageView imgBg = (ImageView) d.c_2.d(view, R.id.imgBg);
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

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView((FrameLayout) view);
        // This placeholder is overwritten two lines below. Without a "data" extra, channel becomes
        // null and building the url fails.
        channel = new LiveChannel("", "", "", "", 0);
        binding.edtSearch.setOnClickListener(new LiveTvStopClickListener(this));
        channel = getIntent().getParcelableExtra("data");
        // The ".ts" suffix means the extension found below matches none of mp4, mp3 or m3u8, so
        // the untyped branch is taken.
        String url = "http://stream.example:7070/live//YOUR_USERNAME/YOUR_PASSWORD/" + channel.streamId + ".ts";
        HashMap<String, String> headers = new HashMap<>();
        AndExoPlayerView playerView = binding.andExoPlayerView;

        // Pick the MIME type from the file extension of the source
        String extension = "unknown";
        int dotIndex = k7.d_2.s(url, ".", 0, false, 6);
        // Without a dot, the extension stays "unknown" and the media item gets no explicit MIME
        // type.
        if (dotIndex != -1) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        // Lower-casing lets "MP4" or "M3U8" match the checks below.
        String lowerExtension = extension.toLowerCase();
        m0_2 mediaItem;
        if (lowerExtension.equals("mp4") || lowerExtension.equals("mp3")) {
            m0_2.c_2 builder = new m0_2.c_2();
            builder.c(url);
            builder.c = "application/mp4";
            builder.b(headers);
            mediaItem = builder.a();
        } else if (lowerExtension.equals("m3u8")) {
            m0_2.c_2 builder = new m0_2.c_2();
            builder.c(url);
            builder.c = "application/x-mpegURL";
            builder.b(headers);
            mediaItem = builder.a();
        } else {
            m0_2.c_2 builder = new m0_2.c_2();
            builder.c(url);
            builder.b(headers);
            mediaItem = builder.a();
        }
        playerView.getPlayerView().setPlayer(playerView.z);
        playerView.z.h(playerView.B);
        playerView.z.r(mediaItem);
        playerView.z.b();

        String jsonc = PrefsUtil.getString(this, AppData.filmsCacheKey);
        FilmsListResponse filmsListResponse = new Gson().fromJson(jsonc, new LiveTvPresenter(this).b);
    }
}
