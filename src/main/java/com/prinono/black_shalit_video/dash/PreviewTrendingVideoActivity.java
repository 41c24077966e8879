/*
 * Shows a vertically swiped list of videos, one PreviewVideoFragment per entry, starting at the
 * chosen one. The list arrives as JSON in ALLVIDEO and the start index in SELECTED_POSITION; a
 * one-time swipe hint is tracked in SharedPreferences. A banner and an interstitial are loaded,
 * with TrendingAdListener reloading the interstitial after each close and
 * TrendingPageChangeListener showing it on page changes. Those two listeners read interstitialAd
 * and selectedPosition, which are package-visible for that reason.
 */
package com.prinono.black_shalit_video.dash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.black_shalit_video.AdsInitListener;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BasePreviewTrendingVideoBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.util.FragmentListAdapter;
import com.facebook.ads.AdSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PreviewTrendingVideoActivity extends AppCompatActivity implements Player.EventListener {

    /**
     * Decoded from ALLVIDEO in onCreate; its order sets the pager order.
     */
    private ArrayList<VideoItem> videos;
    InterstitialAd interstitialAd;
    private BasePreviewTrendingVideoBinding binding;
    /**
     * Index the pager opens on; it is not changed after onCreate, so TrendingPageChangeListener
     * always compares against the first page shown.
     */
    int selectedPosition = 0;
    private boolean isTrending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_trending_video);
        AppUtils.makeStatusBarTransparent(this);
        AdsInitListener.initializeAds(this);
        // Test mode is switched off, so real ads are served.
        AdSettings.setTestMode(false);
        binding.setHandler(new ClickHandler());

        SharedPreferences preferences = getSharedPreferences("appd", MODE_PRIVATE);
        // A missing key reads as "0", meaning the hint has not been shown; the branch below stores
        // "1" so later visits skip it.
        String hintShown = preferences.getString("name", "0");

        // The swipe hint is only shown on the first visit
        if ((hintShown.equals("0"))) {
            Toast.makeText(getApplication(), "حرك الى اعلى او اسفل لانتقال الى فيديو التالي او السابق", Toast.LENGTH_LONG).show();
            SharedPreferences.Editor editor;
            editor = getSharedPreferences("appd", MODE_PRIVATE).edit();
            editor.putString("name", "1");
            editor.apply();
        }

        Type type = new TypeToken<ArrayList<VideoItem>>() {
        }.getType();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<VideoItem>, so Gson
        // builds VideoItem elements rather than generic maps.
        videos = new Gson().fromJson(getIntent().getStringExtra("ALLVIDEO"), type);
        selectedPosition = getIntent().getIntExtra("SELECTED_POSITION", 0);
        isTrending = getIntent().getBooleanExtra("IS_TRENDING", false);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new TrendingAdListener(this));
        loadAd();

        FragmentListAdapter adapter = new FragmentListAdapter(this);

        // Pager position i shows videos[i], since fragments are added in list order.
        for (int i = 0; i < videos.size(); i++) {
            PreviewVideoFragment fragment = new PreviewVideoFragment(videos.get(i).getVideoUrl(), videos.get(i).songName, videos.get(i).coverImageUrl, videos.get(i).category);
            adapter.fragments.add(fragment);
        }

        binding.pager.setAdapter(adapter);
        binding.pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Passing false jumps to the start page without a scroll animation; the adapter is set
        // first because ViewPager2 needs its items to move.
        binding.pager.setCurrentItem(selectedPosition, false);
        // The page callback is registered last, after the jump to the start page.
        binding.pager.registerOnPageChangeCallback(new TrendingPageChangeListener(this));
    }

    final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public final class ClickHandler {
        public final PreviewTrendingVideoActivity activity = PreviewTrendingVideoActivity.this;

        public ClickHandler() {

        }

    }
}
