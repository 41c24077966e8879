/*
 * Binds a back-click handler and a URL onto the web content screen. setHandler and setUrl each
 * store their value, set bit 0x1 or 0x2, notify and request a rebind. executeBindings then
 * snapshots and clears the flags. It applies the click listener to backImage, the visibility to
 * progressBar and the URL as titleText's text, each only when its mask matches. The WebView is
 * exposed but not touched by the binding pass.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.WebcontentActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class WebContentBindingImpl extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the app bar (slot 4) and the WebView (slot 5) are looked up by id. Slots 1 to 3 are
        // the bound back image, title and progress bar.
        sViewsWithIds.put(R.id.appBarLayout4, 4);
        sViewsWithIds.put(R.id.webView_WebContentActivity, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created on first need and reused across passes; only its handler field is swapped.
     */
    private BackClickListener backClickListener;
    private long dirtyFlags = -1l;

    public WebContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3],
                (TextView) bindings[2], (WebView) bindings[5]);
        this.backImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x8 is the initial-pass bit. Every mask in executeBindings() includes it, so the first bind
            // applies all three views.
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags instead of ORing into them. Losing the individual bits does not matter,
     * because the next pass re-applies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    /**
     * Id 2 maps to the handler and id 11 to the URL, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setHandler((WebcontentActivity.ActionListener) variable);
        } else if (variableId == 11) {
            setUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x1, which together with the initial bit forms mask 0x9 for the back listener.
     */
    @Override
    public final void setHandler(WebcontentActivity.ActionListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, matched by mask 0xa for the title text.
     */
    @Override
    public final void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so values set during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String urlVal = null;
        WebcontentActivity.ActionListener handlerVal = this.mHandler;
        Integer visibilityVal = this.mVisibility;
        BackClickListener androidDatabindingsSupportOnClickListenerAnonImpl1 = null;
        String urlVal1 = this.mUrl;

        int visibilityVal1 = 0;
        if ((dirtyFlags & 0x9l) != 0) {
            // A null handler yields a null listener, so setOnClickListener(null) removes any
            // earlier click behavior from backImage.
            if (handlerVal == null) {
                androidDatabindingsSupportOnClickListenerAnonImpl1 = null;
            } else {
                // The one listener object is reused, so binding a new handler does not allocate.
                // The view keeps the same listener, which now points at the new handler.
                if (this.backClickListener == null) {
                    this.backClickListener = new BackClickListener();
                }
                this.backClickListener.handler = handlerVal;
                androidDatabindingsSupportOnClickListenerAnonImpl1 = this.backClickListener;
            }
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // Example: with mVisibility null, the bar gets 0, which is View.VISIBLE. The value is
            // applied only when bit 0x4 or the initial 0x8 is set.
            visibilityVal1 = ViewDataBinding.safeUnbox(visibilityVal);
        }
        if ((dirtyFlags & 0xal) != 0) {
            urlVal = urlVal1;
        }

        if ((dirtyFlags & 0x9l) != 0) {
            this.backImage.setOnClickListener(androidDatabindingsSupportOnClickListenerAnonImpl1);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            this.progressBar.setVisibility(visibilityVal1);
        }
        if ((dirtyFlags & 0xal) != 0) {
            // The title text is the URL string itself, applied only when bit 0x2 or 0x8 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, urlVal);
        }
    }

    /** Forwards clicks on the back icon to the bound handler. */
    public static final class BackClickListener implements View.OnClickListener {
        /**
         * executeBindings assigns this each time the handler bit is set. onClick reads it at click
         * time, so it uses whichever handler was bound last.
         */
        WebcontentActivity.ActionListener handler;

        @Override
        public final void onClick(View view) {
            handler.onBackPressed(view);
        }

    }
}
