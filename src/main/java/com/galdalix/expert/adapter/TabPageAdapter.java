/*
 * Supplies a pager with fragments from a list and tab titles from an array, taking the page count
 * from the titles.
 */
package com.galdalix.expert.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPageAdapter extends FragmentPagerAdapter {

	private String[] data;
	private List<Fragment> frag;


	public TabPageAdapter(FragmentManager fm, String[] data,List<Fragment> frag) {
		super(fm);
		this.data = data;
		this.frag = frag;


	}

	@Override
	public Fragment getItem(int position) {
		return frag.get(position);
	}
 
	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the titles array; with matching sizes it equals
		// position, e.g. 3 titles and position 2 gives 2.
		return data[position % data.length];
	}

	@Override
	public int getCount() {
		// The count comes from the titles, so frag needs at least as many entries, or getItem
		// fails for the extra positions.
		return data.length;
	}

}
