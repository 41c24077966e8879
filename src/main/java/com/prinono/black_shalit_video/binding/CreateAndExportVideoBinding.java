/*
 * Holds typed references to the create-and-export screen's views that code reaches by name, plus
 * two bindable values: a status string and an ImageSlotPicker presenter. The subclass resolves the
 * views from the inflated layout and hands them to the protected constructor, which stores each
 * one in a final field so callers read them directly. The setters stay abstract so the subclass
 * can record which value changed and schedule a rebind. getPresenter returns whatever the last
 * setPresenter call stored, null included.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

public abstract class CreateAndExportVideoBinding extends ViewDataBinding{
  @NonNull
  public final AdView adsAdView;

  @NonNull
  public final CardView cardCreate;

  @NonNull
  public final CardView cardGullery;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final CardView cardRecord;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final PlayerView exoCastTv;

  @NonNull
  public final ImageView imgImagFour;

  @NonNull
  public final ImageView imgImagThree;

  @NonNull
  public final ImageView imgImagone;

  @NonNull
  public final ImageView imgImagtwo;

  @NonNull
  public final HorizontalScrollView linearLayout;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RelativeLayout relCastTv;

  @NonNull
  public final RelativeLayout relProcessingImage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AdView adviewProgress;

  @NonNull
  public final TextView txtProgressContent;

  @NonNull
  public final TextView txtProgressTitle;

  @NonNull
  public final TextView txtCancel;

  /**
   * Last value passed to setViewModelStatusText; the subclass writes it into an unnamed text view
   * during binding.
   */
  protected String mViewModelStatusText;

  /**
   * Last presenter passed to setPresenter. It may be null, and the subclass attaches click
   * listeners only while it is non-null.
   */
  protected CreateAndExportVideoActivity.ImageSlotPicker mPresenter;

  /**
   * The parameter order differs from the field order: adviewProgress comes second and cardShare
   * comes after linearLayout, so callers must pass views by position exactly as declared here. The
   * 0 given to super means this binding observes no fields, which is why the subclass's
   * onFieldChange never reacts.
   */
  protected CreateAndExportVideoBinding(DataBindingComponent _bindingComponent, View _root,
      AdView adsAdView, AdView adviewProgress, CardView cardCreate, CardView cardGullery,
      CardView cardPreview, CardView cardRecord, PlayerView exoCastTv,
      ImageView imgImagFour, ImageView imgImagThree, ImageView imgImagone, ImageView imgImagtwo,
      HorizontalScrollView linearLayout, CardView cardShare, ProgressBar pbar, RelativeLayout relCastTv,
      RelativeLayout relProcessingImage, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, Toolbar toolBar, TextView txtProgressContent, TextView txtProgressTitle,
      TextView txtCancel) {
    super(_bindingComponent, _root, 0);
    this.adsAdView = adsAdView;
    this.adviewProgress = adviewProgress;
    this.cardCreate = cardCreate;
    this.cardGullery = cardGullery;
    this.cardPreview = cardPreview;
    this.cardRecord = cardRecord;
    this.exoCastTv = exoCastTv;
    this.imgImagFour = imgImagFour;
    this.imgImagThree = imgImagThree;
    this.imgImagone = imgImagone;
    this.imgImagtwo = imgImagtwo;
    this.linearLayout = linearLayout;
    this.cardShare = cardShare;
    this.pbar = pbar;
    this.relCastTv = relCastTv;
    this.relProcessingImage = relProcessingImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolBar = toolBar;
    this.txtProgressContent = txtProgressContent;
    this.txtProgressTitle = txtProgressTitle;
    this.txtCancel = txtCancel;
  }

  /**
   * Null is accepted; the subclass stores the text and marks only the text part for rebinding.
   */
  public abstract void setViewModelStatusText(@Nullable String viewModelStatusText);

  /**
   * Null is accepted; in the subclass a null presenter removes every click listener on the next
   * binding pass.
   */
  public abstract void setPresenter(@Nullable CreateAndExportVideoActivity.ImageSlotPicker presenter);

  /**
   * Reads the stored field only and triggers no binding work.
   */
  @Nullable
  public final CreateAndExportVideoActivity.ImageSlotPicker getPresenter() {
    return mPresenter;
  }
}
