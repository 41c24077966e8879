/*
 * Binds the add-image screen: it sets adapters on three RecyclerViews, attaches three click
 * listeners built around the activity's ClickHandler, and passes an item count to a FrameLayout's
 * setVisibility. Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings later takes and clears all bits under a lock and touches only
 * the views whose own bit, or the full-rebind bit 0x20, is set. The submit listener returns the
 * selected paths to the caller, the back listener defers to onBackPressed, and the clear listener
 * empties the selection and refreshes the adapters.
 */
package com.prinono.black_shalit_video.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.videostatus.AddImageActivity;

public final class AddImageBindingImpl extends AddImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to binding slots 8–10, so mapBindings finds those views by id while
     * slots 0–7 are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_AddImage_directoryPath, 8);
        sViewsWithIds.put(R.id.ll_AddImage_selectedImages, 9);
        sViewsWithIds.put(R.id.txt_AddImage_selectedText, 10);
    }

    /**
     * Pending-change bits: 0x1 handler, 0x2 status detail adapter, 0x4 category adapter, 0x8 image
     * adapter, 0x10 item count, 0x20 full rebind; read and cleared together in executeBindings
     * under the instance lock.
     */
    private long mDirtyFlags;
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    /**
     * Created lazily on the first rebind that has a non-null handler and kept for the life of the
     * binding.
     */
    private OnClickListenerImpl mSubmitListener;
    private OnClickListenerImpl1 mBackListener;
    private OnClickListenerImpl2 mClearListener;
    private final RelativeLayout mRoot;

    public AddImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 11 slots, indices 0–10, filled by mapBindings before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass's parameter order; the id-mapped slots 8–10 are
        // handed over but never touched again in this class.
        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
        );
        // All bits are set while the views are wired; they are replaced below by the single
        // full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        // mapBindings found the slot 0–7 views through their tags, so those tags are cleared once
        // each view is held in a field.
        this.clearButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        this.mediaList.setTag(null);
        this.folderList.setTag(null);
        this.statusList.setTag(null);
        this.titleText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so the first pass sets all listeners,
            // adapters and the frame's visibility.
            this.mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final void setAddImageHandler(com.prinono.black_shalit_video.videostatus.AddImageActivity.ClickHandler AddImageHandler) {
        this.mAddImageHandler = AddImageHandler;
        synchronized (this) {
            // Bit 0x1 triggers both listener blocks in executeBindings; the listeners keep the old
            // handler until that pass runs.
            mDirtyFlags |= 0x1L;
        }
        // The id given here is the same one setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setVideoStatusModel(com.prinono.black_shalit_video.videostatus.CategoryAdapter VideoStatusModel) {
        this.mVideoStatusModel = VideoStatusModel;
        synchronized (this) {
            // Only folderList's adapter depends on bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setStatusListModel(com.prinono.black_shalit_video.videostatus.ImageAdapter StatusListModel) {
        this.mStatusListModel = StatusListModel;
        synchronized (this) {
            // Example: this bit alone gives dirtyFlags 0x8, which matches only the 0x28 mask, so
            // the next pass just swaps mediaList's adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during
            // binding queues a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local so one pass works from a consistent set of values.
        com.prinono.black_shalit_video.videostatus.AddImageActivity.ClickHandler addImageHandler = this.mAddImageHandler;
        com.prinono.black_shalit_video.videostatus.SelectedPhotosAdapter statusDetailModel = this.mStatusDetailModel;
        com.prinono.black_shalit_video.videostatus.CategoryAdapter videoStatusModel = this.mVideoStatusModel;
        com.prinono.black_shalit_video.videostatus.ImageAdapter statusListModel = this.mStatusListModel;
        java.lang.Integer itemCount = this.mItemCount;
        // A local keeps its default only when its compute branch is skipped, and then the matching
        // apply branch below is skipped too, so these defaults never reach a view.
        int itemCountValue = 0;
        OnClickListenerImpl statusListModelSetValue = null;
        OnClickListenerImpl1 addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish = null;
        OnClickListenerImpl2 addImageHandlerClearsetValue = null;

        // 0x1: handler changed, 0x20: full rebind
        if ((dirtyFlags & 0x21L) != 0) {


            // With a null handler the three listener locals stay null, and the apply step below
            // sets null click listeners on clearButton, imageView and titleText.
            if (addImageHandler != null) {
                // listeners are created once and reused with the current handler
                statusListModelSetValue = mSubmitListener;
                if (mSubmitListener == null) {
                    statusListModelSetValue = new OnClickListenerImpl();
                    mSubmitListener = statusListModelSetValue;
                }
                // value is assigned before the listener is attached, since onClick reads
                // value.activity.
                statusListModelSetValue.value = addImageHandler;
                if (addImageHandler == null) {
                    statusListModelSetValue = null;
                }


                addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish = mBackListener;
                if (mBackListener == null) {
                    addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish = new OnClickListenerImpl1();
                    mBackListener = addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish;
                }
                addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish.value = addImageHandler;
                if (addImageHandler == null) {
                    addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish = null;
                }


                addImageHandlerClearsetValue = mClearListener;
                if (mClearListener == null) {
                    addImageHandlerClearsetValue = new OnClickListenerImpl2();
                    mClearListener = addImageHandlerClearsetValue;
                }
                addImageHandlerClearsetValue.value = addImageHandler;
                if (addImageHandler == null) {
                    addImageHandlerClearsetValue = null;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox turns a null Integer into 0 rather than throwing.
            itemCountValue = ViewDataBinding.safeUnbox(itemCount);
        }
        // Same mask as the compute block above: the listeners are built first and attached here.
        if ((dirtyFlags & 0x21L) != 0) {

            // Clear goes to clearButton, back to imageView and submit to titleText.
            this.clearButton.setOnClickListener(addImageHandlerClearsetValue);
            this.imageView.setOnClickListener(addImageHandlerOnBackPressedAndAddImageHandlerSetResultAndAddImageHandlerFinish);
            this.titleText.setOnClickListener(statusListModelSetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on an item-count change (0x10) or a full rebind (0x20).
            this.frameLayout.setVisibility(itemCountValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on an image adapter change (0x8) or a full rebind.
            this.mediaList.setAdapter(statusListModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on a category adapter change (0x4) or a full rebind.
            this.folderList.setAdapter(videoStatusModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Bit 0x2 covers statusDetailModel, which is read from the inherited field.
            this.statusList.setAdapter(statusDetailModel);
        }
    }

    @Override
    public final void setItemCount(java.lang.Integer ItemCount) {
        // A null count is accepted; executeBindings unboxes it to 0.
        this.mItemCount = ItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has taken every pending bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x20 alone already satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setAddImageHandler((AddImageActivity.ClickHandler) variable);
        } else if (variableId == 12) {
            setVideoStatusModel((com.prinono.black_shalit_video.videostatus.CategoryAdapter) variable);
        } else if (variableId == 9) {
            setStatusListModel((com.prinono.black_shalit_video.videostatus.ImageAdapter) variable);
        } else if (variableId == 23) {
            setItemCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so this binding reacts only to its setters.
        return false;
    }

    /**
     * Submit listener attached to titleText; its value is filled in by executeBindings before
     * attachment.
     */
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener {
        AddImageActivity.ClickHandler value;

        // Returns the selected paths as JSON to the calling activity.
        @Override
        public final void onClick(View arg0) {
            // Gson serializes the activity's selectedPaths collection to a JSON string.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String newgson = gson.toJson(value.activity.selectedPaths);
            Intent resultIntent = new Intent();
            // The JSON travels back in the SELECTED_IMAGES_STRING extra of the result intent.
            resultIntent.putExtra("SELECTED_IMAGES_STRING", newgson);
            // The result is set before finish() so it is delivered when the activity closes.
            value.activity.setResult(android.app.Activity.RESULT_OK, resultIntent);
            value.activity.finish();


        }
    }

    /**
     * Back listener attached to imageView; it defers to the activity's own back handling.
     */
    public static final class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        AddImageActivity.ClickHandler value;

        @Override
        public final void onClick(View arg0) {
            value.activity.onBackPressed();

        }
    }

    /**
     * Clear listener attached to clearButton.
     */
    public static final class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        AddImageActivity.ClickHandler value;

        // Clears the selection and refreshes all three lists.
        @Override
        public final void onClick(View arg0) {
            // The selection is emptied first so the adapters read the emptied list when they
            // rebind their rows.
            value.activity.selectedPaths.clear();
            AddImageActivity.getBinding(value.activity).getStatusListModel().notifyDataSetChanged();
            // The status detail adapter may be unset, so it is null-checked before it is notified.
            if (AddImageActivity.getBinding(value.activity).getStatusDetailModel() != null) AddImageActivity.getBinding(value.activity).getStatusDetailModel().notifyDataSetChanged();
            AddImageActivity.getBinding(value.activity).getVideoStatusModel().notifyDataSetChanged();
            // Refreshes the shown selection count once the list is empty.
            AddImageActivity.updateSelectionCount(value.activity);
        }
    }
}
