/*
 * Launches the app from the splash screen and follows it to the home screen, checking the hand-off
 * timing, the first fragment and the content loaded from the test server. After the home screen
 * loads, the test prints its visible texts and writes a PNG of the whole window. Two recursive
 * helpers walk the view tree: coverImages counts visible card images with or without a bitmap, and
 * collectTexts gathers visible non-empty texts in depth-first order.
 */
package com.prinono.black_shalit_video.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.js_view.JsImageView;
import com.prinono.black_shalit_video.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: start the app: the splash for 1.5 s, then the home screen on its first tab. The README's start command runs this class alone: it launches the splash, follows the
 * activity it starts, prints the texts the home screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @BeforeClass
    public static void startServer() {
        // The home screen fetches its cards from this server, so it has to run before the splash
        // hands over.
        TestServer.start();
    }

    @Test
    public void startShowsHomeScreenWithServerContent() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<String> splashTexts = new ArrayList<>();
        collectTexts(splash.getWindow().getDecorView(), splashTexts);
        // The splash must show the app name among its visible texts.
        assertTrue(splashTexts.contains(splash.getString(R.string.app_name)));
        // After 1400 ms nothing has been started yet; 100 ms more starts the next activity, so the
        // hand-off lands after 1400 ms and by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home screen is built from the splash's own intent, so any extras it carries reach
        // DashActivity.
        DashActivity dash = Robolectric.buildActivity(DashActivity.class, next).setup().get();
        // With no TAB extra, the container holds ReadyVideoFragment, the first tab.
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.fl_Dash) instanceof ReadyVideoFragment);

        View screen = dash.getWindow().getDecorView();
        // Waits until at least four visible cards have a bitmap cover and no visible card is still
        // without one, so the printout and the image show a fully loaded screen.
        TestServer.waitFor(() -> coverImages(screen, false) >= 4 && coverImages(screen, true) == 0);
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Screen texts: " + texts);
        assertTrue(texts.contains(dash.getString(R.string.tab_videos)));

        // The bitmap matches the decor view's laid-out size; drawing into it renders the window as
        // it would appear.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** Card images on screen whose cover Glide has set (or, if missing, has not set yet). */
    static int coverImages(View view, boolean missing) {
        // A JsImageView is a leaf here: it counts 1 only if it is shown, has part of itself on
        // screen, and whether it holds a BitmapDrawable differs from missing. For example, a
        // loaded cover counts when missing is false and not when it is true.
        if (view instanceof JsImageView)
            return view.isShown() && view.getGlobalVisibleRect(new Rect())
                    && (((ImageView) view).getDrawable() instanceof BitmapDrawable) != missing ? 1 : 0;
        // For a ViewGroup, the result is the sum over its children; any other view counts 0.
        int n = 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                n += coverImages(((ViewGroup) view).getChildAt(i), missing);
        return n;
    }

    static void collectTexts(View view, List<String> texts) {
        // EditText and Button extend TextView, so their visible non-empty text is collected too;
        // hidden views and views with empty text are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
