/*
 * Starts WebcontentActivity through its full lifecycle once for each OPEN_FOR value. For each run
 * it reads the URL the WebView last loaded from Robolectric's shadow and checks that it is the
 * web-page base property plus the page name. It then fetches that URL to confirm the server
 * returns a non-empty body, compares the title text with the string resource, and checks that the
 * back image finishes the activity.
 */
package com.prinono.black_shalit_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prinono.black_shalit_video.binding.WebContentBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

/** Job: the privacy, terms and about pages, each from the web-page base with its own title. */
@RunWith(RobolectricTestRunner.class)
public class WebcontentActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private static void opensPage(String openFor, String page, int title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebcontentActivity.class).putExtra("OPEN_FOR", openFor);
        WebcontentActivity activity = Robolectric.buildActivity(WebcontentActivity.class, intent).setup().get();
        // The activity does not expose its binding, so the binding is recovered from the content
        // frame's first child, the root of the inflated layout.
        WebContentBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        String url = shadowOf(binding.webView).getLastLoadedUrl();
        assertEquals(System.getProperty("webpage.base.url") + page, url);
        // A real HTTP fetch through URL; TLS works because TestServer has pointed the JVM trust
        // store at the server's certificate.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals(activity.getString(title), ((TextView) binding.titleText).getText().toString());
        binding.backImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesLoadWithTheirTitlesAndBackCloses() throws Exception {
        // Each call passes the intent key, the page name appended to the base, and the title
        // resource, e.g. PRIVACY_POLICY loads base + "privacy_policy".
        opensPage("PRIVACY_POLICY", "privacy_policy", R.string.menu_privacy);
        opensPage("TERMS_AND_CONDITIONS", "terms_conditions", R.string.terms_conditions);
        opensPage("ABOUT_US", "about_us", R.string.about_us);
    }
}
