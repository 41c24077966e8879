/*
 * Robolectric tests of the screen that lists saved status copies in separate photo and video tabs.
 * The first test starts in the status browser, saves the first row's video with its download icon,
 * follows the third tab card to the saved screen, and then checks each tab's list, card colour and
 * empty layout. The second test puts a copy in the save folder before storage is granted and
 * checks that the list fills only after the permission prompt reports success.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.DexterActivity;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BaseSavedWhatsAppStatusBinding;
import com.prinono.black_shalit_video.binding.MyWhatsappStatusBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** Job: the saved card lists the saved copies in photo and video tabs, with the empty layout for an empty tab. */
@RunWith(RobolectricTestRunner.class)
public class SavedWhatsAppStatusActivityTest {

    @Test
    public void savedCardListsSavedCopiesByTabAndShowsEmptyLayoutForAnEmptyTab() throws IOException {
        MyWhatsappStatusActivityTest.status("s.mp4");
        MyWhatsappStatusActivityTest.grantStorage();
        MyWhatsappStatusActivity browser = Robolectric.buildActivity(MyWhatsappStatusActivity.class).setup().get();
        MyWhatsappStatusBinding browserBinding = MyWhatsappStatusActivity.getBinding(browser);
        // Runs work posted to the main thread so the list is laid out; without a laid-out row at
        // position 0, findViewHolderForAdapterPosition returns null and the click throws.
        shadowOf(Looper.getMainLooper()).idle();
        browserBinding.secondRecycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_rowdashlistAdapter_download).performClick();
        // Robolectric records the intent this click starts instead of launching it, so the test
        // builds the next activity itself.
        browserBinding.thirdTabCard.performClick();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(SavedWhatsAppStatusActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent so the saved screen gets whatever the browser put in it.
        SavedWhatsAppStatusActivity saved = Robolectric.buildActivity(SavedWhatsAppStatusActivity.class, next).setup().get();
        BaseSavedWhatsAppStatusBinding binding = SavedWhatsAppStatusActivity.getBinding(saved);
        int accent = ContextCompat.getColor(saved, R.color.color_FF6767);
        // The single saved copy is an .mp4, so it is counted in the video list and the photo list
        // stays at zero.
        assertEquals(1, binding.videosList.getAdapter().getItemCount());
        assertEquals(0, binding.photosList.getAdapter().getItemCount());
        // The video tab is selected first: its list shows, its card has the accent colour, and
        // because it has an item the empty layout is hidden.
        assertEquals(View.VISIBLE, binding.videosList.getVisibility());
        assertEquals(accent, binding.videosTabCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, binding.emptyLayout.getVisibility());

        binding.photosTabCard.performClick();
        assertEquals(View.VISIBLE, binding.photosList.getVisibility());
        assertEquals(View.GONE, binding.videosList.getVisibility());
        assertEquals(accent, binding.photosTabCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, binding.emptyLayout.getVisibility());

        // Switching back checks that the empty layout follows the chosen tab and does not stay
        // visible once it has been shown.
        binding.videosTabCard.performClick();
        assertEquals(View.VISIBLE, binding.videosList.getVisibility());
        assertEquals(View.GONE, binding.emptyLayout.getVisibility());
    }

    @Test
    public void savedCopiesHideTheEmptyLayoutOnceStorageIsGranted() throws IOException {
        // The copy is written straight into the save folder, so this test needs nothing from the
        // browser screen.
        File copy = new File(Environment.getExternalStorageDirectory(), "FunBook/WhatsAppStatus/s.mp4");
        copy.getParentFile().mkdirs();
        copy.createNewFile();
        SavedWhatsAppStatusActivity saved = Robolectric.buildActivity(SavedWhatsAppStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseSavedWhatsAppStatusBinding binding = SavedWhatsAppStatusActivity.getBinding(saved);
        binding.photosTabCard.performClick(); // no list yet: the empty layout, no crash
        assertEquals(View.VISIBLE, binding.emptyLayout.getVisibility());
        binding.videosTabCard.performClick();
        // By now the screen has asked for storage through Dexter, whose prompt activity is the
        // next started intent; building that activity lets the test answer the request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        MyWhatsappStatusActivityTest.grantStorage();
        // Robolectric grants the permissions first, so any later permission check agrees with this
        // result; 0 is PackageManager.PERMISSION_GRANTED for both.
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0, 0});
        // Lets the granted callback and the list load run before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.videosList.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.emptyLayout.getVisibility());
    }
}
