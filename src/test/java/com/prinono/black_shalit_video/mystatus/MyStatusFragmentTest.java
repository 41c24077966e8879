/*
 * Covers the My Status tab of the home screen, which lists Realm download records in a creations
 * tab and a downloads tab. Each test first stores records through store, which writes a real file
 * under external storage and a matching DownloadRecord. It then either grants storage up front and
 * opens the tab directly, or opens it without permission and answers the Dexter request. The tests
 * check tab switching and colours, the empty layout, playing a card, confirmed deletion, and that
 * records survive a new application instance. Cards are read back through the data binding on the
 * grid's child views.
 */
package com.prinono.black_shalit_video.mystatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.DashCardBaseBinding;
import com.prinono.black_shalit_video.binding.MyStatusBinding;
import com.prinono.black_shalit_video.classes.AppClass;
import com.prinono.black_shalit_video.dash.DashActivity;
import com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty;
import com.prinono.black_shalit_video.model.DownloadRecord;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Jobs: My Status lists creations and downloads, plays a card, deletes one, and keeps them over a restart. */
@RunWith(RobolectricTestRunner.class)
public class MyStatusFragmentTest {
    /**
     * Both permissions are granted together, and the Dexter answer below needs one result per
     * entry, so the answer array also has two items.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Stores a record the way the app's producers do, on a real file in external storage. */
    private static File store(String name, String title, String type) throws IOException {
        // Records point at real files under an "Ignite" folder in external storage, so delete and
        // play have something to act on.
        File file = new File(Environment.getExternalStorageDirectory(), "Ignite/" + name);
        // The folder may not exist in a fresh test environment; without it, the FileOutputStream
        // below would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Fixed content gives the file a nonzero size; the bytes are written as they stand.
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Realm writes have to run inside a transaction, hence begin, copy and commit in that
        // order.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The record carries the file's absolute path, the title shown on the card, and the type
        // string ("creation" or "download") that decides which tab lists it; the id comes from the
        // current time truncated to int.
        realm.copyToRealm(new DownloadRecord((int) System.currentTimeMillis(), file.getAbsolutePath(), "", title, "", type));
        realm.commitTransaction();
        return file;
    }

    /** Opens the home screen on its third tab, as the drawer and the template preview do. */
    private static MyStatusBinding showMyStatus() {
        // The TAB extra 2 opens the home screen on its third tab, counting from zero.
        DashActivity dash = Robolectric.buildActivity(DashActivity.class, new Intent().putExtra("TAB", 2)).setup().get();
        // Runs the work the fragment posted while starting, so the lists are bound before the
        // binding is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return MyStatusFragment.getBinding((MyStatusFragment) DashActivity.getThirdFragment(dash));
    }

    private static DashCardBaseBinding card(RecyclerView grid, int i) {
        // i is a child index of the RecyclerView, which is the adapter position only while every
        // row is laid out from the top, as it is for these short lists.
        return DataBindingUtil.getBinding(grid.getChildAt(i));
    }

    private static int color(int id) {
        // Resolves the colour the way the app does, so it compares equal to the colours set on the
        // views.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static void grantStorage() {
        // Grants through the application's shadow, so the app's permission checks pass without a
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void myStatusListsCreationsFirstAndDownloadsOnTheirTab() throws Exception {
        store("made.mp4", "Made here", "creation");
        store("saved.mp4", "Saved here", "download");
        grantStorage();
        MyStatusBinding screen = showMyStatus();

        // The creations tab is selected on open: its list is visible, the downloads list is gone,
        // and with one record the empty layout stays hidden.
        assertEquals(View.VISIBLE, screen.creationRecycler.getVisibility());
        assertEquals(View.GONE, screen.downloadRecycler.getVisibility());
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
        // The selected tab card takes the accent colour and its text turns white.
        assertEquals(color(R.color.color_FF6767), screen.creationTabCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(color(R.color.color_white), screen.creationTabText.getCurrentTextColor());
        assertEquals(1, screen.creationRecycler.getChildCount());
        DashCardBaseBinding made = card(screen.creationRecycler, 0);
        assertEquals("Made here", made.titleView.getText().toString());
        // The card's thumbnail loads later, so the test waits until the image view has a drawable.
        TestServer.waitFor(() -> made.jsImageView.getDrawable() != null);

        // The idle lets any work posted by the tab switch run before visibility and colours are
        // read.
        screen.downloadTabCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.creationRecycler.getVisibility());
        assertEquals(View.VISIBLE, screen.downloadRecycler.getVisibility());
        assertEquals(color(R.color.color_FF6767), screen.downloadTabCard.getCardBackgroundColor().getDefaultColor());
        // After the switch, the two tabs trade styles: the creations card turns white and its text
        // takes the accent colour.
        assertEquals(color(R.color.color_white), screen.creationTabCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(color(R.color.color_FF6767), screen.creationTabText.getCurrentTextColor());
        assertEquals(1, screen.downloadRecycler.getChildCount());
        // Only the download record appears here, so each tab filters records by their type.
        assertEquals("Saved here", card(screen.downloadRecycler, 0).titleView.getText().toString());
    }

    @Test
    public void myStatusShowsTheEmptyLayoutForAnEmptyList() throws Exception {
        store("made.mp4", "Made here", "creation");
        grantStorage();
        MyStatusBinding screen = showMyStatus();
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());

        // Downloads has no record, so selecting it shows the empty layout, and going back to
        // creations hides it again. This works without an idle, so the switch updates the empty
        // layout at once.
        screen.downloadTabCard.performClick();
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        screen.creationTabCard.performClick();
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
    }

    /** Opens My Status without the storage permission and answers Dexter's request as the user would. */
    private static MyStatusBinding showMyStatusAndAnswerPermission(int answer) {
        // Same start as showMyStatus, but with no permission granted, so the app asks through
        // Dexter.
        DashActivity dash = Robolectric.buildActivity(DashActivity.class, new Intent().putExtra("TAB", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter asks for permission by starting its own activity, which has to be built by hand
        // for the request to be answered.
        Intent ask = shadowOf(dash).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // When the answer is a grant, the shadow is granted first, so permission checks made after
        // the callback agree with the answer.
        if (answer == PackageManager.PERMISSION_GRANTED) grantStorage();
        // One result per requested permission, both given the same answer; the request code is
        // passed as it stands.
        dexter.onRequestPermissionsResult(42, STORAGE, new int[] {answer, answer});
        // The idle lets Dexter's callback reach the fragment and the lists load before the binding
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return MyStatusFragment.getBinding((MyStatusFragment) DashActivity.getThirdFragment(dash));
    }

    @Test
    public void myStatusListsTheRecordsOnceStoragePermissionIsGranted() throws Exception {
        store("made.mp4", "Made here", "creation");
        MyStatusBinding screen = showMyStatusAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // After a grant, the stored creation is listed even though permission arrived after the
        // screen opened.
        assertEquals(1, screen.creationRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
    }

    @Test
    public void myStatusWithStorageDeniedShowsTheEmptyLayoutOnBothTabs() throws Exception {
        store("made.mp4", "Made here", "creation");
        MyStatusBinding screen = showMyStatusAndAnswerPermission(PackageManager.PERMISSION_DENIED);
        // When storage is denied, no records are loaded, so the empty layout shows on creations.
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        screen.downloadTabCard.performClick();
        // The downloads list is still switched to visible; the empty layout is shown over it as
        // well.
        assertEquals(View.VISIBLE, screen.downloadRecycler.getVisibility());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
    }

    @Test
    public void cardTapPlaysTheVideoAndBackJustClosesThePreview() throws Exception {
        File made = store("made.mp4", "Made here", "creation");
        grantStorage();
        MyStatusBinding screen = showMyStatus();

        screen.creationRecycler.getChildAt(0).performClick();
        // The start is read from the application's shadow, not the home activity's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewMergedVideoActivty.class.getName(), play.getComponent().getClassName());
        // The card passes its record's file path as the VIDEO extra.
        assertEquals(made.getAbsolutePath(), play.getStringExtra("VIDEO"));

        PreviewMergedVideoActivty preview = Robolectric.buildActivity(PreviewMergedVideoActivty.class, play).setup().get();
        assertEquals(made.getAbsolutePath(), PreviewMergedVideoActivty.getVideoPath(preview));
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        // Back only finishes the preview and starts nothing else, so the user returns to My
        // Status.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void deleteIconDeletesFileRecordAndCardOnlyWhenConfirmed() throws Exception {
        File made = store("made.mp4", "Made here", "creation");
        store("other.mp4", "Other", "creation");
        grantStorage();
        MyStatusBinding screen = showMyStatus();
        // Two creations give two cards; card 0 belongs to made.mp4, as the assert on the remaining
        // title at the end shows.
        assertEquals(2, screen.creationRecycler.getChildCount());

        // The card's imageView is its delete icon; tapping it asks for confirmation and changes
        // nothing yet.
        card(screen.creationRecycler, 0).imageView.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sure_want_to_delete),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button must leave the file, both Realm records and both cards untouched.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(made.exists());
        assertEquals(2, Realm.getDefaultInstance().where(DownloadRecord.class).findAll().size());
        assertEquals(2, screen.creationRecycler.getChildCount());

        card(screen.creationRecycler, 0).imageView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(made.exists());
        // mVideoPath is the Realm field that holds the file path.
        assertNull(Realm.getDefaultInstance().where(DownloadRecord.class).equalTo("mVideoPath", made.getAbsolutePath()).findFirst());
        assertEquals(1, screen.creationRecycler.getChildCount());
        assertEquals("Other", card(screen.creationRecycler, 0).titleView.getText().toString());
    }

    @Test
    public void recordsOutliveARestartOfTheApp() throws Exception {
        store("made.mp4", "Made here", "creation");
        store("saved.mp4", "Saved here", "download");
        grantStorage();

        // A fresh AppClass on the same base context plays the part of a relaunched process;
        // onCreate has to be called by hand here, and it sets AppClass.instance to the new object.
        Application restarted = Instrumentation.newApplication(AppClass.class, RuntimeEnvironment.getApplication().getBaseContext());
        restarted.onCreate();
        assertSame(restarted, AppClass.instance);
        MyStatusBinding screen = showMyStatus();
        // Both records are still listed through the new instance, so they are kept in the default
        // Realm and not in memory.
        assertEquals("Made here", card(screen.creationRecycler, 0).titleView.getText().toString());
        assertEquals(1, screen.downloadRecycler.getAdapter().getItemCount());
    }
}
