/*
 * Concrete crop-screen binding that maps a three-view layout into the crop view and title text
 * held by CropViewBinding. It has no binding variables: setVariable rejects every id, and
 * executeBindings only clears the single dirty bit 0x1, so no pass changes a view.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.lyft.android.scissors.CropView;

@SuppressWarnings("all")
public final class ImageCropingActivityBinding extends CropViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slots 1 and 2 come from ids; slot 0 is the root layout, whose tag the constructor clears.
      sViewsWithIds.put(R.id.crop_view, 1);
      sViewsWithIds.put(R.id.txt_ImageCropingActivity_crop, 2);
  }
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;

  public ImageCropingActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageCropingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CropView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
