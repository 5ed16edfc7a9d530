/*
 * Serves a fixed list of fragments to a pager by position, with titles read from a parallel list
 * that may be shorter or null. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen
 * is resumed, and the other pages stay started.
 */
package com.common.base.view.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, with their titles (or none).
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles have no title: with three fragments and two titles,
        // page 2 gets null.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
