/*
 * Concrete binding for the create-and-export screen: it finds the layout's views, turns the
 * presenter and status text into click listeners and a label, and implements each click as a call
 * into the activity. Setters store a value, set a bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and re-applies only the
 * parts they select. Seven small listener classes are cached per binding and reused across
 * rebinds, each holding the current presenter in its value field. The cancel and export handlers
 * drive the FFmpeg work, the progress overlay and the interstitial ad through the activity's
 * static helpers.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity;
import com.prinono.black_shalit_video.common.ConfirmDialog;

public final class CreateAndExportVideoBindingImpl extends CreateAndExportVideoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 to 26 are found by id,
        // while slots 0 to 8 hold the root and the views that carry click listeners or bound text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar_CreateAndExportVideo, 9);
        sViewsWithIds.put(R.id.exo_CreateAndExportVideoActivity, 10);
        sViewsWithIds.put(R.id.pbar_CreateAndExportVideoActivity, 11);
        sViewsWithIds.put(R.id.ll_CreatAndExportVideo_imgSelection, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.img_CreateAndExportVideo_imagone, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.img_CreateAndExportVideo_imagtwo, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.img_CreateAndExportVideo_imagThree, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.img_CreateAndExportVideo_imagFour, 20);
        sViewsWithIds.put(R.id.bannerAdd_CreateAndExportActivity, 21);
        sViewsWithIds.put(R.id.rel_CreateAndExportVideoActivity_progressTitle, 22);
        sViewsWithIds.put(R.id.txt_CreateAndExportVideoActivity_progressTitle, 23);
        sViewsWithIds.put(R.id.txt_ContentCreatVideoProgress, 24);
        sViewsWithIds.put(R.id.bannerAdd_CreateAndExportActivity_progressadd, 25);
        sViewsWithIds.put(R.id.rel_ProcessingImage, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view with no public field; executeBindings attaches the back listener to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text view with no public field that shows viewModelStatusText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ExportClickListener mPresenterExportListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ImageModeClickListener mPresenterImageModeListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.CardClickListener mPresenterCardListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.CancelClickListener mPresenterCancelListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.BackClickListener mPresenterBackListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.GalleryClickListener mPresenterGalleryListener;
    @Nullable
    private com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ShareClickListener mPresenterShareListener;

    /**
     * mapBindings walks the inflated tree and fills a 27-slot array (indices 0 to 26) using the id
     * table above, and the private constructor unpacks it.
     */
    public CreateAndExportVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CreateAndExportVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects at that position, so a view
        // of a different type in the layout fails here with ClassCastException.
        super(bindingComponent, root
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (com.google.android.gms.ads.AdView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            );
        // Slots 0 to 8 are the views located by tag rather than id; once they are stored, their
        // tags are reset to null.
        this.cardCreate.setTag(null);
        this.cardGullery.setTag(null);
        this.cardPreview.setTag(null);
        this.cardRecord.setTag(null);
        this.cardShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtCancel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
                // 0x4 is the full-rebind bit. It matches both the listener mask 0x5 and the text
                // mask 0x6, so the first executeBindings applies everything.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now; views stay unbound until the
        // pending pass runs or executePendingBindings is called.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the read uses the same lock the setters take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, but 0x4 alone already selects every part
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 2 and 13 are handled; any other id returns false, telling the caller
        // the variable is not used by this layout.
        if (variableId == 2) {
            setPresenter((CreateAndExportVideoActivity.ImageSlotPicker) variable);
        } else if (variableId == 13) {
            setViewModelStatusText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observed fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void setPresenter(@Nullable com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker Presenter) {
        // The field is written before the flag is set, and the flag makes the next executeBindings
        // rebuild all seven listeners from this value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that id 2 changed, then asks
        // for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModelStatusText(@Nullable java.lang.String ViewModelStatusText) {
        // Only bit 0x2 is set, so the next pass updates the status text and leaves the listeners
        // as they are.
        this.mViewModelStatusText = ViewModelStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // sets its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a newer value set meanwhile is either
        // used now or picked up by the next pass.
        java.lang.String viewModelStatusText = mViewModelStatusText;
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker presenter = mPresenter;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ExportClickListener presenterExportListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ImageModeClickListener presenterImageModeListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.CardClickListener presenterCardListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.CancelClickListener presenterCancelListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.BackClickListener presenterBackListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.GalleryClickListener presenterGalleryListener = null;
        com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl.ShareClickListener presenterShareListener = null;

        // 0x5 means the presenter bit (0x1) or the full bit (0x4). For example, flags 0x2 from
        // setViewModelStatusText alone give 0x2 & 0x5 = 0, so the listeners are left alone; flags
        // 0x4 give 4 and rebuild them.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter every listener local stays null, so the block below
                // removes all seven click listeners.
                if (presenter != null) {
                    // cached listeners are reused and pointed at the current presenter
                    presenterExportListener = mPresenterExportListener;
                    if (presenterExportListener == null) {
                        presenterExportListener = new ExportClickListener();
                        mPresenterExportListener = presenterExportListener;
                    }
                    // The value is set before the listener is attached below, so clicks through
                    // the attached listener see a non-null presenter.
                    presenterExportListener.value = presenter;
                    if (presenter == null) {
                        presenterExportListener = null;
                    }
                    presenterImageModeListener = mPresenterImageModeListener;
                    if (presenterImageModeListener == null) {
                        presenterImageModeListener = new ImageModeClickListener();
                        mPresenterImageModeListener = presenterImageModeListener;
                    }
                    presenterImageModeListener.value = presenter;
                    if (presenter == null) {
                        presenterImageModeListener = null;
                    }
                    presenterCardListener = mPresenterCardListener;
                    if (presenterCardListener == null) {
                        presenterCardListener = new CardClickListener();
                        mPresenterCardListener = presenterCardListener;
                    }
                    presenterCardListener.value = presenter;
                    if (presenter == null) {
                        presenterCardListener = null;
                    }
                    presenterCancelListener = mPresenterCancelListener;
                    if (presenterCancelListener == null) {
                        presenterCancelListener = new CancelClickListener();
                        mPresenterCancelListener = presenterCancelListener;
                    }
                    presenterCancelListener.value = presenter;
                    if (presenter == null) {
                        presenterCancelListener = null;
                    }
                    presenterBackListener = mPresenterBackListener;
                    if (presenterBackListener == null) {
                        presenterBackListener = new BackClickListener();
                        mPresenterBackListener = presenterBackListener;
                    }
                    presenterBackListener.value = presenter;
                    if (presenter == null) {
                        presenterBackListener = null;
                    }
                    presenterGalleryListener = mPresenterGalleryListener;
                    if (presenterGalleryListener == null) {
                        presenterGalleryListener = new GalleryClickListener();
                        mPresenterGalleryListener = presenterGalleryListener;
                    }
                    presenterGalleryListener.value = presenter;
                    if (presenter == null) {
                        presenterGalleryListener = null;
                    }
                    presenterShareListener = mPresenterShareListener;
                    if (presenterShareListener == null) {
                        presenterShareListener = new ShareClickListener();
                        mPresenterShareListener = presenterShareListener;
                    }
                    presenterShareListener.value = presenter;
                    if (presenter == null) {
                        presenterShareListener = null;
                    }
                }
        }
        // Wiring as built: cardCreate goes to pickFourthImage, cardGullery to pickThirdImage,
        // cardPreview to pickFirstImage, cardRecord to pickSecondImage, cardShare to export, mboundView1 to
        // back and txtCancel to cancel.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardCreate.setOnClickListener(presenterCardListener);
            this.cardGullery.setOnClickListener(presenterGalleryListener);
            this.cardPreview.setOnClickListener(presenterShareListener);
            this.cardRecord.setOnClickListener(presenterImageModeListener);
            this.cardShare.setOnClickListener(presenterExportListener);
            this.mboundView1.setOnClickListener(presenterBackListener);
            this.txtCancel.setOnClickListener(presenterCancelListener);
        }
        // 0x6 means the text bit (0x2) or the full bit (0x4). A presenter-only change, flags 0x1,
        // gives 0 and skips the text.
        if ((dirtyFlags & 0x6L) != 0) {
            // The status text goes to the slot-2 text view exactly as given, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusText);
        }
    }
    // Listener Stub Implementations
    public static final class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned by executeBindings before the listener is attached; each onClick below
         * dereferences it directly and relies on that order.
         */
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker presenter = this.value;
            // Picks the image for slot 1, as the other cards pick theirs.
            presenter.pickFirstImage();
        }
    }
    public static final class GalleryClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.pickThirdImage();
        }
    }
    public static final class BackClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Back is delegated to onBackPressed of the presenter's this$0 activity.
            this.value.this$0.onBackPressed();
        }
    }
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker presenter = this.value;
            // Nothing happens while there is no current task. Otherwise the click stops
            // processing, kills the task, hides relCastTv (8 is View.GONE) and
            // finishes the activity.
            if (CreateAndExportVideoActivity.getCurrentTask(presenter.this$0) != null) {
                // Processing is stopped before the FFmpeg kill, and the kill call fetches the
                // current task from the activity again.
                CreateAndExportVideoActivity.stopProcessing(presenter.this$0);
                nl.bravobit.ffmpeg.FFmpeg.getInstance(presenter.this$0).killRunningProcesses(CreateAndExportVideoActivity.getCurrentTask(presenter.this$0));
                CreateAndExportVideoActivity.getBinding(presenter.this$0).relCastTv.setVisibility(8);
                presenter.this$0.finish();
            }
        }
    }
    public static final class CardClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.pickFourthImage();
        }
    }
    public static final class ImageModeClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.pickSecondImage();
        }
    }
    public static final class ExportClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker value;
        @Override
        public final void onClick(android.view.View arg0) {
            com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity.ImageSlotPicker presenter = this.value;
            // every image slot must be filled before exporting
            if (CreateAndExportVideoActivity.getSelectedImages(presenter.this$0).size() < CreateAndExportVideoActivity.getRequiredImageCount(presenter.this$0)) {
                // With fewer selected images than required, for example 3 of 4, this shows a
                // ConfirmDialog with a fixed message, R.string.ok and a MissingImagesCallback for
                // the presenter; the return then stops the export.
                new ConfirmDialog(presenter.this$0, 0,
                        "\u0627\u062e\u062a\u0627\u0631 \u062c\u0645\u064a\u0639 \u0627\u0644\u0635\u0648\u0631 \u0627\u0648\u0644\u0627",
                        R.string.ok, 0, new CreateAndExportVideoActivity.MissingImagesCallback(presenter)).show();
                return;
            }
            // From here on all required images are present, for example 4 of 4.
            CreateAndExportVideoActivity.onError();
            // 0 is View.VISIBLE, so the relCastTv overlay appears before the work starts.
            CreateAndExportVideoActivity.getBinding(presenter.this$0).relCastTv.setVisibility(0);
            CreateAndExportVideoActivity.getBinding(presenter.this$0).txtProgressContent.setText(presenter.this$0.getString(R.string.processing1));
            // The current image index must lie within the selected list, or get throws before the
            // task is started.
            CreateAndExportVideoActivity.setCurrentImagePath(presenter.this$0,
                    (String) CreateAndExportVideoActivity.getSelectedImages(presenter.this$0).get(CreateAndExportVideoActivity.getCurrentImageIndex(presenter.this$0)));
            try {
                // Any exception from creating or starting CompressImageTask is printed and
                // followed by another onError call, and the click still goes on to the ad check
                // below.
                presenter.this$0.new CompressImageTask().execute(new Void[0]);
            } catch (Exception e1) {
                e1.printStackTrace();
                e1.getMessage();
                CreateAndExportVideoActivity.onError();
            }
            // The interstitial is shown only if it is already loaded; nothing here loads it or
            // waits for it.
            if (presenter.this$0.interstitialAd.isLoaded()) {
                presenter.this$0.interstitialAd.show();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModelStatusText
        flag 2 (0x4L): null
    flag mapping end*/
}
