/*
 * Robolectric tests drive the template preview screen against the local test server. Each test
 * either taps the first template in the templates tab and builds the preview from the intent that
 * tap started, or builds the preview from a hand-made intent. Storage permissions are granted
 * before every test, and answerDexter runs any permission activity Dexter queued anyway. Downloads
 * run on threads whose names start with PRDownloader-, so failure and cancel tests wait until no
 * such thread is alive and then drain the main looper before asserting. Example clips are expected
 * under Statusmaker/Video in external storage, and theme files under Statusmaker in the app's
 * files directory.
 */
package com.prinono.black_shalit_video.dash;

import static com.prinono.black_shalit_video.dash.CreateVideoFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.karumi.dexter.DexterActivity;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity;
import com.prinono.black_shalit_video.model.DownloadRecord;

import io.realm.Realm;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs: a template opens its preview, which plays, downloads, shares the example and starts a creation. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCreateVideoActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class so every test's network calls have a server to reach.
        TestServer.start();
    }

    @Before
    public void grantStorage() {
        // Runs before each test so Dexter finds both permissions already held and normally has
        // nothing to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the first template of the templates tab and starts the preview it asks for. */
    static PreviewCreateVideoActivity openFirstTemplate() {
        CreateVideoFragment fragment = CreateVideoFragmentTest.openTemplatesTab();
        // The grid must hold items before the next line, because findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out.
        CreateVideoFragmentTest.waitForLists(fragment, 20);
        fragment.binding.gridView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue, so the preview below is built
        // from exactly the intent the tap sent.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PreviewCreateVideoActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible in order, so the returned activity is
        // fully on screen.
        return Robolectric.buildActivity(PreviewCreateVideoActivity.class, intent).setup().get();
    }

    /** Dexter asks from its own activity only for permissions not yet granted: start it if it asks. */
    static void answerDexter() {
        // This reads the application's queue of started activities; null means Dexter queued
        // nothing and there is nothing to answer.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return;
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup();
        // When the Dexter activity already finished itself during setup, its lifecycle is
        // completed here so it does not stay open.
        if (dexter.get().isFinishing()) dexter.pause().stop().destroy();
    }

    static String lastSegment(String url) {
        // Everything after the last slash; for "a/b/x.mp4" this is "x.mp4", and a string with no
        // slash is returned whole because lastIndexOf gives -1 and the start index becomes 0.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    static View shareButton(PreviewCreateVideoActivity preview) {
        View download = PreviewCreateVideoActivity.getBinding(preview).downloadButtonLayout;
        // The share button is taken as the first child of the download button's parent, so this
        // depends on the layout's child order.
        return ((ViewGroup) download.getParent()).getChildAt(0);
    }

    @Test
    public void templateTapOpensThePreviewWhichPlaysTheExample() {
        CreateVideoFragment fragment = CreateVideoFragmentTest.openTemplatesTab();
        CreateVideoFragmentTest.waitForLists(fragment, 20);
        fragment.binding.gridView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only create() runs here so the progress bar can be checked before the activity starts
        // and the player loads.
        ActivityController<PreviewCreateVideoActivity> controller = Robolectric.buildActivity(
                PreviewCreateVideoActivity.class, shadowOf(fragment.getActivity()).getNextStartedActivity()).create();
        PreviewCreateVideoActivity preview = controller.get();
        assertEquals(View.VISIBLE, PreviewCreateVideoActivity.getBinding(preview).progressBar.getVisibility());
        // The remaining lifecycle steps let playback begin; the progress bar must hide once the
        // player reports STATE_READY.
        controller.start().resume().visible();
        Player player = PreviewCreateVideoActivity.getBinding(preview).playerView.getPlayer();
        TestServer.waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, PreviewCreateVideoActivity.getBinding(preview).progressBar.getVisibility());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void downloadSavesTheExampleWithARecordThenOpensMyStatus() {
        PreviewCreateVideoActivity preview = openFirstTemplate();
        // The expected file name comes from the last segment of the example clip URL, computed
        // before the tap.
        File file = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video",
                lastSegment(PreviewCreateVideoActivity.getExampleVideo(preview)));
        PreviewCreateVideoActivity.getBinding(preview).downloadButtonLayout.performClick();
        // The dialog appears as soon as the download starts, before Dexter is answered.
        assertEquals(View.VISIBLE, PreviewCreateVideoActivity.getBinding(preview).dialogLayout.getVisibility());
        answerDexter();
        // The dialog hides when the download ends, so after this the file, the progress bar and
        // the Realm record can be checked.
        waitFor(() -> PreviewCreateVideoActivity.getBinding(preview).dialogLayout.getVisibility() == View.GONE);
        assertTrue(file.length() > 0);
        assertEquals(100, PreviewCreateVideoActivity.getBinding(preview).trendingProgressBar.getProgress());
        assertEquals(View.GONE, PreviewCreateVideoActivity.getBinding(preview).downloadButtonLayout.getVisibility());
        // The download is recorded as a DownloadRecord of type "download" whose video path is the
        // saved file.
        DownloadRecord record = Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("type", "download").findFirst();
        assertEquals(file.getAbsolutePath(), record.getVideoPath());

        // performClick still fires on the now GONE button, which exercises the already-downloaded
        // path: one toast and the home screen opened with TAB set to 2.
        PreviewCreateVideoActivity.getBinding(preview).downloadButtonLayout.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        Intent myStatus = shadowOf(preview).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), myStatus.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing TAB extra fails this check.
        assertEquals(2, myStatus.getIntExtra("TAB", 0));
    }

    @Test
    public void opensWithoutAnExampleClip() {
        // The intent carries no extras, so there is no example clip and no player is attached.
        PreviewCreateVideoActivity preview = Robolectric.buildActivity(PreviewCreateVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewCreateVideoActivity.class)).setup().get();
        assertNull(PreviewCreateVideoActivity.getBinding(preview).playerView.getPlayer());
    }

    @Test
    public void failedDownloadsCloseTheDialogWithAMessage() {
        // Both URLs sit under a missing/ path on the test server, and the test expects each
        // download to fail.
        String missing = TestServer.start().apiBaseUrl() + "missing/";
        PreviewCreateVideoActivity preview = Robolectric.buildActivity(PreviewCreateVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewCreateVideoActivity.class)
                        .putExtra("VIDEO", missing + "theme.mp4").putExtra("EXAMPLE_VIDEO", missing + "example.mp4")).setup().get();
        // The create button fetches the theme and the share button fetches the example, so each
        // failure path is run in turn.
        for (View button : new View[] {PreviewCreateVideoActivity.getBinding(preview).createButtonLayout, shareButton(preview)}) {
            button.performClick();
            answerDexter();
            // The wait ends only when no PRDownloader- thread is alive; idling the main looper
            // then runs the callbacks the failed download posted.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("PRDownloader-")));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, PreviewCreateVideoActivity.getBinding(preview).dialogLayout.getVisibility());
        }
        // One toast for each failed download, and no other screen was opened.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void dialogCancelStopsTheDownload() {
        PreviewCreateVideoActivity preview = openFirstTemplate();
        File file = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video",
                lastSegment(PreviewCreateVideoActivity.getExampleVideo(preview)));
        PreviewCreateVideoActivity.getBinding(preview).downloadButtonLayout.performClick();
        answerDexter();
        // Tapping the title view while the dialog shows cancels the download and hides the dialog
        // at once.
        PreviewCreateVideoActivity.getBinding(preview).titleView.performClick();
        assertEquals(View.GONE, PreviewCreateVideoActivity.getBinding(preview).dialogLayout.getVisibility());
        // After the download threads stop and posted work runs, neither a partial file nor a
        // download record may remain.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("PRDownloader-")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertNull(Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("type", "download").findFirst());
    }

    @Test
    public void shareDownloadsTheExampleFirstThenOpensTheChooser() {
        PreviewCreateVideoActivity preview = openFirstTemplate();
        shareButton(preview).performClick();
        answerDexter();
        // peek leaves the intent in the queue, so the next line reads the same chooser intent.
        waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video",
                lastSegment(PreviewCreateVideoActivity.getExampleVideo(preview))).length() > 0);

        // The example is already on disk, so the second tap opens the chooser at once, with no
        // wait.
        shareButton(preview).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void createDownloadsTheThemeThenOpensTheCreateScreen() {
        PreviewCreateVideoActivity preview = openFirstTemplate();
        PreviewCreateVideoActivity.getBinding(preview).createButtonLayout.performClick();
        answerDexter();
        waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent create = shadowOf(preview).getNextStartedActivity();
        // The theme is saved under Statusmaker in the app's files directory, named after the last
        // segment of the theme URL.
        File theme = new File(preview.getFilesDir() + "/Statusmaker", lastSegment(PreviewCreateVideoActivity.getVideoPath(preview)));
        assertEquals(CreateAndExportVideoActivity.class.getName(), create.getComponent().getClassName());
        // The create screen receives the theme's local path and the template's song, example,
        // thumbnail, image count and the type "template".
        assertEquals(theme.getAbsolutePath(), create.getStringExtra("VIDEO_PATH_THEME"));
        assertTrue(theme.length() > 0);
        assertEquals(100, PreviewCreateVideoActivity.getBinding(preview).trendingProgressBar.getProgress());
        assertEquals(PreviewCreateVideoActivity.getSongName(preview), create.getStringExtra("SONG_NAME"));
        assertEquals(PreviewCreateVideoActivity.getExampleVideo(preview), create.getStringExtra("EXAMPLE_VIDEO"));
        assertEquals(PreviewCreateVideoActivity.getImageThumb(preview), create.getStringExtra("IMAGE_THUMB"));
        assertEquals("template", create.getStringExtra("TYPE"));
        assertEquals(PreviewCreateVideoActivity.getNoOfImages(preview), create.getStringExtra("NO_OF_IMG"));

        // The second tap reuses the downloaded theme and starts the create screen immediately with
        // the same path.
        PreviewCreateVideoActivity.getBinding(preview).createButtonLayout.performClick();
        assertEquals(theme.getAbsolutePath(), shadowOf(preview).getNextStartedActivity().getStringExtra("VIDEO_PATH_THEME"));
    }
}
