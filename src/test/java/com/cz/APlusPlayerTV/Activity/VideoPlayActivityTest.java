/*
 * Checks that VideoPlayActivity follows the activity lifecycle with its ExoPlayer. The player
 * should pause and resume with the activity, and be released when the activity is closed by the
 * back icon, by back, or by the system. play() builds the activity with a movie URL on a local
 * PanelServer started for each test. released() reads the player's private release flag by
 * reflection, because ExoPlayer has no public getter for it.
 */
package com.cz.APlusPlayerTV.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubs.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    PanelServer panel;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    ActivityController<VideoPlayActivity> play() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoType", "movie")
                .putExtra("direct_source", "http://127.0.0.1:" + panel.port() + "/movie/demo/demo123/201.mp4");
        // setup() runs the activity up to resume, so the player is expected to be set to play when
        // ready before the test looks at it.
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
    }

    static boolean released(ExoPlayer player) throws Exception {
        // getDeclaredField only finds fields that the concrete class declares itself. If the
        // player were another class, this would throw NoSuchFieldException instead of returning
        // false.
        Field field = player.getClass().getDeclaredField("playerReleased");
        field.setAccessible(true);
        return field.getBoolean(player);
    }

    @Test
    public void pauseAndResumeReachThePlayer() {
        ActivityController<VideoPlayActivity> controller = play();
        ExoPlayer player = controller.get().player;
        assertTrue(player.getPlayWhenReady());
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void backTheBackIconAndDestroyReleaseThePlayer() throws Exception {
        VideoPlayActivity byIcon = play().get();
        byIcon.binding.imgBack.performClick();
        // A released player reports STATE_IDLE.
        assertEquals(Player.STATE_IDLE, byIcon.player.getPlaybackState());
        assertTrue(released(byIcon.player) && byIcon.isFinishing());

        ActivityController<VideoPlayActivity> byBack = play();
        byBack.get().onBackPressed();
        assertTrue(released(byBack.get().player) && byBack.get().isFinishing());
        // After back has already released the player and finished the activity, the controller
        // still runs pause, stop and destroy. A second release during destroy must therefore be
        // tolerated.
        byBack.pause().stop().destroy();

        // Closed by the system, the screen releases its player too.
        ActivityController<VideoPlayActivity> bySystem = play();
        // Here the activity is destroyed without first being finished by back or the icon, so only
        // the destroy path can release the player.
        bySystem.pause().stop().destroy();
        assertTrue(released(bySystem.get().player));
    }
}
