/*
 * Runs LiveTvListActivity, which shows categories and then a category's channels in the same
 * rvLive list. It runs against the stub panel and against general playlists held in
 * AppData.channelGroups. Tests cover hidden categories, channel playback with its short EPG,
 * favourites kept in Room across a recreate, and search in a dialog. They also cover handing the
 * channel to the full-screen LiveTvActivity, that activity's release of the player, and a refused
 * login. The helpers open rows by position, so the row order the panel or group gives matters.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.row;
import static com.cz.APlusPlayerTV.TestSupport.storePlaylist;
import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.groups.ChannelGroup;
import app.utils.PreferenceHelper;
import models.LiveCategory;
import models.LiveChannel;
import stubs.PanelServer;
import utils.AppData;

@RunWith(RobolectricTestRunner.class)
public class LiveTvListActivityTest {
    PanelServer panel;
    Context context;
    String base;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        base = "http://127.0.0.1:" + panel.port();
        RoomDB.instance = null;
        // channelGroups is static; clearing it keeps groups added by one general-playlist test out
        // of the next.
        AppData.channelGroups = new ArrayList<>();
        storePlaylist(7, "xc", base);
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    static String text(View row) {
        // Category rows and channel rows both show their name in txtCategory, so one helper reads
        // either.
        return ((TextView) row.findViewById(R.id.txtCategory)).getText().toString();
    }

    LiveTvListActivity start() {
        LiveTvListActivity live = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        waitFor(() -> live.categoryAdapter != null);
        return live;
    }

    // Opens category `category`, then plays channel `channel` of it.
    static void play(LiveTvListActivity live, int category, int channel) {
        // Both clicks go to rvLive: once a category opens, its adapter is swapped for the channel
        // one, so the second index counts channels.
        row(live.binding.rvLive, category).performClick();
        waitFor(() -> live.channelAdapter != null);
        row(live.binding.rvLive, channel).performClick();
    }

    static LiveChannel local(String name, String url) {
        // Builds a channel from just a name and a source URL, with the rest left empty or 0.
        return new LiveChannel(name, "", url, "", 0);
    }

    static ChannelGroup group(String name, LiveChannel... channels) {
        ChannelGroup group = new ChannelGroup();
        group.channel = new LiveCategory(name);
        group.channels.addAll(Arrays.asList(channels));
        return group;
    }

    @Test
    public void categoriesShowWithoutTheHiddenOne() {
        new PreferenceHelper(context).putList("liveList", new ArrayList<>(Arrays.asList("Kids")));
        LiveTvListActivity live = start();
        // Kids is hidden through liveList, leaving two of the panel's three categories.
        assertEquals(2, live.categoryAdapter.getItemCount());
        assertEquals("News", text(row(live.binding.rvLive, 0)));
        assertEquals("Sports", text(row(live.binding.rvLive, 1)));
        assertFalse(live.loadingDialog.isShowing());
    }

    @Test
    public void aCategoryShowsItsChannelsAndSearchShowsOnlyWithThem() {
        LiveTvListActivity live = start();
        // Search is hidden while categories show and appears only once a channel list is open.
        assertEquals(View.GONE, live.binding.btnSearch.getVisibility());
        row(live.binding.rvLive, 1).performClick();
        waitFor(() -> live.channelAdapter != null);
        assertFalse(live.showingCategories);
        assertEquals(View.VISIBLE, live.binding.btnSearch.getVisibility());
        assertEquals(2, live.channelAdapter.getItemCount());
        assertEquals("Sports Arena", text(row(live.binding.rvLive, 0)));
        assertEquals("Goal TV", text(row(live.binding.rvLive, 1)));
        // Back from the channels returns to all three categories rather than leaving the screen.
        live.onBackPressed();
        assertTrue(live.showingCategories);
        assertEquals(3, live.binding.rvLive.getAdapter().getItemCount());
        assertEquals(View.GONE, live.binding.btnSearch.getVisibility());
    }

    @Test
    public void aChannelPlaysWithItsShortEpg() {
        LiveTvListActivity live = start();
        play(live, 0, 0);
        assertEquals("World News 24", live.binding.txtChannelName.getText().toString());
        assertEquals("World News 24", live.binding.txtChannelTitle.getText().toString());
        assertEquals("", live.binding.txtInfo.getText().toString());
        // The live URL is built from the panel base, the saved login and stream id 101, with a .ts
        // ending.
        assertEquals(base + "/live//demo/demo123/101.ts",
                live.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The short EPG arrives by a separate request, so the test waits for program text before
        // reading it.
        waitFor(() -> live.binding.txtProgram.length() > 0);
        // Integer division floors the time to the hour, so at 10:37 the expected first line starts
        // 10:00 - 11:00.
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        String first = time.format(new Date(hour)) + " - " + time.format(new Date(hour + 3600000L)) + "  Morning Bulletin";
        // Each programme takes one line: the time range, then two spaces, then the title.
        String[] lines = live.binding.txtProgram.getText().toString().split("\n");
        assertEquals(3, lines.length);
        assertEquals(first, lines[0]);
        assertTrue(lines[2].endsWith("  World Weather"));

        // A channel that the panel gives no direct source and no logo plays from the saved login.
        LiveChannel next = live.channelAdapter.items.get(1);
        // Clearing sourceUrl and logoUrl on the adapter's own item shows that the screen falls
        // back to building the URL from the saved login, here for stream 102.
        next.sourceUrl = null;
        next.logoUrl = null;
        row(live.binding.rvLive, 1).performClick();
        assertEquals("City News Live", live.binding.txtChannelName.getText().toString());
        assertEquals(base + "/live//demo/demo123/102.ts",
                live.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void favouriteStaysOnAfterRecreateAndGoesOff() {
        ActivityController<LiveTvListActivity> controller = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        LiveTvListActivity first = controller.get();
        waitFor(() -> first.categoryAdapter != null);
        play(first, 1, 1);
        assertFalse(first.binding.btnFavorite.isSelected());
        // The favourite goes to Room, not only to the button state, which is why it survives the
        // recreate below.
        first.binding.btnFavorite.performClick();
        assertTrue(first.binding.btnFavorite.isSelected());

        LiveTvListActivity again = controller.recreate().get();
        waitFor(() -> again.categoryAdapter != null);
        // After the recreate, the same category and channel must be opened again before the button
        // reflects the saved favourite.
        play(again, 1, 1);
        assertTrue(again.binding.btnFavorite.isSelected());
        again.binding.btnFavorite.performClick();
        assertFalse(again.binding.btnFavorite.isSelected());
        // Turning it off removes the row, so playlist 7 has no saved channels.
        assertEquals(0, again.database.getDao().getChannelsByPlayListId(7).size());
    }

    @Test
    public void searchingNewsLeavesTheMatchingChannelsAndThePlayingOneStaysChosen() {
        // Written straight to the preference file PrefUtils uses, so the screen takes the
        // general-playlist path and reads AppData.channelGroups.
        context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).edit().putString("playerListType", "general").apply();
        ChannelGroup all = group("Mixed", local("World News 24", base + "/live/demo/demo123/101.ts"),
                local("Goal TV", base + "/live/demo/demo123/104.ts"), local("City News Live", base + "/live/demo/demo123/102.ts"));
        AppData.channelGroups.add(all);
        LiveTvListActivity live = start();
        row(live.binding.rvLive, 0).performClick();

        live.binding.btnSearch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtLiveSearch)).setText("news");
        // Matching ignores case: "news" finds World News 24 and City News Live but not Goal TV.
        dialog.findViewById(R.id.btnLiveSearch).performClick();
        waitFor(() -> live.channelAdapter.getItemCount() == 2);
        assertFalse(dialog.isShowing());
        assertEquals("World News 24", text(row(live.binding.rvLive, 0)));
        assertEquals("City News Live", text(row(live.binding.rvLive, 1)));
        // Filtering leaves the group's own list of three untouched.
        assertEquals(3, all.channels.size());

        row(live.binding.rvLive, 1).performClick();
        // Back from the search results brings all three channels back. The channel clicked in the
        // results stays the one the favourite and full-screen actions use.
        live.onBackPressed();
        waitFor(() -> live.channelAdapter.getItemCount() == 3);
        live.binding.btnFavorite.performClick();
        assertEquals("City News Live", live.database.getDao().getChannelsByPlayListId(7).get(0).name);
        live.binding.playerLayout.performClick();
        assertEquals("City News Live", ((LiveChannel) shadowOf(live).getNextStartedActivity().getParcelableExtra("data")).name);
    }

    @Test
    public void aGeneralPlaylistShowsItsGroupsButTheHiddenOneWithoutARequest() {
        context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).edit().putString("playerListType", "general").apply();
        new PreferenceHelper(context).putList("liveList", new ArrayList<>(Arrays.asList("News")));
        String url = base + "/live/demo/demo123/104.ts";
        AppData.channelGroups.add(group("News", local("World News 24", base + "/live/demo/demo123/101.ts")));
        AppData.channelGroups.add(group("Sports", local("Goal TV", url)));
        // There is no waitFor here: a general playlist needs no request, so the dialog is already
        // closed right after setup.
        LiveTvListActivity live = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        assertFalse(live.loadingDialog.isShowing());
        assertEquals(1, live.categoryAdapter.getItemCount());
        assertEquals("Sports", text(row(live.binding.rvLive, 0)));
        row(live.binding.rvLive, 0).performClick();
        assertEquals(1, live.channelAdapter.getItemCount());
        row(live.binding.rvLive, 0).performClick();
        assertEquals("Goal TV", live.binding.txtChannelName.getText().toString());
        assertEquals(url, live.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Program text stays empty for a general-playlist channel.
        assertEquals("", live.binding.txtProgram.getText().toString());

        live.binding.playerLayout.performClick();
        // The full-screen activity is built from the intent the list screen started, so it plays
        // the same URL.
        LiveTvActivity full = Robolectric.buildActivity(LiveTvActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        assertEquals(url, full.binding.andExoPlayerView.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void fullScreenPlaysTheChannelAndBackOrStopReleaseIt() {
        ActivityController<LiveTvListActivity> controller = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        LiveTvListActivity live = controller.get();
        waitFor(() -> live.categoryAdapter != null);
        play(live, 0, 1);
        live.binding.playerLayout.performClick();
        // Opening full screen pauses the list's player and starts LiveTvActivity with the channel
        // as its data extra.
        assertFalse(live.player.getPlayWhenReady());
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, ((LiveChannel) intent.getParcelableExtra("data")).streamId);

        LiveTvActivity full = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        assertEquals(base + "/live//demo/demo123/102.ts",
                full.binding.andExoPlayerView.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Back finishes the activity and detaches the player from its view.
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertNull(full.binding.andExoPlayerView.getPlayerView().getPlayer());

        LiveTvActivity stopped = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        // A click on edtSearch also finishes the full-screen activity and detaches its player.
        stopped.binding.edtSearch.performClick();
        assertTrue(stopped.isFinishing());
        assertNull(stopped.binding.andExoPlayerView.getPlayerView().getPlayer());

        // Going through pause, stop, restart and resume on the list screen sets its player to play
        // again.
        controller.pause().stop().restart().resume();
        assertTrue(live.player.getPlayWhenReady());
    }

    @Test
    public void aRefusedCategoriesRequestClosesTheDialogWithAToast() {
        // A wrong password in the stored url makes the panel refuse the categories call.
        context.getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("url", base + "/player_api.php?username=demo&password=wrong").apply();
        LiveTvListActivity live = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        assertEquals(live.loadingDialog, ShadowDialog.getLatestDialog());
        waitFor(() -> !live.loadingDialog.isShowing());
        // The refusal closes the dialog and shows a toast, and the category adapter is never
        // created.
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
        assertNull(live.categoryAdapter);
    }
}
