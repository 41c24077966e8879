/*
 * Holds the views of the web content screen: an app bar, back image, progress bar, title and
 * WebView. It also declares setters for a bound handler and URL. WebContentBindingImpl implements
 * both setters and also reads mVisibility in its binding pass.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.WebcontentActivity;
import com.google.android.material.appbar.AppBarLayout;

public abstract class WebContentBinding extends ViewDataBinding {
    protected WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, AppBarLayout appBar, ImageView backImage,
                                ProgressBar progressBar, TextView titleText, WebView webView) {
        super(bindingComponent, root_, 0);
        this.appBar = appBar;
        this.backImage = backImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }
    public final AppBarLayout appBar;
    public final ImageView backImage;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final WebView webView;
    /**
     * mVisibility is a boxed Integer read by the binding pass, where null unboxes to 0.
     */
    protected Integer mVisibility;
    protected String mUrl;
    protected WebcontentActivity.ActionListener mHandler;

    public abstract void setHandler(WebcontentActivity.ActionListener handler);

    public abstract void setUrl(String url);
}
