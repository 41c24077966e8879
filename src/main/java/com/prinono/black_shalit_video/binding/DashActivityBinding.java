/*
 * Declares the fields and setters of the dashboard screen's binding. It holds final references to
 * the ad banner, drawer layout, frame, four top icons, relative layout and toolbar, plus four
 * bindable values: badge, icon and title resource numbers as nullable Integers, and a
 * DashActivityHandler navigator. The protected constructor stores the resolved views and passes
 * zero observed fields to the parent. All four setters are abstract, so how the values reach the
 * views depends on the subclass.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prinono.black_shalit_video.dash.DashActivity;
import com.google.android.gms.ads.AdView;

public abstract class DashActivityBinding extends ViewDataBinding{
  @NonNull
  public final AdView adsAdView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgTopIcon1;

  @NonNull
  public final ImageView imgTopIcon2;

  @NonNull
  public final ImageView imgTopIcon3;

  @NonNull
  public final ImageView imgTopIcon4;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final Toolbar toolBar;

  /**
   * These values are nullable Integers, so an unset value is null rather than 0.
   */
  protected Integer mBadgeRes;

  protected Integer mIconRes;

  protected Integer mTitleRes;

  /**
   * Set through setNavigator, which accepts null, so this field may be null at any time.
   */
  protected DashActivity.DashActivityHandler mNavigator;

  /**
   * Views must be passed in this order; each is stored once and never reassigned.
   */
  protected DashActivityBinding(DataBindingComponent _bindingComponent, View _root,
      AdView adsAdView, DrawerLayout drawerLayout, FrameLayout frame,
      ImageView imgTopIcon1, ImageView imgTopIcon2, ImageView imgTopIcon3, ImageView imgTopIcon4,
      RelativeLayout rel, Toolbar toolBar) {
    super(_bindingComponent, _root, 0);
    this.adsAdView = adsAdView;
    this.drawerLayout = drawerLayout;
    this.frame = frame;
    this.imgTopIcon1 = imgTopIcon1;
    this.imgTopIcon2 = imgTopIcon2;
    this.imgTopIcon3 = imgTopIcon3;
    this.imgTopIcon4 = imgTopIcon4;
    this.rel = rel;
    this.toolBar = toolBar;
  }

  public abstract void setBadgeRes(@Nullable Integer badgeRes);

  public abstract void setIconRes(@Nullable Integer iconRes);

  public abstract void setTitleRes(@Nullable Integer titleRes);

  public abstract void setNavigator(@Nullable DashActivity.DashActivityHandler navigator);
}
