/*
 * Backs a ViewPager2 with the public fragments list: the page count is the list's size and each
 * page is the instance at its index.
 */
package com.prinono.black_shalit_video.util;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // The list must be filled before the pager asks for pages, because an index outside it
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
