/*
 * Shows one of three web pages in a WebView, chosen by the "OPEN_FOR" string extra of the
 * launching intent. onCreate binds the layout and its handler. loadPage then attaches a client
 * that shows the progress bar until the page finishes, enables JavaScript and loads the base URL
 * with the page name appended, and a string resource is passed to the binding's url variable.
 */
package com.prinono.black_shalit_video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.binding.WebContentBinding;
import com.prinono.black_shalit_video.util.AppUtils;

public class WebcontentActivity extends AppCompatActivity {


    private WebContentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this
                , R.layout.activity_webcontent);
        AppUtils.logKeyHash(this);

        ActionListener actionListener = new ActionListener();
        binding.setHandler(actionListener);

        // Any OPEN_FOR value other than the three below matches no case, so no page loads and the
        // url variable is not set.
        switch (getIntent().getStringExtra("OPEN_FOR")) {
            case "PRIVACY_POLICY":
                loadPage("privacy_policy");
                binding.setUrl(getString(R.string.menu_privacy));
                break;
            case "TERMS_AND_CONDITIONS":
                loadPage("terms_conditions");
                binding.setUrl(getString(R.string.terms_conditions));
                break;
            case "ABOUT_US":
                loadPage("about_us");
                binding.setUrl(getString(R.string.about_us));
                break;
        }

    }

    private void loadPage(String page) {
        // A new client is created on each call, and its constructor makes the progress bar visible
        // right away.
        binding.webView.setWebViewClient(new ProgressWebViewClient(binding.progressBar));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setBackgroundColor(ContextCompat.getColor(WebcontentActivity.this, android.R.color.white));
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        // The page name is appended to the base URL without encoding, so callers pass only the
        // plain names used above.
        binding.webView.loadUrl(System.getProperty("webpage.base.url", "https://api.example/ws/v1/api//") + page);
    }

    // Handler object bound to the layout; the back icon calls onBackPressed(View).
    public final class ActionListener {
        public void onBackPressed(View v) {
            WebcontentActivity.this.onBackPressed();
        }
    }

    /**
     * Uses the progress bar only to change its visibility. The bar is shown when the client is
     * built and hidden after each finished page, including pages opened from links.
     */
    final class ProgressWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, whatever its host, is loaded in this same WebView, and returning true
            // stops the system from handling it elsewhere.
            view.loadUrl(url);
            return true;
        }
    }
}
