/*
 * Supplies ViewPager2 with pages taken from a ready-made list of fragments, with the given
 * fragment as host. The page count is the list size, and createFragment returns the existing list
 * entry for a position instead of building a new one.
 */
package com.lorvario.homedzj.view.adapter.homedata;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it affect the page count and
     * lookups.
     */
    private final List<? extends Fragment> fragments;


    public FragmentPagerAdapter(@NonNull Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
