/*
 * Drives the home DashActivity under Robolectric, building a fresh activity before each test
 * against the shared TestServer. Views are found through the data binding of the content root, by
 * their visible text, or by child position. Helpers move the main looper forward by set amounts so
 * that delayed actions can be checked at exact times. The tests cover tab switching, and the
 * share, search and rate top icons, including the toast when no market app resolves. They also
 * check the Intent each drawer row starts after its delay, and the back button closing the drawer
 * or exiting through a dialog.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.WebcontentActivity;
import com.prinono.black_shalit_video.binding.DashActivityBinding;
import com.prinono.black_shalit_video.mystatus.MyStatusFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen: tabs, top icons, drawer menu and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {
    /**
     * Reassigned by openHome before every test, so no activity state carries from one test to the
     * next.
     */
    private DashActivity dash;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openHome() {
        dash = Robolectric.buildActivity(DashActivity.class).setup().get();
    }

    private DashActivityBinding binding() {
        // The layout root is the first child of android.R.id.content. DataBindingUtil.getBinding
        // returns the binding attached to that view.
        return androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) dash.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if none matches. Tab callers click the match's parent, because the label
     * sits inside the clickable tab.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * A tab click only shows up here after the fragment transaction has run, which is why each
     * click is followed by idle().
     */
    private Object shownTab() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.fl_Dash);
    }

    /**
     * Runs the tasks that are due now, without advancing the looper clock.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirFragments() {
        // The videos tab is the one shown on launch.
        assertTrue(shownTab() instanceof ReadyVideoFragment);
        ((View) withText(dash.getWindow().getDecorView(), dash.getString(R.string.tab_templates)).getParent()).performClick();
        idle();
        assertTrue(shownTab() instanceof CreateVideoFragment);
        ((View) withText(dash.getWindow().getDecorView(), dash.getString(R.string.tab_my_status)).getParent()).performClick();
        idle();
        assertTrue(shownTab() instanceof MyStatusFragment);
        ((View) withText(dash.getWindow().getDecorView(), dash.getString(R.string.tab_videos)).getParent()).performClick();
        idle();
        // An identity check: going back to videos shows the same first-fragment instance rather
        // than a new one.
        assertTrue(shownTab() == DashActivity.getFirstFragment(dash));
    }

    @Test
    public void topIconsShareSearchAndRate() {
        // The chooser wraps a text/plain Intent whose text holds the store details link with this
        // package id.
        binding().imgTopIcon1.performClick();
        Intent chooser = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + dash.getPackageName()));

        binding().imgTopIcon3.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());

        binding().imgTopIcon4.performClick();
        assertEquals("market://details?id=" + dash.getPackageName(), shadowOf(dash).getNextStartedActivity().getDataString());
        // With checkActivities(true), starting an Intent that no activity resolves fails instead
        // of being recorded. The second rate tap therefore starts nothing and shows the toast.
        shadowOf(dash.getApplication()).checkActivities(true);
        binding().imgTopIcon4.performClick();
        assertNull(shadowOf(dash).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    /** One second of frames, drawn as the screen draws them (the drawer slides while it is drawn). */
    private void drawFrames() {
        // Offscreen target for drawing. 60 frames of 16 ms come to 960 ms, enough for the drawer
        // slide to finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            dash.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Taps a drawer row; the action must start 200 ms later, no sooner. */
    private Intent tapRow(RecyclerView menu, int row) {
        // Scrolling first makes sure the row is bound; otherwise findViewHolderForAdapterPosition
        // would return null.
        menu.scrollToPosition(row);
        idle();
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Checks the boundary of the delay: nothing has started at 199 ms, and the action runs by
        // 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(shadowOf(dash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // After the delay, the tapped row's icon must be ic_nav_selected, compared by the resource
        // id it was created from.
        View icon = menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_roNavigation_menu);
        assertEquals(R.drawable.ic_nav_selected, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        // Returns null when the row starts no activity, as rows 4 and 0 do.
        return shadowOf(dash).getNextStartedActivity();
    }

    @Test
    public void drawerRowsDoTheirActions() {
        binding().imgTopIcon2.performClick();
        drawFrames();
        assertTrue(binding().drawerLayout.isDrawerOpen(GravityCompat.START));
        // The menu is found by position: child 2 of the drawer layout's child 1.
        RecyclerView menu = (RecyclerView) ((ViewGroup) binding().drawerLayout.getChildAt(1)).getChildAt(2);

        Intent myStatus = tapRow(menu, 1);
        // Row 1 sends TAB 2. Building a new DashActivity from that Intent must show
        // MyStatusFragment, which proves the extra is honoured.
        assertEquals(2, myStatus.getIntExtra("TAB", 0));
        DashActivity opened = Robolectric.buildActivity(DashActivity.class, myStatus).setup().get();
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.fl_Dash) instanceof MyStatusFragment);
        // Discards the permission request started by opened, so it is not taken as a later row's
        // Intent.
        shadowOf(opened).getNextStartedActivity(); // My Status asks for the storage permissions
        assertEquals(2, tapRow(menu, 2).getIntExtra("TAB", 0));
        assertEquals(com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.class.getName(),
                tapRow(menu, 3).getComponent().getClassName());
        // Row 4 starts no activity.
        assertNull(tapRow(menu, 4));
        assertEquals("market://details?id=" + dash.getPackageName(), tapRow(menu, 5).getDataString());
        assertEquals("market://details?id=" + dash.getPackageName(), tapRow(menu, 6).getDataString());
        Intent share = tapRow(menu, 7).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + dash.getPackageName()));
        Intent feedback = tapRow(menu, 8).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@app.example", feedback.getData().getSchemeSpecificPart());
        assertEquals("com.instagram.android", tapRow(menu, 9).getPackage());
        assertEquals("https://www.facebook.com/narendramodi", tapRow(menu, 10).getDataString());
        Intent privacy = tapRow(menu, 11);
        assertEquals(WebcontentActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("PRIVACY_POLICY", privacy.getStringExtra("OPEN_FOR"));
        // Row 0 also starts nothing, checked last after every other row.
        assertNull(tapRow(menu, 0));

        // With the drawer open, back closes it. The frames are drawn so that the slide completes
        // before the check.
        dash.onBackPressed();
        drawFrames();
        assertFalse(binding().drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeExit() {
        // With no drawer open, back shows the exit dialog. No dismisses it and keeps the activity,
        // while Yes on the next dialog finishes the activity.
        dash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_DialogExit_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dash.isFinishing());
        dash.onBackPressed();
        // The second back press opens a new dialog, so the latest dialog is fetched again rather
        // than reusing the first one.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_DialogExit_yes).performClick();
        assertTrue(dash.isFinishing());
    }
}
