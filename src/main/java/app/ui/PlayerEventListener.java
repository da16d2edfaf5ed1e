package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

/**
 * Player event listener for VideoPlayActivity; logs player errors and
 * forwards every other event to the listener's default handling.
 */
public class PlayerEventListener implements Player.Listener {

    /**
     * The activity argument is not stored, so this listener holds no reference to the activity.
     */
    public PlayerEventListener(VideoPlayActivity activity) {
    }

    /* Forwards to Player.Listener's default methods; the defaults apply without them.
    @Override
    public void A(boolean playWhenReady, int state) {
        // Every override other than W and d0 passes this listener and its arguments unchanged to
        // c3.a1_2, with no extra logic.
        c3.a1_2.s(this, playWhenReady, state);
    }

    @Override
    public void D(boolean isLoading) {
        c3.a1_2.i(this, isLoading);
    }

    @Override
    public void F(int reason) {
        c3.a1_2.t(this, reason);
    }

    @Override
    public void H(c3.n_2 playbackParameters) {
        c3.a1_2.d(this, playbackParameters);
    }

    @Override
    public void K(c3.m0_2 mediaItem, int reason) {
        c3.a1_2.j(this, mediaItem, reason);
    }

    @Override
    public void L(int trackStatus) {
        c3.a1_2.w(this, trackStatus);
    }

    @Override
    public void M(boolean isMuted) {
        c3.a1_2.g(this, isMuted);
    }

    @Override
    public void N() {
        c3.a1_2.v(this);
    }

    @Override
    public void O() {
        c3.a1_2.x(this);
    }

    @Override
    public void Q(c3.z0_2.e_2 oldPosition, c3.z0_2.e_2 newPosition, int reason) {
        c3.a1_2.u(this, oldPosition, newPosition, reason);
    }

    @Override
    public void V(float volume) {
        c3.a1_2.E(this, volume);
    }
    */

    /**
     * Expects a non-null error, since getMessage() is called without a check.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        // The error only goes to the debug log under the tag "TAG". Playback state is not changed
        // here.
        Log.d("TAG", "onPlayerError: " + error.getMessage());
    }

    /*
    @Override
    public void Y(int repeatMode) {
        c3.a1_2.o(this, repeatMode);
    }

    @Override
    public void a0(boolean isPlaying, int state) {
        c3.a1_2.m(this, isPlaying, state);
    }
    */

    /**
     * Unlike onPlayerError, this accepts a null error and then logs nothing.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        if (error != null) {
            // Same tag and message as onPlayerError, so both error callbacks look alike in the
            // log.
            Log.d("TAG", "onPlayerError: " + error.getMessage());
        }
    }

    /*
    @Override
    public void e(c5.r_2 metadata) {
        c3.a1_2.D(this, metadata);
    }

    @Override
    public void f0(c3.q1_2 trackGroups) {
        c3.a1_2.C(this, trackGroups);
    }

    @Override
    public void g(boolean isPlaying) {
        c3.a1_2.z(this, isPlaying);
    }

    @Override
    public void g0(boolean hasNext) {
        c3.a1_2.y(this, hasNext);
    }

    @Override
    public void h0(c3.n0_2 mediaMetadata) {
        c3.a1_2.k(this, mediaMetadata);
    }

    @Override
    public void i(List cues) {
        c3.a1_2.b(this, cues);
    }

    @Override
    public void i0(int loadingType, int baseUrl) {
        c3.a1_2.A(this, loadingType, baseUrl);
    }

    @Override
    public void k0(c3.z0_2.b_2 listener) {
        c3.a1_2.a(this, listener);
    }

    @Override
    public void l0(c3.p1_2 timeline, int reason) {
        c3.a1_2.B(this, timeline, reason);
    }

    @Override
    public void n0(c3.z0_2 player, c3.z0_2.c_2 events) {
        c3.a1_2.f(this, player, events);
    }

    @Override
    public void o0(int position, boolean isExplicit) {
        c3.a1_2.e(this, position, isExplicit);
    }

    @Override
    public void p(u3.a_2 metadata) {
        c3.a1_2.l(this, metadata);
    }

    @Override
    public void p0(boolean isPlaying) {
        c3.a1_2.h(this, isPlaying);
    }

    @Override
    public void r(o4.c_2 cueInfo) {
        c3.a1_2.c(this, cueInfo);
    }

    @Override
    public void y(int transitionType) {
        c3.a1_2.p(this, transitionType);
    }

    @Override
    public void z(c3.y0_2 parameters) {
        c3.a1_2.n(this, parameters);
    }
    */
}
