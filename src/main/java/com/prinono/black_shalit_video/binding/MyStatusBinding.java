/*
 * Abstract base for the my-status layout that holds seven views as public final fields, set once
 * by the constructor, plus a protected fragment handler that the concrete class stores in
 * setFragmentHandler and reads when building its tab listeners.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.mystatus.MyStatusFragment;

public abstract class MyStatusBinding extends ViewDataBinding {
  /**
   * Null until setFragmentHandler runs; read by the concrete executeBindings.
   */
  protected MyStatusFragment.MyStatusFragmentHandler mFragmentHandler;
  public final CardView downloadTabCard;
  public final CardView creationTabCard;
  public final LinearLayout emptyLayout;
  public final RecyclerView creationRecycler;
  public final RecyclerView downloadRecycler;
  public final TextView downloadTabText;
  public final TextView creationTabText;

  protected MyStatusBinding(DataBindingComponent _bindingComponent, View _root, CardView downloadTabCard,
      CardView creationTabCard, LinearLayout emptyLayout, RecyclerView creationRecycler,
      RecyclerView downloadRecycler, TextView downloadTabText, TextView creationTabText) {
    // 0 is the number of observable fields tracked, so no field-change callbacks are registered.
    super(_bindingComponent, _root, 0);
    this.downloadTabCard = downloadTabCard;
    this.creationTabCard = creationTabCard;
    this.emptyLayout = emptyLayout;
    this.creationRecycler = creationRecycler;
    this.downloadRecycler = downloadRecycler;
    this.downloadTabText = downloadTabText;
    this.creationTabText = creationTabText;
  }

  public abstract void setFragmentHandler(MyStatusFragment.MyStatusFragmentHandler FragmentHandler);
}
