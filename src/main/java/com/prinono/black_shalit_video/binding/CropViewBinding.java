/*
 * Abstract binding that exposes a crop view and a title text view as public final fields, set once
 * through the protected constructor; it declares no binding variables.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lyft.android.scissors.CropView;

@SuppressWarnings("all")
public abstract class CropViewBinding extends ViewDataBinding {
  public final CropView cropView;
  public final TextView titleText;

  protected CropViewBinding(DataBindingComponent _bindingComponent, View _root, CropView cropView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.cropView = cropView;
    this.titleText = titleText;
  }
}
