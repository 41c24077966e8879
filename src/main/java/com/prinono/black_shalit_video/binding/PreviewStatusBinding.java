/*
 * Wires the video preview screen's controls to a PreviewVideoFragment.PreviewClickHandler and
 * shows a string in a status TextView. setVideoModel sets bit 0x1 and setVideoUrl sets bit 0x2.
 * When mask 0x5 matches, executeBindings points six cached click listeners at the current handler
 * and attaches them; when mask 0x6 matches, it sets the text. Each listener reaches the fragment
 * through handler.this$0 and its static helpers. From there it shares the video file through a
 * FileProvider uri, starts or cancels a download, or shows an interstitial ad that has already
 * loaded.
 */
package com.prinono.black_shalit_video.binding;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.PreviewVideoFragment;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

public final class PreviewStatusBinding extends VideoPlayerBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the 17-slot array (slots 0 to 16) that mapBindings returns.
        // Slots 1 to 7 have no id entry here and are filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.exo_PreviewStatusTresningVideo, 8);
        sViewsWithIds.put(R.id.pbar_PreviewStatusTresningVideo, 9);
        sViewsWithIds.put(R.id.fab_PreviewStatusTresningVideo_share, 10);
        sViewsWithIds.put(R.id.rel_PreviewStatusTrending_dialog, 11);
        sViewsWithIds.put(R.id.progress_bar_PreviewStatus, 12);
        sViewsWithIds.put(R.id.bannerAdd_PreviewStatus, 13);
        sViewsWithIds.put(R.id.rel_PreviewStatus_mainAdd, 14);
        sViewsWithIds.put(R.id.fl_rowdashlistAdapter_addGoogle, 15);
        sViewsWithIds.put(R.id.addView_google, 16);
    }
    // views
    private final TextView mStatusText;
    // listeners
    private SaveVideoListener mSaveListener;
    /**
     * Each listener is created on first use and reused afterwards; later rebinds only re-point its
     * value.
     */
    private ShareInstagramListener mInstagramListener;
    private ShareWhatsappListener mWhatsappListener;
    private DismissBannerListener mDismissListener;
    private ShareVideoListener mShareVideoListener;
    private ShareFacebookListener mShareFacebookListener;
    public PreviewStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PreviewStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match VideoPlayerBinding's constructor. The AdViews come from
        // slots 16 and 13, the PlayerView from slot 8, the action menu from slot 10, and the four
        // buttons from slots 4, 3, 5 and 2.
        super(bindingComponent, root
            , (com.google.android.gms.ads.AdView) bindings[16]
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (PlayerView) bindings[8]
            , (FloatingActionMenu) bindings[10]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[3]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[2]
            , (ProgressBar) bindings[9]
            , (ProgressBar) bindings[12]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[7]
            );
        // Only the views this class binds have their tags cleared.
        this.thumbnail.setTag(null);
        this.facebookButton.setTag(null);
        this.instagramButton.setTag(null);
        this.shareButton.setTag(null);
        this.whatsappButton.setTag(null);
        this.mStatusText = (TextView) bindings[6];
        this.mStatusText.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x4 is the all-views bit. It replaces the -1 field initializer, so the first pass
            // attaches the listeners and sets the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Invalidate flag.
    private long mDirtyFlags = -1;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 takes a PreviewClickHandler and id 14 takes a String. A value of another type
        // throws ClassCastException, and any other id returns false.
        if (variableId == 2) {
            setVideoModel((PreviewVideoFragment.PreviewClickHandler) variable);
        } else if (variableId == 14) {
            setVideoUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setVideoModel(PreviewVideoFragment.PreviewClickHandler videoModel) {
        this.mVideoModel = videoModel;
        // Mask 0x5 includes this bit, so a new handler re-points and reattaches all six listeners
        // without touching the text.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setVideoUrl(java.lang.String videoUrl) {
        this.mVideoUrl = videoUrl;
        synchronized(this) {
            // Mask 0x6 includes this bit, so a new url only reruns setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter called during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler videoModel = this.mVideoModel;
        java.lang.String videoUrl = this.mVideoUrl;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareInstagramListener videoModelShareToInstagramAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBinding = null;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareVideoListener videoModelShareVideoAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareVideoListener = null;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareWhatsappListener videoModelShareToWhatsappAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareWhatsappListener = null;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareFacebookListener videoModelShareTofacebookAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareFacebookListener = null;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.SaveVideoListener videoModelSaveFileAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.PreviewStatusBinding.DismissBannerListener videoModelShowTestDialogAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingDismissBannerListener = null;

        // For example, after setVideoUrl alone dirtyFlags is 0x2. This mask then fails, the
        // listeners stay as they were, and only the text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler every local stays null, so all six views below lose their click
            // listeners.
            if (videoModel != null) {
                // one cached listener per button, pointed at the current handler
                if (mSaveListener == null) {
                    mSaveListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.SaveVideoListener();
                }
                mSaveListener.value = videoModel;
                videoModelSaveFileAndroidViewViewOnClickListener = mSaveListener;
                if (this.mInstagramListener == null) {
                    this.mInstagramListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareInstagramListener();
                }
                this.mInstagramListener.value = videoModel;
                videoModelShareToInstagramAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBinding = this.mInstagramListener;
                if (mWhatsappListener == null) {
                    mWhatsappListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareWhatsappListener();
                }
                mWhatsappListener.value = videoModel;
                videoModelShareToWhatsappAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareWhatsappListener = mWhatsappListener;
                if (mDismissListener == null) {
                    mDismissListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.DismissBannerListener();
                }
                mDismissListener.value = videoModel;
                videoModelShowTestDialogAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingDismissBannerListener = mDismissListener;
                if (mShareVideoListener == null) {
                    mShareVideoListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareVideoListener();
                }
                mShareVideoListener.value = videoModel;
                videoModelShareVideoAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareVideoListener = mShareVideoListener;
                if (mShareFacebookListener == null) {
                    mShareFacebookListener = new com.prinono.black_shalit_video.binding.PreviewStatusBinding.ShareFacebookListener();
                }
                mShareFacebookListener.value = videoModel;
                videoModelShareTofacebookAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareFacebookListener = mShareFacebookListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Which listener goes to which view: thumbnail saves, facebookButton shares to Facebook,
            // instagramButton to Instagram, shareButton opens the general share chooser,
            // whatsappButton to WhatsApp, titleText dismisses the dialog.
            this.thumbnail.setOnClickListener(videoModelSaveFileAndroidViewViewOnClickListener);
            this.facebookButton.setOnClickListener(videoModelShareTofacebookAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareFacebookListener);
            this.instagramButton.setOnClickListener(videoModelShareToInstagramAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBinding);
            this.shareButton.setOnClickListener(videoModelShareVideoAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareVideoListener);
            this.whatsappButton.setOnClickListener(videoModelShareToWhatsappAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingShareWhatsappListener);
            this.titleText.setOnClickListener(videoModelShowTestDialogAndroidComPrinonoBlackShalitVideoBindingPreviewStatusBindingDismissBannerListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // videoUrl is passed as is, null included. SaveVideoListener later replaces it by
            // calling setVideoUrl, with a string resource, on the binding the fragment returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, videoUrl);
        }
    }
    // Listener Stub Implementations
    public static final class ShareInstagramListener implements View.OnClickListener{
        /**
         * onClick reads handler.this$0 without a null check. The listener is attached only after
         * executeBindings has set value to a non-null handler.
         */
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            // Each share listener closes the floating action menu before it starts another
            // activity.
            PreviewVideoFragment.getBinding(handler.this$0).actionMenu.close(true);
            Intent intent;
            // A non-null launch intent is the installed check; only then is a SEND intent aimed
            // directly at the package.
            if (handler.this$0.requireActivity().getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.instagram.android");
                // The authority is the package name plus .provider. The file from getVideoFile
                // must lie under a path that provider declares, or getUriForFile throws
                // IllegalArgumentException, which nothing here catches.
                intent.putExtra("android.intent.extra.STREAM", androidx.core.content.FileProvider.getUriForFile(handler.this$0.requireActivity(),
                        handler.this$0.requireActivity().getPackageName() + ".provider", PreviewVideoFragment.getVideoFile(handler.this$0)));
                // Lets the receiving app read the content uri it is handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video/*");
            } else {
                // app not installed: open its store page instead
                intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(Uri.parse("market://details?id=com.instagram.android"));
            }
            // startActivity is called on handler.this$0 itself, which is the same object whose
            // requireActivity supplies the context above.
            handler.this$0.startActivity(intent);
            // This step ends every share and save listener: the interstitial is shown after the
            // intent starts, and only if it has already loaded.
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
    /**
     * Shares through the system chooser as a content uri from the app's FileProvider.
     */
    public static final class ShareVideoListener implements View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            PreviewVideoFragment.getBinding(handler.this$0).actionMenu.close(true);
            // The path from getVideoFile is wrapped in a new File for getUriForFile, so both refer
            // to the same file.
            String absolutePath = PreviewVideoFragment.getVideoFile(handler.this$0).getAbsolutePath();
            ContentValues values = new ContentValues(4);
            values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
            values.put("mime_type", "video/mp4");
            values.put("_data", absolutePath);
            // The content uri comes from the app's FileProvider (apps may not set _data in the media store).
            Uri uri = androidx.core.content.FileProvider.getUriForFile(handler.this$0.requireActivity(),
                    handler.this$0.requireActivity().getPackageName() + ".provider", new File(absolutePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.SUBJECT", "Hey this is the video subject");
            intent.putExtra("android.intent.extra.TEXT", "Hey this is the video text");
            intent.putExtra("android.intent.extra.STREAM", uri);
            handler.this$0.startActivity(Intent.createChooser(intent, "Share Video"));
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
    public static final class SaveVideoListener implements View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // Unlike the share listeners, this one does not close the action menu.
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            // file name: the part of the url after the last '/' (47)
            String fileName = PreviewVideoFragment.getVideoUrl(handler.this$0)
                    .substring(PreviewVideoFragment.getVideoUrl(handler.this$0).lastIndexOf(47) + 1,
                    PreviewVideoFragment.getVideoUrl(handler.this$0).length());
            new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", fileName);
            // The download is requested under that name. DismissBannerListener cancels a download
            // by the id that getDownloadId returns.
            PreviewVideoFragment.requestDownload(handler.this$0, fileName);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads the bottom banner ad with a default AdRequest.
            PreviewVideoFragment.getBinding(handler.this$0).bottomAdView.loadAd(adRequest);
            // Replaces the status text with the status_maker string resource, using the binding
            // the fragment returns.
            PreviewVideoFragment.getBinding(handler.this$0).setVideoUrl(handler.this$0.getString(R.string.status_maker));
            // footerLayout gets visibility 0 here; DismissBannerListener sets it to 8.
            PreviewVideoFragment.getBinding(handler.this$0).footerLayout.setVisibility(0);
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
    public static final class ShareFacebookListener implements View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            PreviewVideoFragment.getBinding(handler.this$0).actionMenu.close(true);
            Intent intent;
            // This follows the same flow as the Instagram listener, aimed at the
            // com.facebook.katana package. It sends the file uri when a launch intent exists and
            // opens the store page otherwise, and the same getUriForFile precondition applies.
            if (handler.this$0.requireActivity().getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.STREAM", androidx.core.content.FileProvider.getUriForFile(handler.this$0.requireActivity(),
                        handler.this$0.requireActivity().getPackageName() + ".provider", PreviewVideoFragment.getVideoFile(handler.this$0)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video/*");
            } else {
                // app not installed: open its store page instead
                intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
            }
            handler.this$0.startActivity(intent);
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
    public static final class DismissBannerListener implements View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            // Cancels the PRDownloader download with the id from getDownloadId, then sets
            // footerLayout's visibility to 8. This listener neither closes the action menu nor
            // shows an interstitial.
            int downloadId = PreviewVideoFragment.getDownloadId(handler.this$0);
            com.downloader.PRDownloader.cancel(downloadId);
            PreviewVideoFragment.getBinding(handler.this$0).footerLayout.setVisibility(8);
        }
    }
    public static final class ShareWhatsappListener implements View.OnClickListener{
        com.prinono.black_shalit_video.dash.PreviewVideoFragment.PreviewClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PreviewVideoFragment.PreviewClickHandler handler = this.value;
            PreviewVideoFragment.getBinding(handler.this$0).actionMenu.close(true);
            // No installed check is made here. If getUriForFile or startActivity throws, the catch
            // shows a Whatsapp not found toast and prints the stack trace, and the ad step below
            // still runs.
            try {
                Uri uri = androidx.core.content.FileProvider.getUriForFile(handler.this$0.requireActivity(),
                        handler.this$0.requireActivity().getPackageName() + ".provider", PreviewVideoFragment.getVideoFile(handler.this$0));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                intent.setPackage("com.whatsapp");
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uri);
                handler.this$0.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(handler.this$0.requireActivity(), "Whatsapp not found", 0).show();
                e.printStackTrace();
            }
            if (handler.this$0.interstitialAd.isLoaded()) {
                handler.this$0.interstitialAd.show();
            }
        }
    }
}
