/*
 * Robolectric tests for the live-TV PlayerActivity and the screens that start it. Each test starts
 * a BackendStub over stubs/data and points the base address and catch-up guide preferences at it,
 * so the channel grid, the streams and the guide all come from the stub, whose recorded requests
 * the tests inspect. tapChannel builds the grid, waits for its channels, taps one and returns the
 * intent that tap started; open feeds such an intent to a new PlayerActivity. Player and network
 * work runs on real threads while the UI runs on the paused main looper, so await alternates short
 * real sleeps with idling the looper until a condition holds.
 */
package com.dordezo.prasarbharati.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.LiveTvDao;
import app.favorites.FavoritesFragment;
import app.livetv.LiveTvGridFragment;
import app.player.ProgramAdapter;
import app.player.TrackSelectionDialog;

import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Program;
import com.dordezo.prasarbharati.ui.activity.SettingsActivity;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import database.FavoriteTvDatabase;
import database.RecentLiveTvDatabase;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private BackendStub stub;
    /**
     * A second stub that only some tests start, over a temporary directory of their own; it stays
     * null otherwise.
     */
    private BackendStub media;
    private LiveTvDao favourites;

    @Before
    public void startBackend() throws Exception {
        Host.start();
        favourites = FavoriteTvDatabase.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().getTVDao();
        // Deletes every stored favourite by name first, so the star starts empty and findByName
        // lookups only see rows this test made.
        favourites.getAll().forEach(f -> favourites.delete(f.getName())); // the store outlives a test
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, stub.baseUrl());
        // The guide address ends in "offset="; the app appends the offset and the channel, so for
        // channel 102 the stub sees the query "offset=0&channel_id=102".
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.jio_catchup_api, stub.baseUrl() + "epg?offset=");
    }

    @After
    public void stopBackend() {
        stub.stop();
        if (media != null) media.stop();
    }

    /**
     * Up to 400 rounds of 10 ms real sleep and 10 ms of fake looper time, about four seconds real,
     * then fails through assertTrue if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent that a tap on the grid's channel at this position starts. */
    private static Intent tapChannel(int position) throws InterruptedException {
        frag_livetv_grid_activity host = Robolectric.buildActivity(frag_livetv_grid_activity.class).setup().get();
        // The grid fragment sits directly in the activity's content view, so it is found by
        // android.R.id.content.
        LiveTvGridFragment grid = (LiveTvGridFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The channel list loads from the stub off the main thread, so the tap waits until the
        // adapter exists and the row at this position has been laid out.
        await(() -> grid.channelAdapter != null && grid.recyclerView.getChildCount() > position);
        grid.recyclerView.getChildAt(position).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static PlayerActivity open(Intent intent) {
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private List<BackendStub.Request> streamRequests() {
        // Only requests for the stream path count, so guide and channel-list requests do not
        // change the numbers compared in the tests.
        return stub.requests().stream().filter(r -> r.path().equals("/streams/tv.m3u8")).collect(Collectors.toList());
    }

    private BackendStub.Request streamRequest(String path) {
        // The first recorded request with exactly this path, or null while none has arrived, which
        // is what await polls.
        return stub.requests().stream().filter(r -> r.path().equals(path)).findFirst().orElse(null);
    }

    @Test
    public void playsTheTappedChannelWithItsHeaders() throws Exception {
        Intent intent = tapChannel(0);
        assertEquals("com.sonyten.tensports.player.action.VIEW", intent.getAction());
        PlayerActivity activity = open(intent);

        assertEquals(Uri.parse(stub.baseUrl() + "streams/tv.m3u8"), activity.player.getMediaItemAt(0).localConfiguration.uri);
        await(() -> streamRequest("/streams/tv.m3u8") != null);
        BackendStub.Request request = streamRequest("/streams/tv.m3u8");
        // The stream request carries the channel's agent, the stub's base address as Referer and
        // Origin, and a Cookie header that is present but empty.
        assertEquals("LiveTvApp/1.1", request.header("User-Agent"));
        assertEquals(stub.baseUrl(), request.header("Referer"));
        assertEquals(stub.baseUrl(), request.header("Origin"));
        assertEquals("", request.header("Cookie"));
    }

    @Test
    public void anotherActionIsRefusedAndAFailedStreamShowsTheAppsMessage() throws Exception {
        Intent intent = tapChannel(0);
        // The same intent with the plain VIEW action is rejected: the player shows the action in a
        // toast and finishes.
        PlayerActivity refused = open(new Intent(intent).setAction(Intent.ACTION_VIEW));
        assertTrue(ShadowToast.showedToast("Unexpected intent action: android.intent.action.VIEW"));
        assertTrue(refused.isFinishing());

        // setData changes this intent in place, pointing it at a file the stub does not have; the
        // player's error view then shows the app's generic error text.
        PlayerActivity failed = open(intent.setData(Uri.parse(stub.baseUrl() + "streams/missing.m3u8")));
        await(() -> failed.player.getPlayerError() != null);
        TextView message = failed.findViewById(R.id.exo_error_message);
        assertEquals(failed.getString(R.string.error_generic), message.getText().toString());
    }

    @Test
    public void starAddsAndRemovesTheFavouriteByNameAndTheChannelIsRecent() throws Exception {
        Intent intent = tapChannel(0);
        PlayerActivity first = open(intent);
        // Opening the channel is enough to store it among the recents, by name.
        assertNotNull(RecentLiveTvDatabase.getInstance(first).getAppDatabase().getRecentTvDao().getByName("DD National"));
        // getCreatedFromResId tells which drawable resource the star shows: the border star means
        // not a favourite.
        assertEquals(R.drawable.ic_star_border_black_24dp, shadowOf(first.favoriteButton.getDrawable()).getCreatedFromResId());

        first.favoriteButton.performClick();
        assertNotNull(FavoriteTvDatabase.getInstance(first).getAppDatabase().getTVDao().findByName("DD National"));

        // A second player on the same channel reads the stored favourite and starts with the
        // filled star; its press removes the row and restores the border star.
        PlayerActivity again = open(intent);
        assertNotNull(RecentLiveTvDatabase.getInstance(again).getAppDatabase().getRecentTvDao().getByName("DD National"));
        assertEquals(R.drawable.ic_star_filled_black_24dp, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
        again.favoriteButton.performClick();
        assertNull(FavoriteTvDatabase.getInstance(again).getAppDatabase().getTVDao().findByName("DD National"));
        assertEquals(R.drawable.ic_star_border_black_24dp, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesKeepTheirOwnRowAndReplayWithTheChannelsAgent() throws Exception {
        Intent news = tapChannel(1);
        // Items of different lists (a server id, a recents row id) may share an id.
        news.putExtra("data_model", news.getStringExtra("data_model").replace("\"id\":2", "\"id\":1"));
        open(tapChannel(0)).favoriteButton.performClick();
        open(news).favoriteButton.performClick();
        assertNotNull(favourites.findByName("DD National"));
        assertNotNull(favourites.findByName("DD News"));

        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the controller's activity before setup creates it, so the fragment's
        // views inflate with the app theme.
        tab.get().setTheme(R.style.AppTheme);
        FavoritesFragment shown = new FavoritesFragment();
        tab.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        // No layout runs on its own here; this pass creates the rows so the first card can be
        // tapped.
        shown.recyclerView.measure(1080, 1920);
        shown.recyclerView.layout(0, 0, 1080, 1920);
        shown.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        // Requests made by the earlier players are counted first, so the request at index before
        // is the replay's own.
        int before = streamRequests().size();
        open(shadowOf(tab.get()).getNextStartedActivity());
        await(() -> streamRequests().size() > before);
        assertEquals("LiveTvApp/1.1", streamRequests().get(before).header("User-Agent"));
    }

    @Test
    public void scheduleListsTheChannelsGuideAndScrollsToTheNextProgramme() throws Exception {
        PlayerActivity activity = open(tapChannel(1));
        await(() -> activity.programsRecycler.getChildCount() > 0);
        assertEquals("/epg", streamRequest("/epg").path());
        // Tapping the second channel asks the guide for offset 0 and channel 102; the stub's guide
        // for it has 24 programmes.
        assertEquals("offset=0&channel_id=102", streamRequest("/epg").query());
        assertEquals(24, activity.programAdapter.getItemCount());

        // 12:30 on the guide's day: 13:00 is the first programme not yet started.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        // currentTime and scheduleScrolled are set directly, and requestLayout makes the list lay
        // out again under them.
        activity.currentTime = noon.getTime();
        activity.scheduleScrolled = true;
        activity.programsRecycler.requestLayout();
        // Position 13 holds the 13:00 programme; the wait ends when its top, less its top margin,
        // sits at half the list height, e.g. 500 for a list 1000 high.
        await(() -> {
            View next = activity.layoutManager.findViewByPosition(13);
            return next != null && next.getTop() - ((ViewGroup.MarginLayoutParams) next.getLayoutParams()).topMargin
                    == activity.programsRecycler.getHeight() / 2;
        });
        TextView name = activity.layoutManager.findViewByPosition(13).findViewById(R.id.Program);
        assertEquals("News at 13", name.getText().toString());
    }

    @Test
    public void unreadableGuideShowsNotAvailableAndRetry() throws Exception {
        Path dir = Files.createTempDirectory("guide");
        // guide/0/101 holds HTML, so the second stub answers with something that is not a parsable
        // guide.
        Files.createDirectories(dir.resolve("guide/0"));
        Files.writeString(dir.resolve("guide/0/101"), "<html>not a guide</html>");
        media = BackendStub.start(dir, 0);
        Intent intent = tapChannel(0);
        // Switched after the grid is built but before the player opens, so only the player's guide
        // request goes to the second stub.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.jio_catchup_api, media.baseUrl() + "guide?offset=");
        PlayerActivity activity = open(intent);
        View retry = activity.findViewById(R.id.retry);
        // An unreadable guide shows the retry button and a toast saying no schedule is available.
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("Schedule Not Available for this Channel"));

        // With the address back on the main stub, retry fetches again, fills the list and hides
        // itself.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.jio_catchup_api, stub.baseUrl() + "epg?offset=");
        retry.performClick();
        await(() -> activity.programsRecycler.getChildCount() > 0);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void trackDialogListsThePlayersTracksAndAppliesTheChoice() throws Exception {
        Path dir = Files.createTempDirectory("media");
        // Serves the generated WAV file so the player has real tracks to list.
        Files.write(dir.resolve("tone.wav"), wav());
        media = BackendStub.start(dir, 0);
        PlayerActivity activity = open(tapChannel(0).setData(Uri.parse(media.baseUrl() + "tone.wav")));
        // Waits for the player to enable the track button before opening the dialog.
        await(() -> activity.selectTracksButton.isEnabled());

        activity.selectTracksButton.performClick();
        // The dialog is a fragment; idling lets its transaction run so it can be found below.
        shadowOf(getMainLooper()).idle();
        TrackSelectionDialog dialog = (TrackSelectionDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackSelectionDialog).findFirst().get();
        TrackSelectionView view = dialog.trackFragments.valueAt(0).getView().findViewById(R.id.exo_track_selection_view);
        // The last child of the TrackSelectionView is taken as the track row, after the view's own
        // option rows, and must be enabled to be chosen.
        View track = view.getChildAt(view.getChildCount() - 1);
        assertTrue(track.isEnabled());
        track.performClick();
        dialog.getView().findViewById(R.id.track_selection_dialog_ok_button).performClick();

        DefaultTrackSelector selector = (DefaultTrackSelector) activity.player.getTrackSelector();
        int renderer = dialog.trackFragments.keyAt(0);
        // After OK the selector holds an override for that renderer's track groups, which is what
        // applying the choice means here.
        assertNotNull(selector.getParameters().getSelectionOverride(renderer,
                selector.getCurrentMappedTrackInfo().getTrackGroups(renderer)));
    }

    @Test
    public void lockAspectAndFullScreenControls() throws Exception {
        PlayerActivity activity = open(tapChannel(0));
        activity.lockButton.performClick();
        // Locking hides each of these controls and leaves only the lock button to unlock.
        for (View control : new View[]{activity.backArrow, activity.secondaryControls, activity.selectTracksButton, activity.centerControls, activity.titleData}) {
            assertEquals(View.GONE, control.getVisibility());
        }
        assertEquals(View.VISIBLE, activity.lockButton.getVisibility());
        activity.lockButton.performClick();
        assertEquals(View.VISIBLE, activity.secondaryControls.getVisibility());

        String[] labels = {"Width", "Height", "Fill", "Zoom", "Fit"};
        for (int i = 0; i < labels.length; i++) {
            activity.aspectRatioText.performClick();
            // Each tap steps the resize mode by one, wrapping after 4: the first tap gives 1
            // labelled "Width", the fifth 0 labelled "Fit", matching AspectRatioFrameLayout's
            // fixed-width and fit modes.
            assertEquals((i + 1) % 5, activity.playerView.getResizeMode());
            assertEquals(labels[i], activity.aspectRatioText.getText().toString());
        }

        activity.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void leavingEntersPictureInPictureOnlyWhenPipModeIsOn() throws Exception {
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.pip_mode); // the store outlives a test
        Intent intent = tapChannel(0);
        ActivityController<PlayerActivity> off = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // userLeaving() calls onUserLeaveHint before the pause; with the preference absent the
        // player does not enter picture-in-picture.
        assertFalse(off.userLeaving().pause().get().isInPictureInPictureMode());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment)).pipModePref.performClick();
        PlayerActivity on = Robolectric.buildActivity(PlayerActivity.class, intent).setup().userLeaving().pause().get();
        assertTrue(on.isInPictureInPictureMode());
        assertTrue(on.player.getPlayWhenReady());
    }

    @Test
    public void scheduleRowsShowTheProgrammeOnAirAcrossMidnightAndEachPastLabel() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity context = host.setup().get();
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 21);
        now.set(Calendar.MINUTE, 30);
        // The adapter gets this Date object; later setTime calls change it in place, and the
        // rebinds below read the new time.
        java.util.Date clock = now.getTime();
        // Three back-to-back hours from 21:00 to midnight; only the last two have catch-up.
        List<Program> programs = Arrays.asList(program("21:00:00", "22:00:00", false),
                program("22:00:00", "23:00:00", true), program("23:00:00", "00:00:00", true));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new ProgramAdapter(context, programs, R.layout.list_item_program, R.layout.banner_ad, clock, new int[]{-1}));
        // The row labels depend on the stored "offsetvalue"; commit() writes it synchronously,
        // before the rows bind.
        context.getSharedPreferences("jio_data", Context.MODE_PRIVATE).edit().putInt("offsetvalue", -1).commit();
        bind(list);
        // An earlier day's guide at 21:30: the 22:00 programme with catch-up is labelled readably.
        TextView label = list.getChildAt(1).findViewById(R.id.available);
        assertEquals("AVAILABLE", label.getText().toString());
        int background = ((ColorDrawable) list.getChildAt(1).findViewById(R.id.program_layout).getBackground()).getColor();
        // The label's text colour differs from the row's background colour, so the label does not
        // vanish into it.
        assertTrue(label.getCurrentTextColor() != background);

        // At 23:30 the 21:00 programme, without catch-up, is past: its row drops the earlier label.
        now.set(Calendar.HOUR_OF_DAY, 23);
        clock.setTime(now.getTimeInMillis());
        bind(list);
        assertEquals("NOT AVAILABLE", ((TextView) list.getChildAt(0).findViewById(R.id.available)).getText().toString());

        // Today's guide: the programme from 23:00 to midnight is on air at 23:30.
        context.getSharedPreferences("jio_data", Context.MODE_PRIVATE).edit().putInt("offsetvalue", 0).commit();
        bind(list);
        assertEquals("PLAYING NOW", ((TextView) list.getChildAt(2).findViewById(R.id.available)).getText().toString());
    }

    private static Program program(String start, String end, boolean catchup) {
        Program program = new Program();
        program.setName("News");
        program.setEpisodePoster("news.png");
        program.setStartTime(start);
        program.setEndTime(end);
        program.setCatchupAvailable(catchup);
        return program;
    }

    private static void bind(RecyclerView list) {
        // Rebinding needs a new layout pass; the exact 1080 by 1920 specs give room for all three
        // rows.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void chatLinkWithoutHeadersPlaysAndEachExtractedStreamPlaysItsOwnAddress() throws Exception {
        // With the "chat" extra the stream request carries the player's own userAgent field.
        PlayerActivity activity = open(tapChannel(0).putExtra("chat", "1"));
        await(() -> streamRequest("/streams/tv.m3u8") != null);
        assertEquals(activity.userAgent, streamRequest("/streams/tv.m3u8").header("User-Agent"));

        Uri audio = Uri.parse(stub.baseUrl() + "streams/radio.m3u8");
        assertEquals(audio, activity.createMediaSource(audio).getMediaItem().localConfiguration.uri);
    }

    @Test
    public void aNewIntentShowsTheNewChannelAndDestroyLetsGoOfTheRotationObserver() throws Exception {
        // Channel 1 is made a favourite first, so the filled star after the new intent shows the
        // favourite state is read again.
        open(tapChannel(1)).favoriteButton.performClick();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, tapChannel(0)).setup();
        PlayerActivity activity = player.get();
        Uri rotation = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        // The player registers rotationObserver for the auto-rotate setting while it is alive.
        assertTrue(shadowOf(activity.getContentResolver()).getContentObservers(rotation).contains(activity.rotationObserver));

        player.newIntent(tapChannel(1));
        assertEquals("DD News", activity.titleText.getText().toString());
        assertEquals(R.drawable.ic_star_filled_black_24dp, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        // The guide for channel 102 is fetched twice: once by the player opened first and once
        // after the new intent.
        await(() -> stub.requests().stream().filter(r -> r.path().equals("/epg") && r.query().endsWith("channel_id=102")).count() == 2);

        player.pause().stop().destroy();
        // Destroying the activity unregisters the observer, so the content resolver no longer
        // holds it.
        assertFalse(shadowOf(activity.getContentResolver()).getContentObservers(rotation).contains(activity.rotationObserver));
    }

    /** A tenth of a second of 8 kHz mono 16-bit PCM in a WAV file. */
    private static byte[] wav() {
        int samples = 800;
        // The buffer holds the 44-byte header plus 800 samples of 2 bytes, 1644 bytes in all, and
        // allocate leaves the sample bytes zero.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in WAV order: RIFF size 36 plus the 1600 data bytes, a 16-byte fmt chunk,
        // PCM format 1, one channel, 8000 samples a second, 16000 bytes a second from 8000 times
        // 2, 2-byte blocks, 16 bits, then the data size.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }
}
