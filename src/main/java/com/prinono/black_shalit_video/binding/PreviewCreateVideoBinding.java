/*
 * Binds the create-video preview layout to a PreviewCreateVideoActivity.ClickHandler and a title
 * string. Each setter records a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, repoints one reused listener per clickable
 * view at the current presenter, and sets the title text only when the title changed or a full
 * rebind is pending. The nested listeners do the screen's work: they derive a file name from an
 * activity path and check whether that file is already on disk. Depending on the result, they
 * share it, open another screen, or start a download and show the progress dialog with a banner
 * ad.
 */
package com.prinono.black_shalit_video.binding;

import android.content.Intent;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity;
import com.prinono.black_shalit_video.dash.DashActivity;
import com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

public final class PreviewCreateVideoBinding extends BasePreviewCreateVideoBinding  {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by resource id and stored at slots 7 to 12
        // of the bindings array, which the constructor then casts to the base class's view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_PreviewStatusTresningVideo, 7);
        sViewsWithIds.put(R.id.pbar_PreviewStatusTrendingVideo, 8);
        sViewsWithIds.put(R.id.rel_PreviewStatusTrending_dialog, 9);
        sViewsWithIds.put(R.id.progress_bar_PreviewStatus, 10);
        sViewsWithIds.put(R.id.bannerAdd_PreviewStatus, 11);
        sViewsWithIds.put(R.id.bannerAdd_PreviewStatusTrensingVideo, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView thumbnailImage;
    @androidx.annotation.NonNull
    private final LinearLayout shareLayout;
    @androidx.annotation.NonNull
    private final TextView titleView2;
    // listeners
    private com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding.BackClickListener backListener;
    private DeleteVideoClickListener deleteVideoListener;
    private DownloadVideoClickListener downloadVideoListener;
    private ExistingVideoClickListener existingVideoListener;
    private SaveVideoClickListener saveVideoListener;
    // bit 0: presenter changed, bit 1: title changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public PreviewCreateVideoBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 13-slot array. Slots 7 to 12 come from sViewsWithIds, and the rest
        // come from the layout's bound views, with slot 0 as the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreviewCreateVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match sViewsWithIds; for example, slot 11 becomes adView and
        // slot 12 becomes bannerAdView.
        super(bindingComponent, root, (com.google.android.gms.ads.AdView) bindings[11]
            , (com.google.android.gms.ads.AdView) bindings[12], (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (LinearLayout) bindings[4], (LinearLayout) bindings[3], (ProgressBar) bindings[8]
            , (ProgressBar) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[6]
        );
        // Clearing the tags removes the markers the layout carried for mapBindings, now that the
        // views have been located.
        this.createButtonLayout.setTag(null);
        this.downloadButtonLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.shareLayout = (LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.titleView2 = (TextView) bindings[5];
        this.titleView2.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to its root view so it can be retrieved from that view later.
        setRootTag(root);
        synchronized(this) {
            // Marks a full rebind, so the first executeBindings wires the listeners and the title
            // even if no setter is ever called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setPresenter(@Nullable com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Sets bit 0 only, so the next pass refreshes the click listeners but not the title,
            // because 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id setVariable routes to setPresenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 14 is the same id setVariable routes to setTitle.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setter that runs
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding.BackClickListener backListenerGetPresenterOnBackClickAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler presenter = mPresenter;
        java.lang.String title = mTitle;
        SaveVideoClickListener saveVideoListenerGetPresenterOnSaveVideoAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding.ExistingVideoClickListener existingVideoListenerGetPresenterOnExistingVideoAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding.DownloadVideoClickListener downloadVideoListenerGetPresenterOnDownloadVideoAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding.DeleteVideoClickListener deleteVideoListenerGetPresenterOnDeleteVideoAndroidViewViewOnClickListener = null;

        // Mask 0x5 matches a presenter change or a full rebind. For example, after setTitle alone
        // the flags are 0x2; 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null presenter all five locals stay null, so the next block removes every
            // click handler rather than keeping ones tied to an old presenter.
            if (presenter != null) {
                // Each listener is created once and afterwards only has its value repointed, so a
                // new presenter needs no new objects. The value is always set before the listener
                // reaches a view.
                backListenerGetPresenterOnBackClickAndroidViewViewOnClickListener = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                backListenerGetPresenterOnBackClickAndroidViewViewOnClickListener.value = presenter;
                existingVideoListenerGetPresenterOnExistingVideoAndroidViewViewOnClickListener = (existingVideoListener == null) ? (existingVideoListener = new ExistingVideoClickListener()) : existingVideoListener;
                existingVideoListenerGetPresenterOnExistingVideoAndroidViewViewOnClickListener.value = presenter;
                downloadVideoListenerGetPresenterOnDownloadVideoAndroidViewViewOnClickListener = (downloadVideoListener == null) ? (downloadVideoListener = new DownloadVideoClickListener()) : downloadVideoListener;
                downloadVideoListenerGetPresenterOnDownloadVideoAndroidViewViewOnClickListener.value = presenter;
                deleteVideoListenerGetPresenterOnDeleteVideoAndroidViewViewOnClickListener = (deleteVideoListener == null) ? (deleteVideoListener = new DeleteVideoClickListener()) : deleteVideoListener;
                deleteVideoListenerGetPresenterOnDeleteVideoAndroidViewViewOnClickListener.value = presenter;
                saveVideoListenerGetPresenterOnSaveVideoAndroidViewViewOnClickListener = (saveVideoListener == null) ? (saveVideoListener = new SaveVideoClickListener()) : saveVideoListener;
                saveVideoListenerGetPresenterOnSaveVideoAndroidViewViewOnClickListener.value = presenter;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // createButtonLayout opens the editor or downloads the theme, and downloadButtonLayout
            // downloads without sharing. thumbnailImage goes back, shareLayout shares or
            // downloads, and titleView cancels the download.
            this.createButtonLayout.setOnClickListener(saveVideoListenerGetPresenterOnSaveVideoAndroidViewViewOnClickListener);
            this.downloadButtonLayout.setOnClickListener(existingVideoListenerGetPresenterOnExistingVideoAndroidViewViewOnClickListener);
            this.thumbnailImage.setOnClickListener(backListenerGetPresenterOnBackClickAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(downloadVideoListenerGetPresenterOnDownloadVideoAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(deleteVideoListenerGetPresenterOnDeleteVideoAndroidViewViewOnClickListener);
        }
        // Mask 0x6 matches a title change or a full rebind; a null title is passed through to the
        // adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView2, title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor
            // narrows it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 2 alone already satisfies both the 0x5 and
            // 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (variableId == 2) {
            setPresenter((PreviewCreateVideoActivity.ClickHandler) variable);
        } else if (variableId == 14) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
    /**
     * Each listener holds the presenter in value and reaches the activity through that presenter's
     * this$0 field.
     */
    public static final class BackClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Delegates to the activity's normal back handling.
            this.value.this$0.onBackPressed();
        }
    }
    public static final class DeleteVideoClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            PreviewCreateVideoActivity.ClickHandler handler = value;
            // cancel the running download and hide the progress dialog
            int downloadId = PreviewCreateVideoActivity.getDownloadId(handler.this$0);
            // Uses the download id the activity stored when its download started.
            com.downloader.PRDownloader.cancel(downloadId);
            PreviewCreateVideoActivity.getBinding(handler.this$0).dialogLayout.setVisibility(View.GONE);
        }
    }
    public static final class DownloadVideoClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            PreviewCreateVideoActivity.ClickHandler handler = value;
            // Keeps the text after the last '/', so "themes/clip.mp4" gives "clip.mp4". With no
            // '/', lastIndexOf returns -1 and the whole string is kept. The example video path
            // must be non-null here.
            String fileName = PreviewCreateVideoActivity.getExampleVideo(handler.this$0)
                    .substring(PreviewCreateVideoActivity.getExampleVideo(handler.this$0).lastIndexOf('/') + 1,
                    PreviewCreateVideoActivity.getExampleVideo(handler.this$0).length());
            // Checks the Statusmaker/Video folder on external storage. A file already there is
            // shared at once, with no download, ad or dialog.
            File file = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", fileName);
            if (file.exists()) {
                handler.this$0.shareVideo(file);
                return;
            }
            // The true flag is the only difference from the matching call in
            // ExistingVideoClickListener, which passes false.
            PreviewCreateVideoActivity.downloadVideoAndShare(handler.this$0, fileName, true);
            AdRequest adRequest = new AdRequest.Builder().build();
            // While the download runs, the screen shows the progress dialog with a freshly loaded
            // banner ad. setTitle schedules its own rebind to update the title text.
            PreviewCreateVideoActivity.getBinding(handler.this$0).adView.loadAd(adRequest);
            PreviewCreateVideoActivity.getBinding(handler.this$0).setTitle(handler.this$0.getString(R.string.status_maker));
            PreviewCreateVideoActivity.getBinding(handler.this$0).dialogLayout.setVisibility(View.VISIBLE);
        }
    }
    public static final class ExistingVideoClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            PreviewCreateVideoActivity.ClickHandler handler = value;
            String fileName = PreviewCreateVideoActivity.getExampleVideo(handler.this$0)
                    .substring(PreviewCreateVideoActivity.getExampleVideo(handler.this$0).lastIndexOf('/') + 1,
                    PreviewCreateVideoActivity.getExampleVideo(handler.this$0).length());
            // Uses the same file-name rule and folder as the share listener, so an existing file
            // is never downloaded again.
            if (new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", fileName).exists()) {
                Toast.makeText(handler.this$0, "Video already exsist", Toast.LENGTH_SHORT).show();
                // Opens DashActivity with extra TAB set to 2 and returns, so no download, dialog
                // or ad follows.
                handler.this$0.startActivity(new Intent(handler.this$0, DashActivity.class).putExtra("TAB", 2));
                return;
            }
            PreviewCreateVideoActivity.downloadVideoAndShare(handler.this$0, fileName, false);
            PreviewCreateVideoActivity.getBinding(handler.this$0).setTitle(handler.this$0.getString(R.string.status_maker));
            PreviewCreateVideoActivity.getBinding(handler.this$0).dialogLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            PreviewCreateVideoActivity.getBinding(handler.this$0).adView.loadAd(adRequest);
            // The interstitial appears only if it has already loaded; otherwise the click proceeds
            // without it.
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
    public static final class SaveVideoClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            PreviewCreateVideoActivity.ClickHandler handler = value;
            // Uses the theme video path rather than the example video, but the same last-segment
            // rule for the file name.
            String fileName = PreviewCreateVideoActivity.getVideoPath(handler.this$0)
                    .substring(PreviewCreateVideoActivity.getVideoPath(handler.this$0).lastIndexOf('/') + 1,
                    PreviewCreateVideoActivity.getVideoPath(handler.this$0).length());
            // Unlike the other listeners, this one looks for the theme in the app's private files
            // directory under Statusmaker.
            File file = new File(handler.this$0.getFilesDir() + "/Statusmaker", fileName);
            if (file.exists()) {
                // All six extras are read from the activity at click time, so they reflect its
                // current values.
                handler.this$0.startActivity(new Intent(handler.this$0, CreateAndExportVideoActivity.class)
                        .putExtra("VIDEO_PATH_THEME", file.getAbsolutePath())
                        .putExtra("SONG_NAME", PreviewCreateVideoActivity.getSongName(handler.this$0))
                        .putExtra("EXAMPLE_VIDEO", PreviewCreateVideoActivity.getExampleVideo(handler.this$0))
                        .putExtra("IMAGE_THUMB", PreviewCreateVideoActivity.getImageThumb(handler.this$0))
                        .putExtra("TYPE", PreviewCreateVideoActivity.getType(handler.this$0))
                        .putExtra("NO_OF_IMG", PreviewCreateVideoActivity.getNoOfImages(handler.this$0)));
                if (handler.this$0.interstitialAd.isLoaded()) {
                    handler.this$0.interstitialAd.show();
                }
                return;
            }
            // theme not stored yet: download it first
            PreviewCreateVideoActivity.downloadVideo(handler.this$0, fileName);
            AdRequest adRequest = new AdRequest.Builder().build();
            PreviewCreateVideoActivity.getBinding(handler.this$0).adView.loadAd(adRequest);
            PreviewCreateVideoActivity.getBinding(handler.this$0).setTitle(handler.this$0.getString(R.string.status_maker));
            PreviewCreateVideoActivity.getBinding(handler.this$0).dialogLayout.setVisibility(View.VISIBLE);
        }
    }
}
