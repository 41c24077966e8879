/*
 * Opens the home screen's templates tab through the CreateVideoFragmentTest helpers and waits for
 * its category row and 20 templates. It then taps the second category and checks that the launched
 * Intent carries that category's label as CATEGORY_NAME. VideoStatusListActivity is built from
 * that same Intent, and the test waits for 12 laid-out items and checks that the toolbar title
 * matches the label. Scrolling to the end must leave the count at 12 with the empty layout hidden,
 * and the back arrow must finish the activity.
 */
package com.prinono.black_shalit_video.createstaus;

import static com.prinono.black_shalit_video.dash.CreateVideoFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.dash.CreateVideoFragment;
import com.prinono.black_shalit_video.dash.CreateVideoFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a category tap lists that category's templates, paged, under its name; the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoStatusListActivityTest {

    /**
     * Runs once before this class's test, because the lists it waits on are loaded from this
     * server.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void categoryTapListsItsTemplatesAndBackCloses() {
        CreateVideoFragment fragment = CreateVideoFragmentTest.openTemplatesTab();
        CreateVideoFragmentTest.waitForLists(fragment, 20);
        RecyclerView categories = CreateVideoFragmentTest.categoryRow(fragment);
        // Position 1 is the second category. findViewHolderForAdapterPosition returns null for an
        // unbound position, so this relies on waitForLists having laid the row out.
        View second = categories.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) second.findViewById(com.prinono.black_shalit_video.R.id.txt_rowCategory_lable)).getText().toString();
        second.performClick();
        // Takes the Intent recorded by the click and reuses it unchanged to build the list
        // activity.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(name, intent.getStringExtra("CATEGORY_NAME"));

        VideoStatusListActivity list = Robolectric.buildActivity(VideoStatusListActivity.class, intent).setup().get();
        // Waits for both the count of 12 and at least one laid-out child, so the scroll below has
        // content to reach the end of.
        waitFor(() -> list.binding.recyclerView.getAdapter().getItemCount() == 12 && list.binding.recyclerView.getChildCount() > 0);
        ViewGroup toolbar = list.binding.toolbar;
        // The test depends on toolbar child order: child 0 is the back arrow tapped at the end,
        // child 1 the title TextView.
        assertEquals(name, ((TextView) toolbar.getChildAt(1)).getText().toString());

        // Reaching the end asks for another page. Once refreshing stops, the count is checked to
        // be unchanged at 12.
        CreateVideoFragmentTest.scrollToEnd(list.binding.scrollView);
        waitFor(() -> !list.binding.swipeRefresh.isRefreshing());
        assertEquals(12, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.binding.emptyLayout.getVisibility());

        toolbar.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
    }
}
