/*
 * Shows the user's saved videos in two tabs, creations and downloads, each a two-column staggered
 * grid. onCreateView inflates the binding, asks for storage read and write permissions, and only
 * once both are granted reads the DownloadRecord entries from Realm by type into the two lists and
 * gives each list its own VideoListAdapter. The creation tab is styled as selected and its grid
 * shown, with the download grid hidden. The empty view follows whether the creation list has
 * items.
 */
package com.prinono.black_shalit_video.mystatus;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.MyStatusBinding;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyStatusFragment extends Fragment {


    /**
     * Records whose type is "download"; filled in the permission callback and handed to the
     * download grid's adapter, which deletes from this same list.
     */
    ArrayList<DownloadRecord> downloads = new ArrayList<>();
    ArrayList<DownloadRecord> creations = new ArrayList<>();
    private MyStatusBinding binding;

    /**
     * Static accessor for the fragment's binding, which is null until onCreateView has run.
     */
    public static MyStatusBinding getBinding(MyStatusFragment fragment) {
        return fragment.binding;
    }

    /**
     * Set on the binding as its fragment handler so the layout can reach this fragment through the
     * this$0 field.
     */
    public final class MyStatusFragmentHandler {
        public final MyStatusFragment this$0 = MyStatusFragment.this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_my_status2, container, false);
        binding.setFragmentHandler(new MyStatusFragmentHandler());
        binding.creationRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.downloadRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Replaced with new lists on each view creation so records from an earlier view are not
        // added a second time.
        downloads = new ArrayList<>();
        creations = new ArrayList<>();
        Dexter.withActivity(this.getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If either permission is denied nothing is read and no adapter is set, so
                        // the grids stay empty and the empty view stays as set below.
                        if (report.areAllPermissionsGranted()) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // Both queries filter on the "type" field, so a record with any other
                            // type shows in neither tab.
                            RealmResults downloadResults = realm.where(DownloadRecord.class).equalTo("type", "download").findAll();
                            RealmResults creationResults = realm.where(DownloadRecord.class).equalTo("type", "creation").findAll();
                            realm.commitTransaction();
                            downloads.addAll(downloadResults);
                            creations.addAll(creationResults);
                            binding.creationRecycler.setAdapter(new VideoListAdapter(getActivity(), creations));
                            binding.downloadRecycler.setAdapter(new VideoListAdapter(getActivity(), downloads));
                            // Only the creation list decides the empty view, matching the creation
                            // tab being the one shown at start.
                            binding.emptyLayout.setVisibility(creations.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request at once without showing an explanation, so the
                        // system dialog appears directly.
                        token.continuePermissionRequest();
                    }
                }).check();
        // Creation tab starts selected: filled card with white text, while the download tab gets
        // the reverse colours.
        binding.creationTabCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_FF6767));
        binding.creationTabText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
        binding.downloadTabCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white));
        binding.downloadTabText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_FF6767));
        binding.creationRecycler.setVisibility(View.VISIBLE);
        binding.downloadRecycler.setVisibility(View.GONE);
        // This reads whatever adapter exists at this moment. When the permission is granted later,
        // the callback decides the empty layout again as it sets the adapters.
        if (binding.creationRecycler.getAdapter() != null && Objects.requireNonNull(binding.creationRecycler.getAdapter()).getItemCount() > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
        }else{
            binding.emptyLayout.setVisibility(View.VISIBLE);

        }
        return this.binding.getRoot();
    }
}
