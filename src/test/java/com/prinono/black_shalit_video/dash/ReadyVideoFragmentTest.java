/*
 * Robolectric tests for the first tab of the home screen, which shows a strip list (mEmptyList)
 * and a staggered video grid (mTrendingList) fed by the test server. openTab waits until both
 * lists are filled and the refresh spinner has stopped, and other test classes use it to reach the
 * tab. pull imitates the end of a swipe gesture by calling the swipe layout's listener directly,
 * and the tests check item counts and the offset after paging, reloading and switching
 * orientation.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.TestServer;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Jobs: the ready-video tab loads, reloads and pages its two lists, and switches orientation. */
@RunWith(RobolectricTestRunner.class)
public class ReadyVideoFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** Starts the home screen and waits for the ready-video tab's first load. */
    static ReadyVideoFragment openTab() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        ReadyVideoFragment fragment = (ReadyVideoFragment) DashActivity.getFirstFragment(dash);
        // Ready means the strip has an adapter, the grid has items and no refresh is running.
        TestServer.waitFor(() -> fragment.binding.mEmptyList.getAdapter() != null && videos(fragment).getItemCount() > 0
                && !fragment.binding.mSwipeRefresh.isRefreshing());
        return fragment;
    }

    static RecyclerView.Adapter<?> videos(ReadyVideoFragment fragment) {
        return fragment.binding.mTrendingList.getAdapter();
    }

    static String firstVideo(ReadyVideoFragment fragment) {
        // The first item's video URL identifies which list the grid holds after an orientation
        // switch.
        return ((DashListAdapter) videos(fragment)).videos.get(0).getVideoUrl();
    }

    /** What the swipe layout does when a pull gesture ends: calls the app's listener with its direction. */
    static void pull(ReadyVideoFragment fragment, SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayout swipe = fragment.binding.mSwipeRefresh;
        // Refreshing is set first, as the layout would set it, so the wait below ends only when
        // the app's load clears it; the listener is read from the private field mListener by
        // reflection.
        swipe.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh(direction);
        TestServer.waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void readyVideoListsLoadReloadAndPage() {
        ReadyVideoFragment fragment = openTab();
        assertEquals(10, fragment.binding.mEmptyList.getAdapter().getItemCount());
        assertEquals(24, videos(fragment).getItemCount()); // 20 videos, a blank ad slot at 5, 10, 15, 20
        // The blank ad slots have an empty video URL.
        assertEquals("", ((DashListAdapter) videos(fragment)).videos.get(5).getVideoUrl());

        // scrolled to the end: the next frame reports the scroll, the next page is appended
        fragment.binding.mScrollView.fullScroll(View.FOCUS_DOWN);
        // dispatchOnScrollChanged is hidden, so it is called by reflection to run the scroll
        // listeners after the jump to the bottom.
        ReflectionHelpers.callInstanceMethod(fragment.binding.mScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        ReflectionHelpers.callInstanceMethod(fragment.binding.mScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The next page adds 25 items, taking the grid from 24 to 49.
        TestServer.waitFor(() -> videos(fragment).getItemCount() == 49 && !fragment.binding.mSwipeRefresh.isRefreshing());

        pull(fragment, SwipyRefreshLayoutDirection.BOTTOM);
        // A bottom pull appends 13 more items, for 62.
        assertEquals(62, videos(fragment).getItemCount());

        RecyclerView.Adapter<?> strip = fragment.binding.mEmptyList.getAdapter();
        pull(fragment, SwipyRefreshLayoutDirection.TOP);
        // A top pull replaces the strip's adapter and resets the grid to its first 24 items.
        TestServer.waitFor(() -> fragment.binding.mEmptyList.getAdapter() != strip && videos(fragment).getItemCount() == 24);
        // After the reload the offset is "20" again and the strip still holds 10 items.
        assertEquals("20", fragment.offset);
        assertEquals(10, fragment.binding.mEmptyList.getAdapter().getItemCount());
    }

    @Test
    public void failedFirstLoadShowsEmptyLayoutUntilARefreshBringsVideos() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the refresh.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the first load fails and the empty layout shows with an empty
        // grid.
        shadowOf(cm).setActiveNetworkInfo(null);
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        ReadyVideoFragment fragment = (ReadyVideoFragment) DashActivity.getFirstFragment(dash);
        TestServer.waitFor(() -> fragment.binding.mEmptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, videos(fragment).getItemCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, a top pull loads the 24 items and hides the empty layout.
        pull(fragment, SwipyRefreshLayoutDirection.TOP);
        TestServer.waitFor(() -> videos(fragment).getItemCount() == 24);
        assertEquals(View.GONE, fragment.binding.mEmptyLayout.getVisibility());
    }

    @Test
    public void orientationButtonSwitchesBothListsAndBack() {
        ReadyVideoFragment fragment = openTab();
        String portraitFirst = firstVideo(fragment);
        RecyclerView.Adapter<?> strip = fragment.binding.mEmptyList.getAdapter();

        fragment.binding.mAddButton.performClick();
        // 1100 ms of looper time lets the button's rotation finish before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(90f, fragment.binding.mAddButton.getRotation(), 0.01f);
        // Landscape: the button is turned 90 degrees, the grid has one span, and both lists are
        // reloaded with other videos and the offset set to "20".
        assertEquals(1, ((StaggeredGridLayoutManager) fragment.binding.mTrendingList.getLayoutManager()).getSpanCount());
        TestServer.waitFor(() -> videos(fragment).getItemCount() == 24 && fragment.binding.mEmptyList.getAdapter() != strip);
        assertEquals("20", fragment.offset);
        assertNotEquals(portraitFirst, firstVideo(fragment));
        // In landscape the strip adapter's horizontal flag is false.
        assertFalse(((TrendingListAdapter) fragment.binding.mEmptyList.getAdapter()).horizontal);

        fragment.binding.mAddButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0f, fragment.binding.mAddButton.getRotation(), 0.01f);
        // Back in portrait the grid has two spans again, the first video returns, and the strip's
        // horizontal flag is true.
        assertEquals(2, ((StaggeredGridLayoutManager) fragment.binding.mTrendingList.getLayoutManager()).getSpanCount());
        TestServer.waitFor(() -> videos(fragment).getItemCount() == 24 && portraitFirst.equals(firstVideo(fragment)));
        assertTrue(((TrendingListAdapter) fragment.binding.mEmptyList.getAdapter()).horizontal);
    }
}
