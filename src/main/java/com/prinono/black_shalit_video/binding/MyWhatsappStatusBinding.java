/*
 * Abstract base for the WhatsApp status screen's binding. It holds an ad view, three tab cards,
 * two lists and two tab texts as public final fields set once by the constructor. It also has a
 * protected handler field that subclasses fill through setWhatsappHandler.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity;
import com.google.android.gms.ads.NativeExpressAdView;

@SuppressWarnings("all")
public abstract class MyWhatsappStatusBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a handler through setWhatsappHandler.
   */
  protected MyWhatsappStatusActivity.EventHandler mStatusHandler;
  public final NativeExpressAdView adView;
  public final CardView firstTabCard;
  public final CardView secondTabCard;
  public final CardView thirdTabCard;
  public final RecyclerView firstRecycler;
  public final RecyclerView secondRecycler;
  public final TextView firstTabText;
  public final TextView secondTabText;

  protected MyWhatsappStatusBinding(DataBindingComponent _bindingComponent, View _root, NativeExpressAdView adView, CardView firstTabCard, CardView secondTabCard, CardView thirdTabCard, RecyclerView firstRecycler, RecyclerView secondRecycler, TextView firstTabText, TextView secondTabText) {
    // 0 is the number of observable fields tracked, so there are no field-change callbacks.
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.firstTabCard = firstTabCard;
    this.secondTabCard = secondTabCard;
    this.thirdTabCard = thirdTabCard;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
  }

  public abstract void setWhatsappHandler(MyWhatsappStatusActivity.EventHandler statusHandler);
}
