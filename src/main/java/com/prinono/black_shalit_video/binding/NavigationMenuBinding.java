/*
 * Declares the views and values of one navigation menu row: an icon, a title text view, and
 * nullable position and title values whose setters are abstract. The constructor stores both views
 * and reports zero observed fields.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationMenuBinding extends ViewDataBinding{
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected Integer mPosition;

  protected String mTitle;

  protected NavigationMenuBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setPosition(@Nullable Integer position);

}
