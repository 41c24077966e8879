package com.prinono.black_shalit_video.dash;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.DashActivityBinding;
import com.prinono.black_shalit_video.binding.NavMenuBindingBase;
import com.prinono.black_shalit_video.mystatus.MyStatusFragment;
import com.google.android.gms.ads.AdRequest;

/**
 * Home screen. fl_Dash holds one of three tabs: ready videos, templates and my status. The TAB
 * extra (0, 1 or 2; 0 when absent) picks the tab shown first. The drawer holds the menu.
 */
public class DashActivity extends AppCompatActivity {

    private DashActivityBinding binding;
    private Fragment firstFragment;
    private Fragment secondFragment;
    private Fragment thirdFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash);
        firstFragment = new ReadyVideoFragment();
        secondFragment = new CreateVideoFragment();
        thirdFragment = new MyStatusFragment();
        binding.setNavigator(new DashActivityHandler());
        Fragment[] tabs = {firstFragment, secondFragment, thirdFragment};
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_Dash, tabs[getIntent().getIntExtra("TAB", 0)]).commit();

        // The drawer panel (navigationlayout, the drawer's second child) is bound on its own: the
        // menu list and the version text.
        NavMenuBindingBase navBinding = DataBindingUtil.bind(binding.drawerLayout.getChildAt(1));
        navBinding.setAdapter(new NavigationMenuAdapter(this));
        try {
            navBinding.mVersionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The menu icon is the one top icon the layout binding leaves without a listener.
        binding.imgTopIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adsAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            new ExitDialog(this, this).show();
        }
    }

    /**
     * Static accessors for the layout binding's tab listeners.
     */
    public static Fragment getFirstFragment(DashActivity activity) {
        return activity.firstFragment;
    }

    public static Fragment getSecondFragment(DashActivity activity) {
        return activity.secondFragment;
    }

    public static Fragment getThirdFragment(DashActivity activity) {
        return activity.thirdFragment;
    }

    /**
     * Navigator object handed to the layout binding.
     */
    public final class DashActivityHandler {
        public final DashActivity this$0 = DashActivity.this;
    }
}
