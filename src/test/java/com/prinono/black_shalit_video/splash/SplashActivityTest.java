package com.prinono.black_shalit_video.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.TestServer;
import com.prinono.black_shalit_video.dash.DashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job: the app starts as a user starts it, through the splash into the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void splashOpensDashActivityAfterOneAndAHalfSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(splash.get().getString(R.string.app_name), title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        DashActivity dash = Robolectric.buildActivity(DashActivity.class, next).setup().get();
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.fl_Dash)
                == DashActivity.getFirstFragment(dash));
    }
}
