/*
 * Robolectric tests for the vertical video pager opened from the ready-video tab, and for the page
 * fragment that plays, saves and shares one video. Activities are built from the intent a tapped
 * card or strip item started, or from a hand-written ALLVIDEO JSON extra. Pages are looked up by
 * the fragment tag "f" plus the position. save waits for a real download from the test server, and
 * later checks read the saved file and its Realm record. assertSendsFile is also used by
 * PreviewMergedVideoActivtyTest.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.VideoPlayerBinding;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.google.android.exoplayer2.Player;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs: a tapped ready video opens the vertical pager; each page plays, saves and shares its video. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTrendingVideoActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every card, page video and download comes from this server.
        TestServer.start();
    }

    /** Taps the grid card at position in the ready-video tab and starts the activity it asks for. */
    static PreviewTrendingVideoActivity tapCard(int position) {
        // openTab returns only after both lists are filled, so the view holder at position is
        // already laid out.
        ReadyVideoFragment fragment = ReadyVideoFragmentTest.openTab();
        fragment.binding.mTrendingList.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PreviewTrendingVideoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewTrendingVideoActivity.class, next).setup().get();
    }

    static ViewPager2 pager(PreviewTrendingVideoActivity activity) {
        return activity.findViewById(com.prinono.black_shalit_video.R.id.pager_PreviewTrendingVideo);
    }

    static PreviewVideoFragment page(PreviewTrendingVideoActivity activity, int position) {
        // Returns null if the pager has not yet created the page at that position, and the cast
        // fails if the tag holds another fragment type.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return (PreviewVideoFragment) f;
    }

    @Test
    public void tapOnCardOrThumbnailOpensPagerOnThatVideo() {
        ShadowToast.reset();
        // Card 3 of the grid, which holds 24 items in all: 20 videos and 4 blank ad slots.
        PreviewTrendingVideoActivity activity = tapCard(3);
        ViewPager2 pager = pager(activity);
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());
        assertEquals(24, pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());
        // Opening from the grid shows a toast; opening from the strip below shows none.
        assertNotNull(ShadowToast.getLatestToast());
        for (int i = 0; i < 24; i++) {
            // Jumping without animation and idling the main looper lets the pager create each
            // page, so every one of the 24 must exist afterwards.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page(activity, i));
        }

        ShadowToast.reset();
        ReadyVideoFragment fragment = ReadyVideoFragmentTest.openTab();
        // Item 1 of the strip sends IS_TRENDING and opens a pager over the strip's 10 items,
        // positioned on 1.
        fragment.binding.mEmptyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("IS_TRENDING", false));
        PreviewTrendingVideoActivity trending = Robolectric.buildActivity(PreviewTrendingVideoActivity.class, next).setup().get();
        assertEquals(1, pager(trending).getCurrentItem());
        assertEquals(10, pager(trending).getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /** TestServer.waitFor with the clock running as on a device: the player's work is timed on it. */
    static void play(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            // Each poll moves the main looper clock on by 10 ms before checking, so work the
            // player scheduled on that clock can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void pagePlaysItsVideoAndBlankItemShowsAdPage() {
        PreviewTrendingVideoActivity activity = tapCard(0);
        PreviewVideoFragment fragment = page(activity, 0);
        VideoPlayerBinding binding = PreviewVideoFragment.getBinding(fragment);
        Player player = binding.playerView.getPlayer();
        // The page plays the video URL it was given; the loading bar shows until the player is
        // ready, and the controls stay hidden while a video plays.
        assertEquals(Uri.parse(PreviewVideoFragment.getVideoUrl(fragment)), player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        play(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        assertEquals(View.GONE, binding.controlsLayout.getVisibility());

        // "[{}]" is a list with one empty object: a page with no video, shown as an ad page with
        // no player and its controls visible.
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), PreviewTrendingVideoActivity.class).putExtra("ALLVIDEO", "[{}]");
        PreviewTrendingVideoActivity ad = Robolectric.buildActivity(PreviewTrendingVideoActivity.class, blank).setup().get();
        VideoPlayerBinding adPage = PreviewVideoFragment.getBinding(page(ad, 0));
        assertNull(adPage.playerView.getPlayer());
        assertEquals(View.VISIBLE, adPage.controlsLayout.getVisibility());
    }

    /** Grants the storage permissions, taps Save and waits for the download to finish. */
    static PreviewVideoFragment save() {
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions granted the save runs without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreviewVideoFragment fragment = page(tapCard(4), 4);
        VideoPlayerBinding binding = PreviewVideoFragment.getBinding(fragment);
        // Tapping the thumbnail starts the download, and the footer with the progress bar shows at
        // once.
        binding.thumbnail.performClick();
        assertEquals(View.VISIBLE, binding.footerLayout.getVisibility());
        // The action menu appears once the download has finished.
        TestServer.waitFor(() -> binding.actionMenu.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void saveDownloadsTheVideoAndRecordsIt() {
        PreviewVideoFragment fragment = save();
        VideoPlayerBinding binding = PreviewVideoFragment.getBinding(fragment);
        String url = PreviewVideoFragment.getVideoUrl(fragment);
        // The saved file is Statusmaker/Video/ plus the last segment of the video URL, in external
        // storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Statusmaker/Video/" + url.substring(url.lastIndexOf('/') + 1));
        assertTrue(saved.length() > 0);
        assertEquals(100, binding.bufferBar.getProgress());
        assertEquals(View.GONE, binding.footerLayout.getVisibility());
        assertEquals(View.INVISIBLE, binding.thumbnail.getVisibility());
        // Exactly one download record exists after one finished save.
        assertEquals(1, Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("type", "download").findAll().size());

        PreviewVideoFragment other = page(tapCard(6), 6);
        VideoPlayerBinding otherBinding = PreviewVideoFragment.getBinding(other);
        // The thumbnail starts a second download and the title tap cancels it, closing the footer
        // straight away.
        otherBinding.thumbnail.performClick();
        otherBinding.titleText.performClick();
        assertEquals(View.GONE, otherBinding.footerLayout.getVisibility());
        String otherUrl = PreviewVideoFragment.getVideoUrl(other);
        File cancelled = new File(saved.getParentFile(), otherUrl.substring(otherUrl.lastIndexOf('/') + 1));
        // Waits three seconds of wall time so a download that was not cancelled would have written
        // its file; neither the file nor a second record may appear.
        long end = System.currentTimeMillis() + 3000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(cancelled.exists());
        assertEquals(1, Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("type", "download").findAll().size());
    }

    @Test
    public void failedSaveClosesTheDownloadBarWithAMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One video whose URL lies under a missing/ path, so its save fails.
        String missing = "[{\"video\":\"" + TestServer.start().apiBaseUrl() + "missing/v.mp4\"}]";
        PreviewTrendingVideoActivity activity = Robolectric.buildActivity(PreviewTrendingVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewTrendingVideoActivity.class).putExtra("ALLVIDEO", missing)).setup().get();
        VideoPlayerBinding binding = PreviewVideoFragment.getBinding(page(activity, 0));
        binding.thumbnail.performClick();
        // A failed save closes the footer and shows "Download failed".
        TestServer.waitFor(() -> binding.footerLayout.getVisibility() == View.GONE);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    static void install(String pkg) {
        // The package is registered with a launcher activity named package plus ".Main", which is
        // what makes the share buttons treat the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception, turned here into a test
            // failure.
            throw new AssertionError(e);
        }
    }

    static Intent share(PreviewVideoFragment fragment, View button) {
        button.performClick();
        // Returns and removes the intent the page's activity started for that tap.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /** The sent stream, opened as the receiving app opens it, holds the file's bytes. */
    static void assertSendsFile(Intent sent, String path) throws IOException {
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The stream is opened through the content resolver, as a receiving app would open it, and
        // must hold every byte of the file.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void shareSendsTheSavedVideoToInstalledAppsElseTheirStorePage() throws Exception {
        PreviewVideoFragment fragment = save();
        VideoPlayerBinding b = PreviewVideoFragment.getBinding(fragment);
        String path = PreviewVideoFragment.getVideoFile(fragment).getAbsolutePath();

        // Before any install, Facebook and Instagram lead to their store pages.
        Intent facebook = share(fragment, b.facebookButton);
        assertEquals("market://details?id=com.facebook.katana", facebook.getDataString());
        Intent instagram = share(fragment, b.instagramButton);
        assertEquals("market://details?id=com.instagram.android", instagram.getDataString());

        install("com.whatsapp");
        install("com.facebook.katana");
        install("com.instagram.android");
        // Each row pairs a share button with the package its send intent must target.
        for (Object[] app : new Object[][] {{b.whatsappButton, "com.whatsapp"}, {b.facebookButton, "com.facebook.katana"}, {b.instagramButton, "com.instagram.android"}}) {
            Intent sent = share(fragment, (View) app[0]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(app[1], sent.getPackage());
            assertSendsFile(sent, path);
        }

        Intent chooser = share(fragment, b.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        Uri stream = inner.getParcelableExtra(Intent.EXTRA_STREAM);
        // Through the chooser, the shared stream's length must equal the saved file's length.
        try (android.content.res.AssetFileDescriptor shared = RuntimeEnvironment.getApplication().getContentResolver().openAssetFileDescriptor(stream, "r")) {
            assertEquals(new File(path).length(), shared.getLength());
        }
    }
}
