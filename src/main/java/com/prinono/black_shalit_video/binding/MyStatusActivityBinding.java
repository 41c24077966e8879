/*
 * Binds the my-status screen's two tab cards to a fragment handler and switches between a
 * creations list and a downloads list. setFragmentHandler stores the handler and sets dirty bit
 * 0x1. executeBindings clears the bits under the lock, reuses or creates one listener per tab, and
 * attaches them to the two cards. On a click, a listener reaches the fragment's views through
 * MyStatusFragment.getBinding(handler.this$0). It swaps the red and white colours of the two cards
 * and their texts, shows one list and hides the other. It then shows the empty layout when the
 * visible list has nothing in it.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.mystatus.MyStatusFragment;

import java.util.Objects;

@SuppressWarnings("all")
public final class MyStatusActivityBinding extends MyStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The tab texts, the two lists and the empty layout fill slots 3-7 of the 8-slot array. The
   * cards (slots 1 and 2) and the root (slot 0) are not listed here, and the constructor clears
   * their tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.txt_MyStatus_mycreattion, 3);
      sViewsWithIds.put(R.id.txt_MyStatus_download, 4);
      sViewsWithIds.put(R.id.resView_MyStatusActivity_creation, 5);
      sViewsWithIds.put(R.id.resView_MyStatusActivity_download, 6);
      sViewsWithIds.put(R.id.ll_MyStatusActivity_empty, 7);
  }
  /**
   * Cached across rebinds; executeBindings only repoints their value field.
   */
  private MyStatusActivityBinding.ShowDownloadTabListener mFragmentHandlerShowDownloadTabAndroidViewViewOnClickListener;
  private MyStatusActivityBinding.ShowCreationTabListener mFragmentHandlerShowCreationTabAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. The -1 start value is
   * replaced by 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;

  public MyStatusActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MyStatusActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[2]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.downloadTabCard.setTag(null);
    this.creationTabCard.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // 0x2 marks a full rebind
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The first pass runs with 0x2 and no handler, so both cards start with null click listeners.
    requestRebind();
  }

  @Override
  public final void setFragmentHandler(MyStatusFragment.MyStatusFragmentHandler FragmentHandler) {
    this.mFragmentHandler = FragmentHandler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a handler set during this pass raises a
    // new bit for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MyStatusFragment.MyStatusFragmentHandler fragmentHandler = mFragmentHandler;
    // 0x3 covers both bits. Example: after invalidateAll the flags are 0x2, so with a handler set
    // both listeners are repointed and reattached.
    long fragmentHandlerDirty = dirtyFlags & 0x3L;
    ShowDownloadTabListener fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener;
    ShowCreationTabListener fragmentHandlerShowCreationTabAndroidViewViewOnClickListener;

    // Each listener is reused from its cache field or created once, then given the current
    // handler; without a handler both become null.
    if (fragmentHandlerDirty != 0 && fragmentHandler != null) {
        fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener = mFragmentHandlerShowDownloadTabAndroidViewViewOnClickListener;
        if (fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener == null) {
            fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener = new ShowDownloadTabListener();
            mFragmentHandlerShowDownloadTabAndroidViewViewOnClickListener = fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener;
        }
        fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener.value = fragmentHandler;
        if (fragmentHandler == null) {
            fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener = null;
        }

        fragmentHandlerShowCreationTabAndroidViewViewOnClickListener = mFragmentHandlerShowCreationTabAndroidViewViewOnClickListener;
        if (fragmentHandlerShowCreationTabAndroidViewViewOnClickListener == null) {
            fragmentHandlerShowCreationTabAndroidViewViewOnClickListener = new ShowCreationTabListener();
            mFragmentHandlerShowCreationTabAndroidViewViewOnClickListener = fragmentHandlerShowCreationTabAndroidViewViewOnClickListener;
        }
        fragmentHandlerShowCreationTabAndroidViewViewOnClickListener.value = fragmentHandler;
        if (fragmentHandler == null) {
            fragmentHandlerShowCreationTabAndroidViewViewOnClickListener = null;
        }
    } else {
        fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener = null;
        fragmentHandlerShowCreationTabAndroidViewViewOnClickListener = null;
    }
    // downloadTabCard gets the download listener and creationTabCard gets the creation listener,
    // only on a dirty pass.
    if (fragmentHandlerDirty != 0) {
        this.downloadTabCard.setOnClickListener(fragmentHandlerShowDownloadTabAndroidViewViewOnClickListener);
        this.creationTabCard.setOnClickListener(fragmentHandlerShowCreationTabAndroidViewViewOnClickListener);
    }
  }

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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setFragmentHandler((MyStatusFragment.MyStatusFragmentHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Selects the creations tab. Its card turns color_FF6767 with white text, and the downloads card
   * turns white with color_FF6767 text. requireContext throws IllegalStateException if the
   * fragment is not attached to a context when clicked.
   */
  public static final class ShowCreationTabListener implements View.OnClickListener {
        MyStatusFragment.MyStatusFragmentHandler value;

        @Override
        public final void onClick(View arg0) {
                MyStatusFragment.MyStatusFragmentHandler handler = value;
                MyStatusFragment.getBinding(handler.this$0).creationTabCard
                        .setCardBackgroundColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_FF6767));
                MyStatusFragment.getBinding(handler.this$0).creationTabText
                        .setTextColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_white));
                MyStatusFragment.getBinding(handler.this$0).downloadTabCard
                        .setCardBackgroundColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_white));
                MyStatusFragment.getBinding(handler.this$0).downloadTabText
                        .setTextColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_FF6767));
                // 0 is VISIBLE and 8 is GONE: the creations list is shown and the downloads list
                // is removed from the layout.
                MyStatusFragment.getBinding(handler.this$0).creationRecycler.setVisibility(0);
                MyStatusFragment.getBinding(handler.this$0).downloadRecycler.setVisibility(8);
                // The empty layout is hidden only when the list has an adapter with at least one
                // item. Example: an adapter with 3 items hides it; no adapter, or one with 0
                // items, shows it.
                if (MyStatusFragment.getBinding(handler.this$0).creationRecycler.getAdapter() != null
                        && Objects.requireNonNull(MyStatusFragment.getBinding(handler.this$0).creationRecycler.getAdapter()).getItemCount()
                        > 0) {
                    MyStatusFragment.getBinding(handler.this$0).emptyLayout.setVisibility(8);
                    return;
                }
                MyStatusFragment.getBinding(handler.this$0).emptyLayout.setVisibility(0);
        }
    }

  /**
   * Mirrors the creation tab for downloads: the empty view shows when that list has no adapter
   * (storage permission denied) or zero items.
   */
  public static final class ShowDownloadTabListener implements View.OnClickListener {
        MyStatusFragment.MyStatusFragmentHandler value;

        @Override
        public final void onClick(View arg0) {
                MyStatusFragment.MyStatusFragmentHandler handler = value;
                // Same colour swap as the creations tab, with the roles of the two cards and their
                // texts reversed.
                MyStatusFragment.getBinding(handler.this$0).downloadTabCard
                        .setCardBackgroundColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_FF6767));
                MyStatusFragment.getBinding(handler.this$0).downloadTabText
                        .setTextColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_white));
                MyStatusFragment.getBinding(handler.this$0).creationTabCard
                        .setCardBackgroundColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_white));
                MyStatusFragment.getBinding(handler.this$0).creationTabText
                        .setTextColor(ContextCompat.getColor(handler.this$0.requireContext(), R.color.color_FF6767));
                // The downloads list is shown and the creations list is removed from the layout.
                MyStatusFragment.getBinding(handler.this$0).creationRecycler.setVisibility(8);
                MyStatusFragment.getBinding(handler.this$0).downloadRecycler.setVisibility(0);
                // A missing adapter or a count of 0 shows the empty layout; 1 or more items hide
                // it.
                if (MyStatusFragment.getBinding(handler.this$0).downloadRecycler.getAdapter() == null || MyStatusFragment.getBinding(handler.this$0).downloadRecycler.getAdapter().getItemCount() <= 0) {
                    MyStatusFragment.getBinding(handler.this$0).emptyLayout.setVisibility(0);
                    return;
                }
                MyStatusFragment.getBinding(handler.this$0).emptyLayout.setVisibility(8);
        }
    }
}
