/*
 * Drives the status maker screen, its photo picker and cropper, and the video export under
 * Robolectric with native graphics, so real JPEGs are encoded, decoded and rotated. Gallery,
 * registered under MediaStore's authority, serves the two photos fillGallery writes before each
 * test. template copies a theme video from the server and builds the launch intent. pick walks one
 * photo through the gallery and crop screens and passes each result back by hand, because
 * Robolectric does not deliver activity results itself. waitFor pumps the main looper while
 * ffmpeg, Glide and ExoPlayer work on other threads. Exports are checked on disk, in Realm and
 * with ffprobe.
 */
package com.prinono.black_shalit_video.createstaus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.karumi.dexter.DexterActivity;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.AddImageBinding;
import com.prinono.black_shalit_video.binding.CreateAndExportVideoBinding;
import com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty;
import com.prinono.black_shalit_video.imagecroping.ImageCroppingActivity;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.prinono.black_shalit_video.util.BitmapResizer;
import com.prinono.black_shalit_video.util.ExifRotateTask;
import com.prinono.black_shalit_video.videostatus.AddImageActivity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs: the status maker screen, picking and cropping its photos, exporting the video, cancelling the export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateAndExportVideoActivityTest {
    /**
     * The server's base URL without the API path, used to build the /media/ URLs for theme,
     * example and cover files.
     */
    private static String host;

    /** The device's gallery: what MediaStore holds, one row a photo, in the columns asked for. */
    public static final class Gallery extends ContentProvider {
        /**
         * Static and shared by every provider instance. Each array holds values in the fixed order
         * of the column list in query, and fillGallery clears and refills it before each test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The positions of these six names are the positions of values in every row array. A
            // projection naming any other column gets index -1 and the lookup throws, and a null
            // projection throws too.
            List<String> columns = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.ORIENTATION);
            // Cursor columns follow the caller's projection; e.g. a projection of {DATA, _ID}
            // turns the saved picture's row into {its path, 2}.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row[columns.indexOf(projection[i])];
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries: it reports no type, inserts return null, and
            // deletes and updates report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        // Stripping "/ws/v1/api/" from the API base leaves only scheme, host and port.
        host = TestServer.start().apiBaseUrl().replace("/ws/v1/api/", "");
    }

    /** A camera photo taken sideways (EXIF 6) and a saved picture, newest first, as MediaStore lists them. */
    @Before
    public void fillGallery() throws Exception {
        // A 640x360 photo with EXIF orientation 6, which under the EXIF standard means it must be
        // turned 90 degrees clockwise to display; the picking test expects the file rewritten as
        // 360x640.
        File camera = photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/cam.jpg"), 640, 360, Color.BLUE);
        ExifInterface exif = new ExifInterface(camera.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        File saved = photo(new File(Environment.getExternalStorageDirectory(), "Pictures/pic.jpg"), 360, 640, Color.RED);
        // Cleared first because the empty-gallery test calls this method a second time and the
        // list is static; without clearing, rows would pile up.
        Gallery.rows.clear();
        // Values are id, bucket id, bucket name, file path, date taken in milliseconds and
        // orientation in degrees; the camera row's 90 matches its EXIF tag.
        Gallery.rows.add(new Object[] {2, 20, "Pictures", saved.getAbsolutePath(), 2000L, 0});
        Gallery.rows.add(new Object[] {1, 10, "Camera", camera.getAbsolutePath(), 1000L, 90});
        // A provider is registered again for each test; the data lives in the static list, so
        // which instance answers does not matter.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    private static File photo(File file, int width, int height, int color) throws Exception {
        // The DCIM/Camera and Pictures directories may not exist yet in the emulated storage.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 JPEG of a single flat colour; only the dimensions and the ability to
            // decode the file are checked later.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the main looper, letting its clock go on, until the condition holds (ffmpeg, Glide and ExoPlayer run in threads). */
    static void waitFor(int seconds, BooleanSupplier condition) {
        // The deadline is wall-clock time, and the multiplication is done in long.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor moves the looper clock forward 10 ms, so delayed posts come due, which
            // idle() alone would leave pending; the sleep gives worker threads time to post
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one starts, as Android would start it. */
    private static Intent next(Activity activity) {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so each call to next consumes exactly one start.
        Intent[] started = new Intent[1];
        waitFor(20, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private Intent template(String id, String images) throws Exception {
        // the theme video where the template screen's download leaves it
        File theme = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Statusmaker/" + id + "-theme.mp4");
        // The Statusmaker directory under the app's files directory has to exist before the copy.
        theme.getParentFile().mkdirs();
        try (InputStream in = new URL(host + "/media/" + id + "-theme.mp4").openStream()) {
            // REPLACE_EXISTING lets several tests reuse the same template id without failing on an
            // existing file.
            Files.copy(in, theme.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Robolectric's metadata retriever does not read the file, so the theme's 6000 ms duration
        // is registered by path; the export test's ffprobe check expects 6.0 seconds from it.
        ShadowMediaMetadataRetriever.addMetadata(theme.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // NO_OF_IMG carries the number of image slots as a string, e.g. "2" for template t2.
        return new Intent(RuntimeEnvironment.getApplication(), CreateAndExportVideoActivity.class)
                .putExtra("VIDEO_PATH_THEME", theme.getAbsolutePath())
                .putExtra("EXAMPLE_VIDEO", host + "/media/" + id + "-example.mp4")
                .putExtra("NO_OF_IMG", images)
                .putExtra("IMAGE_THUMB", host + "/media/" + id + "-cover.png");
    }

    private static CreateAndExportVideoActivity open(Intent intent) {
        // Granting storage up front means Dexter finds the permissions already held and opens no
        // request screen; the refused-permission test skips this on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(CreateAndExportVideoActivity.class, intent).setup().get();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts only laid-out rows, not every adapter item, so the caller must wait
        // for layout first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is either a TextView itself or a group whose first child is the label.
            texts.add(((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText().toString());
        }
        return texts;
    }

    /** In the gallery the picker opened: choose the album, tap the photo, crop it; the results go back as Android returns them. */
    private static String pick(CreateAndExportVideoActivity create, int album) {
        // The first activity started after the tap must be the gallery; anything else fails the
        // class-name check.
        Intent gallery = next(create);
        assertEquals(AddImageActivity.class.getName(), gallery.getComponent().getClassName());
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, gallery).setup().get();
        AddImageBinding binding = AddImageActivity.getBinding(add);
        // Three folder rows are the two buckets plus the combined one; the wait also needs at
        // least one photo row laid out.
        waitFor(20, () -> binding.folderList.getChildCount() == 3 && binding.mediaList.getChildCount() > 0);
        assertEquals(Arrays.asList("Camera", "AllPhotos", "Pictures"), texts(binding.folderList));
        // Album 0 keeps the folder selected on opening, whose first photo is the sideways camera
        // shot. Album 1, AllPhotos, lists two photos, and album 2, Pictures, lists one; the
        // item-count check shows the new folder has loaded, e.g. album 2 waits for exactly 1.
        if (album > 0) {
            binding.folderList.getChildAt(album).performClick();
            waitFor(20, () -> binding.mediaList.getAdapter().getItemCount() == (album == 1 ? 2 : 1) && binding.mediaList.getChildCount() > 0);
        }
        binding.mediaList.getChildAt(0).performClick();
        Intent cropping = next(add);
        ImageCroppingActivity crop = Robolectric.buildActivity(ImageCroppingActivity.class, cropping).setup().get();
        // The crop button is pressed only after the crop view has been laid out with a width.
        waitFor(20, () -> crop.findViewById(R.id.crop_view).getWidth() > 0);
        crop.findViewById(R.id.txt_ImageCropingActivity_crop).performClick();
        assertTrue(crop.isFinishing());
        // Results go back in this order: the crop result to the gallery, which then sets its own
        // result and finishes, and only then the gallery's result to the status maker screen.
        shadowOf(add).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(add.isFinishing());
        shadowOf(create).receiveResult(gallery, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The cropped file's path, which the caller compares with the screen's selected images.
        return shadowOf(crop).getResultIntent().getStringExtra("CROPED_IMG_PATH");
    }

    @Test
    public void screenShowsOneCardPerImageThePlayingExampleAndTheStatusText() throws Exception {
        CreateAndExportVideoActivity activity = open(template("t3", "3"));
        CreateAndExportVideoBinding binding = CreateAndExportVideoActivity.getBinding(activity);
        assertEquals(View.VISIBLE, binding.cardPreview.getVisibility());
        assertEquals(View.VISIBLE, binding.cardRecord.getVisibility());
        assertEquals(View.VISIBLE, binding.cardGullery.getVisibility());
        // The create card alone is hidden on opening; preview, record, gallery and share cards are
        // shown.
        assertEquals(View.GONE, binding.cardCreate.getVisibility());
        assertEquals(View.VISIBLE, binding.cardShare.getVisibility());
        // The status title is the toolbar's second child.
        TextView status = (TextView) ((ViewGroup) binding.toolBar).getChildAt(1);
        assertEquals(activity.getString(R.string.status_makerg), status.getText().toString());
        Player player = binding.exoCastTv.getPlayer();
        // The player is loaded with the template's example URL, not the local theme file.
        assertEquals(host + "/media/t3-example.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The progress bar is hidden only once playback has buffered, after which the player must
        // report STATE_READY.
        waitFor(30, () -> binding.pbar.getVisibility() == View.GONE);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
    }

    @Test
    public void pickingRotatesCropsAndFillsEachSlotInTurn() throws Exception {
        CreateAndExportVideoActivity create = open(template("t2", "2"));
        CreateAndExportVideoBinding binding = CreateAndExportVideoActivity.getBinding(create);
        binding.cardPreview.performClick();
        // Album 0 selects the camera photo, so this pick goes through the EXIF rotation.
        String first = pick(create, 0);
        // the sideways camera photo was turned upright in place
        File camera = new File(Gallery.rows.get(1)[3].toString());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the dimensions, without decoding pixels; 640x360 read back
        // as 360x640 shows the turn.
        BitmapFactory.decodeFile(camera.getAbsolutePath(), size);
        assertEquals(360, size.outWidth);
        assertEquals(640, size.outHeight);
        assertNotNull(BitmapFactory.decodeFile(first));
        // the second slot's picker follows by itself
        String second = pick(create, 2);
        waitFor(20, () -> binding.imgImagone.getDrawable() != null && binding.imgImagtwo.getDrawable() != null);
        // Paths are kept in slot order: the first pick fills slot one, the second fills slot two.
        assertEquals(Arrays.asList(first, second), CreateAndExportVideoActivity.getSelectedImages(create));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A full second of looper time with both slots filled starts nothing, so a two-image
        // template opens no third picker.
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void refusedStoragePermissionOffersTheAppSettings() throws Exception {
        // Built without granting storage, so the tap has to ask for it.
        CreateAndExportVideoActivity create = Robolectric.buildActivity(CreateAndExportVideoActivity.class, template("t1", "1")).setup().get();
        CreateAndExportVideoActivity.getBinding(create).cardPreview.performClick();
        Intent ask = next(create);
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Both requested permissions are refused, which leads the screen to show its settings
        // dialog.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(create).getNextStartedActivity();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            // Each getNextStartedActivity call consumes one queued start, so the loop drops
            // earlier starts until the settings intent is reached.
            settings = shadowOf(create).getNextStartedActivity(); // the system's permission prompt came first
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI "package:" plus this app's package name opens this app's own details page.
        assertEquals("package:" + create.getPackageName(), settings.getDataString());
    }

    @Test
    public void galleryBackClearAndDoneTapsReturnWithoutAPhoto() throws Exception {
        CreateAndExportVideoActivity create = open(template("t1", "1"));
        CreateAndExportVideoActivity.getBinding(create).cardPreview.performClick();
        Intent gallery = next(create);
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, gallery).setup().get();
        AddImageBinding binding = AddImageActivity.getBinding(add);
        waitFor(20, () -> binding.mediaList.getChildCount() > 0);
        binding.clearButton.performClick();
        // Clearing hides the strip of selected photos.
        assertEquals(View.GONE, binding.selectedImagesLayout.getVisibility());
        binding.titleText.performClick();
        // Tapping the title returns an empty list, written as "[]", and closes the gallery.
        assertEquals("[]", shadowOf(add).getResultIntent().getStringExtra("SELECTED_IMAGES_STRING"));
        assertTrue(add.isFinishing());
        shadowOf(create).receiveResult(gallery, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        CreateAndExportVideoActivity.getBinding(create).cardPreview.performClick();
        Intent again = next(create);
        AddImageActivity back = Robolectric.buildActivity(AddImageActivity.class, again).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The back control is located by its content description instead of an id.
        back.getWindow().getDecorView().findViewsWithText(found, back.getString(R.string.cd_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(back.isFinishing());
        shadowOf(create).receiveResult(again, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither the empty return nor the back press adds an image or opens another screen.
        assertTrue(CreateAndExportVideoActivity.getSelectedImages(create).isEmpty());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void emptyGalleryListsNothingAndCancelledCropReturnsNoPhoto() throws Exception {
        // Emptied before the gallery is built, so its query returns no rows.
        Gallery.rows.clear();
        AddImageBinding empty = AddImageActivity.getBinding(Robolectric.buildActivity(AddImageActivity.class).setup().get());
        // Waits until the model is set, so a count of 0 means the load finished rather than not
        // yet started.
        waitFor(20, () -> empty.getVideoStatusModel() != null);
        assertEquals(0, empty.getVideoStatusModel().getItemCount());

        // Refills the rows within this same test, so the second gallery sees both photos.
        fillGallery();
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class).setup().get();
        AddImageBinding binding = AddImageActivity.getBinding(add);
        waitFor(20, () -> binding.mediaList.getChildCount() > 0);
        binding.mediaList.getChildAt(0).performClick();
        // next(add) is the crop intent, and a cancelled crop comes back with no data.
        shadowOf(add).receiveResult(next(add), Activity.RESULT_CANCELED, null);
        // The gallery passes the cancellation on as its own result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }

    @Test
    public void rotateTaskWritesItsCopyInTheBackgroundAndTheResizerRefusesNonImages() throws Exception {
        File copies = new File(Environment.getExternalStorageDirectory(), "Android/data/com.ignitechat/files/.Ignite/Images");
        // Rotates the saved picture (row 0), with a callback that returns true.
        ExifRotateTask task = new ExifRotateTask(Robolectric.buildActivity(Activity.class).get(), Gallery.rows.get(0)[3].toString(), message -> true);
        task.execute();
        // get() blocks until the background step ends; with no looper run, no main-thread result
        // step has happened, so the one copy counted was written in the background.
        task.get(); // the main looper has not run since
        assertEquals(1, copies.list().length);

        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        // A file that is not an image decodes to null instead of throwing.
        assertNull(BitmapResizer.decodeScaledBitmap(text.getAbsolutePath()));
    }

    @Test
    public void exportWithTooFewImagesShowsTheDialog() throws Exception {
        CreateAndExportVideoActivity create = open(template("t2", "2"));
        CreateAndExportVideoBinding binding = CreateAndExportVideoActivity.getBinding(create);
        // Share is tapped with no photo chosen for a two-slot template.
        binding.cardShare.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, binding.relCastTv.getVisibility());
        // No overlay is shown and no export task is created.
        assertNull(CreateAndExportVideoActivity.getCurrentTask(create));
    }

    @Test
    public void exportMakesTheSlideshowLaysTheThemeOverItAndOpensThePreview() throws Exception {
        CreateAndExportVideoActivity create = open(template("t2", "2"));
        CreateAndExportVideoBinding binding = CreateAndExportVideoActivity.getBinding(create);
        binding.cardPreview.performClick();
        pick(create, 0);
        // The second slot takes the Pictures photo, so the two inputs differ in size and
        // orientation.
        pick(create, 2);
        waitFor(5, () -> CreateAndExportVideoActivity.getSelectedImages(create).size() == 2);
        binding.cardShare.performClick();
        // The progress overlay is shown as soon as export starts.
        assertEquals(View.VISIBLE, binding.relCastTv.getVisibility());
        Set<String> shown = new LinkedHashSet<>();
        Intent[] preview = new Intent[1];
        // Up to 180 seconds; each pass samples the progress text until the preview screen is
        // started, and the LinkedHashSet keeps first-seen order while dropping repeats.
        waitFor(180, () -> {
            shown.add(binding.txtProgressContent.getText().toString());
            return (preview[0] = shadowOf(create).getNextStartedActivity()) != null;
        });
        // the progress text counts up for the slideshow (1/2), then for the overlay (2/2)
        Set<String> passes = new LinkedHashSet<>();
        for (String text : shown) {
            // Matches text such as "45%", a newline, the processing string, then "(1/2)": group 1
            // is the percent and group 2 is the pass number.
            Matcher m = Pattern.compile("(\\d+)%\n" + create.getString(R.string.processing2) + "\\(([12])/2\\)").matcher(text);
            if (m.matches()) {
                assertTrue(Integer.parseInt(m.group(1)) <= 100);
                passes.add(m.group(2));
            }
        }
        // Both passes were seen, and pass 1 was seen before pass 2.
        assertEquals(Arrays.asList("1", "2"), new ArrayList<>(passes));
        assertEquals(PreviewMergedVideoActivty.class.getName(), preview[0].getComponent().getClassName());
        String video = preview[0].getStringExtra("VIDEO");
        assertEquals(View.GONE, binding.relCastTv.getVisibility());
        // Exactly one mp4 in external Statusmaker, and it is the file passed to the preview as
        // VIDEO.
        File[] made = new File(Environment.getExternalStorageDirectory(), "Statusmaker").listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, made.length);
        assertEquals(video, made[0].getAbsolutePath());
        // The export also stores a Realm record of type "creation" pointing to the same file.
        DownloadRecord record = Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("type", "creation").findFirst();
        assertEquals(video, record.getVideoPath());
        // Needs ffprobe on the machine's path; it prints the container duration in seconds on one
        // line.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video).start();
        double seconds = Double.parseDouble(new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine());
        // The result should last as long as the theme's registered 6000 ms, within half a second.
        assertEquals(6.0, seconds, 0.5);
    }

    @Test
    public void cancelDuringExportStopsFfmpegAndClosesTheScreen() throws Exception {
        CreateAndExportVideoActivity create = open(template("t1", "1"));
        CreateAndExportVideoBinding binding = CreateAndExportVideoActivity.getBinding(create);
        binding.cardPreview.performClick();
        pick(create, 0);
        waitFor(5, () -> CreateAndExportVideoActivity.getSelectedImages(create).size() == 1);
        binding.cardShare.performClick();
        // Waits until the export task exists, so the cancel reaches a running ffmpeg job.
        waitFor(30, () -> CreateAndExportVideoActivity.getCurrentTask(create) != null);
        binding.txtCancel.performClick();
        assertEquals(View.GONE, binding.relCastTv.getVisibility());
        // Cancelling hides the overlay and closes the screen.
        assertTrue(create.isFinishing());
        long later = System.currentTimeMillis() + 4000;
        // Four seconds of wall-clock time pass with the looper pumped, which gives any leftover
        // export step time to post results.
        waitFor(10, () -> System.currentTimeMillis() > later);
        assertNull(shadowOf(create).getNextStartedActivity());
        File[] made = new File(Environment.getExternalStorageDirectory(), "Statusmaker").listFiles((dir, name) -> name.contains("MyCreation"));
        // No MyCreation file is left in Statusmaker after the cancel.
        assertEquals(0, made.length);
    }

    @Test
    public void closingTheScreenMidExportStopsTheProgressUpdates() throws Exception {
        // Storage is granted by hand because this test keeps the controller itself instead of
        // using open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so the test can drive pause, stop and destroy later.
        ActivityController<CreateAndExportVideoActivity> screen = Robolectric.buildActivity(CreateAndExportVideoActivity.class, template("t1", "1")).setup();
        CreateAndExportVideoActivity create = screen.get();
        CreateAndExportVideoActivity.getBinding(create).cardPreview.performClick();
        pick(create, 0);
        waitFor(5, () -> CreateAndExportVideoActivity.getSelectedImages(create).size() == 1);
        CreateAndExportVideoActivity.getBinding(create).cardShare.performClick();
        // A pending message with what 0 on the screen's handler is taken to mean progress updates
        // are being scheduled.
        waitFor(60, () -> create.handler.hasMessages(0));
        screen.pause().stop().destroy();
        // Destroying the screen must leave no message with what 0 queued.
        assertFalse(create.handler.hasMessages(0));
    }
}
