/*
 * Holds the views of one dashboard status row: a card, a frame layout, a JsImageView, the delete
 * and download image views and the download container. It declares no bindable variables; the
 * constructor stores the views it is given and reports zero observed fields to the parent.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.js_view.JsImageView;

public abstract class DashStatusRowBinding extends ViewDataBinding{
  // views
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final JsImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final RelativeLayout relDownload;

  /**
   * The card parameter is stored in the cardView field.
   */
  protected DashStatusRowBinding(DataBindingComponent _bindingComponent, View _root,
      CardView card, FrameLayout fl,
      JsImageView img, ImageView imgDelete,
      ImageView imgDownload, RelativeLayout relDownload) {
    super(_bindingComponent, _root, 0);
    this.cardView = card;
    this.fl = fl;
    this.img = img;
    this.imgDelete = imgDelete;
    this.imgDownload = imgDownload;
    this.relDownload = relDownload;
  }
}
