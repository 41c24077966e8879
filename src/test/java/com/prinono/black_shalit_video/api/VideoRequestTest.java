/*
 * Checks the order in which VideoRequest reports a reply to its callback. Each network test queues
 * one JSON reply on a MockWebServer, points videoapi.base.url at it and issues the categories call
 * through a fresh Activity. It then pumps the main looper until the outcome arrives. A Recorder
 * logs every callback by name, so one string comparison covers both which callbacks fired and
 * their order.
 */
package com.prinono.black_shalit_video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.classes.AppClass;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** VideoRequest's handling of a reply: success, error status, and no network. */
@RunWith(RobolectricTestRunner.class)
public class VideoRequestTest {
    private static MockWebServer web;

    @BeforeClass
    public static void startServer() throws Exception {
        web = new MockWebServer();
        web.start();
        // The base URL is read when createApiService builds the service, so the property must be
        // set before any request is made.
        System.setProperty("videoapi.base.url", web.url("/ws/v1/api/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        web.shutdown();
        // Cleared so this class's server address does not leak into later test classes that read
        // the same property.
        System.clearProperty("videoapi.base.url");
    }

    /** Records what VideoRequest reports, in order. */
    static class Recorder implements VideoCallback {
        /**
         * Callback names in arrival order, e.g. [show, hide, success]; result keeps the object
         * handed to onSuccess.
         */
        final List<String> events = new ArrayList<>();
        JSONObject result;

        public void showProgress() { events.add("show"); }
        public void hideProgress() { events.add("hide"); }
        public void onSuccess(JSONObject jsonObject) { result = jsonObject; events.add("success"); }
        public void onError() { events.add("error"); }
    }

    private Recorder request(String reply) {
        // MockWebServer answers requests in queue order, one queued reply per request, so each
        // test queues exactly one reply.
        web.enqueue(new MockResponse().setBody(reply));
        Activity activity = Robolectric.setupActivity(Activity.class);
        Recorder recorder = new Recorder();
        new VideoRequest(activity, AppClass.createApiService().fetchCategories(), recorder);
        // "hide" arrives before the outcome, so the wait also needs a third event, which is the
        // success or error that follows it.
        TestServer.waitFor(() -> recorder.events.contains("hide") && recorder.events.size() > 2);
        return recorder;
    }

    @Test
    public void elementZeroWithStatusTrueReachesOnSuccess() throws Exception {
        // Only element 0 of the response array is judged. Its status "true" gives onSuccess, and
        // the offset "20" read back shows that element 0 itself is what gets passed on.
        Recorder r = request("{\"response\":[{\"status\":\"true\",\"offset\":\"20\"},{\"status\":\"false\"}]}");
        assertEquals("[show, hide, success]", r.events.toString());
        assertEquals("20", r.result.getString("offset"));
    }

    @Test
    public void anyOtherStatusReachesOnError() {
        // "True" with a capital T counts as failure, so the status comparison is case-sensitive.
        Recorder r = request("{\"response\":[{\"status\":\"True\",\"response_msg\":\"No data\"}]}");
        assertEquals("[show, hide, error]", r.events.toString());
    }

    @Test
    public void noNetworkShowsTheToastAndOnError() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request stops before any call is made: only error is
        // recorded, show is never reported, and no result is set.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();
        new VideoRequest(activity, AppClass.createApiService().fetchCategories(), recorder);
        assertEquals("[error]", recorder.events.toString());
        assertEquals("Check your network connection", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.result);
    }
}
