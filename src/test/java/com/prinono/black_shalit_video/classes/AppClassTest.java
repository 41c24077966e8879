/*
 * Checks that Robolectric's application object is the one stored in AppClass.instance. It also
 * checks that a categories call built by createApiService reaches a MockWebServer at the
 * configured base URL, and that the reply body comes back unchanged.
 */
package com.prinono.black_shalit_video.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the app starts, and its API service talks to the configured base URL. */
@RunWith(RobolectricTestRunner.class)
public class AppClassTest {
    private static MockWebServer web;

    @BeforeClass
    public static void startServer() throws Exception {
        web = new MockWebServer();
        web.start();
        // Must be set before createApiService runs, because that call reads the base URL.
        System.setProperty("videoapi.base.url", web.url("/ws/v1/api/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        web.shutdown();
        System.clearProperty("videoapi.base.url");
    }

    @Test
    public void applicationStartsAndApiCallsGoToTheConfiguredBaseUrl() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppClass.instance);

        web.enqueue(new MockResponse().setBody("{\"response\":[{\"status\":\"true\",\"list\":[]}]}"));
        // execute() runs the call synchronously on this thread, so no looper pumping is needed
        // before reading the body.
        String body = AppClass.createApiService().fetchCategories().execute().body().string();

        // The recorded request path is the base path with "categoryList" appended, which shows the
        // service resolves relative to the configured base.
        assertEquals("/ws/v1/api/categoryList", web.takeRequest().getPath());
        assertEquals("{\"response\":[{\"status\":\"true\",\"list\":[]}]}", body);
    }
}
