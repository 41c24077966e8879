/*
 * Abstract data-binding base for the status preview screen that keeps the layout's ad, player,
 * save and share buttons, preview image and progress bar as public final fields, set once by the
 * constructor. A subclass supplies those views from the inflated layout and implements
 * setStatusHandler, the one bindable variable declared here.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.whatsappstatus.DisplayWhatsAppStatusActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

/**
 * Base holding the preview screen's views. A subclass passes them in from the layout and
 * implements setStatusHandler, which is the only variable here.
 */
@SuppressWarnings("all")
public abstract class BasePreviewWhatsAppStatusBinding extends ViewDataBinding {
  /**
   * Protected so that a subclass's setStatusHandler can store the handler it is given.
   */
  protected DisplayWhatsAppStatusActivity.EventHandler mStatusHandler;
  public final AdView adView;
  public final PlayerView playerView;
  public final ImageView saveButton;
  public final ImageView shareButton;
  public final ImageView previewImage;
  public final ProgressBar progressBar;

  protected BasePreviewWhatsAppStatusBinding(DataBindingComponent _bindingComponent, View _root, AdView adView, PlayerView playerView, ImageView saveButton, ImageView shareButton, ImageView previewImage, ProgressBar progressBar) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.playerView = playerView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
  }

  public abstract void setStatusHandler(DisplayWhatsAppStatusActivity.EventHandler statusHandler);
}
