/*
 * Robolectric tests for the screen that previews a finished video from a file path: playback,
 * sharing and the back button. The video bytes are fetched once per class from the test server
 * into a temp file, then copied before every test to a fixed name under Statusmaker in external
 * storage, and that path is passed as the VIDEO extra. Buttons are found by their content
 * description strings, and each tap returns the intent the activity started, or null if it started
 * none.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

/** Job: the made video's preview plays it, shares it to WhatsApp, Facebook, Instagram or any app, and goes back. */
@RunWith(RobolectricTestRunner.class)
public class PreviewMergedVideoActivtyTest {
    /**
     * Downloaded once for the class, shared by every test and deleted when the JVM exits.
     */
    private static File fetched;
    /**
     * Absolute path of the copy placed before each test, passed as the VIDEO extra.
     */
    private String video;

    @BeforeClass
    public static void fetchVideo() throws Exception {
        // Removing the API path from the base URL leaves the server root, to which the media path
        // is appended.
        String host = TestServer.start().apiBaseUrl().replace("/ws/v1/api/", "");
        fetched = File.createTempFile("merged", ".mp4");
        fetched.deleteOnExit();
        try (InputStream in = new URL(host + "/media/t2-theme.mp4").openStream()) {
            // REPLACE_EXISTING is required because createTempFile has already created the empty
            // target file.
            Files.copy(in, fetched.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A made video where the status maker leaves it. */
    @Before
    public void placeVideo() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Statusmaker/Statusmaker_MyCreation01-01-2025-1200.mp4");
        // The directory may not exist in fresh emulated storage, and the copy would fail without
        // it.
        file.getParentFile().mkdirs();
        Files.copy(fetched.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        video = file.getAbsolutePath();
    }

    private PreviewMergedVideoActivty open(boolean fromHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewMergedVideoActivty.class)
                .putExtra("VIDEO", video).putExtra("IS_FROM_HOME", fromHome);
        return Robolectric.buildActivity(PreviewMergedVideoActivty.class, intent).setup().get();
    }

    private static Intent tap(PreviewMergedVideoActivty activity, int description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by content description; get(0) throws if no view carries that text.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        // Null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void previewPlaysTheVideo() {
        PreviewMergedVideoActivty activity = open(false);
        Player player = activity.binding.playerView.getPlayer();
        // The main looper is idled in 10 ms steps for up to 30 seconds of wall time until the
        // progress bar is gone; if time runs out, the assertions below fail.
        long end = System.currentTimeMillis() + 30000;
        while (activity.binding.progressBar.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        // The player plays the plain file path given in the VIDEO extra.
        assertEquals(video, player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void previewSharesToWhatsAppFacebookInstagramAndAnyApp() throws Exception {
        // Instagram is installed (it has a launcher activity), Facebook is not
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Instagram gets a launcher activity and so counts as installed; Facebook gets none, so
        // its button leads to the store page instead.
        packages.addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(instagram, launcher);
        PreviewMergedVideoActivty activity = open(false);

        Intent whatsApp = tap(activity, R.string.cd_whatsapp);
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The shared stream must carry the read grant and the exact bytes of the video file.
        PreviewTrendingVideoActivityTest.assertSendsFile(whatsApp, video);

        Intent facebook = tap(activity, R.string.cd_facebook);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("market://details?id=com.facebook.katana", facebook.getDataString());

        Intent insta = tap(activity, R.string.cd_instagram);
        assertEquals(Intent.ACTION_SEND, insta.getAction());
        assertEquals("com.instagram.android", insta.getPackage());
        PreviewTrendingVideoActivityTest.assertSendsFile(insta, video);

        Intent chooser = tap(activity, R.string.cd_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals("content://" + activity.getPackageName() + ".provider/external_files" + video.substring(
                Environment.getExternalStorageDirectory().getAbsolutePath().length()),
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void backReturnsHomeOrJustClosesWhenOpenedFromHome() {
        PreviewMergedVideoActivty made = open(false);
        // Opened from the create flow, back starts the home screen with CLEAR_TASK and finishes
        // this screen.
        Intent home = tap(made, R.string.cd_back);
        assertEquals(DashActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(made.isFinishing());

        PreviewMergedVideoActivty fromHome = open(true);
        // Opened from home, back starts nothing and only finishes.
        assertEquals(null, tap(fromHome, R.string.cd_back));
        assertTrue(fromHome.isFinishing());
    }
}
