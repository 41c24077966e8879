/*
 * Wires the merged-video preview layout to its activity's click handler. The constructor maps the
 * views into a twelve-slot array and hands the ad, player, card, progress bar and toolbar to the
 * superclass. It then sets a pending bit so the first executeBindings() does a full pass.
 * setPresenter records the handler, marks bit 0x1 and requests a rebind; executeBindings() then
 * points one reused listener per view at that handler. Each listener reaches the activity through
 * the handler to go back or send the video file out, then shows the interstitial ad if it is
 * loaded.
 */
package com.prinono.black_shalit_video.binding;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty;

public final class PreviewMergedVideoBinding extends BasePreviewMergedVideoBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps id-only views to binding slots 8 to 11; slots 0 to 7 hold the root, buttons, caption
     * and card.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar_PreviewMergedVideo, 8);
        sViewsWithIds.put(R.id.exo_PreviewMergedVideo, 9);
        sViewsWithIds.put(R.id.pBar_PreviewMergedVideo, 10);
        sViewsWithIds.put(R.id.bannerAdd_PreviewMergedVideo, 11);
    }

    /**
     * Views this class holds directly; the ad, player, card, progress bar and toolbar are fields
     * of the superclass.
     */
    private final RelativeLayout rootLayout;
    private final ImageView backButton;
    private final TextView captionText;
    private final ImageView whatsAppButton;
    private final ImageView facebookButton;
    private final ImageView instagramButton;
    private final ImageView shareButton;
    /**
     * One cached instance per listener type, created on the first pass with a non-null presenter
     * and kept for later passes.
     */
    private PreviewMergedBackListener backListener;
    private FacebookShareListener facebookListener;
    private ToolbarBackListener toolbarBackListener;
    private ShareVideoListener shareListener;
    private WhatsAppShareListener whatsAppListener;
    private InstagramShareListener instagramListener;
    /**
     * Pending-work bits: 0x1 presenter changed, 0x4 full pass, and 0x2 also falls in the caption
     * mask. The -1 start value is overwritten by the constructor body before any pass.
     */
    private long dirtyFlags = -1L;

    public PreviewMergedVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 is the slot count: 0 to 7 for tagged views, 8 to 11 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private PreviewMergedVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 11 is the banner, 9 the player, 3 the card, 10 the progress bar and 8 the toolbar,
        // agreeing with sViewsWithIds for the id-mapped ones.
        super(bindingComponent, view, (com.google.android.gms.ads.AdView) bindings[11]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Each view was located through its tag, so the tag is cleared once the reference is held.
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.whatsAppButton = (ImageView) bindings[4];
        this.whatsAppButton.setTag(null);
        this.facebookButton = (ImageView) bindings[5];
        this.facebookButton.setTag(null);
        this.instagramButton = (ImageView) bindings[6];
        this.instagramButton.setTag(null);
        this.shareButton = (ImageView) bindings[7];
        this.shareButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings() (0x5 and 0x6), so the first pass sets every
                // click listener and the caption.
                this.dirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings() rather than binding inside the constructor.
        requestRebind();
    }

    @Override
    public final void setPresenter(PreviewMergedVideoActivty.ClickHandler Presenter) {
        // Stored before the bit is set, so the pass that sees 0x1 reads this handler.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the same variable id setVariable accepts for the presenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreviewMergedVideoActivty.ClickHandler presenter = this.mPresenter;
        String title = this.mTitle;
        // Worked case: right after the constructor dirtyFlags is 0x4, so 0x4 & 0x5 = 0x4 binds the
        // listeners and 0x4 & 0x6 = 0x4 sets the caption. After only setPresenter, 0x1 & 0x5 = 0x1
        // rebinds the listeners but 0x1 & 0x6 = 0 leaves the caption alone.
        long presenterFlags = dirtyFlags & 0x5L;
        View.OnClickListener cardListener = null;
        View.OnClickListener instagramButtonListener = null;
        PreviewMergedBackListener backButtonListener = null;
        FacebookShareListener facebookButtonListener = null;
        WhatsAppShareListener whatsAppButtonListener = null;
        ShareVideoListener shareButtonListener = null;

        // the listeners are reused and only rebound when the presenter changed
        if (presenterFlags != 0L && presenter != null) {
            backButtonListener = this.backListener;
            if (backButtonListener == null) {
                backButtonListener = new PreviewMergedBackListener();
                this.backListener = backButtonListener;
            }
            backButtonListener.handler = presenter;

            facebookButtonListener = this.facebookListener;
            if (facebookButtonListener == null) {
                facebookButtonListener = new FacebookShareListener();
                this.facebookListener = facebookButtonListener;
            }
            facebookButtonListener.handler = presenter;

            ToolbarBackListener toolbarBack = this.toolbarBackListener;
            if (toolbarBack == null) {
                toolbarBack = new ToolbarBackListener();
                this.toolbarBackListener = toolbarBack;
            }
            toolbarBack.handler = presenter;

            shareButtonListener = this.shareListener;
            if (shareButtonListener == null) {
                shareButtonListener = new ShareVideoListener();
                this.shareListener = shareButtonListener;
            }
            shareButtonListener.handler = presenter;

            whatsAppButtonListener = this.whatsAppListener;
            if (whatsAppButtonListener == null) {
                whatsAppButtonListener = new WhatsAppShareListener();
                this.whatsAppListener = whatsAppButtonListener;
            }
            whatsAppButtonListener.handler = presenter;

            InstagramShareListener instagram = this.instagramListener;
            if (instagram == null) {
                instagram = new InstagramShareListener();
                this.instagramListener = instagram;
            }
            instagram.handler = presenter;

            instagramButtonListener = instagram;
            // The card shares the toolbar-back listener, so tapping it also goes back.
            cardListener = toolbarBack;
        }
        // Runs whenever the presenter or full-pass bit is set, even with a null presenter; in that
        // case all six views get a null listener.
        if (presenterFlags != 0L) {
            this.cardView.setOnClickListener(cardListener);
            this.backButton.setOnClickListener(backButtonListener);
            this.whatsAppButton.setOnClickListener(whatsAppButtonListener);
            this.facebookButton.setOnClickListener(facebookButtonListener);
            this.instagramButton.setOnClickListener(instagramButtonListener);
            this.shareButton.setOnClickListener(shareButtonListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Rewritten only when bit 0x2 or 0x4 is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, including after the constructor until the first executeBindings().
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-pass bit alone, which lies in both masks. The next pass therefore
            // reattaches every listener and resets the caption.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2, the presenter, is taken; any other id returns false to say it was not
        // handled.
        if (variableId == 2) {
            setPresenter((PreviewMergedVideoActivty.ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    /**
     * Each listener reads handler only on click. executeBindings() assigns it before attaching, so an attached
     * listener always has a non-null handler.
     */
    public static final class PreviewMergedBackListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            handler.activity.onBackPressed();
        }
    }

    public static final class FacebookShareListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            // A non-null launch intent means the target package is installed. In that case the
            // video goes straight to that package; otherwise its store page opens.
            PreviewMergedVideoActivty activity = handler.activity;
            Intent intent;
            if (activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.facebook.katana");
                // getUriForFile uses the authority made of the app package plus ".provider". That
                // provider must cover the path getVideoPath() returns, or this call throws.
                intent.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".provider", new java.io.File(PreviewMergedVideoActivty.getVideoPath(activity))));
                // Gives the receiving app temporary read access to the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video");
            } else {
                // app not installed: open its store page instead
                intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the store intent open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
            }
            activity.startActivity(intent);
            // This comes after startActivity, so the share screen is launched whatever isLoaded()
            // returns.
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }

    public static final class ToolbarBackListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            handler.activity.onBackPressed();
        }
    }

    public static final class ShareVideoListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            PreviewMergedVideoActivty activity = handler.activity;
            // The same path is used both for the Uri below and for the content values.
            String videoPath = PreviewMergedVideoActivty.getVideoPath(activity);
            ContentValues values = new ContentValues(4);
            values.put("date_added", System.currentTimeMillis() / 1000L);
            values.put("mime_type", "video/mp4");
            values.put("_data", videoPath);
            // The chooser shares a content Uri of the app's file provider, not the file path.
            Uri uri = androidx.core.content.FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", new java.io.File(videoPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject");
            intent.putExtra(Intent.EXTRA_TEXT, "Hey this is the video text");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser offers every app that accepts a video send; the subject and text extras
            // travel with the stream.
            activity.startActivity(Intent.createChooser(intent, "Share Video"));
            // As in the other share listeners, the ad check comes after the launch.
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }

    public static final class WhatsAppShareListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            PreviewMergedVideoActivty activity = handler.activity;
            // Any exception from making the Uri or starting the activity, such as WhatsApp not being
            // installed, ends in the toast. The step after the catch runs either way.
            try {
                Uri uri = androidx.core.content.FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".provider", new java.io.File(PreviewMergedVideoActivty.getVideoPath(activity)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Whatsapp not found", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }

    public static final class InstagramShareListener implements View.OnClickListener {
        PreviewMergedVideoActivty.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            PreviewMergedVideoActivty activity = handler.activity;
            Intent intent;
            // Same check-then-share or store-page flow as FacebookShareListener, with the other
            // package.
            if (activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.instagram.android");
                intent.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".provider", new java.io.File(PreviewMergedVideoActivty.getVideoPath(activity))));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video");
            } else {
                // app not installed: open its store page instead
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=com.instagram.android"));
            }
            // Whichever intent was built above is started here.
            activity.startActivity(intent);
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }
}
