/*
 * A gallery picker screen that loads albums through MediaLoader, lists them with a CategoryAdapter
 * and shows the chosen album's photos through an ImageAdapter. A photo tap shows the busy overlay,
 * runs ExifRotateTask on its path, then opens ImageCroppingActivity with request code 112; that
 * screen's result is handed unchanged to this screen's caller, which then finishes. The static
 * MediaLoader.listener has to be assigned before MediaLoader.loadGallery is called, which is why
 * onCreate sets it first. selectedPaths is shared with the adapters, which read it to mark rows,
 * and imageLimit comes from the "NO_OF_IMG" extra for the subtitle counter.
 */
package com.prinono.black_shalit_video.videostatus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.AddImageBinding;
import com.prinono.black_shalit_video.imagecroping.ImageCroppingActivity;
import com.prinono.black_shalit_video.common.MediaLoader;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.util.ExifRotateTask;
import com.prinono.black_shalit_video.util.GridSpacingDecoration;

import java.util.ArrayList;

public class AddImageActivity extends AppCompatActivity {

    public ArrayList<String> selectedPaths = new ArrayList<>();
    AddImageBinding binding;
    private String imageLimit = "";

    /**
     * Static accessor used from the anonymous callbacks; it returns null until onCreate has
     * assigned binding.
     */
    public static AddImageBinding getBinding(AddImageActivity activity) {
        return activity.binding;
    }

    /**
     * Builds the counter from the list size and the limit string, so 3 selected paths with a limit
     * of "5" give "3/5 Selected". If the extra was absent, imageLimit is null and %s prints it as
     * the text null. The selected-images layout is shown only when at least one path is held.
     */
    public static void updateSelectionCount(AddImageActivity activity) {
        activity.binding.subtitleText.setText(String.format("%s/%s Selected", activity.selectedPaths.size(), activity.imageLimit));
        if (activity.selectedPaths.size() > 0) {
            activity.binding.selectedImagesLayout.setVisibility(View.VISIBLE);
        } else {
            activity.binding.selectedImagesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the cropping result back to the caller
        if (requestCode == 112) {
            // Result code and data go back to the caller untouched, and finish() closes the picker
            // so the crop output returns straight to whoever opened it; other request codes are
            // ignored here.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set first, because getBinding and all later steps read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_image);
        ClickHandler clickHandler = new ClickHandler();
        binding.setAddImageHandler(clickHandler);
        AppUtils.makeStatusBarTransparent(this);
        // Starts the busy overlay hidden; the photo-tap callback toggles it around the rotate
        // task.
        binding.setItemCount(View.GONE);
        imageLimit = getIntent().getStringExtra("NO_OF_IMG");
        // Layout managers are attached here, before any adapter exists, since adapters only arrive
        // through the binding once the gallery load reports back.
        binding.folderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.statusList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.mediaList.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing of 4 dp is converted to pixels for the current display before it goes to the
        // decoration.
        binding.mediaList.addItemDecoration(new GridSpacingDecoration(AppUtils.dpToPx(this, 4)));
        new MediaLoader();
        // Assigned before loadGallery below so the load has a listener to report to.
        MediaLoader.listener = new MediaLoader.LoadListener() {
            @Override
            public final void onLoaded(ArrayList<MediaLoader.Album> albums) {
                binding.setVideoStatusModel(new CategoryAdapter(AddImageActivity.this, albums, new CategoryAdapter.CategoryClickListener() {
                    @Override
                    public final void onCategorySelected(ArrayList<MediaLoader.Photo> photos, int selectedPosition) {
                        LinearLayoutManager manager = (LinearLayoutManager) binding.folderList.getLayoutManager();
                        // Half the count of visible rows, e.g. first visible 2 and last visible 8
                        // give (8 - 2) / 2 = 3.
                        int middle = (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition())/2;
                        binding.folderList.smoothScrollToPosition(selectedPosition);
                        binding.folderList.setScrollY(middle);
                        // A new ImageAdapter replaces the previous one on every album selection,
                        // bound to that album's photo list.
                        binding.setStatusListModel(new ImageAdapter(AddImageActivity.this, photos, new ImageAdapter.ImageSelectListener() {
                            @Override
                            public final void onImageSelected(MediaLoader.Photo photo) {
                                Log.e("Path", photo.path);
                                // The busy overlay shows while the rotate task runs. The callback
                                // hides it again before the crop screen starts.
                                getBinding(AddImageActivity.this).setItemCount(View.VISIBLE);
                                // The same path feeds the rotate task and the crop screen; the
                                // callback runs once the task reports back and returns false.
                                new ExifRotateTask(AddImageActivity.this, photo.path, new Handler.Callback() {
                                    @Override
                                    public final boolean handleMessage(Message message) {
                                        getBinding(AddImageActivity.this).setItemCount(View.GONE);
                                        // Request code 112 is the one onActivityResult matches to
                                        // forward the crop result.
                                        AddImageActivity.this.startActivityForResult(new Intent(AddImageActivity.this, ImageCroppingActivity.class).putExtra("IMAGE_PATH", photo.path), 112);
                                        return false;
                                    }
                                }).execute(new Bitmap[0]);

                            }
                        }));
                        binding.getStatusListModel().notifyDataSetChanged();
                    }
                }));
                binding.getVideoStatusModel().notifyDataSetChanged();
                CategoryAdapter categoryAdapter = binding.getVideoStatusModel();
                // Selects the first album as soon as the adapter is bound, so the photo grid is
                // filled without a tap. With no albums there is nothing to select.
                if (!categoryAdapter.albums.isEmpty()) categoryAdapter.listener.onCategorySelected(categoryAdapter.albums.get(0).photos, 0);
            }
        };
        // Starts the load whose albums arrive in the onLoaded callback above.
        MediaLoader.loadGallery(this);
    }

    /**
     * Passed to the layout as its click handler and exposes this activity through the activity
     * field.
     */
    public final class ClickHandler {
        public final AddImageActivity activity = AddImageActivity.this;
        public ClickHandler() { }
    }
}
