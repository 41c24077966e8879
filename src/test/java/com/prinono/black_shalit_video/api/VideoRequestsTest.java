/*
 * Fetches the app's video lists through VideoRequests, against the server TestServer starts, and
 * checks paging, category, search, filter and mode through the replies' contents. Each helper
 * builds a fresh Activity, launches one request with a Recorder from VideoRequestTest, and pumps
 * the main looper until success or error is recorded. Assertions then read the "list" array and
 * "offset" field from the JSON object passed to onSuccess.
 */
package com.prinono.black_shalit_video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prinono.black_shalit_video.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The video lists, fetched the way the app fetches them, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoRequestsTest {

    @BeforeClass
    public static void startServer() {
        // Also sets videoapi.base.url, which VideoRequests reads when it builds its request.
        TestServer.start();
    }

    /**
     * Arguments are category id, search text and offset; the fourth argument to launchVideoList is
     * held at "" in every call.
     */
    private VideoRequestTest.Recorder videoList(String category, String search, String offset) {
        VideoRequestTest.Recorder r = new VideoRequestTest.Recorder();
        VideoRequests.launchVideoList(Robolectric.setupActivity(Activity.class), category, search, "", offset, r);
        // Waits for either outcome so a failed request ends the wait instead of timing out; the
        // caller then reads result, which is null after an error.
        TestServer.waitFor(() -> r.events.contains("success") || r.events.contains("error"));
        return r;
    }

    /**
     * Arguments are search text, filter, mode and offset; launchReadyVideoList's second argument
     * is held at "".
     */
    private VideoRequestTest.Recorder readyList(String search, String filter, String mode, String offset) {
        VideoRequestTest.Recorder r = new VideoRequestTest.Recorder();
        VideoRequests.launchReadyVideoList(Robolectric.setupActivity(Activity.class), search, "", filter, mode, offset, r);
        TestServer.waitFor(() -> r.events.contains("success") || r.events.contains("error"));
        return r;
    }

    /**
     * Collects each item's "video" value into a set, so items repeated across pages count once.
     */
    private static Set<String> titles(JSONArray list) throws Exception {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.length(); i++) titles.add(list.getJSONObject(i).getString("video"));
        return titles;
    }

    @Test
    public void firstPageAndItsOffsetFetchTheNextPage() throws Exception {
        JSONObject first = videoList("", "", "0").result;
        assertEquals(20, first.getJSONArray("list").length());
        // The offset returned with the first page is sent back unchanged to request the following
        // page.
        JSONObject second = videoList("", "", first.getString("offset")).result;
        assertEquals(20, second.getJSONArray("list").length());
        Set<String> both = titles(first.getJSONArray("list"));
        both.addAll(titles(second.getJSONArray("list")));
        // Two pages of 20 giving 40 distinct values shows the second page does not repeat any item
        // of the first.
        assertEquals(40, both.size());
    }

    @Test
    public void categoryFilterKeepsOnlyThatCategory() throws Exception {
        // Category ids "2" and "1" are fetched from offset 0; every item under "2" must carry the
        // same category name, and that name must differ from the first item under "1".
        JSONArray list = videoList("2", "", "0").result.getJSONArray("list");
        JSONArray other = videoList("1", "", "0").result.getJSONArray("list");
        assertTrue(list.length() > 0);
        String name = list.getJSONObject(0).getString("category");
        for (int i = 0; i < list.length(); i++) assertEquals(name, list.getJSONObject(i).getString("category"));
        assertFalse(name.equals(other.getJSONObject(0).getString("category")));
    }

    @Test
    public void searchMatchesTitles() throws Exception {
        JSONArray list = videoList("", "cake", "0").result.getJSONArray("list");
        assertTrue(list.length() > 0);
        for (int i = 0; i < list.length(); i++) {
            // Lowercasing the title makes the match case-insensitive, e.g. a title containing
            // "Cake" still passes.
            assertTrue(list.getJSONObject(i).getString("title").toLowerCase().contains("cake"));
        }
    }

    @Test
    public void trendingInOneMode() throws Exception {
        // In Landscape mode, "trending" must return a non-empty subset smaller than the full page
        // of 20 that "new" returns.
        JSONArray trending = readyList("", "trending", "Landscape", "0").result.getJSONArray("list");
        JSONArray all = readyList("", "new", "Landscape", "0").result.getJSONArray("list");
        assertTrue(trending.length() > 0);
        assertTrue(trending.length() < 20);
        assertEquals(20, all.length());
        assertFalse(titles(trending).isEmpty());
    }

    @Test
    public void aRequestThatMatchesNothingReachesOnError() {
        VideoRequestTest.Recorder r = readyList("no such video anywhere", "", "Portrait", "0");
        // A search with no matches still shows and hides progress, and then reports error instead
        // of success with an empty list.
        assertEquals("[show, hide, error]", r.events.toString());
    }
}
