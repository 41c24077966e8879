/*
 * Shows the splash layout with a transparent status bar and logs the key hash. After 1500 ms it
 * opens DashActivity and finishes itself, so Back does not return to the splash screen.
 */
package com.prinono.black_shalit_video.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.dash.DashActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.makeStatusBarTransparent(this);
        AppUtils.logKeyHash(this);
        // The no-argument Handler uses the looper of the calling thread, here the main thread, so
        // the runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, DashActivity.class));
                finish();
            }
        }, 1500);
    }
}
