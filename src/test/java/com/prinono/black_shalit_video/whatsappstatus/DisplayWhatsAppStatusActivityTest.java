/*
 * Checks the status preview screen reached from the WhatsApp status browser. A photo or a video is
 * placed in the status folder, storage is granted, the browser is built and its first row tapped,
 * and the preview started by that tap is built from its intent. The photo test checks the image
 * view and the save button. The video test saves from the list row first, then checks playback and
 * the share chooser, which has to carry a FileProvider URI for the saved copy. tapFirstRow and
 * advanceUntil are shared helpers; advanceUntil moves both simulated and real time until a
 * condition holds.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.BasePreviewWhatsAppStatusBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job: a row tap previews the status (photo or playing video), save copies it, share sends the copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayWhatsAppStatusActivityTest {

    /** Taps the first row of the list and starts the preview the app asked for. */
    static DisplayWhatsAppStatusActivity tapFirstRow(MyWhatsappStatusActivity activity, RecyclerView list) {
        // The idle lets the list bind its rows, or findViewHolderForAdapterPosition(0) would
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The browser only asks for the preview; it is built here from that same intent so its
        // extras reach it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayWhatsAppStatusActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DisplayWhatsAppStatusActivity.class, next).setup().get();
    }

    static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 3000 rounds, each moving the main looper 10 ms and sleeping 5 ms of real time so
        // background threads also run. That is up to 30 simulated seconds and at least 15 real
        // seconds before the final assert fails.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void rowTapShowsThePhotoAndSaveCopiesItAndHidesTheButton() throws Exception {
        // status creates the file, and the JPEG written next replaces its content so the image
        // decodes.
        File photo = MyWhatsappStatusActivityTest.status("p.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MyWhatsappStatusActivityTest.grantStorage();
        MyWhatsappStatusActivity browser = Robolectric.buildActivity(MyWhatsappStatusActivity.class).setup().get();
        // The first tab lists photos; the photo row is in firstRecycler.
        MyWhatsappStatusActivity.getBinding(browser).firstTabCard.performClick();
        DisplayWhatsAppStatusActivity preview = tapFirstRow(browser, MyWhatsappStatusActivity.getBinding(browser).firstRecycler);
        BasePreviewWhatsAppStatusBinding binding = DisplayWhatsAppStatusActivity.getBinding(preview);

        TestServer.waitFor(() -> binding.previewImage.getDrawable() != null);
        assertEquals(View.VISIBLE, binding.previewImage.getVisibility());
        assertEquals(View.GONE, binding.playerView.getVisibility());

        binding.saveButton.performClick();
        // Save copies the file into FunBook/WhatsAppStatus under external storage, keeping the
        // same name and the same size.
        File saved = new File(Environment.getExternalStorageDirectory(), "FunBook/WhatsAppStatus/p.jpg");
        assertEquals(Files.size(photo.toPath()), Files.size(saved.toPath()));
        // Once saved, the save button is hidden, so the same status cannot be saved twice from
        // this screen.
        assertEquals(View.GONE, binding.saveButton.getVisibility());
    }

    @Test
    public void savedVideoPlaysAndShareSendsTheCopyThroughTheFileProvider() throws Exception {
        File video = MyWhatsappStatusActivityTest.status("v.mp4");
        // Needs ffmpeg on the PATH: it makes a 1-second, 64x64, 10 fps test-pattern MP4 in place
        // of the status file, and an exit code other than 0 fails the test.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", video.getAbsolutePath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        MyWhatsappStatusActivityTest.grantStorage();
        MyWhatsappStatusActivity browser = Robolectric.buildActivity(MyWhatsappStatusActivity.class).setup().get();
        // Videos are listed in secondRecycler, the tab shown by default.
        RecyclerView list = MyWhatsappStatusActivity.getBinding(browser).secondRecycler;
        shadowOf(Looper.getMainLooper()).idle();
        // The row's download icon saves the video before the preview opens, so the saved copy
        // exists for sharing and the preview shows no save button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(
                R.id.img_rowdashlistAdapter_download).performClick();
        DisplayWhatsAppStatusActivity preview = tapFirstRow(browser, list);
        BasePreviewWhatsAppStatusBinding binding = DisplayWhatsAppStatusActivity.getBinding(preview);

        assertEquals(View.VISIBLE, binding.playerView.getVisibility());
        // The player's own thread keeps time by the main looper's clock, so the clock moves on.
        advanceUntil(() -> binding.playerView.getPlayer().getCurrentPosition() > 100);
        // Playback has passed 100 ms and is still running, so the video decoded and the loading
        // spinner is gone.
        assertTrue(binding.playerView.getPlayer().isPlaying());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.saveButton.getVisibility());

        binding.shareButton.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent as EXTRA_INTENT, and the stream to share is read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.prinono.black_shalit_video.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/FunBook/WhatsAppStatus/v.mp4"));
        try (Cursor row = preview.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Querying the provider gives the copy's size in OpenableColumns.SIZE, which must
            // equal the source file's size.
            assertEquals(Files.size(video.toPath()), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
