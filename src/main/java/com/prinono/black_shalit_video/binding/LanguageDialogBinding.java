/*
 * Holds the views of the language dialog: a NativeExpressAdView, a progress bar, the language
 * RecyclerView and an apply button. No variables are bound.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.NativeExpressAdView;

public abstract class LanguageDialogBinding extends ViewDataBinding {

    /**
     * The views come in already found. Passing 0 tells ViewDataBinding there are no observed
     * fields.
     */
    protected LanguageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    NativeExpressAdView adView, ProgressBar progressBar,
                                    RecyclerView languageList, TextView applyButton) {
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.progressBar = progressBar;
        this.languageList = languageList;
        this.applyButton = applyButton;
    }

    public final NativeExpressAdView adView;
    public final ProgressBar progressBar;
    public final RecyclerView languageList;
    public final TextView applyButton;

}
