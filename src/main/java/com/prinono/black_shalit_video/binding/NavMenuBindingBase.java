/*
 * Exposes the menu's shadow image, list and version text as public final fields, which the
 * subclass fills from slots 2, 1 and 3. It also holds the adapter variable, which the subclass
 * binds to the list.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavMenuBindingBase extends ViewDataBinding {
    protected NavMenuBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView mNavShadow
        , androidx.recyclerview.widget.RecyclerView mNavList
        , android.widget.TextView mVersionText
    ) {
        super(bindingComponent, root, 0);
        this.mNavShadow = mNavShadow;
        this.mNavList = mNavList;
        this.mVersionText = mVersionText;
    }
    public final android.widget.ImageView mNavShadow;
    public final androidx.recyclerview.widget.RecyclerView mNavList;
    public final android.widget.TextView mVersionText;
    // variables
    protected com.prinono.black_shalit_video.dash.NavigationMenuAdapter mAdapter;
    /**
     * The implementation stores mAdapter and schedules the rebind that applies it to mNavList.
     */
    public abstract void setAdapter(com.prinono.black_shalit_video.dash.NavigationMenuAdapter Adapter);
}
