/*
 * Backs a ViewPager2 with a list of fragments: page i is the fragment at index i, and the page
 * count is the list's current size.
 */
package com.pelleza.core.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in the order given.
 */
public class FragmentPageAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list change the pages once the
     * adapter is notified.
     */
    private final List<Fragment> fragments;

    public FragmentPageAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
