/*
 * Checks the WhatsApp status browser opened from the home screen's drawer. status writes files
 * into the status folder under external storage, and grantStorage grants storage access.
 * openFromDrawer reaches the browser through the drawer menu as a user would. The tests check how
 * files are split between the two tabs, tab styling, the back control, and a status path that
 * cannot be listed. status and grantStorage are also used by DisplayWhatsAppStatusActivityTest.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.MyWhatsappStatusBinding;
import com.prinono.black_shalit_video.dash.DashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Job: the WhatsApp status browser, opened from the drawer, lists the statuses in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyWhatsappStatusActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class before any activity is built.
        TestServer.start();
    }

    static File status(String name) throws IOException {
        // mkdirs creates the whole chain, including the hidden ".Statuses" folder, and does
        // nothing if it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is just the file name's bytes; these tests sort files by extension, and
            // tests that need a real image or video overwrite it.
            out.write(name.getBytes());
        }
        return file;
    }

    static void grantStorage() {
        // Both read and write are granted, as the browser and the save action need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the browser as a user does: the drawer row of the home screen. */
    static MyWhatsappStatusActivity openFromDrawer() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The drawer is found as the parent of img_NavShadow, and its third child is the menu
        // list.
        ViewGroup drawer = (ViewGroup) dash.findViewById(R.id.img_NavShadow).getParent();
        RecyclerView menu = (RecyclerView) drawer.getChildAt(2);
        // Menu row 3 opens the status browser.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The start is not immediate, so the looper is moved 200 simulated ms before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(MyWhatsappStatusActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyWhatsappStatusActivity.class, next).setup().get();
    }

    @Test
    public void listsVideosAndPhotosInTwoTabsAndBackCloses() throws IOException {
        status("a.mp4");
        status("b.jpg");
        status("c.png");
        grantStorage();
        MyWhatsappStatusActivity activity = openFromDrawer();
        MyWhatsappStatusBinding binding = MyWhatsappStatusActivity.getBinding(activity);
        int accent = ContextCompat.getColor(activity, R.color.color_FF6767);
        int white = ContextCompat.getColor(activity, R.color.color_white);

        // One video in secondRecycler and two images in firstRecycler, so .jpg and .png both count
        // as photos.
        assertEquals(1, binding.secondRecycler.getAdapter().getItemCount());
        assertEquals(2, binding.firstRecycler.getAdapter().getItemCount());
        // The second tab, with the videos, is selected on open and takes the accent colour.
        assertEquals(View.VISIBLE, binding.secondRecycler.getVisibility());
        assertEquals(View.GONE, binding.firstRecycler.getVisibility());
        assertEquals(accent, binding.secondTabCard.getCardBackgroundColor().getDefaultColor());

        binding.firstTabCard.performClick();
        assertEquals(View.VISIBLE, binding.firstRecycler.getVisibility());
        assertEquals(View.GONE, binding.secondRecycler.getVisibility());
        // The selected tab takes the accent background with white text, and the other tab's card
        // turns white.
        assertEquals(accent, binding.firstTabCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(white, binding.firstTabText.getCurrentTextColor());
        assertEquals(white, binding.secondTabCard.getCardBackgroundColor().getDefaultColor());

        binding.secondTabCard.performClick();
        assertEquals(View.VISIBLE, binding.secondRecycler.getVisibility());
        assertEquals(accent, binding.secondTabCard.getCardBackgroundColor().getDefaultColor());

        // The first child of the root is the top bar, and its first child is the back control.
        ViewGroup topBar = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        topBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStatusFolderThatCannotBeListedShowsEmptyTabs() throws IOException {
        // A plain file at the folder's path exists, but listFiles gives null for it.
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // Creates the parent folders so createNewFile can put a plain file at the status folder's
        // path.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        grantStorage();
        MyWhatsappStatusBinding binding = MyWhatsappStatusActivity.getBinding(openFromDrawer());
        // With listFiles returning null, both tabs must load zero items rather than fail.
        assertEquals(0, binding.secondRecycler.getAdapter().getItemCount());
        assertEquals(0, binding.firstRecycler.getAdapter().getItemCount());
    }
}
