/*
 * Drives the search screen against the local test server: typing into the search box fills the
 * results list, and these tests check the matches, the empty state, paging, opening a result and
 * the back control. A fresh activity and its binding are built before each test. The tests read
 * the adapter's video list through listedTitles. Text changes are followed by TestServer.waitFor,
 * so the asserts after it run only once the server's reply has reached the list.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager2.widget.ViewPager2;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.binding.BaseSearchBinding;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job: search the portrait videos by title, page through the results, open one. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Rebuilt before every test, so no test sees the query or results of another.
     */
    private SearchActivity search;
    /**
     * Taken from the activity through its static accessor; the tests type into it and read its
     * views from it.
     */
    private BaseSearchBinding binding;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, before any activity is built, because every search
        // goes to this server.
        TestServer.start();
    }

    @Before
    public void openSearch() {
        // setup() takes the activity through create, start and resume, so the search box and
        // keyboard are live when a test begins.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        binding = SearchActivity.getBinding(search);
    }

    /** Titles of the listed videos (the blank ad slots left out). */
    private List<String> listedTitles() {
        // Built on every call from the adapter's current list, so a waitFor condition that calls
        // it always sees the latest reply.
        List<String> titles = new java.util.ArrayList<>();
        // Rows whose songName is null are skipped, so the sizes asserted below count real results
        // only.
        for (VideoItem v : search.adapter.videos) if (v.songName != null) titles.add(v.songName);
        return titles;
    }

    @Test
    public void typedTextListsMatchingVideos() {
        binding.searchInput.setText("cake");
        TestServer.waitFor(() -> !listedTitles().isEmpty());
        // The test data holds four titles containing "cake"; every listed title must contain it,
        // ignoring case.
        assertEquals(4, listedTitles().size());
        for (String title : listedTitles()) assertTrue(title.toLowerCase().contains("cake"));

        // A query with no match must empty the list and show the empty layout, not keep the
        // previous four results.
        binding.searchInput.setText("nothing like this");
        TestServer.waitFor(() -> binding.searchEmptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(listedTitles().isEmpty());
    }

    @Test
    public void lateReplyForEarlierTextIsDropped() {
        // "o" is replaced by "cake" straight away, so both requests can be in flight at once.
        binding.searchInput.setText("o");
        binding.searchInput.setText("cake");
        // Waits two seconds of wall-clock time so a late reply for "o" has time to arrive; if it
        // replaced the list, the count would not be 4.
        long end = System.currentTimeMillis() + 2000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(4, listedTitles().size());
    }

    @Test
    public void endOfResultsLoadsNextPageOfSameSearch() {
        binding.searchInput.setText("o");
        // The first page for "o" holds exactly 20 titles.
        TestServer.waitFor(() -> listedTitles().size() == 20);
        // Scrolling to the last adapter position stands in for the user reaching the end of the
        // list.
        binding.resultsList.smoothScrollToPosition(search.adapter.getItemCount() - 1);
        // Idling the main looper for three simulated seconds lets the smooth scroll finish and its
        // end-of-list check run before the next page is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.waitFor(() -> listedTitles().size() > 20);
        Set<String> unique = new HashSet<>(listedTitles());
        // 39 titles, and 39 distinct ones, means the second page added 19 new matches for the same
        // query with no title repeated from page one.
        assertEquals(39, listedTitles().size());
        assertEquals(39, unique.size());
        for (String title : unique) assertTrue(title.toLowerCase().contains("o"));
    }

    @Test
    public void tapOpensTrendingPreviewAtThatVideo() {
        binding.searchInput.setText("cake");
        TestServer.waitFor(() -> !listedTitles().isEmpty());
        // Taps the row at adapter position 2, the third result.
        binding.resultsList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent preview = shadowOf(search).getNextStartedActivity();
        assertEquals(PreviewTrendingVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the tapped position plus the whole result list as a JSON array of
        // VideoItem under ALLVIDEO.
        assertEquals(2, preview.getIntExtra("SELECTED_POSITION", -1));
        VideoItem[] all = new Gson().fromJson(preview.getStringExtra("ALLVIDEO"), VideoItem[].class);
        // Index 2 of the decoded array must match the tapped row, so the list is passed in adapter
        // order.
        assertEquals(search.adapter.videos.get(2).songName, all[2].songName);
        // Builds the preview from the very intent the search started, so its pager must open on
        // the tapped video.
        PreviewTrendingVideoActivity opened = Robolectric.buildActivity(PreviewTrendingVideoActivity.class, preview).setup().get();
        assertEquals(2, ((ViewPager2) opened.findViewById(R.id.pager_PreviewTrendingVideo)).getCurrentItem());
    }

    @Test
    public void backHidesKeyboard() {
        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is expected to be showing as soon as the screen opens.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        android.view.ViewGroup bar = (android.view.ViewGroup) binding.searchInput.getParent();
        // The first child of the search box's parent is the back control; tapping it must hide the
        // keyboard and finish the activity.
        bar.getChildAt(0).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(search.isFinishing());
    }
}
