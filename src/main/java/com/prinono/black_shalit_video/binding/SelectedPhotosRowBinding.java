/*
 * Holds the three views of a selected-photo row, a FrameLayout root plus the delete and photo
 * image views, with no bindable values. The constructor stores them in the order root, delete,
 * img.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectedPhotosRowBinding extends ViewDataBinding{
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout root;

  protected SelectedPhotosRowBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout root, ImageView delete, ImageView img) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.delete = delete;
    this.img = img;
  }

}
