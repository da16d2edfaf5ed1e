// Stands in for com.potyvideo.library.AndExoPlayerView (the "AndExoPlayer" view library, not served
// by any registry): a FrameLayout holding an ExoPlayer 2 StyledPlayerView and its ExoPlayer, with only
// the members LiveTvActivity and LiveTvStopClickListener use.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class AndExoPlayerView extends FrameLayout {

    public final ExoPlayer player;
    public boolean playWhenReady = true;
    private final StyledPlayerView playerView;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(context).build();
    }

    public StyledPlayerView getPlayerView() {
        return playerView;
    }

    // Stops playback and frees the player; the view is detached from it.
    public void releasePlayer() {
        playerView.setPlayer(null);
        player.release();
    }
}
