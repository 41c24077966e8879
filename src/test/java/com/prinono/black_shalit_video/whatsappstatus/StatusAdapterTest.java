/*
 * Robolectric test of the download and delete icons on a row in the status browser's second list.
 * It creates a status video, grants storage and taps the first row's download icon. It checks that
 * the copy in FunBook/WhatsAppStatus has the expected content and that the row now shows the
 * delete icon in place of the download area. It then confirms deletion in the dialog and checks
 * that only the copy is removed.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Job: a status row's download icon saves a copy, its delete icon asks, then deletes the copy. */
@RunWith(RobolectricTestRunner.class)
public class StatusAdapterTest {

    @Test
    public void downloadIconSavesACopyAndDeleteIconAsksThenDeletesIt() throws IOException {
        File source = MyWhatsappStatusActivityTest.status("d.mp4");
        MyWhatsappStatusActivityTest.grantStorage();
        MyWhatsappStatusActivity activity = Robolectric.buildActivity(MyWhatsappStatusActivity.class).setup().get();
        RecyclerView list = MyWhatsappStatusActivity.getBinding(activity).secondRecycler;
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.img_rowdashlistAdapter_download).performClick();
        // Lets the save and the row refresh that are posted to the main thread finish before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(Environment.getExternalStorageDirectory(), "FunBook/WhatsAppStatus/d.mp4");
        // Reads the copy back as text, so an empty file with the right name fails; it must read
        // d.mp4.
        assertEquals("d.mp4", new String(Files.readAllBytes(saved.toPath())));
        // The row is fetched again because the save can rebind position 0 to a different view
        // holder.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.rel_rowdashlistAdapter_download).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_rowdashlistAdapter_delete).getVisibility());

        row.findViewById(R.id.img_rowdashlistAdapter_delete).performClick();
        // Delete only asks at first; the copy must still exist until the dialog is confirmed.
        assertTrue(saved.exists());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        // Confirming removes only the saved copy, never the status it came from.
        assertTrue(source.exists());
    }
}
